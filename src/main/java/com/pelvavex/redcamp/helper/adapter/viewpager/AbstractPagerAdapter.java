/*
 * The page count is the internal list's size, and getItem is left to subclasses. getList returns
 * the list itself, so callers change the pages by mutating it directly.
 */
package com.pelvavex.redcamp.helper.adapter.viewpager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的碎片适配器：页面放在 list 里，调用方往 list 加页后 notifyDataSetChanged；
 * 子类在 getItem 里取 list 中的页。翻页时通过 setUserVisibleHint 告知碎片是否可见（BaseFragment 的懒加载靠它）
 */
public abstract class AbstractPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mList = new ArrayList<>();

    /**
     * The constant is deprecated. It keeps setUserVisibleHint calls instead of capping off-screen
     * pages at STARTED.
     */
    @SuppressWarnings("deprecation")
    public AbstractPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    public List<Fragment> getList() {
        return mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
