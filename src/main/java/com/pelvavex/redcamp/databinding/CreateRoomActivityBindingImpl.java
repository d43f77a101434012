/*
 * Keeps a room-creation screen's views in step with a CreateRoomViewModel in both directions.
 * Setting the model through setVm or setVariable, or a change on any of its ten observable fields,
 * sets bits in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits
 * under the instance lock, re-reads only the fields whose bits are set, re-registers listeners on
 * them and writes the values into the bound views. Text typed into the title and content boxes
 * travels back into the model through two inverse listeners. The date line is built from the year,
 * month, day and week fields only while the day is non-empty; otherwise it is blanked.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.model.data.ClassTypeEntity;
import com.pelvavex.redcamp.view.room.viewmodel.CreateRoomViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

/**
 * Holds the expression-bound view references and the dirty-bit bookkeeping; the parent receives
 * the views that have ids but no expression, including roomCateLl, whose visibility is driven
 * here.
 */
public class CreateRoomActivityBindingImpl extends CreateRoomActivityBinding  {

    /**
     * There are no included layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the views that carry an id but no binding expression to slots 9 to 12, after the
        // expression-bound views in slots 0 to 8; mapBindings uses this to fill the array handed
        // to the second constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 9);
        sViewsWithIds.put(R.id.date_ll, 10);
        sViewsWithIds.put(R.id.start_time_ll, 11);
        sViewsWithIds.put(R.id.end_time_ll, 12);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Title input; vm.title is written into it, and its text is read back by
     * mboundView1androidTextAttrChanged.
     */
    @NonNull
    public final EditText mboundView1;
    @NonNull
    public final TextView mboundView3;
    /**
     * A plain View whose visibility follows vm.toShowHuiYiType together with roomCateLl.
     */
    @NonNull
    public final View mboundView4;
    /**
     * Shows the assembled date line, or an empty string when vm.dateDay is empty.
     */
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView7;
    /**
     * Content input, mirrored with vm.content in both directions.
     */
    @NonNull
    public final EditText mboundView8;
    // Inverse Binding Event Handlers
    public InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs after each edit of mboundView1 once executeBindings has attached the text watcher;
        // with no model set, or a model whose title field is null, the edit stays only in the
        // view.
        @Override
        public void onChange() {
            // Inverse of vm.getTitle(): writes the edited text back into the field
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // vm
            com.pelvavex.redcamp.view.room.viewmodel.CreateRoomViewModel vm = mVm;
            if (vm != null) {
                ObservableField<String> vmTitle = vm.getTitle();
                if (vmTitle != null) {
                    // Setting the field fires onChangeVmTitle, which marks bit 0x20, so the next
                    // pass writes this same text back into mboundView1.
                    vmTitle.set(callbackArg_0);
                }
            }
        }
    };
    public InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        // Same path for mboundView8: its text goes into vm.content, a null model or null field
        // drops the edit, and the write marks bit 0x4 for the next pass.
        @Override
        public void onChange() {
            // Inverse of vm.getContent(): writes the edited text back into the field
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // vm
            com.pelvavex.redcamp.view.room.viewmodel.CreateRoomViewModel vm = mVm;
            if (vm != null) {
                ObservableField<String> vmContent = vm.getContent();
                if (vmContent != null) {
                    vmContent.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Entry used on inflation: mapBindings walks the root and returns a 13-slot array, with slots
     * 0 to 8 for expression-bound views and 9 to 12 taken from sViewsWithIds.
     */
    public CreateRoomActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public CreateRoomActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed here is the number of observable slots, matching the registration indices
        // 0 to 9 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 10
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (CommonTitleBar) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view; the same is done for each bound
        // view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.roomCateLl.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind, which also attaches the two text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x800 is set, yet every mask tested in executeBindings includes it, so
                // all views are refreshed; it is also the only bit that attaches the text
                // watchers.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is waiting for executeBindings, which resets the flags to
     * zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 4, the vm; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.room.viewmodel.CreateRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelvavex.redcamp.view.room.viewmodel.CreateRoomViewModel Vm) {
        // The model is stored before bit 0x400 is marked, so the rebind reads the new model; every
        // field mask includes 0x400, so every field is re-read and re-registered against it.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Uses the same id 4 that setVariable maps to vm, so observers of this binding learn that
        // vm changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Dispatches on the slot passed to updateRegistration, from slot 0 for dateDay to slot 9 for
     * week; an unknown slot returns false, which asks for no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmDateDay((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmDateYear((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmEndTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmStartTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmRoomCate((androidx.databinding.ObservableField<com.pelvavex.redcamp.model.data.ClassTypeEntity>) object, fieldId);
            case 7 :
                return onChangeVmToShowHuiYiType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeVmDateMon((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmWeek((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the id ObservableField.set reports for a whole-value
     * change. It sets its bit from the flag table and returns true so that a rebind is scheduled;
     * any other id returns false.
     */
    private boolean onChangeVmDateDay(androidx.databinding.ObservableField<java.lang.String> VmDateDay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDateYear(androidx.databinding.ObservableField<java.lang.String> VmDateYear, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContent(androidx.databinding.ObservableField<java.lang.String> VmContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEndTime(androidx.databinding.ObservableField<java.lang.String> VmEndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStartTime(androidx.databinding.ObservableField<java.lang.String> VmStartTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRoomCate(androidx.databinding.ObservableField<com.pelvavex.redcamp.model.data.ClassTypeEntity> VmRoomCate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmToShowHuiYiType(androidx.databinding.ObservableField<java.lang.Boolean> VmToShowHuiYiType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDateMon(androidx.databinding.ObservableField<java.lang.String> VmDateMon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWeek(androidx.databinding.ObservableField<java.lang.String> VmWeek, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing it under the lock means a change that arrives while views
        // are being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, and every branch below uses this local copy even if setVm runs
        // in the meantime.
        CreateRoomViewModel vm = mVm;
        java.lang.String vmDateDayGet = null;
        boolean vmDateDayGetEmpty = false;
        java.lang.String vmContentGet = null;
        java.lang.String vmEndTimeGet = null;
        java.lang.String vmStartTimeGet = null;
        java.lang.String vmTitleGet = null;
        java.lang.String vmRoomCateTitle = null;
        // These are defaults for skipped branches; each view update below is guarded by the same
        // mask as the branch that fills its value, so a default is never written on its own.
        int roomCateVisibility = 0;
        java.lang.String dateText = null;

        // 0xfff covers every bit stored in mDirtyFlags; the extra bits 0x1000 to 0x8000 live only
        // in this local copy.
        if ((dirtyFlags & 0xfffL) != 0) {
            // 0xf03 collects the day, year, month and week bits, a new model and invalidate-all;
            // any of them requires the day to be checked again, since the day decides whether the
            // date line is built. Example: the year changes, so bit 0x2 matches; a day of "5" is
            // re-read and is not empty, so 0x1000 is set and the full line is rebuilt.
            if ((dirtyFlags & 0xf03L) != 0) {
                ObservableField<String> vmDateDay = null;
                if (vm != null) {
                    // read vm.getDateDay()
                    vmDateDay = vm.getDateDay();
                }
                // Listens on the current day field in slot 0 and drops any listener on a field
                // that held that slot before, so a replaced model stops driving the view.
                updateRegistration(0, vmDateDay);
                if (vmDateDay != null) {
                    // read vm.getDateDay().get()
                    vmDateDayGet = vmDateDay.get();
                }
                // A null day leaves the empty flag false, so it takes the not-empty branch.
                if (vmDateDayGet != null) {
                    vmDateDayGetEmpty = vmDateDayGet.isEmpty();
                }
                if (vmDateDayGetEmpty) {
                    // This bit exists only in the local copy and selects the blank date; 0x1000
                    // selects the full one.
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // Each block from here follows the same pattern for its own field: test the field bit
            // together with 0x400 and 0x800, take the field from the model if there is one,
            // re-register it in its slot and read its value; a null model or field leaves the
            // value null.
            if ((dirtyFlags & 0xc04L) != 0) {
                ObservableField<String> vmContent = null;
                if (vm != null) {
                    // read vm.getContent()
                    vmContent = vm.getContent();
                }
                updateRegistration(2, vmContent);
                if (vmContent != null) {
                    // read vm.getContent().get()
                    vmContentGet = vmContent.get();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                ObservableField<String> vmEndTime = null;
                if (vm != null) {
                    // read vm.getEndTime()
                    vmEndTime = vm.getEndTime();
                }
                updateRegistration(3, vmEndTime);
                if (vmEndTime != null) {
                    // read vm.getEndTime().get()
                    vmEndTimeGet = vmEndTime.get();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                ObservableField<String> vmStartTime = null;
                if (vm != null) {
                    // read vm.getStartTime()
                    vmStartTime = vm.getStartTime();
                }
                updateRegistration(4, vmStartTime);
                if (vmStartTime != null) {
                    // read vm.getStartTime().get()
                    vmStartTimeGet = vmStartTime.get();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                ObservableField<String> vmTitle = null;
                if (vm != null) {
                    // read vm.getTitle()
                    vmTitle = vm.getTitle();
                }
                updateRegistration(5, vmTitle);
                if (vmTitle != null) {
                    // read vm.getTitle().get()
                    vmTitleGet = vmTitle.get();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                ObservableField<ClassTypeEntity> vmRoomCate = null;
                ClassTypeEntity vmRoomCateGet = null;
                if (vm != null) {
                    // read vm.getRoomCate()
                    vmRoomCate = vm.getRoomCate();
                }
                updateRegistration(6, vmRoomCate);
                if (vmRoomCate != null) {
                    // read vm.getRoomCate().get()
                    vmRoomCateGet = vmRoomCate.get();
                }
                // Yields the title of the selected ClassTypeEntity, or null when the model, the
                // field or its value is null.
                if (vmRoomCateGet != null) {
                    // read vm.getRoomCate().get().getTitle()
                    vmRoomCateTitle = vmRoomCateGet.getTitle();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                ObservableField<Boolean> vmToShowHuiYiType = null;
                if (vm != null) {
                    // read vm.getToShowHuiYiType()
                    vmToShowHuiYiType = vm.getToShowHuiYiType();
                }
                // safeUnbox below turns a null model, field or value into false.
                updateRegistration(7, vmToShowHuiYiType);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.getToShowHuiYiType().get())
                boolean vmToShowHuiYiTypeGet = ViewDataBinding.safeUnbox(vmToShowHuiYiType != null ? vmToShowHuiYiType.get() : null);
                if (vmToShowHuiYiTypeGet) {
                        // Records the branch taken; these two bits are not read again in this
                        // method.
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                // Example: true gives VISIBLE, while false or a null value gives GONE.
                roomCateVisibility = vmToShowHuiYiTypeGet ? View.VISIBLE : View.GONE;
            }
        }
        // the full date text is only built while the day is not empty
        if ((dirtyFlags & 0x1000L) != 0) {
            ObservableField<String> vmDateYear = null;
            ObservableField<String> vmDateMon = null;
            ObservableField<String> vmWeek = null;
            if (vm != null) {
                // read vm.getDateYear()
                vmDateYear = vm.getDateYear();
                // read vm.getDateMon()
                vmDateMon = vm.getDateMon();
                // read vm.getWeek()
                vmWeek = vm.getWeek();
            }
            // Year, month and week are registered only while the day is non-empty; with an empty
            // day, these three slots keep whatever registration they had.
            updateRegistration(1, vmDateYear);
            updateRegistration(8, vmDateMon);
            updateRegistration(9, vmWeek);
            java.lang.String vmDateYearGet = vmDateYear != null ? vmDateYear.get() : null;
            java.lang.String vmDateMonGet = vmDateMon != null ? vmDateMon.get() : null;
            java.lang.String vmWeekGet = vmWeek != null ? vmWeek.get() : null;

            // Joins year, month, day and week, putting a fixed separator character after each of
            // the first three and a space before the week.
            dateText = vmDateYearGet + "年" + vmDateMonGet + "月" + vmDateDayGet + "日 " + vmWeekGet;
        }

        // If the date group was dirty and the day is empty, the line is blanked. If the group was
        // not dirty, dateText becomes null, but the setText below is skipped under the same mask.
        if ((dirtyFlags & 0xf03L) != 0) {
            if (vmDateDayGetEmpty) {
                dateText = "";
            }
        }
        else {
            dateText = null;
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmTitleGet);
        }
        // The watchers are attached only on a full invalidate, so ordinary rebinds leave them in
        // place; they feed the two inverse listeners.
        if ((dirtyFlags & 0x800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, vmRoomCateTitle);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // Both views share one visibility value.
            this.mboundView4.setVisibility(roomCateVisibility);
            this.roomCateLl.setVisibility(roomCateVisibility);
        }
        if ((dirtyFlags & 0xf03L) != 0) {
            // Written under the same 0xf03 mask that produced dateText.
            TextViewBindingAdapter.setText(this.mboundView5, dateText);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, vmStartTimeGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, vmEndTimeGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, vmContentGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm.dateDay
        0x2L: vm.dateYear
        0x4L: vm.content
        0x8L: vm.endTime
        0x10L: vm.startTime
        0x20L: vm.title
        0x40L: vm.roomCate
        0x80L: vm.toShowHuiYiType
        0x100L: vm.dateMon
        0x200L: vm.week
        0x400L: vm
        0x800L: invalidate all
        0x1000L / 0x2000L: vm.dateDay not empty / empty
        0x4000L / 0x8000L: vm.toShowHuiYiType false / true
    */
}
