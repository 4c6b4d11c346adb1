/*
 * Shows a list of CityInfo rows in a RecyclerView, labelling each row with the first non-null of
 * its Chinese name, district or province and highlighting rows whose selected flag is set. setData
 * swaps in the list and redraws everything; onCreateViewHolder and onBindViewHolder hand off to
 * createHolder and bindItem. Tapping a row sends its position and the same first non-null name to
 * the listener given to setListener; taps that use the district or province also log an
 * EventTracker event first.
 */
package com.obraren.weather.citymanager.adapter;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.database.bean.CityInfo;
import com.obraren.weather.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventTracker;
import unnamed.StringDecoder;

/**
 * 省/市
 * 数据适配器
 *
 */
public class CityProvAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so getItemCount returns 0 before setData is called; setData stores the
     * caller's list reference, so the adapter shows whatever that list holds at each bind.
     */
    public List<CityInfo> cityList = new ArrayList<>();
    /**
     * May stay null; the click handler checks it at tap time rather than at bind time.
     */
    public CityProvItemListener listener;

    @Override
    public int getItemCount() {
        int count = cityList.size();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return count;
    }

    @NonNull
    public CityProvViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's own size parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cityname, parent, false);
        CityProvAdapter.CityProvViewHolder holder = new CityProvAdapter.CityProvViewHolder(view);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return holder;
    }

    /**
     * Rows are recycled, so both branches must set the background; otherwise a reused row would
     * keep a highlight from an earlier selected city.
     */
    public void bindItem(@NonNull CityProvViewHolder holder, int position) {
        CityInfo city = cityList.get(position);
        if (city.isSeleted()) {
            holder.getRootLayout().setBackgroundResource(R.drawable.corner_18_stroke_141ea2ff);
        } else {
            holder.getRootLayout().setBackgroundResource(R.drawable.city_cell_background);
        }
        // A new handler is made on every bind and holds that bind's position and city; the
        // listener field itself is read only when the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Name priority is name__cn, then district, then province; if all three are null
                // no callback fires, but the tap is still tracked below.
                if (listener != null) {
                    if (city.getName__cn() != null) {
                        listener.onCitySelected(position, city.getName__cn());
                        // Each early return calls trackViewOnClick itself, because returning skips
                        // the call at the end of the method.
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        return;
                    }
                    if (city.getDistrict_cn() != null) {
                        // The district path logs a tracking event with the district name before
                        // notifying the listener; the province path below does the same with the
                        // province.
                        EventTracker.track(StringDecoder.decode(""),
                                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), city.getDistrict_cn());
                        listener.onCitySelected(position, city.getDistrict_cn());
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                        return;
                    }
                    if (city.getProvince() != null) {
                        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""),
                                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), city.getProvince());
                        listener.onCitySelected(position, city.getProvince());
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                if (System.currentTimeMillis() <Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });

        // Uses the same priority as the click handler, so the label always matches the name the
        // listener receives; if all three are null the text is left as it was on the recycled
        // view.
        if (city.getName__cn() != null) {
            holder.nameView.setText(city.getName__cn());
            if (System.currentTimeMillis() <Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        if (city.getDistrict_cn() != null) {
            holder.nameView.setText(city.getDistrict_cn());
            if (System.currentTimeMillis() <Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        if (city.getProvince() != null) {
            holder.nameView.setText(city.getProvince());
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * Already bound rows pick up a new listener without rebinding, since their handlers read this
     * field when tapped.
     */
    public void setListener(CityProvItemListener listener) {
        this.listener = listener;
        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns CityProvViewHolder.
        bindItem((CityProvViewHolder) holder, position);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CityProvAdapter.CityProvViewHolder holder = createHolder(parent, viewType);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return holder;
    }

    /**
     * A null list would make getItemCount throw; notifyDataSetChanged rebinds every visible row
     * with the new data.
     */
    public void setData(List<CityInfo> cityList) {
        this.cityList = cityList;
        notifyDataSetChanged();
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Looks up the name text and root layout once per inflated row so that binding does not search
     * the view tree again.
     */
    public class CityProvViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public LinearLayout rootLayout;

        public CityProvViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_cityName);
            ImageView locationView = itemView.findViewById(R.id.iv_location);
            rootLayout = itemView.findViewById(R.id.item_root);
        }

        public LinearLayout getRootLayout() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return rootLayout;
        }
    }

    /**
     * Gets the tapped row's adapter position and the name that row displays.
     */
    public interface CityProvItemListener {
        void onCitySelected(int position, String name);
    }
}
