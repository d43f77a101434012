/*
 * Stand-in for AndroidPicker's SinglePicker (cn.qqtheme.framework, served by no registry this build
 * reaches): lists the items (each by its toString()) in a bottom dialog; tapping one picks it, and
 * submit picks the one marked (the first at the start). A pick goes to the OnItemPickListener with
 * its index.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

public class SinglePicker<T> extends BasePicker {

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }

    private final List<T> mItems;
    private int mSelectedIndex;
    private OnItemPickListener<T> mListener;
    private ArrayAdapter<T> mAdapter;
    private ListView mListView;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        mItems = items;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        mListener = listener;
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public T getSelectedItem() {
        return mSelectedIndex < mItems.size() ? mItems.get(mSelectedIndex) : null;
    }

    @Override
    protected View makeCenterView() {
        mAdapter = new ArrayAdapter<T>(activity, android.R.layout.simple_list_item_single_choice, mItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextColor(textColor);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                return view;
            }
        };
        mListView = new ListView(activity);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListView.setAdapter(mAdapter);
        // A tap picks the item and closes the dialog at once. The library's SinglePicker only
        // moves the selection on its wheel and waits for submit.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSelectedIndex = position;
                dismiss();
                pick();
            }
        });
        return mListView;
    }

    @Override
    protected void onShow() {
        mAdapter.notifyDataSetChanged();
        if (mSelectedIndex >= mItems.size()) {
            mSelectedIndex = 0;
        }
        if (!mItems.isEmpty()) {
            mListView.setItemChecked(mSelectedIndex, true);
        }
    }

    @Override
    protected void onSubmit() {
        pick();
    }

    private void pick() {
        if (mListener != null && mSelectedIndex < mItems.size()) {
            mListener.onItemPicked(mSelectedIndex, mItems.get(mSelectedIndex));
        }
    }
}
