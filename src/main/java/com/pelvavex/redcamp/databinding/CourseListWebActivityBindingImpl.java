/*
 * Binding for the course list web activity. It only looks up the title bar, web view, content
 * view, file reader and progress views by id and hands them to the superclass; it writes no values
 * into them. The WebViewModel set through setVm is stored, but it does not set a dirty bit or
 * request a rebind. executeBindings only clears the flags.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.live.imkit.R;

public class CourseListWebActivityBindingImpl extends CourseListWebActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are binding slots; slot 0 is the root LinearLayout, so the array given to
        // mapBindings has six entries.
        sViewsWithIds = new android.util.SparseIntArray();
        // R here is the imported com.pelvavex.live.imkit.R. The other ids use com.pelvavex.redcamp.R.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.webView, 2);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.contentView, 3);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.fileReader, 4);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.webProgress, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public CourseListWebActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CourseListWebActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding registers no observable fields, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (com.ycbjie.webviewlib.FileReaderView) bindings[4]
            , (com.ycbjie.webviewlib.WebProgress) bindings[5]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[1]
            , (com.ycbjie.webviewlib.X5WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 only makes hasPendingBindings report true until the next
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // As in the course detail binding, id 4 is the view model variable; any other id returns
        // false.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.web.viewmodel.WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelvavex.redcamp.view.web.viewmodel.WebViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
