/*
 * Base class for list adapters. A subclass gives a layout id for each view type and binds each
 * row; this class inflates rows into RecyclerViewHolderUtil holders, counts rows from mData and
 * sends row taps to an AdapterView.OnItemClickListener. The list passed in is kept as it is, not
 * copied, so changes to it show after a notify call.
 */
package com.pelvavex.live.player.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：子类给出条目布局并绑定数据，点击交给 OnItemClickListener(null, 条目, 位置, 位置)
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolderUtil> {

    public Context mContext;
    public List<T> mData;
    public AdapterView.OnItemClickListener mOnItemClickListener;

    public BaseRecyclerViewAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public BaseRecyclerViewAdapter(Context context, List<T> data) {
        mContext = context;
        // A null list becomes an empty one, so getItemCount does not meet null after either
        // constructor.
        mData = data != null ? data : new ArrayList<T>();
    }

    public abstract int onCreateViewLayoutID(int viewType);

    public abstract void bindItemViewHolder(RecyclerViewHolderUtil recyclerViewHolder, int position);

    @NonNull
    @Override
    public RecyclerViewHolderUtil onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's LayoutParams apply.
        View view = LayoutInflater.from(mContext).inflate(onCreateViewLayoutID(viewType), parent, false);
        return new RecyclerViewHolderUtil(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewHolderUtil holder, int position) {
        bindItemViewHolder(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not bind time, so a row moved by inserts or
                // removals reports where it is now; NO_POSITION sends nothing.
                int pos = holder.getAdapterPosition();
                if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    // There is no AdapterView parent, so parent is null, and the id is the
                    // position.
                    mOnItemClickListener.onItemClick(null, v, pos, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
