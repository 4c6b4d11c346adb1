/*
 * Hosts Weather15DayFragment for one city on a routed screen whose fields are annotated for
 * ARouter injection. onCreate replaces an empty city id or location id with defaults from
 * PrefsStore, then showWeatherFragment reuses or builds the fragment. The fragment is added only
 * once, and the activity finishes when the fragment reports a close.
 */
package com.obraren.weather;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.weather.fragment.Weather15DayFragment;

import unnamed.UnitResult;
import unnamed.StringDecoder;
import unnamed.PrefsStore;

@Route(path = "/weather/Weather15DayActivity")
public class Weather15DayActivity extends BaseLoadingActivity {

    public static final String LOG_TAG = StringDecoder.decode("");
    @Autowired
    public String locationId;

    @Autowired
    public String cityId;

    /**
     * Passed to the fragment as dayIndex + 1, so an index of 0 arrives as 1.
     */
    @Autowired
    public int dayIndex;

    @Autowired(name = "activityId")
    public String activityId;

    @Autowired(name = "activityEntrance")
    public String activityEntrance;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_15day_activity);


        // A null or empty id falls back to the stored default, so the fragment always receives the
        // PrefsStore value when no id came in.
        if (cityId == null || TextUtils.isEmpty(cityId)) {
            cityId = PrefsStore.getDefaultString(this);
        }

        if (locationId == null || TextUtils.isEmpty(locationId)) {
            locationId = PrefsStore.getDefaultStringB(this);
        }

        String pageId = getClass().getSimpleName() + StringDecoder.decode("") +
                cityId + StringDecoder.decode("") + locationId;
        showWeatherFragment();
    }

    public final void showWeatherFragment() {
        // Looks the fragment up by its class name, the same tag addFragment uses, so an existing
        // fragment is reused instead of a second one being created.
        Weather15DayFragment fragment = (Weather15DayFragment) getSupportFragmentManager()
                .findFragmentByTag(Weather15DayFragment.class.getName());
        if (fragment == null) {
            fragment = Weather15DayFragment.newInstance(locationId,
                    cityId, activityId, activityEntrance, true, dayIndex + 1);
        }
        addFragment(fragment);
        // Set on every call, so a reused fragment also gets a close listener bound to this
        // activity.
        fragment.setOnCloseListener(() -> finishActivity());
    }

    /**
     * Returns null only to satisfy the close callback's UnitResult return type.
     */
    private UnitResult finishActivity() {
        finish();
        return null;
    }

    /**
     * 添加页面，已添加时不做处理
     *
     * @param target 要添加的页面
     */
    public final void addFragment( Fragment target) {
        // An already added fragment needs no transaction.
        if (target.isAdded()) {
            return;
        }

        String name = target.getClass().getName();
        // commitAllowingStateLoss lets the add go through even after state is saved, but the add
        // may be lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, target, name)
                .commitAllowingStateLoss();
    }
}
