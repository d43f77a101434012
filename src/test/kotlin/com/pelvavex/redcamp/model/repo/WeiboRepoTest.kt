/*
 * Runs WeiboRepo against ApiServer, reset before each test, and then inspects what the server
 * stored through data(). The upload tests write temporary images of distinct sizes so that each
 * stored part can be matched by name and size. The search test asks for two pages of size one.
 */
package com.pelvavex.redcamp.model.repo

import com.pelvavex.redcamp.helper.network.NetMgr
import com.pelvavex.redcamp.model.remote.APP_DOMAIN
import com.pelvavex.redcamp.model.remote.GrowApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiServer

@RunWith(RobolectricTestRunner::class)
class WeiboRepoTest {

    /**
     * TemporaryFolder deletes the image files after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var repo: WeiboRepo

    @Before
    fun setUp() {
        ApiServer.start().reset()
        repo = WeiboRepo(NetMgr.getRetrofit(APP_DOMAIN).create(GrowApi::class.java))
    }

    @Test
    fun submitWeiboSendsTheTextPartsAndEachImageAsItsOwnFile() {
        val first = folder.newFile("a.jpg").apply { writeBytes(ByteArray(300) { 1 }) }
        val second = folder.newFile("b.jpg").apply { writeBytes(ByteArray(500) { 2 }) }

        // The arguments run topicId, courseId, content, then the files, as the stored fields below
        // show.
        val answer = repo.submitWeibo("7", "102", "学习心得", listOf(first, second)).blockingGet()

        assertTrue(answer.msg, answer.isSuccess())
        // single() also requires the reset data to hold exactly this one weibo.
        val stored = ApiServer.start().data().getAsJsonArray("weibos").single().asJsonObject
        assertEquals(answer.data, stored["id"].asString)
        assertEquals("学习心得", stored["content"].asString)
        assertEquals("7", stored["topicId"].asString)
        assertEquals("102", stored["courseId"].asString)
        val files = stored.getAsJsonArray("files").map { it.asJsonObject }
        // Sorted by name, since the order in which the parts arrive is not checked.
        assertEquals(listOf("a.jpg" to 300, "b.jpg" to 500), files.map { it["name"].asString to it["size"].asInt }.sortedBy { it.first })
    }

    @Test
    fun submitWeiboWithoutImagesSendsOnlyTheText() {
        val answer = repo.submitWeibo("7", "101", "只有文字", emptyList()).blockingGet()

        assertTrue(answer.msg, answer.isSuccess())
        val stored = ApiServer.start().data().getAsJsonArray("weibos").single().asJsonObject
        assertEquals(0, stored.getAsJsonArray("files").size())
    }

    @Test
    fun searchCourseListPagesTheMatchingCourses() {
        // Pages start at 1. With a page size of 1, page 1 holds course 101 and page 2 holds course
        // 102.
        val firstPage = repo.searchCourseList("党史", 1, 1).blockingGet().data!!
        val secondPage = repo.searchCourseList("党史", 2, 1).blockingGet().data!!

        assertEquals(listOf("101"), firstPage.map { it.id })
        assertEquals(listOf("102"), secondPage.map { it.id })
    }
}
