/*
 * Runs SingleTypeAdapter inside a real RecyclerView on a resumed Robolectric activity. The
 * ObservableArrayList is passed in once, and an ItemClickPresenter is set through
 * setItemPresenter. All changes go only through the list. The main looper is idled after each
 * change so that the change notification and the following layout pass run before the attached
 * children are read.
 */
package com.pelvavex.redcamp.helper.adapter.recyclerview

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.model.data.RedCourseEntity
import com.pelvavex.redcamp.view.grow.viewmodel.RedCourseWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A list screen (as GrowFragment's red-course row) hands its view model's list to the adapter once:
 * the rows follow the list as it is filled and emptied, and a tap on a row gives the screen that
 * row's item.
 */
@RunWith(RobolectricTestRunner::class)
class SingleTypeAdapterTest {

    @Test
    fun theRowsFollowTheListAndATapHandsTheRowsItemToTheScreen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = ObservableArrayList<RedCourseWrapper>()
        var tapped: Any? = null
        // a screen presenting every list it shows, as GrowFragment does
        val screen = object : ItemClickPresenter<Any> {
            override fun onItemClick(v: View?, item: Any) {
                tapped = item
            }
        }
        val recycler = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            // Without an animator a removed row leaves the children at once, so childCount matches
            // the list right after idling.
            itemAnimator = null
            adapter = SingleTypeAdapter(activity, R.layout.item_red, list).apply { setItemPresenter(screen) }
        }
        activity.setContentView(recycler)

        list.addAll(listOf(RedCourseWrapper(RedCourseEntity(id = "1", title = "红色讲堂")),
            RedCourseWrapper(RedCourseEntity(id = "2", title = "先锋党课"))))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("红色讲堂", "先锋党课"), titles(recycler))

        list.removeAt(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("先锋党课"), titles(recycler))

        // After the removal, child 0 shows what was the second item; assertSame checks that the
        // presenter got that exact object.
        recycler.getChildAt(0).findViewById<View>(R.id.red_cl).performClick()
        assertSame(list[0], tapped)
    }

    /**
     * Reads only attached children, which covers every item while the list fits on the screen.
     */
    private fun titles(recycler: RecyclerView): List<String> =
        (0 until recycler.childCount).map { recycler.getChildAt(it).findViewById<TextView>(R.id.title_tv).text.toString() }
}
