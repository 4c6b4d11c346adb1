package com.obraren.weather.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.R;
import com.obraren.weather.adapter.Weather15DayAdapter;
import com.obraren.weather.model.bean.Forecast15DayBean;

import java.util.List;

import unnamed.AdLoader2;
import unnamed.Task;
import unnamed.UnitResult;

/**
 * The 15 days of a city (yesterday first), with a close button.
 */
public class Weather15DayFragment extends Fragment {

    private static final String LOCATION_ID = "locationId";
    private static final String CITY_ID = "cityId";
    private static final String DAY_INDEX = "dayIndex";

    private Task<UnitResult> onCloseListener;

    public static Weather15DayFragment newInstance(String locationId, String cityId, String activityId,
                                                   String activityEntrance, boolean showClose, int dayIndex) {
        Bundle args = new Bundle();
        args.putString(LOCATION_ID, locationId);
        args.putString(CITY_ID, cityId);
        args.putInt(DAY_INDEX, dayIndex);
        Weather15DayFragment fragment = new Weather15DayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnCloseListener(Task<UnitResult> listener) {
        onCloseListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.weather_15day_fragment, container, false);
        root.findViewById(R.id.tv_close).setOnClickListener(v -> {
            if (onCloseListener != null) {
                onCloseListener.invoke();
            }
        });
        RecyclerView list = root.findViewById(R.id.content_recycler_view);
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        Weather15DayAdapter adapter = new Weather15DayAdapter();
        list.setAdapter(adapter);
        Bundle args = requireArguments();
        AdLoader2.getInstance().requestForecast15Days(args.getString(CITY_ID), null, args.getString(LOCATION_ID),
                new IResponse<List<Forecast15DayBean>>() {
                    @Override
                    public void onSuccess(List<Forecast15DayBean> days) {
                        if (days != null) {
                            adapter.setForecastData(days, args.getString(CITY_ID), args.getString(LOCATION_ID));
                            list.scrollToPosition(Math.min(args.getInt(DAY_INDEX), days.size() - 1));
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                    }
                });
        return root;
    }
}
