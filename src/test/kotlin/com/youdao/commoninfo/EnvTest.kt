/*
 * Verifies the common request parameters that Env's agent builds from an InitConfig, both before
 * and after the call that lets device identifiers be read. It also checks that an abtest group
 * survives a second init. Env and YDDevice hold their state in static fields, so an @After hook
 * clears those fields by reflection and each test starts fresh.
 */
package com.youdao.commoninfo

import android.content.Context
import com.youdao.commoninfo.interfaces.InitConfig
import com.youdao.device.YDDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The common request info that every request of the app carries. */
@RunWith(RobolectricTestRunner::class)
class EnvTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    /**
     * Builds a config whose vendor varies per test. The client is null, which checks that null
     * values are left out of the map.
     */
    private fun config(vendor: String?) = object : InitConfig {
        override fun getProductName(): String? = "youdaomath"
        override fun getPdt(): String? = "youdaomath.android"
        override fun getClient(): String? = null
        override fun getMkt(): String? = "store a"
        override fun getVendor(): String? = vendor
    }

    @After
    fun resetStatics() {
        // Sets the cached agent and the device identifier to null, so the next Env.init builds new
        // ones instead of reusing another test's.
        for ((cls, field) in listOf(Env::class.java to "sAgent", YDDevice::class.java to "sIMEI")) {
            cls.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
    }

    @Test
    fun requestInfoCarriesProductAndDeviceOnlyAfterPrivacyConsent() {
        Env.init(app, config("first"))
        val version = Env.agent().version()
        val before = Env.agent().commonInfoMap
        // keyfrom is made of the product name, the app version and the platform.
        assertEquals("youdaomath.$version.android", before["keyfrom"])
        assertEquals("youdaomath.android", before["pdt"])
        assertEquals("first", before["vendor"])
        assertFalse(before.containsKey("client"))
        // Before initUnsafe the imei entry is present but empty.
        assertEquals("", before["imei"])

        // After this call the device id is filled in, and rmRecommend set afterwards shows up in
        // the next map.
        Env.initUnsafe()
        Env.agent().setRmRecommend("true")
        val after = Env.agent().getCommonInfoMap()
        assertTrue(after["imei"]!!.isNotEmpty())
        assertEquals("true", after["rmRecommend"])

        val query = Env.agent().getCommonInfo()
        assertTrue(query.startsWith("&keyfrom=youdaomath."))
        // The query string is URL-encoded, so the space in the market name becomes +.
        assertTrue(query.contains("&mkt=store+a&"))
        assertTrue(query.contains("&imei=" + after["imei"]))
    }

    @Test
    fun abtestGroupIsKeptForTheNextStart() {
        Env.init(app, config(null))
        assertFalse(Env.agent().commonInfoMap.containsKey("vendor"))
        Env.agent().updateAbtest("7")
        assertEquals("7", Env.agent().commonInfoMap["abtest"])

        // A second init with no reset in between must still report the group set above.
        Env.init(app, config(null))
        assertEquals("7", Env.agent().abtest())
    }
}
