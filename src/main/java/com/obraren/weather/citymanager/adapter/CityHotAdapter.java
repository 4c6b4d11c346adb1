/*
 * Shows a list of CityInfo names in item_cityname cells and reports each tap to a single listener,
 * with the tapped position and the city's name. Only the cell at position 0 shows the location
 * icon, whichever city is stored there.
 */
package com.obraren.weather.citymanager.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.database.bean.CityInfo;
import com.obraren.weather.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot cities of the city search page, the first cell being "locate me".
 */
public class CityHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * setData keeps the caller's list itself, not a copy.
     */
    private List<CityInfo> cities = new ArrayList<>();
    private CityHotItemListener listener;

    public interface CityHotItemListener {
        /**
         * name is the value of getName__cn for the city bound to the tapped cell.
         */
        void onCitySelected(int position, String name);
    }

    public void setData(List<CityInfo> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }

    public void setListener(CityHotItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cityname, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CityInfo city = cities.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_cityName)).setText(city.getName__cn());
        // Visibility is set both ways because holders are recycled: a holder reused away from
        // position 0 must hide the icon again.
        holder.itemView.findViewById(R.id.iv_location).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // The position is read when the tap happens, not at bind time, so it follows later moves.
        // It is RecyclerView.NO_POSITION (-1) if the holder's item has been removed. The name is
        // still the one captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCitySelected(holder.getAdapterPosition(), city.getName__cn());
            }
        });
    }
}
