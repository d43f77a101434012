/*
 * Keeps its own copy of the messages, with index 0 the newest. It picks a received or sent holder
 * by each message's type and hands every holder the full list, so a row can look at its
 * neighbours. New messages go in at index 0, and older pages are appended at the end. Taps and
 * long presses reach the listener the holders were built with.
 */
package com.pelvavex.live.imkit.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.live.imkit.bean.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat rows, newest first (the list is drawn reversed): received rows (type 1) and sent rows.
 */
public class ChatAdapter extends RecyclerView.Adapter<BaseViewHolder<MessageInfo>> {

    public interface onItemClickListener {
        void onFileClick(View view, int position);

        void onImageClick(View view, int position);

        void onVideoClick(View view, int position);

        void onAudioClick(View view, int position);

        void onLongClickText(View view, int position);

        void onLongClickImage(View view, int position);

        void onLongClickItem(View view, int position);

        void onHeaderClick(int position);

        boolean onTextLinkClick(String link);
    }

    /**
     * Owned by the adapter; callers who change it through getMessageInfoList must notify the
     * adapter themselves.
     */
    private final List<MessageInfo> messageInfoList = new ArrayList<>();
    private onItemClickListener mListener;

    public ChatAdapter(List<MessageInfo> list) {
        if (list != null) {
            messageInfoList.addAll(list);
        }
    }

    public List<MessageInfo> getMessageInfoList() {
        return messageInfoList;
    }

    /**
     * Holders get the listener when they are created, so set it before the first rows are laid
     * out; holders made earlier keep the old one.
     */
    public void addItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    /** A new row at the bottom (index 0). */
    public void add(MessageInfo info) {
        messageInfoList.add(0, info);
        // Every position shifts by one, so all rows are rebound.
        notifyDataSetChanged();
    }

    /** Older rows, above the present ones. */
    public void addAll(List<MessageInfo> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = messageInfoList.size();
        messageInfoList.addAll(list);
        notifyItemRangeInserted(start, list.size());
        if (start > 0) {
            // the date header of the row that was the oldest depends on the row above it
            notifyItemChanged(start - 1);
        }
    }

    public void clear() {
        messageInfoList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than 1, including sent and unset, uses the sent layout.
        return messageInfoList.get(position).getType() == 1 ? 1 : 2;
    }

    @NonNull
    @Override
    public BaseViewHolder<MessageInfo> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == 1 ? new ChatAcceptViewHolder(parent, mListener) : new ChatSendViewHolder(parent, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<MessageInfo> holder, int position) {
        holder.itemView.setTag(position);
        holder.setData(messageInfoList.get(position), position, messageInfoList);
    }

    @Override
    public int getItemCount() {
        return messageInfoList.size();
    }
}
