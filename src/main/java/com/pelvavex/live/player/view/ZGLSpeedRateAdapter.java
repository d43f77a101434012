/*
 * Binds each speed-rate entry to a row, marks the row at mCurPosition selected (0 until set) and
 * picks the text size by orientation. Both setters rebind every row through notifyDataSetChanged,
 * so a change shows at once.
 */
package com.pelvavex.live.player.view;

import android.content.Context;
import android.widget.TextView;

import com.pelvavex.live.player.R;
import com.pelvavex.live.player.util.BaseRecyclerViewAdapter;
import com.pelvavex.live.player.util.RecyclerViewHolderUtil;

import java.util.List;

public class ZGLSpeedRateAdapter  extends BaseRecyclerViewAdapter<ZGLSpeedRateBean> {

    public int mCurPosition;
    public boolean mOrientationLand;


    public ZGLSpeedRateAdapter(Context mContext) {
        super(mContext);
    }

    public ZGLSpeedRateAdapter(Context mContext, List<ZGLSpeedRateBean> mData) {
        super(mContext, mData);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.zgp_item_speed_rate;
    }

    @Override
    public void bindItemViewHolder(RecyclerViewHolderUtil recyclerViewHolder, int position) {
        TextView itemTvResolution = recyclerViewHolder.getTextView(R.id.tv_rate_desc);
        itemTvResolution.setText(getItem(position).speedRateDesc);
        // 20 in landscape and 14 otherwise; setTextSize with a float uses scaled pixels.
        itemTvResolution.setTextSize(mOrientationLand ? 20:14);
        // Only the selected state is set here, so how the highlighted row looks is left to the row
        // layout.
        itemTvResolution.setSelected(mCurPosition == position);
    }

    public void setCurPosition(int curPosition) {
        mCurPosition = curPosition;
        this.notifyDataSetChanged();
    }

    public void setOrientationLand(boolean orientationLand) {
        mOrientationLand = orientationLand;
        this.notifyDataSetChanged();
    }
}
