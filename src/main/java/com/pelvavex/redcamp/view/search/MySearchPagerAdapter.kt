/*
 * Pager adapter for search results that serves each page from the list held by
 * AbstractPagerAdapter.
 */
package com.pelvavex.redcamp.view.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pelvavex.redcamp.helper.adapter.viewpager.AbstractPagerAdapter

//搜索结果适配器
class MySearchPagerAdapter(manager: FragmentManager) : AbstractPagerAdapter(manager) {

    override fun getItem(position: Int): Fragment {
        // Each entry is cast to Fragment.
        return list[position] as Fragment
    }
}
