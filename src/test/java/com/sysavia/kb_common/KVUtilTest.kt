/*
 * Checks KVUtil's login helpers under Robolectric. A login action should run only while a user
 * login is stored. Clearing the login info should drop the user flag and cookie and set YOUNG_TYPE
 * to 0. It should also drop the visitor flag unless asked to keep it.
 */
package com.sysavia.kb_common

import com.sysavia.kb_common.util.KVUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KVUtilTest {
    @Before
    fun setUp() {
    }

    /**
     * Seeds all four keys the tests read back, so each later assertion shows a change made by
     * clearLoginInfo rather than a key that was never set.
     */
    private fun logIn() {
        KVUtil.put("user_login", true)
        KVUtil.put("visitor_login", true)
        KVUtil.put("user_cookie", "token")
        KVUtil.put("YOUNG_TYPE", 1)
    }

    @Test
    fun loginActionRunsOnlyWhenLoggedIn() {
        logIn()
        var runs = 0
        KVUtil.loginAction { runs++ }
        KVUtil.clearLoginInfo()
        KVUtil.loginAction { runs++ }
        // One run: the first call saw the seeded login, and the second came after clearLoginInfo.
        assertEquals(1, runs)
    }

    @Test
    fun logoutKeepsVisitorWhenAskedAndResetsYouthMode() {
        logIn()
        KVUtil.clearLoginInfo(clearVisitorStatus = false)
        assertFalse(KVUtil.isUserLogin())
        assertTrue(KVUtil.isVisitorLogin())
        assertEquals("", KVUtil.getString("user_cookie"))
        // The default of -1 tells an explicit reset to 0 apart from a removed key, which would
        // return -1.
        assertEquals(0, KVUtil.getInt("YOUNG_TYPE", -1))

        KVUtil.clearLoginInfo()
        assertFalse(KVUtil.isVisitorLogin())
    }
}
