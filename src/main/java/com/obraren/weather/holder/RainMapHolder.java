/*
 * Fills the two-hour rain card by sending two separate requests through AdLoader2 for the city.
 * The first returns the real-time weather, whose forecastKeypoint becomes the summary line. The
 * second returns the curve values handed to CurveChartView. Each callback writes only its own
 * view, so neither result depends on the other, and a failed request leaves its view as it was.
 */
package com.obraren.weather.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.R;
import com.obraren.weather.model.bean.RealTimeBean;
import com.obraren.weather.view.CurveChartView;

import java.util.List;

import unnamed.AdLoader2;

/**
 * The rain of the next two hours: the sentence that sums it up and its curve.
 */
public class RainMapHolder extends RecyclerView.ViewHolder {

    public RainMapHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bindData(String cityCode, String cityName, int pageIndex) {
        TextView keypoint = itemView.findViewById(R.id.tv_keypoint);
        CurveChartView curve = itemView.findViewById(R.id.curveChartView);
        AdLoader2.getInstance().requestRealTimeWeather(cityCode, null, cityName, new IResponse<RealTimeBean>() {
            @Override
            public void onSuccess(RealTimeBean data) {
                // A success with no bean keeps the previous summary.
                if (data != null) {
                    keypoint.setText(data.forecastKeypoint);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
        AdLoader2.getInstance().requestCurveData(cityCode, null, cityName, new IResponse<List<Double>>() {
            @Override
            public void onSuccess(List<Double> data) {
                // A null list is accepted here, because CurveChartView.setData then clears the
                // curve and draws nothing.
                curve.setData(data);
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
    }
}
