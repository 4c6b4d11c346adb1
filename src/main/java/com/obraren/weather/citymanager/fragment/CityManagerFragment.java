/*
 * Builds a plain RecyclerView of saved cities and feeds it from the view model found through the
 * host activity. When the city list changes, the adapter gets that list and the view model gets
 * the city codes in the same order. Weather results then replace the adapter's list as a whole. A
 * live-weather request is made each time the view is created.
 */
package com.obraren.weather.citymanager.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.citymanager.CityManagerActivity;
import com.obraren.weather.citymanager.adapter.CityManagerAdapter;
import com.obraren.weather.citymanager.view.ClassifyItemDecoration;
import com.obraren.weather.viewmodel.CityManagerViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved-cities tab of the tabbed city manager: the saved cities with their weather of today.
 */
public class CityManagerFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.addItemDecoration(new ClassifyItemDecoration());
        CityManagerAdapter adapter = new CityManagerAdapter();
        list.setAdapter(adapter);

        // Found through CityManagerActivity from the host activity, not created by this fragment.
        CityManagerViewModel viewModel = CityManagerActivity.obtainViewModel(requireActivity());
        // Observing with the view lifecycle owner stops delivery when the view is destroyed. A
        // recreated view adds fresh observers without stacking them on the old ones.
        viewModel.getCityList().observe(getViewLifecycleOwner(), cities -> {
            adapter.setData(cities);
            // Codes are collected by index, so codes.get(i) belongs to cities.get(i).
            List<String> codes = new ArrayList<>();
            for (int i = 0; i < cities.size(); i++) {
                codes.add(cities.get(i).getCityCode());
            }
            viewModel.updateCityCodes(codes);
        });
        // Each result goes to setData, replacing the whole list and the footer position with it.
        viewModel.getCityWeatherResult().observe(getViewLifecycleOwner(), adapter::setData);
        // Requested only after both observers are registered on this view.
        viewModel.requestLiveWeather();
        return list;
    }
}
