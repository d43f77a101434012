// Stands in for the androidx data-binding runtime (androidx.databinding:databinding-runtime, served by
// no registry): a value that tells its callbacks when another value is set.
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {

    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    /** Notifies only when the value is another object than the one held. */
    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
