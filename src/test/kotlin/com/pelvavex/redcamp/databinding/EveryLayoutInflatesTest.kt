/*
 * Inflates every layout in R.layout that the generated DataBinderMapperImpl knows, through
 * DataBindingUtil, and checks two things: that each yields the BindingImpl class its name implies,
 * and that the mapper knows exactly 138 such layouts. Each binding also runs
 * executePendingBindings once, so expressions that fail on a freshly inflated layout fail here
 * too. AppRun.start and stop surround the test, so images and the event bus stay local.
 */
package com.pelvavex.redcamp.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.pelvavex.redcamp.AppRun
import com.pelvavex.redcamp.DataBinderMapperImpl
import com.pelvavex.redcamp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EveryLayoutInflatesTest {

    @Before
    fun offline() {
        AppRun.start()
    }

    @After
    fun end() = AppRun.stop()

    @Test
    fun everyLayoutOfTheMapperInflatesThroughDataBindingUtilToTheBindingItNames() {
        // The app theme is applied, so that theme attributes in the layouts resolve.
        val context = ContextThemeWrapper(AppRun.context, R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val mapper = DataBinderMapperImpl()
        val wrong = ArrayList<String>()
        var count = 0
        // Every generated layout field, read as its static int id.
        for (field in R.layout::class.java.fields) {
            val layoutId = field.getInt(null)
            // a binding layout is one the mapper knows by its root tag
            if (mapper.getLayoutId("layout/${field.name}_0") != layoutId) continue
            count++
            val binding: ViewDataBinding? = DataBindingUtil.inflate(inflater, layoutId, FrameLayout(context), false)
            // Snake case to Pascal case plus the suffix, for example item_mini_course becomes
            // ItemMiniCourseBindingImpl.
            val named = field.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
            // A null binding also lands in wrong, listed with a null class name.
            if (binding?.javaClass?.name != "com.pelvavex.redcamp.databinding.$named") {
                wrong.add("${field.name}: ${binding?.javaClass?.name}")
            }
            binding?.executePendingBindings()
        }
        assertEquals(emptyList<String>(), wrong)
        // Pins the number of binding layouts, so that losing or adding one fails here.
        assertEquals(138, count)
    }
}
