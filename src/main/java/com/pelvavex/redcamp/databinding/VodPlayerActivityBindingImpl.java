/*
 * Binds a VodPlayerViewModel to a player screen that switches between a video view and an audio
 * layout with a cover, a title, rotating images and a seek bar. The constructor casts the views
 * found by mapBindings into typed fields, clears their tags and marks everything dirty. setVm,
 * onFieldChange and invalidateAll only set bits in mDirtyFlags and request a rebind;
 * executeBindings later reads the view model, re-registers the observers and pushes only the
 * values whose bits are set. Seven observables are watched under local ids 0 to 6, and each id
 * sets the bit of the same index (id 3 sets 0x8), with 0x80 for the view model and 0x100 for a
 * full refresh.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class VodPlayerActivityBindingImpl extends VodPlayerActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression get fixed slots 11 to 16 in the
        // bindings array; slots 0 to 10 are filled from the tagged views, which is why the array
        // has 17 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fr_container, 11);
        sViewsWithIds.put(R.id.baseline, 12);
        sViewsWithIds.put(R.id.audio_back_iv, 13);
        sViewsWithIds.put(R.id.ll_tabout, 14);
        sViewsWithIds.put(R.id.magic_indicator, 15);
        sViewsWithIds.put(R.id.vp_course, 16);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public VodPlayerActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 17-slot view array from the inflated root and hands it to the main
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public VodPlayerActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 tells the base class how many observable slots to track, matching local field ids
        // 0 to 6 used by onFieldChange and updateRegistration; each cast must match the view type
        // in the layout or a ClassCastException is thrown here.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[14]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[15]
            , (com.pelvavex.redcamp.view.widget.AudioSeekBar) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.aliyun.vodplayerview.widget.AliyunVodPlayerView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[16]
            );
        // Clearing the tags of the bound views removes the layout markers that mapBindings used to
        // locate them.
        this.audioWhiteIv.setTag(null);
        this.barIv.setTag(null);
        this.coverBg.setTag(null);
        this.coverIv.setTag(null);
        this.lineRoot.setTag(null);
        // This container has no typed field in the parent, so it is kept here; its visibility is
        // always the inverse of the video views.
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.seekBar.setTag(null);
        this.titleTv.setTag(null);
        this.videoView.setTag(null);
        this.vodPlayerPageFengmianIv.setTag(null);
        this.vodStartPlayIv.setTag(null);
        setRootTag(root);
        // Called last so the first executeBindings fills every view; until then mDirtyFlags still
        // holds its all-ones initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is outside the seven observable bits and the view-model bit, but it is in
                // every mask tested by executeBindings (0x1ff, 0x1fb, 0x181, 0x182, 0x1a8, 0x190,
                // 0x1c0, 0x184), so a full refresh recomputes every value.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a change not yet bound, means the views are
            // stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted and routed to setVm; the cast throws if the value is not
        // a VodPlayerViewModel, and any other id returns false so the caller knows it was ignored.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.video.viewmodel.VodPlayerViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelvavex.redcamp.view.video.viewmodel.VodPlayerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x80 is in every mask checked in executeBindings, so a new view model, or null,
            // makes all views recompute and all observers re-register against the new model's
            // fields.
            mDirtyFlags |= 0x80L;
        }
        // Tells listeners on this binding that its vm property changed before the rebind is
        // scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a registered observable by the local id it was registered under in
        // executeBindings; each cast matches the type passed to updateRegistration with that id.
        // Unknown ids return false, and a false result schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMAudioInfoProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmMAudioInfoTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmMIsVideo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmMAudioInfoCurrentTime((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmMAudioInfoIsPlaying((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmMAudioInfoDuration((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeVmMAudioInfoCoverImg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMAudioInfoProgress(androidx.databinding.ObservableField<java.lang.Integer> VmMAudioInfoProgress, int fieldId) {
        // Field id 0 means the whole observable value changed; only then is the progress bit set
        // and true returned, which makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMAudioInfoTitle(androidx.databinding.ObservableField<java.lang.String> VmMAudioInfoTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is the only observable bit outside mask 0x1fb, so a change of mIsVideo alone does
     * not re-read mAudioInfo.
     */
    private boolean onChangeVmMIsVideo(androidx.databinding.ObservableBoolean VmMIsVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 shares mask 0x1a8 with duration's 0x20, so a change to either one re-reads and
     * re-pushes both.
     */
    private boolean onChangeVmMAudioInfoCurrentTime(androidx.databinding.ObservableField<java.lang.Integer> VmMAudioInfoCurrentTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the cover drawable and both rotation helpers together.
     */
    private boolean onChangeVmMAudioInfoIsPlaying(androidx.databinding.ObservableBoolean VmMAudioInfoIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMAudioInfoDuration(androidx.databinding.ObservableField<java.lang.Integer> VmMAudioInfoDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 only triggers the cover image load.
     */
    private boolean onChangeVmMAudioInfoCoverImg(androidx.databinding.ObservableField<java.lang.String> VmMAudioInfoCoverImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving while views are
        // updated sets a fresh bit and is bound on the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model or a field is null: numbers 0, strings null,
        // booleans false.
        int vmMAudioInfoProgressGet = 0;
        com.pelvavex.redcamp.view.video.viewmodel.AudioInfo vmMAudioInfo = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmMAudioInfoProgress = null;
        androidx.databinding.ObservableField<java.lang.String> vmMAudioInfoTitle = null;
        java.lang.String vmMAudioInfoTitleGet = null;
        com.pelvavex.redcamp.view.video.viewmodel.VodPlayerViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.Integer> vmMAudioInfoCurrentTime = null;
        int vmMAudioInfoCurrentTimeGet = 0;
        androidx.databinding.ObservableBoolean vmMIsVideo = null;
        boolean vmMIsVideoGet = false;
        androidx.databinding.ObservableBoolean vmMAudioInfoIsPlaying = null;
        boolean vmMAudioInfoIsPlayingGet = false;
        androidx.databinding.ObservableField<java.lang.Integer> vmMAudioInfoDuration = null;
        int vmMAudioInfoDurationGet = 0;
        androidx.databinding.ObservableField<java.lang.String> vmMAudioInfoCoverImg = null;
        java.lang.String vmMAudioInfoCoverImgGet = null;
        java.lang.Integer vmMAudioInfoDurationGetJavaLangInteger = null;
        int vmMIsVideoViewVISIBLEViewGONE = 0;
        int vmMIsVideoViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable vmMAudioInfoIsPlayingBoolean0coverBgAndroidDrawableAudioPauseCoverBgAndroidDrawableAudioPlay = null;
        java.lang.Integer vmMAudioInfoCurrentTimeGetJavaLangInteger = null;
        java.lang.Integer vmMAudioInfoProgressGetJavaLangInteger = null;

        // 0x1ff covers all nine base bits; with none of them set there is nothing to read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x1fb is every base bit except 0x4, so mAudioInfo is fetched only when an audio
            // field, the view model or a full refresh is pending.
            if ((dirtyFlags & 0x1fbL) != 0) {
                    if (vm != null) {
                        // read com.pelvavex.redcamp.view.video.viewmodel.VodPlayerViewModel.mAudioInfo
                        vmMAudioInfo = vm.getMAudioInfo();
                    }
                if ((dirtyFlags & 0x181L) != 0) {

                        if (vmMAudioInfo != null) {
                            // read com.pelvavex.redcamp.view.video.viewmodel.AudioInfo.progress
                            vmMAudioInfoProgress = vmMAudioInfo.getProgress();
                        }
                    // Registering under id 0 on every pass moves the listener to the current
                    // progress observable; passing null, when the model or its info is null, drops
                    // the listener.
                    updateRegistration(0, vmMAudioInfoProgress);


                        if (vmMAudioInfoProgress != null) {
                            // read com.pelvavex.redcamp.view.video.viewmodel.AudioInfo.progress.get()
                            vmMAudioInfoProgressGetJavaLangInteger = vmMAudioInfoProgress.get();
                        }
                        // safeUnbox turns a null Integer into 0, so an unset progress moves the
                        // seek bar to 0 rather than throwing.
                        vmMAudioInfoProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(vmMAudioInfoProgressGetJavaLangInteger);
                }
                if ((dirtyFlags & 0x182L) != 0) {

                        if (vmMAudioInfo != null) {
                            // read com.pelvavex.redcamp.view.video.viewmodel.AudioInfo.title
                            vmMAudioInfoTitle = vmMAudioInfo.getTitle();
                        }
                    updateRegistration(1, vmMAudioInfoTitle);


                        if (vmMAudioInfoTitle != null) {
                            // read com.pelvavex.redcamp.view.video.viewmodel.AudioInfo.title.get()
                            vmMAudioInfoTitleGet = vmMAudioInfoTitle.get();
                        }
                }
                // Example: if only currentTime changed, dirtyFlags is 0x8; both 0x8 & 0x1fb and
                // 0x8 & 0x1a8 are non-zero, so mAudioInfo, currentTime and duration are read and
                // updateProgress later gets both, while every other block is skipped.
                if ((dirtyFlags & 0x1a8L) != 0) {

                        if (vmMAudioInfo != null) {
                            // read com.pelvavex.redcamp.view.video.viewmodel.AudioInfo.currentTime
                            vmMAudioInfoCurrentTime = vmMAudioInfo.getCurrentTime();
                            // read com.pelvavex.redcamp.view.video.viewmodel.AudioInfo.duration
                            vmMAudioInfoDuration = vmMAudioInfo.getDuration();
                        }
                    // Both observables are re-registered together because both feed the same
                    // updateProgress call.
                    updateRegistration(3, vmMAudioInfoCurrentTime);
                    updateRegistration(5, vmMAudioInfoDuration);


                        if (vmMAudioInfoCurrentTime != null) {
                            // read com.pelvavex.redcamp.view.video.viewmodel.AudioInfo.currentTime.get()
                            vmMAudioInfoCurrentTimeGetJavaLangInteger = vmMAudioInfoCurrentTime.get();
                        }
                        if (vmMAudioInfoDuration != null) {
                            // read com.pelvavex.redcamp.view.video.viewmodel.AudioInfo.duration.get()
                            vmMAudioInfoDurationGetJavaLangInteger = vmMAudioInfoDuration.get();
                        }
                        vmMAudioInfoCurrentTimeGet = androidx.databinding.ViewDataBinding.safeUnbox(vmMAudioInfoCurrentTimeGetJavaLangInteger);
                        vmMAudioInfoDurationGet = androidx.databinding.ViewDataBinding.safeUnbox(vmMAudioInfoDurationGetJavaLangInteger);
                }
                if ((dirtyFlags & 0x190L) != 0) {

                        if (vmMAudioInfo != null) {
                            // read com.pelvavex.redcamp.view.video.viewmodel.AudioInfo.isPlaying
                            vmMAudioInfoIsPlaying = vmMAudioInfo.isPlaying();
                        }
                    updateRegistration(4, vmMAudioInfoIsPlaying);


                        if (vmMAudioInfoIsPlaying != null) {
                            // read com.pelvavex.redcamp.view.video.viewmodel.AudioInfo.isPlaying.get()
                            vmMAudioInfoIsPlayingGet = vmMAudioInfoIsPlaying.get();
                        }
                    if((dirtyFlags & 0x190L) != 0) {
                        if(vmMAudioInfoIsPlayingGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x190L) != 0) {
                            // read com.pelvavex.redcamp.view.video.viewmodel.AudioInfo.isPlaying.get() ? @drawable/audio_pause : @drawable/audio_play
                            vmMAudioInfoIsPlayingBoolean0coverBgAndroidDrawableAudioPauseCoverBgAndroidDrawableAudioPlay = androidx.databinding.ViewDataBinding.getDrawableFromResource(coverBg, vmMAudioInfoIsPlayingGet ? R.drawable.audio_pause : R.drawable.audio_play);
                    }
                }
                if ((dirtyFlags & 0x1c0L) != 0) {

                        if (vmMAudioInfo != null) {
                            // read com.pelvavex.redcamp.view.video.viewmodel.AudioInfo.coverImg
                            vmMAudioInfoCoverImg = vmMAudioInfo.getCoverImg();
                        }
                    updateRegistration(6, vmMAudioInfoCoverImg);


                        if (vmMAudioInfoCoverImg != null) {
                            // read com.pelvavex.redcamp.view.video.viewmodel.AudioInfo.coverImg.get()
                            vmMAudioInfoCoverImgGet = vmMAudioInfoCoverImg.get();
                        }
                }
            }
            // 0x184 groups mIsVideo's bit with the view-model and full-refresh bits; this block
            // sits outside the 0x1fb block because mIsVideo is read straight from the view model.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (vm != null) {
                        // read com.pelvavex.redcamp.view.video.viewmodel.VodPlayerViewModel.mIsVideo
                        vmMIsVideo = vm.getMIsVideo();
                    }
                updateRegistration(2, vmMIsVideo);


                    if (vmMIsVideo != null) {
                        // read com.pelvavex.redcamp.view.video.viewmodel.VodPlayerViewModel.mIsVideo.get()
                        vmMIsVideoGet = vmMIsVideo.get();
                    }
                if((dirtyFlags & 0x184L) != 0) {
                    if(vmMIsVideoGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x184L) != 0) {
                    if(vmMIsVideoGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read com.pelvavex.redcamp.view.video.viewmodel.VodPlayerViewModel.mIsVideo.get() ? android.view.View.VISIBLE : android.view.View.GONE
                    vmMIsVideoViewVISIBLEViewGONE = ((vmMIsVideoGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read com.pelvavex.redcamp.view.video.viewmodel.VodPlayerViewModel.mIsVideo.get() ? android.view.View.GONE : android.view.View.VISIBLE
                    vmMIsVideoViewGONEViewVISIBLE = ((vmMIsVideoGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Example: mIsVideo true gives VISIBLE to audioWhiteIv, videoView, vodPlayerPageFengmianIv
        // and vodStartPlayIv and GONE to mboundView2; false, including a null model, does the
        // reverse.
        if ((dirtyFlags & 0x184L) != 0) {

            this.audioWhiteIv.setVisibility(vmMIsVideoViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(vmMIsVideoViewGONEViewVISIBLE);
            this.videoView.setVisibility(vmMIsVideoViewVISIBLEViewGONE);
            this.vodPlayerPageFengmianIv.setVisibility(vmMIsVideoViewVISIBLEViewGONE);
            this.vodStartPlayIv.setVisibility(vmMIsVideoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The playing flag feeds two rotation helpers and the cover drawable in one block, so
            // the play state keeps these three views in step.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.setBarRotationRun(this.barIv, vmMAudioInfoIsPlayingGet);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.coverBg, vmMAudioInfoIsPlayingBoolean0coverBgAndroidDrawableAudioPauseCoverBgAndroidDrawableAudioPlay);
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.setRotationRun(this.coverIv, vmMAudioInfoIsPlayingGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The cover URL is null when the model or the field is null and is passed to the
            // helper unchanged.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.coverIv, vmMAudioInfoCoverImgGet, null, null, null);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Progress and current time with duration both update seekBar, but under separate
            // masks, so either can change without the other being re-pushed.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.seekBarProgress(this.seekBar, vmMAudioInfoProgressGet);
        }
        if ((dirtyFlags & 0x1a8L) != 0) {

            com.pelvavex.redcamp.helper.utils.DataBindingUtil.updateProgress(this.seekBar, vmMAudioInfoCurrentTimeGet, vmMAudioInfoDurationGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // A null title is passed when no model or title field is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, vmMAudioInfoTitleGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mAudioInfo.progress
        flag 1 (0x2L): vm.mAudioInfo.title
        flag 2 (0x4L): vm.mIsVideo
        flag 3 (0x8L): vm.mAudioInfo.currentTime
        flag 4 (0x10L): vm.mAudioInfo.isPlaying
        flag 5 (0x20L): vm.mAudioInfo.duration
        flag 6 (0x40L): vm.mAudioInfo.coverImg
        flag 7 (0x80L): vm
        flag 8 (0x100L): null
        flags 9-12 (0x200L-0x1000L): vm.mIsVideo.get() branches
        flags 13-14 (0x2000L, 0x4000L): vm.mAudioInfo.isPlaying.get() false / true
    flag mapping end*/
}
