package com.youdao.youdaomath.view

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.squareup.picasso.PicassoProvider
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.R
import com.youdao.youdaomath.common.app.logout
import com.youdao.youdaomath.listener.OnMultiClickListener
import com.youdao.youdaomath.utils.SpUserInfoUtils
import com.youdao.ydaccount.login.YDUserManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Logs the phone in by the app's login screen and keeps the login as the older version does: its
 * account cookies (sent by network.NetWorkHelper) and its login flag. Sounds play as silence.
 */
fun oldLogIn(backend: BackendServer, phone: String) {
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    SpUserInfoUtils.setSettingBgm(false)
    Robolectric.setupContentProvider(PicassoProvider::class.java) // as the device starts the manifest's provider
    AppHost.logIn(backend, phone)
    SpUserInfoUtils.setCookie(hashSetOf(YDUserManager.getInstance(RuntimeEnvironment.getApplication()).cookieString))
    SpUserInfoUtils.setUserIsLogin(true)
}

fun oldLogOut(backend: BackendServer) {
    SpUserInfoUtils.setUserIsLogin(false)
    SpUserInfoUtils.setCookie(null)
    RuntimeEnvironment.getApplication().logout()
    backend.stop()
}

/** Answers the parent check (VerifyDialogFragment) shown under the tag: taps the asked digits. */
fun passParentCheck(screen: FragmentActivity, tag: String) {
    ShadowLooper.idleMainLooper()
    val view = screen.supportFragmentManager.findFragmentByTag(tag) as VerifyDialogFragment
    val asked = view.requireView().findViewById<TextView>(R.id.tv_question).text.toString()
        .substringAfter("：").split("、").map { "零壹贰叁肆伍陆柒捌玖".indexOf(it.trim()).toString() }
    val grid = view.requireView().findViewById<GridView>(R.id.gv_verify)
    grid.measure(0, 0); grid.layout(0, 0, 900, 900)
    for (digit in asked) (0 until grid.childCount).map { grid.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.tv_verify_code).text == digit }.performClick()
    ShadowLooper.idleMainLooper()
}

/** Taps the view; the older screens drop a tap within 500 ms (wall clock) of the last one. */
fun tap(view: View) {
    OnMultiClickListener::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    view.performClick()
    ShadowLooper.idleMainLooper()
}

/** The intent of the screen the given one started last, checked to be of the class. */
fun started(screen: Activity, screenClass: Class<out Activity>): Intent {
    val next = shadowOf(screen).nextStartedActivity
    check(next?.component?.className == screenClass.name) { "started ${next?.component}, not $screenClass" }
    return next
}

@Suppress("UNCHECKED_CAST")
fun adapterOf(list: RecyclerView) = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>

/** The list's row at the position, bound as the list binds it. */
fun row(list: RecyclerView.Adapter<RecyclerView.ViewHolder>, position: Int) =
    list.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), list.getItemViewType(position)).also { list.bindViewHolder(it, position) }.itemView
