// Stands in for the androidx data-binding runtime (androidx.databinding:databinding-runtime, served by
// no registry): an ArrayList that tells its callbacks which range was inserted, changed or removed.
package androidx.databinding;

import java.util.ArrayList;
import java.util.Collection;

public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {

    private static final int CHANGED = 1;
    private static final int INSERTED = 2;
    private static final int REMOVED = 3;

    private transient CallbackRegistry<OnListChangedCallback, ObservableList, int[]> mCallbacks;

    @Override
    public void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        synchronized (this) {
            if (mCallbacks == null) {
                mCallbacks = new CallbackRegistry<>(new CallbackRegistry.NotifierCallback<OnListChangedCallback, ObservableList, int[]>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onNotifyCallback(OnListChangedCallback callback, ObservableList sender, int kind, int[] range) {
                        switch (kind) {
                            case CHANGED:
                                callback.onItemRangeChanged(sender, range[0], range[1]);
                                break;
                            case INSERTED:
                                callback.onItemRangeInserted(sender, range[0], range[1]);
                                break;
                            case REMOVED:
                                callback.onItemRangeRemoved(sender, range[0], range[1]);
                                break;
                            default:
                                callback.onChanged(sender);
                        }
                    }
                });
            }
        }
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        CallbackRegistry<OnListChangedCallback, ObservableList, int[]> callbacks;
        synchronized (this) {
            callbacks = mCallbacks;
        }
        if (callbacks != null) {
            callbacks.remove(callback);
        }
    }

    @Override
    public boolean add(T item) {
        super.add(item);
        notifyRange(INSERTED, size() - 1, 1);
        return true;
    }

    @Override
    public void add(int index, T item) {
        super.add(index, item);
        notifyRange(INSERTED, index, 1);
    }

    @Override
    public boolean addAll(Collection<? extends T> items) {
        int start = size();
        boolean added = super.addAll(items);
        if (added) {
            notifyRange(INSERTED, start, size() - start);
        }
        return added;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> items) {
        int before = size();
        boolean added = super.addAll(index, items);
        if (added) {
            notifyRange(INSERTED, index, size() - before);
        }
        return added;
    }

    @Override
    public void clear() {
        int count = size();
        super.clear();
        if (count != 0) {
            notifyRange(REMOVED, 0, count);
        }
    }

    @Override
    public T remove(int index) {
        T removed = super.remove(index);
        notifyRange(REMOVED, index, 1);
        return removed;
    }

    @Override
    public boolean remove(Object item) {
        int index = indexOf(item);
        if (index < 0) {
            return false;
        }
        remove(index);
        return true;
    }

    @Override
    public T set(int index, T item) {
        T old = super.set(index, item);
        notifyRange(CHANGED, index, 1);
        return old;
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
        notifyRange(REMOVED, fromIndex, toIndex - fromIndex);
    }

    private void notifyRange(int kind, int start, int count) {
        CallbackRegistry<OnListChangedCallback, ObservableList, int[]> callbacks;
        synchronized (this) {
            callbacks = mCallbacks;
        }
        if (callbacks != null) {
            callbacks.notifyCallbacks(this, kind, new int[] {start, count});
        }
    }
}
