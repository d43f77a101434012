/*
 * Checks the generated MainActivity binding against a real MainViewModel. bind() builds the view
 * model over an in-memory Room database and Retrofit APIs from NetMgr, inflates main_activity,
 * attaches the view model and flushes the bindings. Each test then changes state, flushes again
 * and reads the views. One test moves checkedPosition and compares the four tab text colours. The
 * other installs a Presenter and records the view ids that its clicks deliver.
 */
package com.pelvavex.redcamp.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ContextThemeWrapper
import androidx.room.Room
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.dao.AppDatabase
import com.pelvavex.redcamp.helper.network.NetMgr
import com.pelvavex.redcamp.model.remote.APP_DOMAIN
import com.pelvavex.redcamp.model.remote.GrowApi
import com.pelvavex.redcamp.model.remote.UserApi
import com.pelvavex.redcamp.model.repo.DaoRepo
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.base.Presenter
import com.pelvavex.redcamp.view.main.viewmodel.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityBindingTest {

    /**
     * Wraps the application in AppTheme so that attributes the layout takes from the theme resolve
     * during inflation.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private lateinit var db: AppDatabase
    private lateinit var binding: MainActivityBinding
    private lateinit var vm: MainViewModel

    @Before
    fun bind() {
        // An in-memory database starts with no rows and writes nothing to disk, so every test
        // begins empty.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val retrofit = NetMgr.getRetrofit(APP_DOMAIN)
        vm = MainViewModel(GrowRepo(retrofit.create(GrowApi::class.java), retrofit.create(UserApi::class.java)), DaoRepo(db.jiFenDao()))
        // the app's mapper comes with the last layouts: bind the inflated root the way it will
        binding = MainActivityBindingImpl(null, LayoutInflater.from(context).inflate(R.layout.main_activity, null))
        binding.vm = vm
        // Setting vm only schedules the bindings; this applies them now, so the first assertion
        // reads the initial state.
        binding.executePendingBindings()
    }

    @After
    fun closeDatabase() {
        db.close()
    }

    @Test
    fun theCheckedTabFollowsTheViewModelsPosition() {
        val checked = context.getColor(R.color.color_main_checked)
        val normal = context.getColor(R.color.color_main_normal)
        assertEquals(checked, binding.homeTv.currentTextColor)

        // Positions count from zero in the order home, second, third, mine, so 2 checks the third
        // tab and leaves the other three normal.
        vm.checkedPosition.set(2)
        binding.executePendingBindings()

        assertEquals(listOf(normal, normal, checked, normal),
            listOf(binding.homeTv, binding.secondTv, binding.thirdTv, binding.mineTv).map { it.currentTextColor })
    }

    @Test
    fun aTabTapReachesThePresenterWithThatTabsId() {
        val clicked = mutableListOf<Int?>()
        // The presenter is set after the first bind, and taps on the tabs still reach it with the
        // tapped view.
        binding.presenter = object : Presenter {
            override fun onClick(v: View?) {
                clicked += v?.id
            }
        }

        binding.mineTv.performClick()
        binding.secondTv.performClick()

        assertEquals(listOf(R.id.mineTv, R.id.second_tv), clicked)
    }
}
