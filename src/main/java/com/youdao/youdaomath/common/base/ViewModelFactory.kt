/*
 * Lazily created shared factory that builds view models by reflection.
 */
package com.youdao.youdaomath.common.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Needs a public no-argument constructor, otherwise newInstance throws.
        return modelClass.newInstance()
    }

    companion object {
        /**
         * Cached after the first getInstance call.
         */
        private var sInstance: ViewModelFactory? = null
        fun getInstance(): ViewModelFactory {
            return sInstance ?: ViewModelFactory().also { sInstance = it }
        }
    }
}
