/*
 * Binds a mini-course card to a MiniCourseItemWrapper and checks three things: the duration as
 * mm:ss, the like count, and the like icon. It then changes the wrapper's observable fields, as
 * the list screen does on a like event, and checks that the same card updates after
 * executePendingBindings without a new binding.
 */
package com.pelvavex.redcamp.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.model.data.RedCourseEntity
import com.pelvavex.redcamp.view.mini.viewmodel.MiniCourseItemWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ItemMiniCourseBindingTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun aLikeTurnsTheIconAndCountsOnTheCardInPlace() {
        // A duration of 75 gives 01:15 (1 × 60 + 15), and likeStatus 0 must show the empty icon.
        val item = MiniCourseItemWrapper(RedCourseEntity(id = "7", title = "微党课", duration = 75, likeCount = 4, likeStatus = 0))
        val binding = ItemMiniCourseBindingImpl(null, LayoutInflater.from(context).inflate(R.layout.item_mini_course, null))
        binding.item = item
        binding.executePendingBindings()
        assertEquals("01:15", binding.timeTv.text.toString())
        assertEquals("4", binding.mboundView8.text.toString())
        // The shadow drawable records the resource it was created from, so the icon can be
        // compared by id.
        assertEquals(R.drawable.icon_zan, shadowOf(binding.mboundView7.drawable).createdFromResId)

        // what the list screen does when a like event comes in: the wrapper changes, the card follows
        item.dianZan.set(true)
        item.likeCount.set("5")
        binding.executePendingBindings()

        assertEquals("5", binding.mboundView8.text.toString())
        assertEquals(R.drawable.icon_zan_full, shadowOf(binding.mboundView7.drawable).createdFromResId)
    }
}
