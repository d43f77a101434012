/*
 * Portrait counterpart of the speed-rate adapter. Rows are bound the same way but use their own
 * row layout, and text size comes from that layout. The row at mCurPosition (0 until set) is
 * marked selected. setCurPosition rebinds all rows through notifyDataSetChanged, so the previous
 * row is cleared and the new one highlighted in one pass.
 */
package com.pelvavex.live.player.view;

import android.content.Context;
import android.widget.TextView;

import com.pelvavex.live.player.R;
import com.pelvavex.live.player.util.BaseRecyclerViewAdapter;
import com.pelvavex.live.player.util.RecyclerViewHolderUtil;

import java.util.List;

/**
 *  播放器倍速视图竖屏adapter
 */
public class ZGLSpeedRatePortAdapter extends BaseRecyclerViewAdapter<ZGLSpeedRateBean> {

    public int mCurPosition;


    public ZGLSpeedRatePortAdapter(Context mContext) {
        super(mContext);
    }

    public ZGLSpeedRatePortAdapter(Context mContext, List<ZGLSpeedRateBean> mData) {
        super(mContext, mData);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.zgp_item_speed_rate_port;
    }

    @Override
    public void bindItemViewHolder(RecyclerViewHolderUtil recyclerViewHolder, int position) {
        TextView itemTvResolution = recyclerViewHolder.getTextView(R.id.tv_rate_desc);
        itemTvResolution.setText(getItem(position).speedRateDesc);

        itemTvResolution.setSelected(mCurPosition == position);
    }

    public void setCurPosition(int curPosition) {
        mCurPosition = curPosition;
        this.notifyDataSetChanged();
    }


}
