/*
 * Shows air quality and a 15-day forecast for one city in a RecyclerView backed by a single
 * AirQualityAdapter. onCreate and onNewIntent resolve cityId and cityName, falling back to
 * PrefsStore values, then refreshData requests both data sets through AdLoader2 and passes each
 * result to the adapter. The real-time result also picks the action bar background from its aqi
 * value. Touch and scroll listeners switch the top bar from the back button to a back-text bar
 * once a fully visible last item is a MurphyNewsHolder, and tapping the back text reverses that.
 */
package com.obraren.weather;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.obraren.common.view.CommonActionBar;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.weather.adapter.AirQualityAdapter;
import com.obraren.weather.holder.MurphyNewsHolder;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.RealTimeBean;

import io.reactivex.annotations.NonNull;

import java.util.List;

import unnamed.ActionLogger;
import unnamed.ActivityUtils;
import unnamed.AdLoader2;
import unnamed.AppState;
import unnamed.DateFormatter;
import unnamed.EventTracker;
import unnamed.PrefsStore;
import unnamed.StringDecoder;
import unnamed.WeatherIconHelper;

@Route(path = "/weather/AirQualityActivity")
public class AirQualityActivity extends BaseLoadingActivity {

    /**
     * Filled from an Intent extra by the generated syringe; when it is null or empty, onCreate and
     * onNewIntent replace it with a PrefsStore default.
     */
    @Autowired
    public String cityName;

    @Autowired
    public String cityId;

    public CommonActionBar actionBar;
    public ImageView backButton;
    public View titleUnderLine;
    public RecyclerView recyclerView;
    public AirQualityAdapter adapter;
    public RelativeLayout backLayout;
    public TextView backText;
    public NewsLinearLayoutManager layoutManager;

