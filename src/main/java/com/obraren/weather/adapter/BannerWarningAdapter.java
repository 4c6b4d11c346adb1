/*
 * Overrides two links of BaseRecycleViewAdapter's chains: createItemViewHolder inflates the banner
 * item into a DialogHelper.ViewHolder, and bindItemView fills it, so the later hooks in each chain
 * are not reached. The warning's code alone drives the row: WeatherIconHelper maps it to a level
 * for the background, to a type name for the icon, and to the label text.
 */
package com.obraren.weather.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.tools.adapter.BaseRecycleViewAdapter;
import com.obraren.weather.R;
import com.obraren.weather.dialog.DialogHelper;
import com.obraren.weather.model.bean.EarlyWarningBean;

import unnamed.WeatherIconHelper;

/**
 * The warnings in force, one label each: their kind and level, in their level's colour.
 */
public class BannerWarningAdapter extends BaseRecycleViewAdapter<EarlyWarningBean> {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DialogHelper.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_warning_banner, parent, false));
    }

    @Override
    public void bindItemView(@NonNull RecyclerView.ViewHolder holder, int position) {
        EarlyWarningBean warning = getData().get(position);
        View background = holder.itemView.findViewById(R.id.ll_background_warning);
        background.setBackgroundResource(WeatherIconHelper.getWarningBackgroundRes(WeatherIconHelper.getWarningLevel(warning.code)));
        // Visibility is set on every bind so the background shows even if the layout starts it
        // hidden.
        background.setVisibility(View.VISIBLE);
        ((ImageView) holder.itemView.findViewById(R.id.iv_weather_warning))
                .setImageResource(WeatherIconHelper.getWarningIconRes(WeatherIconHelper.getTypeName(warning.code)));
        ((TextView) holder.itemView.findViewById(R.id.tv_weatherWarning)).setText(WeatherIconHelper.getWarningText(warning.code));
    }
}
