/*
 * Splits an emoticon list into pages sized to the given width and height, builds an EmotionView
 * for each, and serves these prebuilt pages through a PagerAdapter. An indicator, when given, gets
 * the page count and follows page changes. A call with the size already used is ignored once an
 * adapter exists, so calling it on every layout pass is cheap.
 */
package com.pelvavex.live.imkit.view.emotion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

/** The emoticon panel: pages of EmotionView grids sized to the panel, with a page indicator. */
public class EmotionPagerView extends ViewPager {
    private int mWidth;
    private int mHeight;

    public EmotionPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void buildEmotionViews(final PageIndicatorView indicator, EditText editText, List<Emotion> emotions, int width, int height) {
        // A null or empty list leaves the pager as it is; a new size rebuilds every page.
        if (emotions == null || emotions.isEmpty() || (width == mWidth && height == mHeight && getAdapter() != null)) {
            return;
        }
        mWidth = width;
        mHeight = height;
        int perPage = EmotionView.calSizeForContainEmotion(getContext(), width, height);
        // A count of zero or less means nothing fits, and the old adapter, if any, stays.
        if (perPage <= 0) {
            return;
        }
        final List<View> pages = new ArrayList<>();
        // Pages are sublists of perPage items, and the last one may be shorter: 4 emotions at 3 a
        // page give [0,3) and [3,4).
        for (int from = 0; from < emotions.size(); from += perPage) {
            EmotionView page = new EmotionView(getContext(), editText);
            page.buildEmotions(emotions.subList(from, Math.min(emotions.size(), from + perPage)));
            pages.add(page);
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The same view objects are added back each time, so a page keeps its state across
                // swipes; isViewFromObject matches them by identity.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (indicator != null) {
            indicator.setCount(pages.size());
            indicator.setSelection(0);
            // This removes every page-change listener on the pager, not only an earlier indicator
            // one, so after a rebuild exactly one indicator listener is left.
            clearOnPageChangeListeners();
            addOnPageChangeListener(new SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    indicator.setSelection(position);
                }
            });
        }
    }
}
