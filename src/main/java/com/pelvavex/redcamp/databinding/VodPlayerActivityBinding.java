/*
 * Declares the binding contract for the vod_player_activity layout. It holds final references to
 * its views, among them a video player view, a custom audio seek bar, a circular cover image, a
 * tab indicator and a view pager. It also holds a single bindable VodPlayerViewModel whose setter
 * a subclass supplies. The inflate overloads build the views from that layout and return its
 * binding. The bind overloads wrap a view that is already inflated, and the short forms pass the
 * default component.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.video.viewmodel.VodPlayerViewModel;
import com.pelvavex.redcamp.view.widget.AudioSeekBar;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class VodPlayerActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView audioBackIv;

  @NonNull
  public final ImageView audioWhiteIv;

  @NonNull
  public final ImageView barIv;

  @NonNull
  public final View baseline;

  @NonNull
  public final ImageView coverBg;

  @NonNull
  public final CircleImageView coverIv;

  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final LinearLayout lineRoot;

  @NonNull
  public final LinearLayout llTabout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final AudioSeekBar seekBar;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final AliyunVodPlayerView videoView;

  @NonNull
  public final ImageView vodPlayerPageFengmianIv;

  @NonNull
  public final ImageView vodStartPlayIv;

  @NonNull
  public final ViewPager vpCourse;

  /**
   * Holds the last view model passed in; it is null until one is set, and getVm just returns it.
   */
  @Bindable
  public VodPlayerViewModel mVm;

  /**
   * All sixteen views are handed in by the subclass and stored as given. None of them is an
   * included binding, so unlike the list fragment binding nothing is registered as contained here.
   */
  public VodPlayerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView audioBackIv, ImageView audioWhiteIv, ImageView barIv, View baseline,
      ImageView coverBg, CircleImageView coverIv, FrameLayout frContainer, LinearLayout lineRoot,
      LinearLayout llTabout, MagicIndicator magicIndicator, AudioSeekBar seekBar, TextView titleTv,
      AliyunVodPlayerView videoView, ImageView vodPlayerPageFengmianIv,
      ImageView vodStartPlayIv, ViewPager vpCourse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioBackIv = audioBackIv;
    this.audioWhiteIv = audioWhiteIv;
    this.barIv = barIv;
    this.baseline = baseline;
    this.coverBg = coverBg;
    this.coverIv = coverIv;
    this.frContainer = frContainer;
    this.lineRoot = lineRoot;
    this.llTabout = llTabout;
    this.magicIndicator = magicIndicator;
    this.seekBar = seekBar;
    this.titleTv = titleTv;
    this.videoView = videoView;
    this.vodPlayerPageFengmianIv = vodPlayerPageFengmianIv;
    this.vodStartPlayIv = vodStartPlayIv;
    this.vpCourse = vpCourse;
  }

  @Nullable
  public VodPlayerViewModel getVm() {
    return mVm;
  }

  /**
   * Left to the concrete subclass, which decides how a new view model reaches the views; this
   * class only exposes the stored field.
   */
  public abstract void setVm(@Nullable VodPlayerViewModel vm);

  @NonNull
  public static VodPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VodPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VodPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root at once; with false, root only
    // supplies layout parameters and the caller adds the view later.
    return ViewDataBinding.<VodPlayerActivityBinding>inflateInternal(inflater, R.layout.vod_player_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VodPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the returned root gets no layout parameters from a container and must be
    // added to a hierarchy by the caller.
    return ViewDataBinding.<VodPlayerActivityBinding>inflateInternal(inflater, R.layout.vod_player_activity, null, false, component);
  }

  public static VodPlayerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VodPlayerActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build around view, and the result is
    // cast to this type.
    return (VodPlayerActivityBinding)bind(component, view, R.layout.vod_player_activity);
  }
}
