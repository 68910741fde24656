/*
 * Shows rows of several kinds. Callers register one MultiItemView per item class, then set the
 * data and an optional click listener. getItemViewType maps each item to the index of its
 * registration, onCreateViewHolder inflates that view's layout and wires clicks, and
 * onBindViewHolder passes the item back to the same view. mClasses and mItemViews must stay
 * index-aligned, since the view type indexes both.
 */
package com.youdao.youdaomath.ui.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.youdaomath.ui.view.adapter.base.MultiItemView;
import com.youdao.youdaomath.ui.view.adapter.base.ViewHolder;
import com.youdao.youdaomath.ui.view.adapter.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter whose rows are drawn by the MultiItemView registered for the item's
 * class. The view type is the index of that registration.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<ViewHolder> {

    private final List<Class<?>> mClasses = new ArrayList<>();
    private final List<MultiItemView<?>> mItemViews = new ArrayList<>();
    private List<?> mData = new ArrayList<>();
    private OnItemClickListener<?> mOnItemClickListener;

    /**
     * A class registered again replaces its earlier item view.
     */
    public void register(Class<?> clazz, MultiItemView<?> itemView) {
        int index = mClasses.indexOf(clazz);
        if (index >= 0) {
            mItemViews.set(index, itemView);
        } else {
            mClasses.add(clazz);
            mItemViews.add(itemView);
        }
    }

    public void setData(List<?> data) {
        // Null becomes an empty list. The list passed in is kept as the same reference, and no
        // notify call is made here.
        mData = data == null ? new ArrayList<>() : data;
    }

    public List<?> getData() {
        return mData;
    }

    public void setOnItemClickListener(OnItemClickListener<?> listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = mData.get(position);
        // An exact class match comes first, e.g. with registrations [A, B] an item of class B gets
        // type 1.
        int index = mClasses.indexOf(item.getClass());
        if (index < 0) {
            // A subclass of a registered class uses that class's item view.
            for (int i = 0; i < mClasses.size(); i++) {
                // The fallback takes the first registration, in register order, whose class the
                // item is an instance of, so order decides between two matching superclasses.
                if (mClasses.get(i).isInstance(item)) {
                    return i;
                }
            }
            throw new IllegalStateException("No item view registered for " + item.getClass().getName());
        }
        return index;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(mItemViews.get(viewType).getLayoutId(), parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(v -> {
            // The position is read at click time because the holder is rebound to other positions.
            // NO_POSITION, as during a removal, skips the callback.
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                listener().onItemClick(v, holder, mData.get(position), position);
            }
        });
        view.setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition();
            // Reports the long click as handled only when a listener exists and returns true.
            return mOnItemClickListener != null && position != RecyclerView.NO_POSITION
                    && listener().onItemLongClick(v, holder, mData.get(position), position);
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The holder's view type picks the same MultiItemView that supplied its layout. The
        // unchecked cast holds only if that view's T matches the registered class.
        MultiItemView<Object> itemView = (MultiItemView<Object>) mItemViews.get(holder.getItemViewType());
        itemView.onBindViewHolder(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @SuppressWarnings("unchecked")
    private OnItemClickListener<Object> listener() {
        return (OnItemClickListener<Object>) mOnItemClickListener;
    }
}
