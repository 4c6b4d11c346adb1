/*
 * Drives the 15-day forecast card in a RecyclerView. The constructor runs initViews, which finds
 * the card's views and gives the inner list a horizontal layout and its own Weather15DayAdapter.
 * initViews also reports scrolls and wires clicks that open the forty-day rain screen or user
 * feedback. setForecastData later pushes a day list into that adapter and reinstalls the detail
 * link's click handler with that bind's area code and location name. setForecastData depends on
 * adapter and goDetailText, which the constructor always creates first.
 */
package com.obraren.weather.holder;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.support.functions.FunctionEntrance;
import com.obraren.weather.R;
import com.obraren.weather.adapter.Weather15DayAdapter;
import com.obraren.weather.fortydays.FortyDaysRainsWeatherActivity;
import com.obraren.weather.model.bean.Forecast15DayBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.AppInitializer;
import unnamed.EventTracker;
import unnamed.StringDecoder;

/**
 * @Describe 15天holder
 */

public class Weather15DayHolder extends RecyclerView.ViewHolder {

    /**
     * Inner horizontal list of days, found and configured once in initViews and reused on every
     * rebind of this holder.
     */
    public RecyclerView contentRecyclerView;
    /**
     * One adapter per holder, created in initViews; setForecastData replaces its data instead of
     * creating a new adapter, so scroll listeners and layout survive rebinding.
     */
    public Weather15DayAdapter adapter;
    /**
     * Gets its click listener only from setForecastData, so until a non-null list is bound this
     * class attaches no handler to it.
     */
    public TextView goDetailText;
    public LinearLayout feedbackLayout;
    /**
     * initViews runs inside the constructor, so every field used by setForecastData exists before
     * any caller can bind data.
     */
    public Weather15DayHolder(@NonNull View itemView) {
        super(itemView);
        initViews();
        onSetup();
    }

    public final void initViews() {
        contentRecyclerView = itemView.findViewById(R.id.content_recycler_view);

        TextView tvTitleText = itemView.findViewById(R.id.tv_ad_marquee);
        ImageView iv_close = itemView.findViewById(R.id.iv_close);
        goDetailText = itemView.findViewById(R.id.tv_go_detail);
        feedbackLayout = itemView.findViewById(R.id.ll_fankuai);
        // Horizontal and not reversed, so the first day in the list appears at the left edge.
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new Weather15DayAdapter();
        contentRecyclerView.setAdapter(adapter);
        // Scroll state moves through dragging and settling before idle, so reporting only on the
        // idle transition sends one batch of reports per gesture rather than one per frame.
        contentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventTracker.trackEvent(StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    EventTracker.trackEvent(StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""));

                    // The singleton gets both a 15-day-specific call and the generic forecast
                    // call; the 24-hour holder makes the same generic call, so that counter
                    // reflects either list.
                    AppInitializer appInitializer = AppInitializer.INSTANCE;
                    appInitializer.onFifteenDayListScrolled();
                    appInitializer.onForecastListScrolled();
                    EventTracker.trackSimpleEvent(StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""));
                }
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        });


        // The date text and the icon open the same screen through two identical handlers, so each
        // tap is reported against the view actually touched.
        itemView.findViewById(R.id.tv_rainyDayDate).setOnClickListener(this::openFortyDaysFromDate);
        itemView.findViewById(R.id.iv_rainyDayDate).setOnClickListener(this::openFortyDaysFromIcon);
        feedbackLayout.setOnClickListener(this::launchFeedback);
    }

    /**
     * The Sensors Data annotation pairs with the trackViewOnClick call at the end, which reports
     * the click after the activity has been started.
     */
    @SensorsDataInstrumented
    private void openFortyDaysFromDate(View v) {
        // The intent carries no extras, so the forty-day screen gets no area from this holder and
        // must choose its own.
        Intent intent = new Intent(itemView.getContext(), FortyDaysRainsWeatherActivity.class);
        itemView.getContext().startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void openFortyDaysFromIcon(View v) {
        Intent intent = new Intent(itemView.getContext(), FortyDaysRainsWeatherActivity.class);
        itemView.getContext().startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void launchFeedback(View v) {
        // Opens the feedback screen first, then records one simple event and the Sensors Data
        // click for the tapped view.
        FunctionEntrance.launchUserFeedBackActivity(itemView.getContext());

        EventTracker.trackSimpleEvent(StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void onSetup() {

    }

    /**
     * 设置未来15天列表
     */
    public void setForecastData(List<Forecast15DayBean> forecastItems, String areaCode, String locationName) {
        // A null list returns before touching the adapter. A recycled holder then keeps the days
        // and the detail-link handler from its previous bind.
        if (forecastItems == null){
            long l = 1 << 26;
            if (l > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // Area code and location name travel with the list so the adapter's own items can use
        // them.
        adapter.setForecastData(forecastItems, areaCode, locationName);
        // Replaced on every successful bind. The lambda captures this call's areaCode and
        // locationName, so a recycled holder always opens details for the area bound last.
        goDetailText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Builds an ARouter route carrying the area code and location name, two fixed
                // string extras and an int extra of 1, then navigates.
                ARouter.getInstance()
                        .build(StringDecoder.decode(""))
                        .withString(StringDecoder.decode(""), areaCode)
                        .withString(StringDecoder.decode(""), locationName)
                        .withString(StringDecoder.decode(""),
                                StringDecoder.decode(""))
                        .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                        .withInt(StringDecoder.decode(""), 1)
                        .navigation();

                // After navigation, two five-argument events and one three-argument event are
                // sent, then the Sensors Data click is reported.
                EventTracker.trackEvent(StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""));
                EventTracker.trackEvent(StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""));
                EventTracker.trackSimpleEvent(StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

                long l = 1 << 26;
                if (l > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

        });

        for (int i = 0; i < 10; i++) {

        }
    }
}
