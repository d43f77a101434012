// Stands in for the androidx data-binding runtime (androidx.databinding:databinding-runtime, served by
// no registry): the base of the generated *Binding / *BindingImpl classes. It finds the bound views of
// a processed layout (root tag "layout/NAME_0", "binding_N" tags, ids of untagged views, included
// layouts), watches the observables that executeBindings() reads and runs executeBindings() again on
// the main looper when one of them changes.
package androidx.databinding;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;

public abstract class ViewDataBinding extends BaseObservable {

    /**
     * Key of the root view's tag that holds its binding: an id in the app's package (0x7f) of a
     * resource type that no aapt run reaches (0xff), so it needs no R and meets no real id.
     */
    private static final int BINDING_TAG_KEY = 0x7fffdb01;

    private final View mRoot;
    /** One listener per local field id: the observable that executeBindings() last read there. */
    private final FieldListener[] mLocalFieldObservers;
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            // Runs whether or not the root is attached; the library, on API 19 and up, instead
            // waits for the root to be attached again before executing.
            executePendingBindings();
        }
    };
    /** The binding whose layout includes this one: it sets this one's variables and runs it. */
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    /** A LiveData being registered hands its value at once: executeBindings() reads it right after. */
    private boolean mRegisteringLiveData;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFieldObservers = new FieldListener[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    /** Local field localFieldId changed; true when the binding must run again. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /** LiveData read by the bindings are observed through this owner; none while it is null. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        // The library also observes the owner's lifecycle so that pending bindings run when it
        // starts; this stub only hands the owner to its LiveData listeners.
        mLifecycleOwner = lifecycleOwner;
        for (FieldListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    /** Runs executeBindings() later on the main looper; an included binding asks its container. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // The library first drops the request while a set lifecycle owner is not yet STARTED, and
        // on newer API levels posts a Choreographer frame callback; this stub always posts to the
        // main-looper handler.
        mUiHandler.post(mRebindRunnable);
    }

    /** Runs the pending bindings now (those of the container, for an included binding). */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            // No OnRebindCallback is told of this run or can halt it here, unlike the library,
            // which offers addOnRebindCallback.
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** The container runs an included binding after setting its variables. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /** Lets DataBindingUtil.getBinding(root) find this binding. */
    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    static ViewDataBinding getBinding(View view) {
        Object binding = view == null ? null : view.getTag(BINDING_TAG_KEY);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable, FieldListener.PROPERTY);
    }

    protected boolean updateRegistration(int localFieldId, ObservableList observable) {
        return updateRegistration(localFieldId, observable, FieldListener.LIST);
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        mRegisteringLiveData = true;
        try {
            return updateRegistration(localFieldId, observable, FieldListener.LIVE_DATA);
        } finally {
            mRegisteringLiveData = false;
        }
    }

    /** Watches target in local field localFieldId instead of what was there; true if it changed. */
    private boolean updateRegistration(int localFieldId, Object target, int kind) {
        FieldListener old = mLocalFieldObservers[localFieldId];
        if (old != null && old.mTarget == target) {
            return false;
        }
        if (old != null) {
            old.setTarget(null);
            mLocalFieldObservers[localFieldId] = null;
        }
        if (target == null) {
            return old != null;
        }
        FieldListener listener = new FieldListener(this, localFieldId, kind, mLifecycleOwner);
        mLocalFieldObservers[localFieldId] = listener;
        listener.setTarget(target);
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mRegisteringLiveData) {
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /**
     * The views of a processed layout by slot: slot 0 the root, slot N the view tagged "binding_N",
     * the slots of viewsWithIds the untagged views with that id, the slots of includes the bindings
     * of the included layouts.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String tagString = tag instanceof String ? (String) tag : null;
        if (!isRoot && (getBinding(view) != null
                || (tagString != null && tagString.startsWith("layout")))) {
            // the root of another binding's layout: its tags count in that layout
            return;
        }
        int index = -1;
        if (isRoot && tagString != null && tagString.startsWith("layout")) {
            index = parseIndex(tagString, tagString.lastIndexOf('_') + 1);
        } else if (tagString != null && tagString.startsWith("binding_")) {
            index = parseIndex(tagString, "binding_".length());
        }
        if (index >= 0) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int slot = viewsWithIds.get(view.getId(), -1);
            if (slot >= 0 && bindings[slot] == null) {
                bindings[slot] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        boolean hasIncludes = index >= 0 && includes != null && includes.layouts[index] != null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (hasIncludes && bindInclude(bindingComponent, child, bindings, includes, index)) {
                continue;
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    /** Binds child if it is one of the layouts included under slot parentIndex. */
    private static boolean bindInclude(DataBindingComponent bindingComponent, View child, Object[] bindings,
            IncludedLayouts includes, int parentIndex) {
        Object tag = child.getTag();
        if (!(tag instanceof String)) {
            return false;
        }
        String tagString = (String) tag;
        int slash = tagString.indexOf('/');
        if (!tagString.startsWith("layout") || slash < 0 || !tagString.endsWith("_0")) {
            return false;
        }
        String name = tagString.substring(slash + 1, tagString.length() - 2);
        String[] layouts = includes.layouts[parentIndex];
        for (int k = 0; k < layouts.length; k++) {
            if (name.equals(layouts[k])) {
                int slot = includes.indexes[parentIndex][k];
                if (bindings[slot] == null) {
                    // Only a single root view is bound; the library also binds an included layout
                    // whose root is a merge, passing the run of following siblings with the same
                    // tag as a View array.
                    bindings[slot] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[parentIndex][k]);
                }
                return true;
            }
        }
        return false;
    }

    private static int parseIndex(String tag, int start) {
        try {
            return Integer.parseInt(tag.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        return ContextCompat.getDrawable(view.getContext(), resourceId);
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return ContextCompat.getColor(view.getContext(), resourceId);
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    /** The layouts included under each slot: their names, their slots and their layout ids. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /**
     * Watches one observable (an Observable, an ObservableList or a LiveData) for one local field.
     * The observable holds it; it holds the binding weakly, so a binding nobody keeps goes away.
     */
    private static final class FieldListener extends Observable.OnPropertyChangedCallback implements Observer<Object> {
        static final int PROPERTY = 0;
        static final int LIST = 1;
        static final int LIVE_DATA = 2;

        private final WeakReference<ViewDataBinding> mBinding;
        private final int mLocalFieldId;
        private final int mKind;
        private LifecycleOwner mLifecycleOwner;
        private Object mTarget;
        private final ObservableList.OnListChangedCallback<ObservableList> mListCallback =
                new ObservableList.OnListChangedCallback<ObservableList>() {
                    @Override
                    public void onChanged(ObservableList sender) {
                        changed(sender, 0);
                    }

                    @Override
                    public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
                        changed(sender, 0);
                    }

                    @Override
                    public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
                        changed(sender, 0);
                    }

                    @Override
                    public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
                        changed(sender, 0);
                    }

                    @Override
                    public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
                        changed(sender, 0);
                    }
                };

        FieldListener(ViewDataBinding binding, int localFieldId, int kind, LifecycleOwner lifecycleOwner) {
            mBinding = new WeakReference<>(binding);
            mLocalFieldId = localFieldId;
            mKind = kind;
            mLifecycleOwner = lifecycleOwner;
        }

        void setTarget(Object target) {
            if (mTarget != null) {
                stopWatching();
            }
            mTarget = target;
            if (target != null) {
                startWatching();
            }
        }

        void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            if (mKind != LIVE_DATA) {
                return;
            }
            if (mTarget != null) {
                stopWatching();
            }
            mLifecycleOwner = lifecycleOwner;
            if (mTarget != null) {
                startWatching();
            }
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private void startWatching() {
            if (mKind == PROPERTY) {
                ((Observable) mTarget).addOnPropertyChangedCallback(this);
            } else if (mKind == LIST) {
                ((ObservableList) mTarget).addOnListChangedCallback(mListCallback);
            } else if (mLifecycleOwner != null) {
                ((LiveData<Object>) mTarget).observe(mLifecycleOwner, this);
            }
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private void stopWatching() {
            if (mKind == PROPERTY) {
                ((Observable) mTarget).removeOnPropertyChangedCallback(this);
            } else if (mKind == LIST) {
                ((ObservableList) mTarget).removeOnListChangedCallback(mListCallback);
            } else {
                ((LiveData<Object>) mTarget).removeObserver(this);
            }
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            changed(sender, propertyId);
        }

        @Override
        public void onChanged(Object value) {
            changed(mTarget, 0);
        }

        private void changed(Object source, int fieldId) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                setTarget(null);
                return;
            }
            if (source == mTarget && source != null) {
                binding.handleFieldChange(mLocalFieldId, source, fieldId);
            }
        }
    }
}
