/*
 * Shows air quality and a 15-day forecast for one city in a RecyclerView, with a header colored by
 * the AQI. lazyFetchData runs setup in a fixed order: bindActionBar finds the action bar, initView
 * builds the list and adapter, and initData starts the real-time and forecast requests through
 * AdLoader2 and attaches listeners. The async results are written into the adapter.
 * setUserVisibleHint, onPause and an AdReporter observer pause or resume the adapter, and
 * regaining visibility rereads the city from CityLocationHelper and reloads when its code changed.
 * Touches on a fully visible last MurphyNewsHolder row reveal a back bar that scrolls the list to
 * the top.
 */
package com.obraren.weather;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.BarUtils;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.obraren.common.view.CommonActionBar;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tools.fragment.LayoutBaseFragment;
import com.obraren.weather.adapter.AirQualityAdapter;
import com.obraren.weather.holder.MurphyNewsHolder;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.RealTimeBean;

import java.util.List;

import unnamed.ActionLogger;
import unnamed.AdLoader2;
import unnamed.AdReporter;
import unnamed.AppState;
import unnamed.CityLocationHelper;
import unnamed.DateFormatter;
import unnamed.EventTracker;
import unnamed.SceneAdPathCallback;
import unnamed.StringDecoder;
import unnamed.WeatherIconHelper;

public class AirQualityFragment extends LayoutBaseFragment implements SceneAdPathCallback {

    /**
     * Set in onAttach and used for the forecast failure toast.
     */
    public Context context;

    public CommonActionBar actionBar;
    public View underLine;
    public ImageView backButton;
    /**
     * The ARouter injector fills this from the arguments, but onAttach and setUserVisibleHint
     * overwrite it with CityLocationHelper's current city.
     */
    @Autowired
    public String cityName;
    /**
     * On regaining visibility this is compared with the helper's current code to decide whether to
     * reload.
     */
    @Autowired
    public String cityId;
    /**
     * Last real-time result, stored by loadRealTime's success callback.
     */
    public RealTimeBean realTimeBean;

    public RecyclerView recyclerView;
    public AirQualityAdapter adapter;
    public RelativeLayout backLayout;
    public TextView backText;
    public NewsLinearLayoutManager layoutManager;



    /**
     * Becomes true on the first idle scroll state, and nothing here clears it; the touch listener
     * acts on the last row only after that.
     */
    public boolean scrollSettled = false;
    /**
     * Set true when the back bar is revealed; the back-bar click does not reset it.
     */
    public boolean backVisible;
    /**
     * Running sum of vertical scroll deltas, reset whenever the list is at its top.
     */
    public int scrollOffset;
    /**
     * Passed to the adapter when it is created and replaced by onSceneAdPath.
     */
    public String entrance = StringDecoder.decode("");

    /**
     * The AdReporter observer resumes the adapter only while this is true; onPause and
     * setUserVisibleHint update it.
     */
    public boolean userVisible = false;
    /**
     * Set by initView; setUserVisibleHint rereads the city only after this.
     */
    public boolean viewInitialized = false;

    //是否显示返回按钮
    public boolean showBackButton = false;

    static {
        StringDecoder.decode("");
    }

    /**
     * Needs initView to have run first, because the callbacks write into adapter and initListeners
     * uses backText and recyclerView. The two requests run independently, so either may finish
     * first.
     */
    public final void initData() {
        loadRealTime(cityId, null, null);
        loadForecast(cityId, null, null);

        actionBar.setTitle(cityName);

        initListeners();
    }

    /**
     * Needs bindActionBar first, since actionBar is used right away.
     */
    public final void initView() {
        viewInitialized = true;

        actionBar.initStyle();
        actionBar.setUnderLineVisibility(View.GONE);
        actionBar.setTitleColor(StringDecoder.decode(""));

        // This local shadows the backButton field; the view found in bindActionBar is left
        // untouched.
        ImageView backButton=actionBar.getBackButton();
        backButton.setPadding(0,0,0,0);
        backButton.setImageResource(R.drawable.ic_arrow_white);
        // The cast assumes the back button sits in a RelativeLayout; the margins are in pixels.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)backButton.getLayoutParams();
        layoutParams.leftMargin=10;
        layoutParams.bottomMargin=10;
        backButton.setLayoutParams(layoutParams);



        recyclerView = rootView.findViewById(R.id.air_quality_recycler_view);
        // The adapter receives the current entrance here; later changes reach it through
        // setEntrance in onSceneAdPath.
        adapter = new AirQualityAdapter(entrance, getChildFragmentManager());
        layoutManager = new NewsLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);


