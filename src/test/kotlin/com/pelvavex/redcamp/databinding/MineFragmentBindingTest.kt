/*
 * Checks how the mine_fragment binding turns MineViewModel.info into study-time texts. bind()
 * builds the view model over Retrofit-backed repos, inflates the layout, gives the binding a
 * resumed LifecycleOwner and then attaches the view model. The test sets a MineInfo, flushes, and
 * reads each value together with the unit text placed after it.
 */
package com.pelvavex.redcamp.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.helper.network.NetMgr
import com.pelvavex.redcamp.model.data.MineInfo
import com.pelvavex.redcamp.model.remote.APP_DOMAIN
import com.pelvavex.redcamp.model.remote.GrowApi
import com.pelvavex.redcamp.model.remote.UserApi
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.model.repo.UserRepo
import com.pelvavex.redcamp.view.mine.viewmodel.MineViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MineFragmentBindingTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private lateinit var binding: MineFragmentBinding
    private lateinit var vm: MineViewModel

    @Before
    fun bind() {
        val retrofit = NetMgr.getRetrofit(APP_DOMAIN)
        val userApi = retrofit.create(UserApi::class.java)
        vm = MineViewModel(UserRepo(userApi), GrowRepo(retrofit.create(GrowApi::class.java), userApi))
        binding = MineFragmentBindingImpl(null, LayoutInflater.from(context).inflate(R.layout.mine_fragment, null))
        // the avatar and role tag follow AccountUtils.liveUser, a LiveData observed through a started owner
        binding.setLifecycleOwner(object : LifecycleOwner {
            // A registry moved straight to RESUMED counts as active, so LiveData used in the
            // layout delivers values without a real fragment; without an owner the binding does
            // not observe LiveData.
            private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle(): Lifecycle = registry
        })
        binding.vm = vm
        binding.executePendingBindings()
    }

    @Test
    fun studyTimesShowMinutesUnderAnHourAndHoursFromAnHourOn() {
        // The lengths are seconds. 1800 is under an hour and shows 30 minutes, 5400 shows 1.5
        // hours, and 3600 shows 1.0 hours, so hours start at exactly one hour.
        vm.info.set(MineInfo(name = "李四", daySumLength = 1800, weekSumLength = 5400, sumLength = 3600))
        binding.executePendingBindings()

        assertEquals("30", binding.firstHourTv.text.toString())
        assertEquals("分钟", unitBeside(binding.firstHourTv))
        assertEquals("1.5", binding.secondHourTv.text.toString())
        assertEquals("小时", unitBeside(binding.secondHourTv))
        assertEquals("1.0", binding.thirdHourTv.text.toString())
        assertEquals("小时", unitBeside(binding.thirdHourTv))
    }

    /**
     * Relies on the layout putting the unit text view directly after the value in the same parent.
     */
    private fun unitBeside(value: TextView): String {
        val row = value.parent as android.view.ViewGroup
        return (row.getChildAt(row.indexOfChild(value) + 1) as TextView).text.toString()
    }
}
