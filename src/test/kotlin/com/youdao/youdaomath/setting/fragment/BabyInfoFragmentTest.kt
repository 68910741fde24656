/*
 * Changes nickname, head picture, gender and birthday on the settings' baby info tab. It polls the
 * backend until all four are stored, then reopens the settings and checks that each value is shown
 * again. The main activity is started first only so it loads the global config, since the
 * head-picture list reads its avatars. tap() moves the clock two seconds before each click and
 * settles afterwards, so consecutive taps are handled as separate clicks.
 */
package com.youdao.youdaomath.setting.fragment

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.R
import com.youdao.youdaomath.activity.MainActivity
import com.youdao.youdaomath.common.app.logout
import com.youdao.youdaomath.common.businessutil.SpUserInfoUtils
import com.youdao.youdaomath.common.consts.Constss
import com.youdao.youdaomath.repository.userinfo.UserInfoRepository
import com.youdao.youdaomath.setting.activity.SettingActivity
import com.youdao.youdaomath.ui.setting.SettingItemView
import com.youdao.youdaomath.utils.DateTimeUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Calendar

/** The baby info tab of the settings: nickname, head picture, gender and birthday go to the backend and show again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class BabyInfoFragmentTest {

    @Test
    fun eachChangeIsSentAndShownAgainAfterARestart() {
        SpUserInfoUtils.setAgreePrivacy(true)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val backend = AppHost.startBackend()
        try {
            AppHost.logIn(backend, "13800000021")
            // The map loads the app settings (the head pictures) before the settings are opened from it.
            Robolectric.buildActivity(MainActivity::class.java, Intent()).setup()
            assertTrue(AppHost.waitUntil { Constss.globalConfig?.avatars != null })
            var screen = open()

            tap(screen.findViewById(R.id.sv_nick_name))
            val name = ShadowDialog.getLatestDialog()
            // An empty name gets the length toast and leaves the dialog showing. The valid name
            // below then goes through the same button.
            name.findViewById<EditText>(R.id.et_input_user_name).setText("")
            name.findViewById<View>(R.id.tv_button_positive).performClick()
            assertEquals("昵称限2-8个字符", ShadowToast.getTextOfLatestToast())
            assertTrue("an empty name keeps the dialog open", name.isShowing)
            name.findViewById<EditText>(R.id.et_input_user_name).setText("小豆豆")
            name.findViewById<View>(R.id.tv_button_positive).performClick()

            tap(screen.findViewById(R.id.iv_head_portrait))
            val heads = ShadowDialog.getLatestDialog()
            val list = heads.findViewById<RecyclerView>(R.id.rv_content)
            // The dialog's list is measured and laid out at 1000 by 1000 by hand, so it has view
            // holders to click.
            list.measure(0, 0); list.layout(0, 0, 1000, 1000)
            list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            heads.findViewById<View>(R.id.tv_button_positive).performClick()
            // The avatar expected on the backend is entry 1 of the config, matching list position
            // 1 clicked above.
            val avatar = Constss.globalConfig!!.avatars!![1]

            // Checking the right radio button is expected to give gender 2 on the backend and on
            // the reopened screen.
            screen.findViewById<SettingItemView>(R.id.sv_gender).findViewById<RadioGroup>(R.id.rg_radio).check(R.id.right_radio)

            tap(screen.findViewById(R.id.sv_birthday))
            val picker = ShadowDialog.getLatestDialog()
            // Index 2018 - 1980 = 38 selects 2018 if the year wheel starts at 1980. Month index 4
            // and day index 19 are then May and the 20th, matching the Calendar below.
            picker.findViewById<WheelView>(R.id.year).setSelectedItemPosition(2018 - 1980)
            picker.findViewById<WheelView>(R.id.month).setSelectedItemPosition(4)
            picker.findViewById<WheelView>(R.id.day).setSelectedItemPosition(19)
            tap(picker.findViewById(R.id.tv_button_positive))
            // clear() zeroes every field before the date is set, so this is local midnight of 20
            // May 2018 (Calendar months count from 0). Dividing by 1000 gives seconds, the unit
            // compared with user.birthday.
            val birthday = Calendar.getInstance().apply { clear(); set(2018, 4, 20) }.timeInMillis / 1000

            // All four values are checked in one poll of getUser(), so the wait ends only once
            // every change has reached the backend.
            assertTrue(AppHost.waitUntil {
                val user = runBlocking { UserInfoRepository.getUser() }.data!!
                user.nickname == "小豆豆" && user.avatar == avatar && user.gender == 2 && user.birthday == birthday
            })
            // A new screen is opened so the values shown come from loading again, not from the
            // edited views.
            screen.finish()
            screen = open()
            assertTrue(AppHost.texts(screen.window.decorView).contains("小豆豆"))
            assertEquals(avatar, screen.findViewById<View>(R.id.iv_head_portrait).tag)
            assertEquals(2, screen.findViewById<SettingItemView>(R.id.sv_gender).data)
            // The birthday is converted back to milliseconds for formatChineseDate and must match
            // the text the item shows.
            assertEquals(DateTimeUtils.formatChineseDate(birthday * 1000), screen.findViewById<SettingItemView>(R.id.sv_birthday).data)
        } finally {
            RuntimeEnvironment.getApplication().logout()
            backend.stop()
        }
    }

    /**
     * Built and set up, followed by one settling wait before use.
     */
    private fun open(): SettingActivity =
        Robolectric.buildActivity(SettingActivity::class.java).setup().get().also { AppHost.waitUntil { true } }

    private fun tap(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        view.performClick()
        AppHost.waitUntil { true }
    }
}
