/*
 * Binds audited party-member rows to PartyMemberCheckedWrapper and checks the name, the status
 * text and its colour. State 2 must show the passed text in grey (color_666666). State 3 must show
 * the refused text in the theme colour.
 */
package com.pelvavex.redcamp.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.model.data.PartyMemberCheckEntity
import com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberCheckedWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ItemPartyMemberCheckedBindingTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Each call inflates and binds a new row, so the two rows share no views.
     */
    private fun row(state: Int): ItemPartyMemberCheckedBinding {
        val binding: ItemPartyMemberCheckedBinding = ItemPartyMemberCheckedBindingImpl(null,
            LayoutInflater.from(context).inflate(R.layout.item_party_member_checked, null))
        // Only name and state are set; the row under test reads nothing else from the record.
        binding.item = PartyMemberCheckedWrapper(PartyMemberCheckEntity.Record(name = "张三", state = state))
        binding.executePendingBindings()
        return binding
    }

    @Test
    fun anAuditedMemberShowsWhetherTheAuditPassed() {
        val passed = row(2)
        val refused = row(3)

        assertEquals("张三", passed.partyName.text.toString())
        assertEquals("已通过", passed.partyMemberCheckedStatus.text.toString())
        assertEquals(ContextCompat.getColor(context, R.color.color_666666), passed.partyMemberCheckedStatus.currentTextColor)
        assertEquals("已拒绝", refused.partyMemberCheckedStatus.text.toString())
        assertEquals(ContextCompat.getColor(context, R.color.color_theme), refused.partyMemberCheckedStatus.currentTextColor)
    }
}
