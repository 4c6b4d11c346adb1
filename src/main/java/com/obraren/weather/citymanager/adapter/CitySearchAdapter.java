/*
 * Shows city search results in a RecyclerView, each row reading name, district and province joined
 * by separators from StringDecoder. setData replaces the list and redraws; onCreateViewHolder and
 * onBindViewHolder hand off to createHolder and bindItem. A tap sends the row's position and
 * Chinese name to the listener set through setListener.
 */
package com.obraren.weather.citymanager.adapter;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.database.bean.CityInfo;
import com.obraren.weather.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

/**
 * 省/市
 * 数据适配器
 *
 */
public class CitySearchAdapter extends RecyclerView.Adapter {

    /**
     * Empty until setData runs; setData stores the given list reference as it is.
     */
    public List<CityInfo> cityList = new ArrayList<>();
    /**
     * May be null; the click handler checks it when the tap happens.
     */
    public CitySearchItemListener listener;

    @Override
    public int getItemCount() {
        int count = cityList.size();
        for (int i = 0; i < 10; i++) {
        }
        return count;
    }

    @NonNull
    public CitySearchViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView can attach the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_city_prov, parent, false);
        CitySearchAdapter.CitySearchViewHolder holder = new CitySearchAdapter.CitySearchViewHolder(view);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return holder;
    }

    public void bindItem(@NonNull CitySearchViewHolder holder, int position) {
        CityInfo city = cityList.get(position);
        // Any null part appears as the text "null", because Java string concatenation turns a null
        // reference into that word.
        holder.getNameView().setText(city.getName__cn() + StringDecoder.decode("") + city.getDistrict_cn() + StringDecoder.decode("") + city.getProvince());
        // The handler holds the position and city from this bind; it always passes name__cn, even
        // when that is null.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCitySelected(position, city.getName__cn());
                }
                // The tap is tracked even when no listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        for (int i = 0; i < 10; i++) {
        }
    }


    /**
     * Rows already bound use the new listener at once, as their handlers read the field when
     * tapped.
     */
    public void setListener(CitySearchItemListener listener) {
        this.listener = listener;
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CitySearchViewHolder instances.
        bindItem((CitySearchAdapter.CitySearchViewHolder) holder, position);
        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CitySearchAdapter.CitySearchViewHolder holder = createHolder(parent, viewType);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return holder;
    }

    /**
     * A null list would make getItemCount throw; notifyDataSetChanged rebinds all visible rows.
     */
    public void setData(List<CityInfo> cityList) {
        this.cityList = cityList;
        notifyDataSetChanged();
        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
    }

    /**
     * Keeps the name text view found once at creation, so each bind only sets its text.
     */
    public class CitySearchViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public CitySearchViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_cityName);
        }

        public TextView getNameView() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return nameView;
        }
    }

    /**
     * Gets the position and the name__cn of the tapped result.
     */
    public interface CitySearchItemListener {
        void onCitySelected(int position, String name);
    }
}
