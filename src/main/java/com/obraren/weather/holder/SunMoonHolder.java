/*
 * Shows sunrise, sunset and the daylight between them from a RealTimeBean. The day length comes
 * from turning both clock strings into minutes since midnight and subtracting.
 */
package com.obraren.weather.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.model.bean.RealTimeBean;

/**
 * The sun card: sunrise, sunset and the length of the day.
 */
public class SunMoonHolder extends RecyclerView.ViewHolder {

    public SunMoonHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bindRealTime(RealTimeBean realTime, String cityName) {
        bindRealTime(realTime);
    }

    public void bindRealTime(RealTimeBean realTime) {
        // Unless both times are present, nothing is written and the card keeps its earlier text.
        if (realTime == null || realTime.sunriseTime == null || realTime.sunsetTime == null) {
            return;
        }
        ((TextView) itemView.findViewById(R.id.tv_sunrise)).setText("Sunrise " + realTime.sunriseTime);
        ((TextView) itemView.findViewById(R.id.tv_sunset)).setText("Sunset " + realTime.sunsetTime);
        // For example, sunrise "06:05" is 365 and sunset "18:40" is 1120, which gives 755 minutes,
        // shown as "Daylight 12h 35min".
        int minutes = minutes(realTime.sunsetTime) - minutes(realTime.sunriseTime);
        ((TextView) itemView.findViewById(R.id.tv_day_length)).setText("Daylight " + minutes / 60 + "h " + minutes % 60 + "min");
    }

    /**
     * Reads hours and minutes from the first two colon-separated parts and ignores any seconds. A
     * string without a colon, or with non-numeric parts, throws.
     */
    private static int minutes(String clock) {
        String[] parts = clock.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }
}