    /**
     * Starts false and is set true by the scroll listener whenever scrolling settles to idle;
     * nothing in this class sets it back to false. The touch listener only switches to the
     * back-text bar while it is true.
     */
    public boolean atTop = false;
    public int scrollOffset;
    public static final String emptyText = StringDecoder.decode("");
    public RealTimeBean realTimeBean;
    /**
     * Passed to the AirQualityAdapter constructor; nothing in this class assigns it, so the
     * adapter always receives an empty string.
     */
    public String sourceKey = "";
    public boolean titleHidden;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_air_quality_activity);
        String launchInfo = getClass().getSimpleName() + StringDecoder.decode("")+ cityId+ StringDecoder.decode("")+ cityName;
        // A null or empty cityId falls back to the stored default before any request is made with
        // it.
        if (cityId == null || TextUtils.isEmpty(cityId)) {
            cityId = PrefsStore.getDefaultString(this);
        }
        if (cityName == null || TextUtils.isEmpty(cityName)) {
            cityName = PrefsStore.getDefaultStringB(this);
        }
        String resolvedInfo = getClass().getSimpleName() + StringDecoder.decode("")+ cityId+ StringDecoder.decode("")+ cityName;
        // Order matters: bindViews and setupViews create actionBar, adapter, recyclerView,
        // backLayout and backText, and refreshData and bindListeners dereference all of them.
        bindViews();
        setupViews();
        refreshData();

        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), AppState.currentSource);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent has to come before inject, because the syringe reads getIntent() extras; in
        // the other order the fields would be refilled from the old Intent.
        setIntent(intent);
        ARouter.getInstance().inject(this);
        if (cityId == null || TextUtils.isEmpty(cityId)) {
            cityId = PrefsStore.getDefaultString(this);
        }
        if (cityName == null || TextUtils.isEmpty(cityName)) {
            cityName = PrefsStore.getDefaultStringB(this);
        }
        refreshData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // adapter exists only once setupViews has run, so the check avoids calling into a missing
        // adapter.
        if (adapter != null) {
            adapter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.onResume();
        }
    }

    /**
     * Requests both data sets by cityId alone, passing province and name as null, then titles the
     * bar with cityName followed by the address stored under cityName when one exists, and finally
     * attaches the list and back-text listeners.
     */
    public final void refreshData() {
        loadRealTime(cityId, null, null);
        loadForecast15Days(cityId, null, null);

        String address = PrefsStore.getPrefString(this, cityName);
        if (!TextUtils.isEmpty(address)) {
            actionBar.setTitle(cityName + " " + address);
        } else {
            actionBar.setTitle(cityName);
        }
        bindListeners();
    }

    public final void loadRealTime(String cityId, String province, String cityName) {
        // The dialog is hidden on both success and failure, so each real-time request shown here
        // ends with hideLoadingDialog.
        showLoadingDialog();
        AdLoader2.getInstance().requestRealTime(cityId, province, cityName, new IResponse<RealTimeBean>() {
            @Override
            public void onSuccess(RealTimeBean response) {
                onRealTimeReceived(response);
            }

            @Override
            public void onFailure(String code, String msg) {
                hideLoadingDialog();
            }

            protected void onRealTimeReceived(RealTimeBean response) {
                // Keeps the latest bean on the activity before applying it to the action bar and
                // adapter.
                realTimeBean = response;
                hideLoadingDialog();
                applyRealTime(response);
            }
        });
    }

    /**
     * Does not use the loading dialog; a failure shows the returned message as a toast, and
     * success hands the list to the adapter.
     */
    public final void loadForecast15Days(String cityId, String province, String cityName) {
        AdLoader2.getInstance().requestForecast15Days(cityId, province, cityName, new IResponse<List<Forecast15DayBean>>() {
            @Override
            public void onSuccess(List<Forecast15DayBean> response) {
                onForecastReceived(response);
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtils.showSingleToast(AirQualityActivity.this, msg);
            }

            void onForecastReceived(List<Forecast15DayBean> response) {
                adapter.setForecastData(response);
            }
        });
    }

    public final void applyRealTime(RealTimeBean bean) {
        // WeatherIconHelper chooses the background resource from the bean's aqi value, so the bar
        // background follows the reported air quality.
        final int bgResourceId = WeatherIconHelper.getAqiBackground(bean.aqi);
        actionBar.setActionBarBackgroundResource(bgResourceId);

        adapter.setRealTimeData(bean, cityName);
    }

    public final void bindViews() {
        actionBar = findViewById(R.id.actionbar);
        backButton = findViewById(R.id.back_button);
        titleUnderLine = findViewById(R.id.title_bar_under_line);
        backButton.setVisibility(View.VISIBLE);
        titleUnderLine.setVisibility(View.GONE);
        actionBar.setTitleColor(StringDecoder.decode(""));
    }

    public final void setupViews() {
        actionBar.initStyle();
        actionBar.setUnderLineVisibility(View.GONE);
        actionBar.setTitleColor(StringDecoder.decode(""));

        ImageView backButton = actionBar.getBackButton();
        backButton.setPadding(0, 0, 0, 0);
        backButton.setImageResource(R.drawable.ic_arrow_white);
        // The cast assumes the action bar's back button sits in a RelativeLayout; any other parent
        // would throw ClassCastException here. The two margins are raw pixel values.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        params.leftMargin = 10;
        params.bottomMargin = 10;
        backButton.setLayoutParams(params);

        recyclerView = findViewById(R.id.air_quality_recycler_view);
        adapter = new AirQualityAdapter(sourceKey, getSupportFragmentManager());
        layoutManager = new NewsLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        backLayout = findViewById(R.id.rl_back);
        backText = findViewById(R.id.tv_back);
        // Must run after backLayout is found above, since adjustTopInset posts work that reads its
        // layout params.
        adjustTopInset();
    }

    public final void bindListeners() {
        // onBackClick finishes the activity and then records the click.
        actionBar.setBackButtonOnClickListener(this::onBackClick);
        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Undoes the state set by the touch listener: scrolls to the first item, restores
                // the title the same way refreshData does, and swaps the back text and layout back
                // for the back button.
                recyclerView.scrollToPosition(0);
                String address = PrefsStore.getPrefString(ActivityUtils.getInstance().getContext(), cityName);
                if (!TextUtils.isEmpty(address)) {
                    actionBar.setTitle(cityName + " " + address);
                } else {
                    actionBar.setTitle(cityName);
                }
                ActionLogger.log(StringDecoder.decode(""));
                backText.setVisibility(View.GONE);
                backLayout.setVisibility(View.GONE);
                backButton.setVisibility(View.VISIBLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Only the last adapter position is inspected; findViewByPosition returns null
                // when that item is not laid out, which skips the whole check.
                int itemCount = recyclerView.getLayoutManager().getItemCount();
                View lastItemView = recyclerView.getLayoutManager().findViewByPosition(itemCount - 1);
                if (lastItemView != null && rv.getChildViewHolder(lastItemView) instanceof MurphyNewsHolder) {
                    MurphyNewsHolder murphyNewsHolder = (MurphyNewsHolder) rv.getChildViewHolder(lastItemView);
                    // Example: with 5 items, the switch happens only if position 4 is completely
                    // visible and a scroll has already settled; the holder then decides from the
                    // raw touch point whether the parent may intercept.
                    if (atTop && layoutManager.findLastCompletelyVisibleItemPosition() == itemCount - 1) {
                        rv.requestDisallowInterceptTouchEvent(murphyNewsHolder.shouldDisallowIntercept(e.getRawX(), e.getRawY()));
                        backText.setVisibility(View.VISIBLE);
                        backLayout.setVisibility(View.VISIBLE);
                        backButton.setVisibility(View.GONE);
                        actionBar.setTitle(StringDecoder.decode(""));
                        titleHidden = true;
                    }
                }
                // Always returns false, so the RecyclerView keeps handling every touch itself.
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(-1) is false once the list is at its top, so the offset
                // resets there before dy is added.
                if (!recyclerView.canScrollVertically(-1)) {
                    scrollOffset = 0;
                }
                // Example: from the top, scrolls with dy 30 and then 20 give 50; a step that lands
                // on the top resets first, so the value there equals that step's dy.
                scrollOffset += dy;
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                StringDecoder.decode("");
                String msg = StringDecoder.decode("") + recyclerView.canScrollVertically(-1);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    atTop = true;
                }
            }
        });
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void adjustTopInset() {
        // Posting delays the change until the view has been laid out, then grows backLayout's
        // height by the status bar height; each call adds that height again.
        backLayout.post(new Runnable() {
            @Override
            public void run() {
                int statusBar = BarUtils.getStatusBarHeight();
                ViewGroup.LayoutParams params = backLayout.getLayoutParams();
                params.height += statusBar;
                DateFormatter.update();
                backLayout.setLayoutParams(params);
            }
        });
    }

}
