/*
 * newInstance stores the ids, the close flag and the starting day in the arguments. onCreateView
 * builds the close button, the horizontal day strip and the pager, then requests the page
 * configuration for the city id. On success, the strip's adapter receives the days, and showDays
 * builds one routed day fragment per day. showDays caches the configuration by index for those
 * pages and opens the pager at the clamped starting day. The strip and the pager stay in step.
 * Tapping a strip item selects its page. Selecting a page re-marks the strip items, scrolls the
 * strip and resets the title bar's colour.
 */
package com.obraren.weather.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.R;
import com.obraren.weather.adapter.MainSectionsPagerAdapter;
import com.obraren.weather.adapter.Weather15DayAdapter;
import com.obraren.weather.model.bean.PageConfigBean;
import com.obraren.weather.view.viewpager.CustomNoScrollViewPager;

import java.util.ArrayList;

import unnamed.AdLoader2;
import unnamed.ObjectCache;
import unnamed.Task;
import unnamed.UnitResult;

/**
 * The 15 days of a city (yesterday first): a strip of the days over a pager with one
 * {@code DayWeatherFragment} a day, opened at the given day. Each page finds the city's page
 * configuration in {@link ObjectCache} under {@link #PAGE_CONFIG_KEY} and its index.
 */
public class Weather15DayFragment extends Fragment {

    /**
     * A key prefix: the page index is appended, so the fourth page's entry is
     * "weather15DayPageConfig3".
     */
    public static final String PAGE_CONFIG_KEY = "weather15DayPageConfig";
    public static final String PAGE_INDEX = "pageIndex";
    public static final String PAGE_CITY_CODE = "cityCode";
    public static final String PAGE_CITY_NAME = "cityName";
    private static final String LOCATION_ID = "locationId";
    private static final String CITY_ID = "cityId";
    private static final String ACTIVITY_ID = "activityId";
    private static final String ACTIVITY_ENTRANCE = "activityEntrance";
    private static final String SHOW_CLOSE = "showClose";
    private static final String DAY_INDEX = "dayIndex";

    /**
     * Run when close is tapped. Without a listener, close does nothing.
     */
    private Task<UnitResult> onCloseListener;
    private View titleBar;
    private RecyclerView dayList;
    private CustomNoScrollViewPager pager;

    public static Weather15DayFragment newInstance(String locationId, String cityId, String activityId,
                                                   String activityEntrance, boolean showClose, int dayIndex) {
        Bundle args = new Bundle();
        args.putString(LOCATION_ID, locationId);
        args.putString(CITY_ID, cityId);
        args.putString(ACTIVITY_ID, activityId);
        args.putString(ACTIVITY_ENTRANCE, activityEntrance);
        args.putBoolean(SHOW_CLOSE, showClose);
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
        Bundle args = requireArguments();
        View root = inflater.inflate(R.layout.weather_15day_fragment, container, false);
        titleBar = root.findViewById(R.id.title_bar);
        View close = root.findViewById(R.id.tv_close);
        close.setVisibility(args.getBoolean(SHOW_CLOSE) ? View.VISIBLE : View.GONE);
        close.setOnClickListener(v -> {
            if (onCloseListener != null) {
                onCloseListener.invoke();
            }
        });
        ((TextView) root.findViewById(R.id.tv_city_name)).setText(args.getString(LOCATION_ID));
        pager = root.findViewById(R.id.view_pager);
        dayList = root.findViewById(R.id.content_recycler_view);
        dayList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        Weather15DayAdapter days = new Weather15DayAdapter();
        dayList.setAdapter(days);
        // Strip items are styled when they attach, not in the adapter. That way recycled items get
        // their background, selection state and tap again each time they come back on screen.
        dayList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // The position is read at attach time and captured by the click listener, so
                // tapping the item at position 4 selects page 4.
                int position = dayList.getChildAdapterPosition(view);
                view.setBackgroundResource(R.drawable.weather_15day_tab);
                // Until the pager has an adapter, getCurrentItem returns 0, so the first item
                // shows as selected.
                view.setSelected(position == pager.getCurrentItem());
                view.setOnClickListener(v -> pager.setCurrentItem(position));
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only attached children are re-marked here. Items off screen get their state from
                // the attach listener when they return.
                for (int i = 0; i < dayList.getChildCount(); i++) {
                    View day = dayList.getChildAt(i);
                    day.setSelected(dayList.getChildAdapterPosition(day) == position);
                }
                dayList.scrollToPosition(position);
                // Resets the title bar to fully transparent on every page change.
                onChildScrolled(0);
            }
        });
        AdLoader2.getInstance().requestPageConfig(args.getString(CITY_ID), new IResponse<PageConfigBean>() {
            @Override
            public void onSuccess(PageConfigBean config) {
                // isAdded drops a response that arrives after the fragment has left. A null
                // configuration or a null day list leaves the strip and the pager empty.
                if (isAdded() && config != null && config.forecast15DayWeathers != null) {
                    days.setForecastData(config.forecast15DayWeathers, args.getString(CITY_ID), args.getString(LOCATION_ID));
                    showDays(config, args);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // A failure only shows its message as a toast; nothing is retried.
                ToastUtils.showSingleToast(getContext(), msg);
            }
        });
        return root;
    }

    private void showDays(PageConfigBean config, Bundle args) {
        ArrayList<Fragment> pages = new ArrayList<>();
        for (int i = 0; i < config.forecast15DayWeathers.size(); i++) {
            // The same configuration object is stored once per index, so page i finds it under the
            // prefix plus i, matching the PAGE_INDEX i in its arguments. Each pass of the loop has
            // the router build a new fragment.
            ObjectCache.put(PAGE_CONFIG_KEY + i, config);
            Bundle page = new Bundle();
            page.putInt(PAGE_INDEX, i);
            page.putString(PAGE_CITY_CODE, args.getString(CITY_ID));
            page.putString(PAGE_CITY_NAME, args.getString(LOCATION_ID));
            pages.add((Fragment) ARouter.getInstance().build("/weather/DayWeatherFragment").with(page).navigation());
        }
        // The pages are held by this fragment's child FragmentManager.
        MainSectionsPagerAdapter adapter = new MainSectionsPagerAdapter(getChildFragmentManager());
        adapter.setFragments(pages);
        pager.setAdapter(adapter);
        // Clamps the starting day into range. With 15 pages, index 20 opens page 14 and -1 opens
        // page 0. With no pages, min gives -1 and max raises it to 0.
        pager.setCurrentItem(Math.max(0, Math.min(args.getInt(DAY_INDEX), pages.size() - 1)));
    }

    /** The day's list is at the top, or read down: the title bar darkens as the page scrolls. */
    public void onChildScrolled(int offset) {
        if (titleBar != null) {
            // offset is clamped to 0..255 and used as the alpha. An offset of 100 gives about 39%
            // opacity, and 300 gives a fully opaque bar.
            titleBar.setBackgroundColor(Color.argb(Math.max(0, Math.min(255, offset)), 0x1E, 0x5A, 0x96));
        }
    }

    /** Keeps the days from being swiped (a page's news takes the touches). */
    public void pausePaging() {
        // Turns on the pager's no-scroll mode until resumePaging turns it off. The pager exists
        // only after onCreateView, so these calls must come after it.
        pager.setNoScroll(true);
    }

    public void resumePaging() {
        pager.setNoScroll(false);
    }
}
