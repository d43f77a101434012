// Stands in for the androidx data-binding runtime (androidx.databinding:databinding-runtime, served by
// no registry): an int that tells its callbacks when it changes.
package androidx.databinding;

public class ObservableInt extends BaseObservable {

    private int mValue;

    /**
     * The library also offers a no-argument constructor that starts at 0.
     */
    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
