/*
 * Shows a list of strings in a RecyclerView, one per row of item_time_luck. setData replaces the
 * whole list and redraws every row.
 */
package com.obraren.calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The twelve double-hours of a day, each its stem and branch with its luck.
 */
public class TimeLuckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own list: setData copies the caller's items in, so later changes to that list
     * don't reach it.
     */
    private final List<String> data = new ArrayList<>();

    public void setData(List<String> hours) {
        data.clear();
        // A null list leaves the adapter empty.
        if (hours != null) {
            data.addAll(hours);
        }
        // Everything is redrawn, since no record of the old items is kept.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_luck, parent, false);
        // ViewHolder is abstract, hence the empty subclass; each bind looks the text view up by
        // id.
        return new RecyclerView.ViewHolder(item) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_time_luck)).setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
