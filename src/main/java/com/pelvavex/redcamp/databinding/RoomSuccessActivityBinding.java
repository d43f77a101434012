/*
 * Declares the view fields, the bindable vm variable and the inflate and bind entry points for the
 * room_success_activity layout, and leaves setVm and the binding logic to a subclass. The
 * overloads without a component argument fetch DataBindingUtil's default component and delegate to
 * the deprecated overloads. Those call the ViewDataBinding helpers with
 * R.layout.room_success_activity. The constructor takes views the subclass has already found and
 * only stores them.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

public abstract class RoomSuccessActivityBinding extends ViewDataBinding {

        // variables
    @Bindable
    public com.pelvavex.redcamp.view.room.viewmodel.RoomSuccessViewModel mVm;

    // views
    @NonNull
    public final Button copyBtn;
    @NonNull
    public final TextView dateTv;
    @NonNull
    public final TextView manTv;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView roomIdTv;
    @NonNull
    public final CommonTitleBar roomSucTitle;
    @NonNull
    public final TextView textTv;
    @NonNull
    public final TextView urlDesTv;
    @NonNull
    public final TextView urlTv;

    /**
     * The subclass passes in views taken from its slot array; localFieldCount goes straight to the
     * base binding.
     */
    public RoomSuccessActivityBinding(Object bindingComponent, View root, int localFieldCount, Button copyBtn,
            TextView dateTv, TextView manTv, TextView nameTv, TextView roomIdTv, CommonTitleBar roomSucTitle,
            TextView textTv, TextView urlDesTv, TextView urlTv) {
        super(bindingComponent, root, localFieldCount);
        this.copyBtn = copyBtn;
        this.dateTv = dateTv;
        this.manTv = manTv;
        this.nameTv = nameTv;
        this.roomIdTv = roomIdTv;
        this.roomSucTitle = roomSucTitle;
        this.textTv = textTv;
        this.urlDesTv = urlDesTv;
        this.urlTv = urlTv;
    }

    // variable setters
    public abstract void setVm(@Nullable com.pelvavex.redcamp.view.room.viewmodel.RoomSuccessViewModel Vm);

    // getters
    @Nullable
    public com.pelvavex.redcamp.view.room.viewmodel.RoomSuccessViewModel getVm() {
        // Returns the value last stored by the subclass's setVm, null until one is set.
        return mVm;
    }

    @NonNull
    public static RoomSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RoomSuccessActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates this layout under the given parent, attaching only when attachToRoot is true,
        // and returns its binding object.
        return ViewDataBinding.<RoomSuccessActivityBinding>inflateInternal(inflater, R.layout.room_success_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RoomSuccessActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RoomSuccessActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<RoomSuccessActivityBinding>inflateInternal(inflater, R.layout.room_success_activity, null, false, bindingComponent);
    }

    public static RoomSuccessActivityBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RoomSuccessActivityBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // The cast assumes root was inflated from room_success_activity; the layout id is passed
        // so the base helper can match the view to this binding.
        return (RoomSuccessActivityBinding)bind(bindingComponent, root, R.layout.room_success_activity);
    }
}
