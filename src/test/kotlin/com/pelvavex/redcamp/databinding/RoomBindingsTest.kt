/*
 * Checks two room bindings. The first is the item_room row, whose texts and cancel button depend
 * on RoomEntity.state and the tab given to ItemRoomWrapper. The second is join_room_activity,
 * whose input is bound both ways to JoinRoomViewModel.content.
 */
package com.pelvavex.redcamp.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.helper.network.NetMgr
import com.pelvavex.redcamp.model.data.RoomEntity
import com.pelvavex.redcamp.model.remote.APP_DOMAIN
import com.pelvavex.redcamp.model.remote.GrowApi
import com.pelvavex.redcamp.model.remote.UserApi
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.room.viewmodel.ItemRoomWrapper
import com.pelvavex.redcamp.view.room.viewmodel.JoinRoomViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RoomBindingsTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Inflates and binds a new row on every call, varying only state and tab, so each case starts
     * from a fresh view.
     */
    private fun row(state: Int, tab: String): ItemRoomBinding {
        val binding = ItemRoomBindingImpl(null, LayoutInflater.from(context).inflate(R.layout.item_room, null))
        binding.item = ItemRoomWrapper(RoomEntity(id = "9", roomId = "123", title = "支部会", state = state), tab)
        binding.executePendingBindings()
        return binding
    }

    @Test
    fun onlyTheUsersOwnMeetingsThatHaveNotStartedCanBeCancelled() {
        val own = row(state = 1, tab = "1")
        // The title text joins the entity title with its roomId inside full-width brackets.
        assertEquals("支部会（会议ID:123）", own.titleTv.text.toString())
        assertEquals("未开始", own.stateTv.text.toString())
        assertEquals(View.VISIBLE, own.cancelTv.visibility)

        // Cancel needs both tab "1" and state 1: the same state on tab "0" hides it, and state 2
        // on tab "1" hides it too.
        assertEquals(View.GONE, row(state = 1, tab = "0").cancelTv.visibility)
        val running = row(state = 2, tab = "1")
        assertEquals(View.GONE, running.cancelTv.visibility)
        assertEquals("进行中", running.stateTv.text.toString())
    }

    @Test
    fun theTypedMeetingIdReachesTheViewModelThatJoins() {
        val retrofit = NetMgr.getRetrofit(APP_DOMAIN)
        val vm = JoinRoomViewModel(GrowRepo(retrofit.create(GrowApi::class.java), retrofit.create(UserApi::class.java)))
        val binding = JoinRoomActivityBindingImpl(null, LayoutInflater.from(context).inflate(R.layout.join_room_activity, null))
        binding.vm = vm
        binding.executePendingBindings()

        // The input is found as the root's second child, so this depends on the order of the
        // layout's children.
        val input = (binding.root as ViewGroup).getChildAt(1) as EditText
        input.setText("8866")
        // No flush is needed in this direction, because the two-way binding's text listener writes
        // to content as the text changes.
        assertEquals("8866", vm.content.get())

        // JoinRoomActivity.loadData clears it through the view model
        vm.content.set("")
        // The view-model-to-view direction does need a flush before the input shows the empty
        // value.
        binding.executePendingBindings()
        assertEquals("", input.text.toString())
    }
}