        backLayout = rootView.findViewById(R.id.rl_back);
        backText = rootView.findViewById(R.id.tv_back);

        adjustStatusBarHeight();
    }

    @Override
    public void lazyFetchData() {
        super.lazyFetchData();
        // Order matters: initView reads the actionBar set by bindActionBar, and initData writes
        // into the adapter created by initView.
        bindActionBar();
        initView();
        initData();

        AdReporter.observe(StringDecoder.decode(""), this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                handleChange(value);
            }

            // A null adapter means the view is not built yet, so the event is ignored. Only the
            // one matching value, and only while userVisible, resumes the adapter; every other
            // value, including null, pauses it.
            private void handleChange(String value) {
                if (adapter == null) {
                    return;
                }
                if (StringDecoder.decode("").equals(value) && userVisible) {
                    adapter.resume();
                }else{
                    adapter.pause();
                }

            }
        });


        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),AppState.trackSource);






    }

    /**
     * Every call here passes null for lon and lat, so the city code alone selects the location. On
     * failure the server message is shown as a toast with the context saved in onAttach.
     */
    public final void loadForecast(String code, String lon, String lat) {
        AdLoader2.getInstance().requestForecast(code, lon, lat, new IResponse<List<Forecast15DayBean>>() {
            @Override
            public void onSuccess(List<Forecast15DayBean> data) {
                setForecast(data);
            }

            private void setForecast(List<Forecast15DayBean> data) {
                adapter.setForecastData(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtils.showSingleToast(context, msg);
            }
        });
    }


    /**
     * Hides the action bar's under line and shows back_button only when showBackButton is set.
     */
    public final void bindActionBar() {
        actionBar = rootView.findViewById(R.id.actionbar);//自定义ActionBar
        backButton = rootView.findViewById(R.id.back_button);//返回按钮
        underLine = rootView.findViewById(R.id.title_bar_under_line);//底部线条
        underLine.setVisibility(View.GONE);//把线条隐藏
        if (showBackButton) {
            backButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.GONE);
        }
    }

    /**
     * 把状态栏高度加到返回栏的高度上
     */
    public void adjustStatusBarHeight() {
        // Posting defers the change until backLayout has been laid out. Each run adds the
        // status-bar height to the current height, so 48 px plus 24 px gives 72 px, and a repeated
        // call would add it again.
        backLayout.post(new Runnable() {
            @Override
            public void run() {
                int statusBarHeight= BarUtils.getStatusBarHeight();
                ViewGroup.LayoutParams params = backLayout.getLayoutParams();
                params.height += statusBarHeight;
                DateFormatter.refresh();
                backLayout.setLayoutParams(params);
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Replaces any injected cityName and cityId with the helper's current city, and keeps the
        // context for toasts.
        super.onAttach(context);
        this.context = context;

        CityLocationHelper cityLocationHelper = CityLocationHelper.INSTANCE;
        cityName = cityLocationHelper.getDisplayCityName();
        cityId = cityLocationHelper.getCityCode();
    }

    @Override
    public int getLayoutId() {
        return R.layout.weather_air_quality_activity;
    }



    @Override
    public void onPause() {
        // Pausing here and clearing userVisible stops a later AdReporter event from resuming the
        // adapter while the fragment is paused.
        super.onPause();

        StringDecoder.decode("");
        String logMsg = StringDecoder.decode("") + cityName;


        if (adapter!=null){
            adapter.pause();
        }
        userVisible = false;

    }


    /**
     * 刷新空气质量维度控件和Aqi
     */
    public final void updateAqiUi(RealTimeBean bean) {
        // getAqiBackground maps the AQI to a resource id, which becomes the action bar background;
        // the adapter gets the bean together with the current city name.
        int color = WeatherIconHelper.getAqiBackground(bean.aqi);

        actionBar.setActionBarBackgroundResource(color);

        adapter.setRealTimeData(bean, cityName);

    }

    @Override
    public void onVisible() {
        // Rebinds every row each time the fragment becomes visible; this is skipped before the
        // adapter exists.
        super.onVisible();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void initListeners() {
        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the state from before the back bar appeared: the top of the list, the
                // city title and hidden back text. backLayout itself stays visible.
                recyclerView.scrollToPosition(0);
                actionBar.setTitle(cityName);

                ActionLogger.log(StringDecoder.decode(""));//统计事件

                backText.setVisibility(View.GONE);

            }
        });

        //顶部导航栏 返回按钮的点击事件
        actionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getActivity().finish();//关闭当前Activity

            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                /*判断最后一个item是否有事件分发*/
                final int childitemCount = recyclerView.getLayoutManager().getItemCount();
                // Looks up the last adapter position, so with 8 items it checks position 7.
                // findViewByPosition returns null when that row is not laid out, and then the
                // block is skipped.
                View childView = recyclerView.getLayoutManager().findViewByPosition(childitemCount - 1);
                if (childView != null && rv.getChildViewHolder(childView) instanceof MurphyNewsHolder) {
                    final MurphyNewsHolder childViewHolder = (MurphyNewsHolder) rv.getChildViewHolder(childView);
                    // Acts only after a scroll has settled and the last row is completely visible.
                    // The holder's answer, passed to requestDisallowInterceptTouchEvent, decides
                    // whether parents may take this gesture from the list.
                    if (scrollSettled && layoutManager.findLastCompletelyVisibleItemPosition() == childitemCount - 1) {
                        boolean canDrag = childViewHolder.shouldInterceptTouch(e.getRawX(), e.getRawY());
                        rv.requestDisallowInterceptTouchEvent(canDrag);
                        //显示返回栏并设置title
                        backText.setVisibility(View.VISIBLE);
                        backLayout.setVisibility(View.VISIBLE);
                        actionBar.setTitle(StringDecoder.decode(""));
                        backVisible = true;
                    }
                }

                // Returning false means this listener never takes the event away from the list's
                // children.
                return false;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }


        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // 滑动停止后才处理最后一个item的触摸
                    scrollSettled = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {


                //滑动到顶部，重置偏移
                if (!AirQualityFragment.this.recyclerView.canScrollVertically(-1)) {

                    scrollOffset = 0;
                }
                scrollOffset += dy;

            }
        });
    }

    /**
     * 加载实时数据
     */
    public final void loadRealTime(String cityCode, String lon, String lat) {
        // The dialog is hidden on both success and failure; unlike loadForecast, a failure shows
        // no message.
        showLoadingDialog();

        AdLoader2.getInstance().requestRealTime(cityCode, lon, lat, new IResponse<RealTimeBean>() {
            @Override
            public void onSuccess(RealTimeBean data) {
                setRealTime(data);
            }

            private void setRealTime(RealTimeBean realTimeBean) {
                // Stores the bean before updating the header and the adapter.
                AirQualityFragment.this.realTimeBean = realTimeBean;
                hideLoadingDialog();
                updateAqiUi(realTimeBean);

            }

            @Override
            public void onFailure(String code, String msg) {
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        // Nothing happens until initView has created the adapter, so hints that arrive earlier do
        // not even update userVisible.
        if (adapter != null) {
            StringDecoder.decode("");
            String visibleLog = StringDecoder.decode("") + cityName + StringDecoder.decode("") + isVisibleToUser;


            this.userVisible = isVisibleToUser;
            if (isVisibleToUser) {

                // 可见时重新读取城市，城市变化则重新加载数据
                if (viewInitialized) {
                    // When shouldSkipVisibleRefresh returns true, the method returns before
                    // adapter.resume().
                    if (shouldSkipVisibleRefresh()) {
                        return;
                    }
                    String oldCityCode = cityId;
                    CityLocationHelper cityLocationHelper = CityLocationHelper.INSTANCE;
                    cityName = cityLocationHelper.getDisplayCityName();
                    cityId = cityLocationHelper.getCityCode();

                    actionBar.setTitle(cityName);

                    // Reloads both requests only when the city code changed. With the same code
                    // the loaded data is kept and only the title is refreshed.
                    if (!oldCityCode.equals(cityId)) {


                        loadRealTime(cityId, null, null);
                        loadForecast(cityId, null, null);
                    }
                }
                adapter.resume();
            } else {
                adapter.pause();
            }
        }
    }

    @Override
    public void onSceneAdPath(SceneAdPath position, boolean isScenePreLoad) {
        StringDecoder.decode("");
        String logMsg = StringDecoder.decode("") + isScenePreLoad +
                StringDecoder.decode("") + (position != null ? position.toString() : "");

        // Ignores null positions and the one entrance value matched here. Otherwise it stores the
        // new entrance and pushes it to the adapter, which must already exist.
        if (position != null && !StringDecoder.decode("").equals(position.getActivityEntrance())) {
            entrance = position.getActivityEntrance();

            adapter.setEntrance(entrance);
        }

    }
}
