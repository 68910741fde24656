/*
 * Updates MainActivity's binding for each emitted UserInfo. For a logged-out user, it hides the
 * book-list icon. For a logged-in user, it loads the avatar on the IO dispatcher and suspends
 * until the load finishes. It then sets the same drawable on both scroll views and shows the book
 * list only when showSpecial is true, logging a show event in that case.
 */
package com.youdao.youdaomath.activity

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.bumptech.glide.Glide
import androidx.lifecycle.lifecycleScope
import com.youdao.youdaomath.common.app.UserInfo
import com.youdao.youdaomath.common.manager.uploadMapLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ScrollButtonCollector(private val activity: MainActivity) : FlowCollector<UserInfo> {
    override suspend fun emit(value: UserInfo) {
        // Returns before any load, so the scroll views keep whatever avatar drawable they already
        // had.
        if (!value.isLoggedIn) {
            activity.mBinding.ivBookList.visibility = View.GONE
            return
        }
        // The avatar bitmap is produced on the IO dispatcher and handed back here
        val bitmap = suspendCoroutine<Bitmap> { continuation ->
            activity.lifecycleScope.launch(Dispatchers.IO) {
                // runCatching turns a Glide load failure into a failed resume, so emit throws that
                // exception and none of the views below are updated.
                continuation.resumeWith(runCatching { loadScrollBitmap(activity, value) })
            }
        }
        val drawable = BitmapDrawable(bitmap)
        activity.mBinding.scrollLeft.avatarDrawable = drawable
        activity.mBinding.scrollRight.avatarDrawable = drawable
        // showSpecial is compared to true, so a null value hides the book list just like false.
        activity.mBinding.ivBookList.visibility =
            if (value.showSpecial == true) View.VISIBLE else View.GONE
        if (value.showSpecial == true) {
            uploadMapLog("show", "", hashMapOf("show_location" to "专题进阶"))
        }
    }

    /**
     * Loads the user's avatar as a bitmap, blocking; call it off the main thread.
     */
    private fun loadScrollBitmap(activity: MainActivity, value: UserInfo): Bitmap =
        Glide.with(activity).asBitmap().load(value.avatar).submit().get()
}
