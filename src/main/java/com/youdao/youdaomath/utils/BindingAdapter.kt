/*
 * Data-binding adapters that map XML attributes onto views. setupClick installs a listener that
 * plays an optional sound, applies login, VIP and verification gates in that order, runs the bound
 * action through the filterClick debounce, and uploads a click log. The debounce time is kept in a
 * tag on each view, so every view has its own interval. The other adapters set item lock state,
 * decode asset images, apply a grayscale filter, and fill lesson views, with the lesson image
 * fetched by Glide in a coroutine.
 */
package com.youdao.youdaomath.utils

import android.graphics.BitmapFactory
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.tencent.bugly.crashreport.CrashReport
import com.youdao.tools.PreferenceUtil
import com.youdao.youdaomath.common.app.userInfo
import com.youdao.youdaomath.common.manager.IntentManager
import com.youdao.youdaomath.common.manager.uploadMapLog
import com.youdao.youdaomath.common.media.SoundPlayer
import com.youdao.youdaomath.common.utils.CommonUtils
import com.youdao.youdaomath.common.utils.ScreenUtil
import com.youdao.youdaomath.ui.dialog.VerifyDialogFragment
import com.youdao.youdaomath.view.MainListItemView
import com.youdao.youdaomath.view.MainListLessonView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@BindingAdapter(
    value = ["click", "filter_click_interval", "long_click", "isClickable", "log_location",
        "log_kv_1", "log_kv_2", "log_kv_3", "log_kv_4", "log_kv_5", "log_kv_6", "log_kv_7",
        "click_sound", "require_login", "require_verify", "require_vip"],
    requireAll = false
)
fun setupClick(
    v: View,
    click: BindingOnClick,
    clickInterval: Long = 800,
    longClick: BindingOnClick?,
    clickable: Boolean? = null,
    location: String? = null,
    kv1: String? = null,
    kv2: String? = null,
    kv3: String? = null,
    kv4: String? = null,
    kv5: String? = null,
    kv6: String? = null,
    kv7: String? = null,
    soundResourceId: Int? = null,
    requireLogin: Boolean? = false,
    requireVerify: Boolean? = false,
    requireVip: Boolean? = false,
) {
    // Data binding passes 0 for an unset long attribute rather than the Kotlin default, so 0 is
    // treated as unset and becomes 800 ms.
    val interval = if (clickInterval == 0L) 800L else clickInterval
    v.setOnClickListener {
        // Only an explicit false blocks the click, and it also skips the sound and the log; null
        // counts as clickable.
        if (clickable == false) {
            return@setOnClickListener
        }
        soundResourceId?.let {
            SoundPlayer.getInstance().play(it)
        }
        // The stored preference defaults to true, so the verification gate applies unless it has
        // been saved as false.
        val enterCheck = PreferenceUtil.getBoolean("key_enter_require_verify", true)
        // 逻辑检查顺序 login-vip-verify
        when {
            // The first matching branch wins. A logged-out non-VIP user is only sent to login, and
            // neither gate branch runs the bound action.
            requireLogin == true && !userInfo.isLoggedIn -> com.youdao.youdaomath.common.manager.IntentManager.startLoginActivity()
            requireVip == true && !userInfo.vipInfo.isVip -> {
                // Without a top AppCompatActivity the whole listener returns here, so no click log
                // is sent.
                getTopActivity() ?: return@setOnClickListener
                IntentManager.startVipActivity()
            }
            enterCheck && requireVerify == true -> {
                val activity = getTopActivity() ?: return@setOnClickListener
                // The action runs only from the dialog's callback. The double-click check stops a
                // quick second tap from opening another dialog.
                if (CommonUtils.isDoubleClick()) {
                    return@setOnClickListener
                }
                VerifyDialogFragment.show(activity.supportFragmentManager) {
                    v.filterClick(click, interval)
                }
            }
            else -> v.filterClick(click, interval)
        }

        // Logging runs after every branch that did not return early, even when a gate redirected
        // the user or the debounce dropped the action.
        location?.let { location ->
            HashMap<String, String>().apply {
                set("click_location", location)
                arrayOf(kv1, kv2, kv3, kv4, kv5, kv6, kv7).forEach {
                    // Each pair is written as "key,value". For example, "id,5" adds id=5 to the
                    // map.
                    it?.split(",")?.let {
                        set(it[0], it[1])
                    }
                }
            }.also {
                uploadMapLog("click", "", it)
            }
        }
    }
    longClick?.let { onLongClick ->
        v.setOnLongClickListener {
            onLongClick.onClick()
            // Returning true consumes the long press, so no click is fired after it.
            true
        }
    }
}

