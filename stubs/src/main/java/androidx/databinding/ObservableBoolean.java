// Stands in for the androidx data-binding runtime (androidx.databinding:databinding-runtime, served by
// no registry): a boolean that tells its callbacks when it changes.
package androidx.databinding;

public class ObservableBoolean extends BaseObservable {

    private boolean mValue;

    /**
     * The library also offers a no-argument constructor that starts at false.
     */
    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
