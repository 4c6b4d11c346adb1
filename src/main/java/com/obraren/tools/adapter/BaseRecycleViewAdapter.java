/*
 * Holds the item list and routes RecyclerView's three callbacks through chains of public hooks, so
 * a subclass may override whichever link it likes. Item ids go getItemId, getItemStableId,
 * getItemIdAt, getStableItemId, then itemIdAt. Creation goes onCreateViewHolder,
 * createItemViewHolder, onCreateItemHolder, then onCreateItemViewHolder, which throws unless
 * overridden. Binding goes onBindViewHolder, bindItemView, onBindItemHolder, onBindItemViewHolder,
 * then showItemView, which does nothing.
 */
package com.obraren.tools.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list of items. A subclass makes and fills its rows through one of the
 * hook pairs ({@code createItemViewHolder}/{@code bindItemView}, {@code onCreateItemHolder}/
 * {@code onBindItemHolder}, {@code onCreateItemViewHolder}/{@code onBindItemViewHolder},
 * {@code createItemViewHolder}/{@code showItemView}); each hook hands on to the next by default.
 */
public abstract class BaseRecycleViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<T> data = new ArrayList<>();

    /** Shows these items (the list is kept, not copied). */
    public void setData(List<T> data) {
        // Null becomes an empty list so getItemCount never meets null; because the caller's own
        // list is kept, later changes to it reach the rows only after another notify.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    /**
     * All three getters return the same live list that the rows are drawn from.
     */
    public List<T> getItems() {
        return data;
    }

    public List<T> getDataList() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        return getItemStableId(position);
    }

    public long getItemStableId(int position) {
        return getItemIdAt(position);
    }

    public long getItemIdAt(int position) {
        return getStableItemId(position);
    }

    public long getStableItemId(int position) {
        return itemIdAt(position);
    }

    /**
     * Returns the position itself, for example 3 for the fourth row, so ids follow positions
     * rather than items.
     */
    public long itemIdAt(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateItemHolder(parent, viewType);
    }

    public RecyclerView.ViewHolder onCreateItemHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reaching this line means the subclass overrode no creation hook; the message names the
        // viewType so the missing case can be found.
        throw new UnsupportedOperationException("no view holder for type " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemView(holder, position);
    }

    public void bindItemView(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    public void onBindItemHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindItemViewHolder(holder, position);
    }

    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        showItemView(holder, position);
    }

    public void showItemView(@NonNull RecyclerView.ViewHolder holder, int position) {
    }
}
