/*
 * Walks the older teaching-kit purchase through to the success page. The kit page's data is handed
 * in as JSON through its private listener. The choose screen takes one more kit, and the pay
 * screen gets a new address back as an activity result. Paying creates a WeChat order on the
 * backend, and the success page starts only after the backend marks that order paid and
 * WXPayEntryActivity gets a success response. tearDown clears the static paySucceed, so the next
 * test starts without a payment outcome.
 */
package com.youdao.youdaomath.view

import android.app.Activity
import android.content.pm.PackageInfo
import android.widget.EditText
import android.widget.TextView
import com.tencent.mm.opensdk.modelpay.PayResp
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.AppHost.waitUntil
import com.youdao.youdaomath.R
import com.youdao.youdaomath.wxapi.WXPayEntryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The older teaching-kit purchase: kit, quantity, address, an unpaid WeChat order, success once paid. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class OldTeachingKitTest {
    /**
     * A fresh backend for each test, since JUnit builds a new instance per test method.
     */
    private val backend = AppHost.startBackend()

    @After
    fun tearDown() {
        WXPayEntryActivity.paySucceed = null
        oldLogOut(backend)
    }

    @Test
    fun kitOrderStaysUnpaidUntilTheBackendIsToldItIsPaid() {
        oldLogIn(backend, "13800000163")
        // Registers a package under the WeChat package name so the app finds WeChat installed when
        // it pays.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val kits = Robolectric.buildActivity(TeachingKitActivity::class.java).setup().get()
        val page = kits.findViewById<android.view.View>(R.id.mv_teaching_kit)
        // The listener is a private field of the page view, so it is read by reflection.
        val listener = page.javaClass.getDeclaredField("mOnHandleTeachingKitInfoListener").apply { isAccessible = true }.get(page)
        // Calls it with the kit JSON the web page would send: price 19900 is expected as ¥199.00 a
        // kit, and son 12 plus bson 3 matches the sold count of 15 checked below.
        listener.javaClass.getMethod("handleTeachingKitInfo", String::class.java).invoke(listener,
            """{"taid":401,"name":"数学实验室课包","price":19900,"iids":{"product":"kit401.png"},"son":12,"bson":3,"mbn":3}""")
        tap(kits.findViewById(R.id.btn_buy_now))
        // The choose screen opens only after the parent check keyed by its name.
        passParentCheck(kits, "ChooseTeachingKitActivity")

        val choose = Robolectric.buildActivity(ChooseTeachingKitActivity::class.java, started(kits, ChooseTeachingKitActivity::class.java)).setup().get()
        assertEquals("已售15件", choose.findViewById<TextView>(R.id.tv_des_product).text.toString())
        // One tap of plus makes two kits, so the pay button asks 2 × ¥199.00 = ¥398.00.
        tap(choose.findViewById(R.id.btn_num_plus))
        tap(choose.findViewById(R.id.btn_buy_next_step))
        val payIntent = started(choose, PayTeachingKitActivity::class.java)
        val payScreen = Robolectric.buildActivity(PayTeachingKitActivity::class.java, payIntent).setup()
        val pay = payScreen.get()
        assertEquals("¥398.00 去支付", pay.findViewById<TextView>(R.id.btn_pay_now).text.toString())
        // With no address stored yet, the add-address prompt shows.
        assertTrue(waitUntil { pay.findViewById<TextView>(R.id.tv_add_address).isShown }) // no address yet

        tap(pay.findViewById(R.id.rl_address))
        val editIntent = started(pay, EditAddressActivity::class.java)
        val edit = Robolectric.buildActivity(EditAddressActivity::class.java, editIntent).setup().get()
        edit.findViewById<EditText>(R.id.et_name).setText("王小明")
        edit.findViewById<EditText>(R.id.et_phone).setText("13800000163")
        // The area is a TextView, so its text is set directly instead of through a picker.
        edit.findViewById<TextView>(R.id.tv_area).text = "北京市-北京市-海淀区"
        edit.findViewById<EditText>(R.id.et_detail_address).setText("中关村大街1号")
        tap(edit.findViewById(R.id.btn_save_address))
        assertTrue(waitUntil { edit.isFinishing })
        // The edit screen's result intent is delivered to the pay screen by hand, answering the
        // request the pay screen started.
        shadowOf(pay).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(edit).resultIntent)

        tap(pay.findViewById(R.id.btn_pay_now))
        assertTrue(waitUntil { backend.oldOrderIds().size == 1 })
        // Resuming makes the pay screen look at the order again; while it is unpaid, nothing is
        // started.
        payScreen.pause().resume()
        assertNull("unpaid: no success page", shadowOf(pay).nextStartedActivity)

        // Marks the backend's only order as paid; the assertion fails if the backend did not mark
        // it.
        assertTrue(backend.markPaid(backend.oldOrderIds()[0].toString()))
        // errCode 0 is the WeChat SDK's success code; the entry activity is built only to receive
        // it.
        Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get().onResp(PayResp().apply { errCode = 0 })
        // On this resume the paid order leads the pay screen to start the success page.
        payScreen.pause().resume()
        val done = Robolectric.buildActivity(PayTeachingKitSuccessfullyActivity::class.java,
            started(pay, PayTeachingKitSuccessfullyActivity::class.java)).setup().get()
        assertTrue(waitUntil { done.findViewById<TextView>(R.id.tv_des_pay_successfully).text.startsWith("预计") })
    }
}
