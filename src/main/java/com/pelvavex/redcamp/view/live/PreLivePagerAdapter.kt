/*
 * Backs a fragment pager by serving entries of the inherited list as Fragment pages.
 */
package com.pelvavex.redcamp.view.live

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.pelvavex.redcamp.helper.adapter.viewpager.AbstractPagerAdapter

class PreLivePagerAdapter(
    manager: FragmentManager
) : AbstractPagerAdapter(manager) {
    /**
     * Entries must be Fragments and pos must be within the list; otherwise the cast or index
     * throws.
     */
    override fun getItem(pos: Int): Fragment {
        return list[pos] as Fragment
    }
}
