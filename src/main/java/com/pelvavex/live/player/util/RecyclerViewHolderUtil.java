/*
 * Caches child views by id so each id is looked up once per holder; getView casts to whatever type
 * the caller asks for, so a mismatched type throws ClassCastException.
 */
package com.pelvavex.live.player.util;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用ViewHolder，缓存查找过的子View
 */
public class RecyclerViewHolderUtil extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public RecyclerViewHolderUtil(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = mViews.get(id);
        // A null result is stored but reads back as null, so a missing id is looked up again on
        // every call.
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return (T) view;
    }

    public TextView getTextView(int id) {
        return getView(id);
    }
}