private fun View.filterClick(click: BindingOnClick, clickInterval: Long) {
    // This checks the view's own clickable flag, not the isClickable binding attribute.
    if (!isClickable) {
        return
    }
    // A missing tag reads as 0, so the first click always passes.
    val lastClickTime = getTag(com.youdao.youdaomath.common.R.id.view_click_filter_millis) as Long? ?: 0L
    val nowTime = System.currentTimeMillis()
    // For example, a last click at 1000 ms and a new one at 1500 ms with an 800 ms interval gives
    // 500 < 800, so the click is dropped.
    if (nowTime - lastClickTime < clickInterval) {
        return
    }
    click.onClick()
    // The time is saved only when the action runs, so the interval counts from the last accepted
    // click.
    setTag(com.youdao.youdaomath.common.R.id.view_click_filter_millis, nowTime)
}

@BindingAdapter(
    value = ["is_locked"],
    requireAll = false
)
fun configMainListItem(
    v: MainListItemView,
    isLocked: Boolean?
): MainListItemView {
    // A null value leaves the earlier lock state unchanged.
    isLocked?.let {
        v.isLocked = it
    }
    v.invalidate()
    return v
}

@BindingAdapter(
    value = ["asset_path"],
    requireAll = false
)
fun loadImage(
    v: ImageView,
    assetPath: String? = null
): ImageView {
    val context = v.context ?: return v
    if (assetPath != null) {
        context.assets.open(assetPath).let {
            // The stream is closed right after decoding, before the bitmap is set.
            val bitmap = BitmapFactory.decodeStream(it, null, ScreenUtil.getCommonOptions())
            it.close()
            v.setImageBitmap(bitmap)
        }
    }
    v.invalidate()
    return v
}

@BindingAdapter(
    value = ["isGray"],
    requireAll = false
)
fun grayImage(
    v: ImageView,
    isGray: Boolean = false
): ImageView {
    // Clearing first means binding false after true removes the earlier gray filter.
    v.clearColorFilter()
    if (isGray) {
        val cm = ColorMatrix()
        cm.setSaturation(0f)  // 这句代码重要即把颜色饱和度设为0则为黑色白色和灰色了
        val filter = ColorMatrixColorFilter(cm)
        v.colorFilter = filter
    }
    return v
}

@BindingAdapter(
    value = ["lifecycleOwner", "imgUrl", "placeholder", "is_locked",
        "starNum", "chapterId", "currentChapterId", "lessonId", "currentLessonId", "is_show_hand"],
    requireAll = false
)
fun loadLessonImage(
    v: MainListLessonView,
    lifecycleOwner: LifecycleOwner? = null,
    imgUrl: String? = null,
    placeholder: Drawable? = ContextCompat.getDrawable(v.context, com.youdao.youdaomath.R.drawable.ic_main_lesson_default),
    isLocked: Boolean = false,
    starNum: Int = -1,
    chapterId: Int? = null,
    currentChapterId: Int? = null,
    lessonId: Int? = null,
    currentLessonId: Int? = null,
    isShowHand: Boolean? = null
): MainListLessonView {
    // Without an imgUrl, no fields are set at all, including lock state and stars.
    imgUrl?.let {
        placeholder?.let { v.imgDrawable = it }
        v.isLocked = isLocked
        v.starNum = starNum
        // The ids are applied only when all four are present.
        if (chapterId != null && currentChapterId != null && lessonId != null && currentLessonId != null) {
            v.chapterId = chapterId
            v.currentChapterId = currentChapterId
            v.lessonId = lessonId
            v.currentLessonId = currentLessonId
        }
        isShowHand?.let { v.isShowHand = it }
        v.invalidate()
        (lifecycleOwner?.lifecycleScope ?: MainScope()).launch(Dispatchers.IO) {
            try {
                val drawable = Glide.with(v.context)
                    .load(it)
                    .submit()
                    .get()
                v.imgDrawable = drawable ?: placeholder
                // The drawable is set off the main thread, so postInvalidate is used to schedule
                // the redraw.
                v.postInvalidate()
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReport.postCatchedException(e)
            }
        }
    }
    return v
}

private fun getTopActivity(): AppCompatActivity? {
    // Returns null unless the tracked top activity exists and is an AppCompatActivity.
    return (ActivityLifecycleTrace.topActivity ?: return null) as? AppCompatActivity ?: return null
}
