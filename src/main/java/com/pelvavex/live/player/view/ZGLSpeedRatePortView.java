/*
 * Portrait speed-rate picker: a cancel label above a vertical list of speed rates from
 * ZGLUtils.getSpeedRateList, backed by ZGLSpeedRatePortAdapter. All four constructors call init,
 * which inflates the layout, wires both click handlers and selects index 1. A row click highlights
 * that row, then calls the listener's onCancel and onSpeedRate; the cancel label calls onCancel
 * only. After running, each handler builds an AspectJ join point describing itself and hands it to
 * ViewOnClickAspect. setListener may be called at any time, since the handlers read mClickListener
 * when clicked.
 */
package com.pelvavex.live.player.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.live.player.R;
import com.pelvavex.live.player.util.ZGLUtils;
import com.pelvavex.redcamp.aop.aspect.ViewOnClickAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ZGLSpeedRatePortView extends LinearLayout {

    public static final String TAG = ZGLSpeedRatePortView.class.getSimpleName();

    public TextView mTvCancel;
    public RecyclerView mRecyclerView;
    public ZGLSpeedRatePortAdapter mSpeedRateAdapter;


    public OnSpeedRatePortViewClickListener mClickListener;

    public ZGLSpeedRatePortView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ZGLSpeedRatePortView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLSpeedRatePortView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLSpeedRatePortView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context){
        // Inflating with a null root drops the layout's root parameters, so MATCH_PARENT ones are
        // given when adding.
        View view = LayoutInflater.from(context).inflate(R.layout.zgp_view_speed_rate_portrait, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.addView(view, layoutParams);
        mTvCancel = (TextView) view.findViewById(R.id.tv_cancel);

        mTvCancel.setOnClickListener(new OnClickListener() {
            // 点击切面的连接点描述
            private final JoinPoint.StaticPart mStaticPart;

            {
                // Built once per listener instance, with a signature naming this listener's
                // onClick so the aspect can tell which method fired.
                Factory factory = new Factory("ZGLSpeedRatePortView.java", getClass());
                mStaticPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.pelvavex.live.player.view.ZGLSpeedRatePortView$1",
                        "android.view.View", "v", "", "void"), 66);
            }

            @Override
            public void onClick(View v) {
                JoinPoint point = Factory.makeJP(mStaticPart, this, this, v);
                // The aspect is called in finally, so it runs after the listener even if onCancel
                // throws.
                try {
                    if(mClickListener!=null) mClickListener.onCancel();
                } finally {
                    ViewOnClickAspect.aspectOf().onViewClickAOP(point);
                }
            }
        });
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);

        mRecyclerView.setLayoutManager(manager);

        List<ZGLSpeedRateBean> speedRateList = ZGLUtils.getSpeedRateList();

        mSpeedRateAdapter = new ZGLSpeedRatePortAdapter(getContext(), speedRateList);

        mRecyclerView.setAdapter(mSpeedRateAdapter);

        // If the list has fewer than two entries, no row matches this index and none is
        // highlighted.
        mSpeedRateAdapter.setCurPosition(1);//默认设置 1.0倍速
        mSpeedRateAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // 条目点击切面的连接点描述
            private final JoinPoint.StaticPart mStaticPart;

            {
                Factory factory = new Factory("ZGLSpeedRatePortView.java", getClass());
                mStaticPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onItemClick", "com.pelvavex.live.player.view.ZGLSpeedRatePortView$2",
                        "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"),
                        84);
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                JoinPoint point = Factory.makeJP(mStaticPart, this, this,
                        new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
                try {
                    // Updated before the listener is checked, so the highlight moves even when no
                    // listener is set.
                    mSpeedRateAdapter.setCurPosition(position);
                    if(mClickListener!=null) {
                        // onCancel comes before onSpeedRate on every pick, so a listener that
                        // closes the picker in onCancel does that before applying the rate.
                        mClickListener.onCancel();
                        // The value comes from the adapter's item and the description from
                        // speedRateList, both at the clicked position.
                        mClickListener.onSpeedRate(position,mSpeedRateAdapter.getItem(position).speedRateNo,speedRateList.get(position).speedRateDesc);
                    }
                } finally {
                    ViewOnClickAspect.aspectOf().onAdapterViewItemClickAOP(point);
                }
            }
        });
    }


    /**
     * Moves the highlight only and does not call the listener; for example, 2 selects the third
     * row.
     */
    public void setCurPos(int pos){
        mSpeedRateAdapter.setCurPosition(pos);
    }


    public void setListener(OnSpeedRatePortViewClickListener clickListener) {
        mClickListener = clickListener;
    }


    public interface OnSpeedRatePortViewClickListener {

        /**
         * 选择了倍速
         *
         * @param position             选择位置
         * @param speedRateNo          倍速值
         * @param speedRateDesc         倍速描述
         */
         void onSpeedRate(int position, float speedRateNo, String speedRateDesc);

        /**
         * 取消
         */
         void onCancel();
    }
}
