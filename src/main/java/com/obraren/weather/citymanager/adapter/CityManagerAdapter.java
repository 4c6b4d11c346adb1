/*
 * Lists saved cities with the day's weather, followed by one footer row. In browse mode a row tap
 * is reported. In edit mode each row shows a remind checkbox and a delete control. Ticking a box
 * writes straight into that CityInfo and sets the edited flag, which setBrowseMode(false) clears,
 * so isEdited covers changes made since edit mode was last entered. A delete is only reported to
 * the listener; removing the city from the list and calling setData again is left to the caller.
 */
package com.obraren.weather.citymanager.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.database.bean.CityInfo;
import com.obraren.weather.R;
import com.obraren.weather.model.bean.WeatherByCityListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved cities of the city manager, each with its weather of today, and a last empty row.
 * In edit mode each row shows its reminder switch and a delete button.
 */
public class CityManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for a city row; TYPE_FOOTER below marks the single extra row after the last city.
     */
    private static final int TYPE_CITY = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * The caller's own list, kept by reference; getData returns this same object.
     */
    private List<CityInfo> data = new ArrayList<>();
    /**
     * The adapter starts in browse mode: controls hidden and taps reported.
     */
    private boolean browseMode = true;
    private boolean edited;
    private OnItemClickListener clickListener;
    private OnItemDeleteListener deleteListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemDeleteListener {
        void onItemDelete(int position);
    }

    public void setData(List<CityInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** The list the rows show (reordering moves its items). */
    public List<CityInfo> getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        deleteListener = listener;
    }

    /**
     * Entering edit mode resets edited. Leaving it keeps the flag, so isEdited can still be read
     * afterwards. Every row is redrawn so that it shows or hides its controls.
     */
    public void setBrowseMode(boolean browseMode) {
        this.browseMode = browseMode;
        if (!browseMode) {
            edited = false;
        }
        notifyDataSetChanged();
    }

    /** Whether a reminder was switched in the last edit. */
    public boolean isEdited() {
        return edited;
    }

    @Override
    public int getItemCount() {
        // One row more than there are cities, so an empty list still shows the footer.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits one index past the last city; with 3 cities it is position 3.
        return position == data.size() ? TYPE_FOOTER : TYPE_CITY;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_FOOTER ? R.layout.item_city_manager_footer : R.layout.item_city_manager;
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer row has no data to bind.
        if (position == data.size()) {
            return;
        }
        CityInfo city = data.get(position);
        View item = holder.itemView;
        ((TextView) item.findViewById(R.id.tv_city_name)).setText(city.getName__cn());
        // The location icon shows only when this is the first row and the city's uid is 1. Either
        // condition alone hides it.
        item.findViewById(R.id.iv_location).setVisibility(position == 0 && city.getUid() == 1 ? View.VISIBLE : View.GONE);
        // With no weather the text is blank. Otherwise the format string gets the weather, then
        // getMixTemperature, then getMaxTemperature, in that order.
        WeatherByCityListBean weather = city.getLiveWeather();
        ((TextView) item.findViewById(R.id.tv_city_weather)).setText(weather == null ? ""
                : item.getContext().getString(R.string.city_manager_weather, weather.getWeather(),
                weather.getMixTemperature(), weather.getMaxTemperature()));

        CheckBox remind = item.findViewById(R.id.cb_remind);
        // The old listener is removed before setChecked. Otherwise a recycled holder's listener
        // would write the value into the previous city and set edited during an ordinary bind.
        remind.setOnCheckedChangeListener(null);
        // Boolean.TRUE.equals gives false for null, so a city with no remind value shows
        // unchecked.
        remind.setChecked(Boolean.TRUE.equals(city.isRemind()));
        remind.setVisibility(browseMode ? View.GONE : View.VISIBLE);
        remind.setOnCheckedChangeListener((button, checked) -> {
            city.setRemind(checked);
            edited = true;
        });
        View delete = item.findViewById(R.id.tv_delete);
        delete.setVisibility(browseMode ? View.GONE : View.VISIBLE);
        // Reports the position at the time of the tap, which is NO_POSITION (-1) if the row has
        // already been removed.
        delete.setOnClickListener(v -> {
            if (deleteListener != null) {
                deleteListener.onItemDelete(holder.getAdapterPosition());
            }
        });
        item.setOnClickListener(v -> {
            // Taps are ignored in edit mode even when a listener is set.
            if (browseMode && clickListener != null) {
                clickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }
}
