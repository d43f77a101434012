/*
 * Asks UpdateRepo, through Retrofit, for the update answer from ApiServer, and checks the version
 * fields of that answer. Before each test, ApiServer is started and reset to its seed data.
 */
package com.pelvavex.redcamp.model.repo

import com.pelvavex.redcamp.helper.network.NetMgr
import com.pelvavex.redcamp.model.remote.APP_DOMAIN
import com.pelvavex.redcamp.model.remote.UpdateApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiServer

@RunWith(RobolectricTestRunner::class)
class UpdateRepoTest {

    @Before
    fun startServer() {
        ApiServer.start().reset()
    }

    @Test
    fun checkUpdateAnswersTheNewestAndroidVersionOfTheStandInsData() {
        val repo = UpdateRepo(NetMgr.getRetrofit(APP_DOMAIN).create(UpdateApi::class.java))

        val answer = repo.checkUpdate().blockingGet()

        // Passing answer.msg as the assertion message shows the server's reason if the call fails.
        assertTrue(answer.msg, answer.isSuccess())
        // the seed holds 2.2.1 (11) and 2.3.0 (12) for android and 2.3.1 for ios
        assertEquals(12, answer.data!!.versionCode)
        assertEquals("2.3.0", answer.data!!.versionName)
    }
}
