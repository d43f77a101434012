/*
 * Binds one activity row to an ActivityInfoEntity through ActivitiesItemWrapper and checks the
 * action label and its colour. An activity that is running and not signed up for shows the sign-up
 * text in the theme colour. An activity whose end time has passed shows the expired text in grey,
 * even with the same registerStatus.
 */
package com.pelvavex.redcamp.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.model.data.ActivityInfoEntity
import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ItemActivitiesBindingTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    /**
     * One hour in milliseconds, used to place the start and end times around now.
     */
    private val hour = 3_600_000L

    private fun bind(entity: ActivityInfoEntity): ItemActivitiesBindingImpl {
        val binding = ItemActivitiesBindingImpl(null, LayoutInflater.from(context).inflate(R.layout.item_activities, null))
        binding.item = ActivitiesItemWrapper(entity)
        binding.executePendingBindings()
        return binding
    }

    @Test
    fun anOpenActivityNotSignedUpForOffersTheSignUp() {
        // The times come from the wall clock of the test run, so the wrapper sees the activity as
        // running at bind time.
        val now = System.currentTimeMillis()
        // The activity runs from now until an hour from now, with registerStatus 0.
        val binding = bind(ActivityInfoEntity(name = "主题党日", startTime = now, endTime = now + hour, registerStatus = 0))

        assertEquals("立即报名", binding.mboundView5.text.toString())
        assertEquals(ContextCompat.getColor(context, R.color.color_theme_start), binding.mboundView5.currentTextColor)
    }

    @Test
    fun anEndedActivityIsGreyedOutWhateverItsSignUp() {
        val now = System.currentTimeMillis()
        // Started two hours ago and ended one hour ago.
        val binding = bind(ActivityInfoEntity(name = "主题党日", startTime = now - 2 * hour, endTime = now - hour, registerStatus = 0))

        assertEquals("活动已过期", binding.mboundView5.text.toString())
        assertEquals(ContextCompat.getColor(context, R.color.color_a2a2a2), binding.mboundView5.currentTextColor)
    }
}
