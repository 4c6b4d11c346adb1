/*
 * Shows the stored location as centred text on three lines: the place name, the street, then the
 * district and city separated by a space. The location is read once, when the view is created, and
 * the text is not updated afterwards.
 */
package com.obraren.weather.citymanager.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obraren.location.bean.LocationModel;

import unnamed.LocationStore;

/**
 * The nearby tab of the tabbed city manager: the place the user was located at.
 */
public class NearbyBuildingFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView place = new TextView(inflater.getContext());
        place.setGravity(Gravity.CENTER);
        LocationModel location = LocationStore.getLocation();
        // With no stored location the TextView is returned empty.
        if (location != null) {
            place.setText(location.getPoiName() + "\n" + location.getStreet() + "\n" + location.getDistrict() + " " + location.getCity());
        }
        return place;
    }
}
