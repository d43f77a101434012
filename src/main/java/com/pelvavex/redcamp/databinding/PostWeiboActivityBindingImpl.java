/*
 * Binds a layout in which a text input is two-way bound to a String ObservableField and a row
 * label shows the name taken from a course ObservableField. A click on that row is forwarded to a
 * Presenter. Setters and field change callbacks OR bits into mDirtyFlags and request a rebind, and
 * executeBindings clears those bits and updates only the views whose inputs changed. Typed text
 * flows back through contentTETandroidTextAttrChanged into the content field, and that field's
 * change then flags a rebind of the same text view. The Presenter is read only when a click
 * happens, so setting it needs no view update.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvavex.redcamp.R;

public class PostWeiboActivityBindingImpl extends PostWeiboActivityBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; seven views are mapped, and indices 4 to 6 are located by
        // id alone.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.tvCount, 6);
    }
    // pending binding flags; all set until the first invalidateAll
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback86;

    public PostWeiboActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a seven-element array in this order: 0 root, 1 text input, 2 course
        // row, 3 course-name label, and 4 to 6 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public PostWeiboActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields, matching slots 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (TextInputEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.contentTET.setTag(null);
        this.courseLl.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The listener is created once with source id 1, and clicks on the course row arrive in
        // _internalCallbackOnClick.
        mCallback86 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Replaces the all-set initial flags with the full-rebind bit, so the first pass applies
        // everything, including the one-time listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit, and it is the only bit that installs the text
                // watcher and the click listener in executeBindings.
                mDirtyFlags = 0x10L;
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
        // Ids 4 and 2 are accepted; any other id returns false and changes nothing.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.weibo.viewmodel.PostWeiboViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.view.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelvavex.redcamp.view.weibo.viewmodel.PostWeiboViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 makes the next pass re-read both observable fields from the new object and
            // re-register on them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x8 appears in none of the masks in executeBindings, since the click callback reads
            // mPresenter at the moment it fires.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the course field and slot 1 the content field, as registered in
        // executeBindings; only fieldId 0 marks a flag.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMCourseInfo((androidx.databinding.ObservableField<com.pelvavex.redcamp.model.data.WeiboCourseEntity>) object, fieldId);
            case 1 :
                return onChangeVmContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMCourseInfo(androidx.databinding.ObservableField<com.pelvavex.redcamp.model.data.WeiboCourseEntity> VmMCourseInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x1 means the course value changed, so the next pass reads the name again.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmContent(androidx.databinding.ObservableField<java.lang.String> VmContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x2 means the content changed, which also happens after the user types,
                    // through the inverse listener.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so changes that arrive mid-pass
            // schedule another pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String vmMCourseInfoGetName = null;
        com.pelvavex.redcamp.model.data.WeiboCourseEntity vmMCourseInfoGet = null;
        androidx.databinding.ObservableField<com.pelvavex.redcamp.model.data.WeiboCourseEntity> vmMCourseInfo = null;
        java.lang.String vmContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmContent = null;
        com.pelvavex.redcamp.view.weibo.viewmodel.PostWeiboViewModel vm = mVm;

        // 0x15 covers a course change (0x1), a new object (0x4) or a full rebind (0x10). A null
        // object, field or entity leaves the name null, so the label is set to null.
        if ((dirtyFlags & 0x15L) != 0) {


                if (vm != null) {
                    // read Vm.mCourseInfo
                    vmMCourseInfo = vm.getMCourseInfo();
                }
                // Moves the slot 0 property listener to the current field; with a null field,
                // nothing is observed in that slot.
                updateRegistration(0, vmMCourseInfo);


                if (vmMCourseInfo != null) {
                    // read Vm.mCourseInfo.get()
                    vmMCourseInfoGet = vmMCourseInfo.get();
                }


                if (vmMCourseInfoGet != null) {
                    // read Vm.mCourseInfo.get().getName()
                    vmMCourseInfoGetName = vmMCourseInfoGet.getName();
                }
        }
        // 0x16 covers a content change (0x2), a new object or a full rebind.
        if ((dirtyFlags & 0x16L) != 0) {


                if (vm != null) {
                    // read Vm.content
                    vmContent = vm.getContent();
                }
                updateRegistration(1, vmContent);


                if (vmContent != null) {
                    // read Vm.content.get()
                    vmContentGet = vmContent.get();
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // After the user types, content is set to the same text and this line runs again; the
            // adapter leaves the view alone when the text is equal, which keeps the cursor in
            // place and ends the round trip.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTET, vmContentGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Because this runs only on a full rebind, the watcher and the click listener are
            // attached once instead of on every text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentTET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentTETandroidTextAttrChanged);
            this.courseLl.setOnClickListener(mCallback86);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The label shows the course name, or no text when any step in the chain was null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmMCourseInfoGetName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // Every click that reaches here, whatever its sourceId, goes to the presenter read at this
        // moment; if none is set, the click is ignored.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.onClick(callbackArg_0);
        }
    }
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener contentTETandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // This listener comes from a field initializer, which runs before the constructor body, so
        // it already exists when the first pass installs it. It copies the input's text into the
        // content field, and if the object or the field is null, the text is not stored.
        @Override
        public void onChange() {
            // Inverse of Vm.content.get()
            //         is Vm.content.set(text of contentTET)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contentTET);
            //localize variables for thread safety
            // Vm != null
            boolean vmJavaLangObjectNull = false;
            // Vm.content != null
            boolean vmContentJavaLangObjectNull = false;
            // Vm
            com.pelvavex.redcamp.view.weibo.viewmodel.PostWeiboViewModel vm = mVm;
            // Vm.content
            androidx.databinding.ObservableField<java.lang.String> vmContent = null;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                // 1.1 Vm.content
                vmContent = vm.getContent();

                vmContentJavaLangObjectNull = (vmContent) != (null);
                if (vmContentJavaLangObjectNull) {

                    // Setting the field fires the slot 1 registration, which flags 0x2 and brings
                    // the rebind of the same text view described above.
                    vmContent.set(textString);
                }
            }
        }
    };
}
