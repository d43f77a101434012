/*
 * Base for chat row holders; the adapter calls setData with the row's item, its position and the
 * whole list.
 */
package com.pelvavex.live.imkit.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void setData(T data, int position, List<T> list);
}
