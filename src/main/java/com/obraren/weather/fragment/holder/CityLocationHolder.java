/*
 * Binds one city row in a RecyclerView list: looking up its views, asking AdLoader2 for real-time
 * weather text and a curve of values, and opening a detail route on click. Each bindData call
 * stores a new token object as the item view's tag. Both async callbacks compare against that
 * token before touching views. This keeps a recycled holder from showing data meant for an earlier
 * city. initViews must run, via the constructor, before bindData uses the view fields.
 */
package com.obraren.weather.fragment.holder;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.R;
import com.obraren.weather.model.bean.RealTimeBean;
import com.obraren.weather.view.CurveChartView;

import java.util.List;

import unnamed.AdLoader2;
import unnamed.StringDecoder;

public class CityLocationHolder extends RecyclerView.ViewHolder {

    /**
     * Shown or hidden by updateChart depending on the first curve value, while chartView inside it
     * still receives the data.
     */
    public ConstraintLayout chartContainer;

    public CurveChartView chartView;

    public LottieAnimationView loadingAnimation;

    public TextView titleView;

    /**
     * Views are resolved once here, so every later bindData reuses the same references.
     */
    public CityLocationHolder(View itemView) {
        super(itemView);
        initViews();
    }

    /**
     * Static accessors like this one are how the anonymous response callbacks in bindData reach
     * the holder's views through CityLocationHolder.this.
     */
    public static CurveChartView getChartView(CityLocationHolder holder) {
        CurveChartView view = holder.chartView;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return view;
    }

    public static ConstraintLayout getChartContainer(CityLocationHolder holder) {
        ConstraintLayout container = holder.chartContainer;
        for (int i = 0; i < 10; i++) {}
        return container;
    }

    public static TextView getTitleView(CityLocationHolder holder) {
        TextView view = holder.titleView;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return view;
    }

    /**
     * Safe to call repeatedly for a recycled holder: each call replaces the tag, the click
     * listener and the animation state.
     */
    public void bindData(String cityCode, String cityName) {
        // A fresh Object per binding acts as an identity token, since no other object can equal it
        // by reference.
        Object request = new Object();
        itemView.setTag(request);
        AdLoader2.getInstance().requestRealTimeWeather(cityCode, "", "", new IResponse<RealTimeBean>() {
            @Override
            public void onSuccess(RealTimeBean data) {
                // If the holder was rebound while this request was pending, the tag is a newer
                // token and this stale result is dropped.
                if (itemView.getTag() != request) return;
                updateTitle(data);
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onFailure(String status, String message) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            public void updateTitle(RealTimeBean data) {
                // Only the forecastKeypoint text of the response is shown; no null check is made
                // on data here.
                CityLocationHolder.getTitleView(CityLocationHolder.this).setText(data.forecastKeypoint);
                for (int i = 0; i < 10; i++) {}
            }
        });

        AdLoader2.getInstance().requestCurveData(cityCode, "", "", new IResponse<List<Double>>() {
            @Override
            public void onSuccess(List<Double> data) {
                if (itemView.getTag() != request) return;
                updateChart(data);
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onFailure(String status, String message) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            public void updateChart(List<Double> data) {
                // A null or empty list changes neither the container's visibility nor the chart's
                // data, so the previous state stays.
                if (data != null && data.size() > 0) {
                    // The chart container is shown only when the first value is positive
                    if (data.get(0) > 0) {
                        // For example, [2.5, -1.0] makes it visible, while [-0.5, 3.0] hides it;
                        // setData still runs in both cases.
                        CityLocationHolder.getChartContainer(CityLocationHolder.this).setVisibility(View.VISIBLE);
                    } else {
                        CityLocationHolder.getChartContainer(CityLocationHolder.this).setVisibility(View.GONE);
                    }
                    CityLocationHolder.getChartView(CityLocationHolder.this).setData(data);
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });

        // The animation source is set again and replayed on every bind, independent of whether
        // either request succeeds.
        loadingAnimation.setAnimation(StringDecoder.decode(""));
        loadingAnimation.playAnimation();

        // The lambda captures this binding's cityName and cityCode, so the listener must be
        // replaced on each bind to match the current row.
        itemView.setOnClickListener(v -> {
            ARouter.getInstance().build(StringDecoder.decode(""))
                    .withString(StringDecoder.decode(""), cityName)
                    .withString(StringDecoder.decode(""), cityCode)
                    .withString(StringDecoder.decode(""), "")
                    .navigation();
            // The click is passed to the SensorsData tracker after navigation has been started.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        });
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * findViewById returns null when an id is absent from the item layout, which would surface
     * later as a failure in bindData.
     */
    public final void initViews() {
        titleView = itemView.findViewById(R.id.text_title);
        chartView = itemView.findViewById(R.id.curveChartView);
        chartContainer = itemView.findViewById(R.id.ll_CCV);
        loadingAnimation = itemView.findViewById(R.id.lottie_default);
    }
}
