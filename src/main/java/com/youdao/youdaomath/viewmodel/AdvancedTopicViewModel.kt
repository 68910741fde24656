/*
 * Loads the advanced topic list on an IO coroutine and publishes the result through a LiveData
 * field that the UI observes.
 */
package com.youdao.youdaomath.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.youdao.youdaomath.application.MathApplication
import com.youdao.youdaomath.bean.book.AdvancedItemBean
import com.youdao.youdaomath.common.base.BaseViewModel
import com.youdao.youdaomath.repository.advanced.AdvancedRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdvancedTopicViewModel : BaseViewModel(MathApplication.instance) {

    /**
     * Starts as null, so observers see null until the first load posts its result.
     */
    val advancedTopicData = MutableLiveData<ArrayList<AdvancedItemBean>>(null)


    fun getCourseList() = viewModelScope.launch(Dispatchers.IO) {
        // postValue is used because this runs on Dispatchers.IO, off the main thread.
        advancedTopicData.postValue(resultOf {
            AdvancedRepository.getAdvancedList()
        })
    }
}
