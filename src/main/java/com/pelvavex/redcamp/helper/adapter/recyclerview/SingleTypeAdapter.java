/*
 * Binds every row of an ObservableList to one data-binding layout. The adapter keeps the caller's
 * list by reference and listens to it only while attached, turning each list change into the
 * matching RecyclerView notification. Each row is inflated from the single layout. Each bind sets
 * the item and presenter variables, flushes the bindings, and then hands the holder to the
 * optional ItemDecorator. The presenter and decorator can be swapped at any time, but they only
 * take effect on rows bound afterwards.
 */
package com.pelvavex.redcamp.helper.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.BR;

/**
 * 单一布局的 RecyclerView 适配器：每个条目用同一个 data-binding 布局，绑定 item（条目数据）与
 * presenter（点击回调）；列表为 ObservableList，增删改后自动刷新，调用方无需再 notify
 *
 * @param <T> 条目数据类型
 */
public class SingleTypeAdapter<T> extends RecyclerView.Adapter<BindingViewHolder<ViewDataBinding>> {

    protected final LayoutInflater mLayoutInflater;
    protected final ObservableList<T> mCollection;
    private final int mLayoutRes;
    private ItemClickPresenter<? super T> mItemPresenter;
    private ItemDecorator mItemDecorator;

    /**
     * Range callbacks pass through unchanged: adding two items at index 3 calls
     * notifyItemRangeInserted(3, 2).
     */
    private final ObservableList.OnListChangedCallback<ObservableList<T>> mListChanged =
            new ObservableList.OnListChangedCallback<ObservableList<T>>() {
                @Override
                public void onChanged(ObservableList<T> sender) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
                    // notifyItemMoved moves a single item, so a moved range of any size is
                    // reported as a full refresh.
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }
            };

    public SingleTypeAdapter(Context context, @LayoutRes int layoutRes, ObservableList<T> list) {
        mLayoutInflater = LayoutInflater.from(context);
        mLayoutRes = layoutRes;
        mCollection = list;
    }

    public ItemClickPresenter<? super T> getItemPresenter() {
        return mItemPresenter;
    }

    /** 条目点击回调，绑定到每个条目的 presenter */
    public void setItemPresenter(ItemClickPresenter<? super T> itemPresenter) {
        mItemPresenter = itemPresenter;
    }

    public ItemDecorator getItemDecorator() {
        return mItemDecorator;
    }

    public void setItemDecorator(ItemDecorator itemDecorator) {
        mItemDecorator = itemDecorator;
    }

    // 只在挂到 RecyclerView 上时监听列表，列表（常在 ViewModel 里）不会因此持有已离开的界面
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mCollection.addOnListChangedCallback(mListChanged);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        mCollection.removeOnListChangedCallback(mListChanged);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public BindingViewHolder<ViewDataBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, mLayoutRes, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<ViewDataBinding> holder, int position) {
        ViewDataBinding binding = holder.getBinding();
        // The layout must declare variables named item and presenter. setVariable quietly ignores
        // a name the layout lacks, and presenter is null until setItemPresenter is called.
        binding.setVariable(BR.item, mCollection.get(position));
        binding.setVariable(BR.presenter, mItemPresenter);
        // Runs the bindings now instead of on the next frame, so the row is correct before layout
        // and before the decorator looks at it.
        binding.executePendingBindings();
        if (mItemDecorator != null) {
            // getItemViewType is not overridden here, so viewType is 0 unless a subclass overrides
            // it.
            mItemDecorator.decorator(holder, position, getItemViewType(position));
        }
    }

    @Override
    public int getItemCount() {
        return mCollection.size();
    }
}
