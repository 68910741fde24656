/*
 * Buys a shop portrait with coins against the OldHost backend. The coins are earned first through
 * ExerciseViewModel's exercise result, and the shop opened from the home has to show them. A
 * 100-coin portrait is refused with a toast, and a 30-coin one goes through a confirm dialog and
 * leaves 10. A new home then reads both the balance and the new head portrait back from the
 * backend.
 */
package com.youdao.youdaomath.view

import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.R
import com.youdao.youdaomath.listener.OnMultiAdapterItemClickListener
import com.youdao.youdaomath.utils.SpUserInfoUtils
import com.youdao.youdaomath.view.common.ConfirmDialogFragment
import com.youdao.youdaomath.viewmodel.ExerciseViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The shop: a head portrait bought with coins, one that costs more refused. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class OldShopTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = OldHost.start()
        OldHost.logIn(backend)
    }

    @After
    fun tearDown() = OldHost.stop(backend)

    @Test
    fun aPortraitIsBoughtWithCoinsAndADearerOneRefused() {
        // Reports exercise 10101 with five question ids, each one answered true.
        val earned = ExerciseViewModel().getDoExerciseResult(10101, "7001:true,7002:true,7003:true,7004:true,7005:true", true, 101)
        AppHost.waitUntil { earned.value != null } // 40 coins, the daily limit
        val shop = OldHost.tap(OldHost.openHome(), R.id.rl_coin) as FragmentActivity
        val coins = shop.findViewById<TextView>(R.id.tv_coin)
        assertTrue(AppHost.waitUntil { coins.text == "40" })
        val grid = shop.findViewById<GridView>(R.id.grid_shop)
        fun tap(position: Int) {
            // Zeroes the static lastClickTime the item listener keeps, before every tap, so the
            // previous tap's time plays no part in this one.
            OnMultiAdapterItemClickListener::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
            grid.performItemClick(null, position, 0)
            // Idling runs what the click posted, either the toast or the confirm dialog.
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
        }
        tap(2) // 100 coins
        // 40 coins are fewer than 100, so only the shortage toast appears and no dialog opens.
        assertEquals("金币不足", ShadowToast.getTextOfLatestToast())
        tap(1) // 30 coins
        // 30 of the 40 coins is affordable, so a confirm dialog opens; single() fails if there is
        // none.
        val confirm = shop.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single()
        confirm.requireView().findViewById<android.view.View>(R.id.tv_btn_confirm).performClick()
        // After the confirm, 40 − 30 leaves 10 coins.
        assertTrue(AppHost.waitUntil { coins.text == "10" })
        val home = OldHost.openHome() // the backend has the purchase and the new portrait
        // The stored head is a path, so only its file-name ending is compared.
        assertTrue(AppHost.waitUntil { home.findViewById<TextView>(R.id.tv_coin).text == "10" && SpUserInfoUtils.getUserHead().endsWith("portrait-2.png") })
    }
}
