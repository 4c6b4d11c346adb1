/*
 * Shows the user's saved cities in a vertical list and lets them refresh live weather, reorder and
 * edit cities, or open the search and add screens. City data flows one way from
 * CityManagerViewModel's LiveData into the CityManagerAdapter, and user actions flow back to the
 * view model through deleteCity, updateRemind, updateSort and requestLiveWeather. onCreate must
 * obtain the view model, then build the views, then attach the touch helper and click streams,
 * because the later steps use views found by initViews. The data observers are attached in
 * onResume. The fields cities, isRotating and changed are shared state between the listeners and
 * the observers.
 */
package com.obraren.weather.citymanager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.common.view.CommonActionBar;
import com.obraren.database.bean.CityInfo;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.weather.R;
import com.obraren.weather.ViewModelFactory;
import com.obraren.weather.citymanager.adapter.CityManagerAdapter;
import com.obraren.weather.citymanager.adapter.DefaultItemTouchHelperCallback;
import com.obraren.weather.citymanager.view.ClassifyItemDecoration;
import com.obraren.weather.viewmodel.CityManagerViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActionLogger;
import unnamed.AdReporter;
import unnamed.CityDeleteEvent;
import unnamed.LiveEventHub;
import unnamed.PrefsStore;
import unnamed.StringDecoder;

/**
 * 城市管理页
 */
@Route(path = "/weather/CityManagerActivity2")
public class CityManagerActivity extends BaseLoadingActivity implements View.OnClickListener {

    /**
     * View references are all assigned in initViews, so they are null before onCreate reaches that
     * call.
     */
    public CommonActionBar actionBar;
    public RecyclerView recyclerView;
    public TextView editCityView;
    public TextView addCityView;
    public Group editGroup;
    public LinearLayout searchContainer;
    public TextView finishView;

    /**
     * Obtained in onCreate before any listener is created; every listener and observer reads it at
     * event time.
     */
    public CityManagerViewModel viewModel;
    /**
     * Owns the list on screen; drag swaps reorder its data list in place, and the finish button
     * saves from that list.
     */
    public CityManagerAdapter adapter;

    /**
     * Last non-null list from getCityList; null until the first emission. After a weather result
     * it may be a different list object from the adapter's data.
     */
    public List<CityInfo> cities;
    /**
     * Set true when the refresh button is tapped and false when a weather result arrives;
     * rotateView reads it to decide whether to keep spinning.
     */
    public boolean isRotating = false;
    public ItemTouchHelper touchHelper;
    /**
     * Set by a successful drag swap and cleared once the new order has been saved when editing
     * finishes.
     */
    public boolean changed = false;

    /**
     * Static accessor that returns the activity's adapter field unchanged.
     */
    public static CityManagerAdapter getAdapter(CityManagerActivity activity) {
        CityManagerAdapter adapter = activity.adapter;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adapter;
    }

    /**
     * Assigns the rotation flag and returns the value it was given.
     */
    public static boolean setRotating(CityManagerActivity activity, boolean isRotating) {
        activity.isRotating = isRotating;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return isRotating;
    }

    public static List getCities(CityManagerActivity activity) {
        List<CityInfo> cities = activity.cities;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return cities;
    }

    /**
     * Replaces the cached city list and returns the same reference.
     */
    public static List setCities(CityManagerActivity activity, List cities) {
        activity.cities = cities;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return cities;
    }

    /**
     * Delegates to rotateView, so the result depends on the activity's current isRotating value.
     */
    public static void rotate(CityManagerActivity activity, View view) {
        activity.rotateView(view);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static CityManagerViewModel getViewModel(CityManagerActivity activity) {
        CityManagerViewModel viewModel = activity.viewModel;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return viewModel;
    }

    /**
     * Assigns the reorder flag and returns the value passed in.
     */
    public static boolean setChanged(CityManagerActivity activity, boolean changed) {
        activity.changed = changed;
        for (int i = 0; i < 10; i++) {}
        return changed;
    }

    @NonNull
    public static CityManagerViewModel obtainViewModel(FragmentActivity activity) {
        // Use a Factory to inject dependencies into the ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        // The factory is built from the application; ViewModelProviders scopes the model to this
        // activity, so repeated calls return the same instance.
        CityManagerViewModel model = ViewModelProviders.of(activity, factory).get(CityManagerViewModel.class);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return model;
    }

    /**
     * EventBus delivers this on the main thread while the activity is registered (onCreate to
     * onDestroy); the event's contents are ignored and live weather is simply requested again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCityData(CityDeleteEvent deleteEvent){
        viewModel.requestLiveWeather();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_citysmanager);
        // Must come before initViews, since the listeners created there dereference viewModel.
        viewModel = obtainViewModel(this);
        // Registration makes deleteCityData reachable; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        //初始化view
        initViews();
        //初始化ItemTouchHelper
        initItemTouchHelper();
        //初始化点击事件
        setupClickListeners();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Each stream keeps only the first tap in any two-second window, so a double tap opens one
     * screen. It then navigates to a route and logs an action. This runs after initViews, so the
     * listener RxView installs replaces the activity's own listener on these two views.
     */
    public final void setupClickListeners() {
        //头部
        RxView.clicks(searchContainer)
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ARouter.getInstance().build(Uri.parse(StringDecoder.decode(""))).navigation();
                        ActionLogger.log(StringDecoder.decode(""));
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                });

        //添加城市
        RxView.clicks(addCityView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ARouter.getInstance().build(Uri.parse(StringDecoder.decode(""))).navigation();
                        ActionLogger.log(StringDecoder.decode(""));
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }
                });
    }

    /**
     * Attaches three observers and triggers a weather request. It is invoked from onResume, so it
     * runs again on every resume.
     */
    public final void observeViewModel() {
        //城市列表
        viewModel.getCityList().observe(this, new Observer<List<CityInfo>>() {
            @Override
            public void onChanged(List<CityInfo> data) {
                int i = 0;
                // A null emission is ignored, leaving the previous cities and adapter contents in
                // place.
                if (data != null) {
                    cities = data;
                    adapter.setData(data);

                    List<String> cityList = new ArrayList<>();
                    // Collects the codes in display order, e.g. three cities give a three-element
                    // list in the same order, and hands it to the view model.
                    for (int index = 0; index < cities.size(); index++) {
                        cityList.add(cities.get(index).getCityCode());
                    }
                    viewModel.updateCityCodes(cityList);
                }
                for (; i < 10; i++) {}
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
        //获取实况天气
        viewModel.requestLiveWeather();
        //城市定位
        viewModel.getLocationCity().observe(this, new Observer<List<CityInfo>>() {
            @Override
            public void onChanged(List<CityInfo> data) {
                // Any change to the located city triggers a fresh weather request; the emitted
                // list itself is not used.
                viewModel.requestLiveWeather();
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        });
        //获取城市实况天气完成
        viewModel.getCityWeatherResult().observe(this, new Observer<List<CityInfo>>() {
            @Override
            public void onChanged(List<CityInfo> data) {
                // Clearing the flag ends the refresh spin: when the current turn ends, rotateView
                // will cancel instead of restarting.
                isRotating = false;
                adapter.setData(data);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        });
    }

    public final void initViews() {
        //头部
        actionBar = findViewById(R.id.actionbar);
        // The title comes from a decoded string and the underline is hidden; the back button goes
        // through onBackClick so the tap is tracked.
        actionBar.initStyle();
        actionBar.setTitle(StringDecoder.decode(""));
        actionBar.setUnderLineVisibility(View.GONE);
        actionBar.setBackButtonOnClickListener(v -> onBackClick(v));
        Drawable drawable = ContextCompat.getDrawable(this,R.drawable.icon_citymanager_update);
        actionBar.addRightImageButton(drawable,
                new View.OnClickListener() {

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The flag must be set before rotateView, otherwise the animator is
                        // cancelled instead of started. The icon keeps spinning until
                        // getCityWeatherResult clears the flag.
                        isRotating = true;
                        rotateView(v);
                        viewModel.requestLiveWeather();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }
                });//刷新

        //查找城市
        searchContainer = findViewById(R.id.bg_ic_search);
        // Later replaced by the RxView click stream set up in setupClickListeners.
        searchContainer.setOnClickListener(this);

        //recyclerview
        recyclerView = findViewById(R.id.rv_city);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CityManagerAdapter();
        recyclerView.addItemDecoration(new ClassifyItemDecoration());
        // Keeps the list from taking focus in touch mode.
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setAdapter(adapter);

        //编辑，添加城市区域，编辑完成按键
        editCityView = findViewById(R.id.tv_edit_city);
        addCityView = findViewById(R.id.tv_add_city);
        editCityView.setOnClickListener(this);
        addCityView.setOnClickListener(this);
        editGroup = findViewById(R.id.group_edit);
        finishView = findViewById(R.id.tv_finish);
        finishView.setOnClickListener(this);

        adapter.setOnItemClickListener(new CityManagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The guard checks the cached cities, but the row is read from the adapter's data
                // at the clicked position.
                if (cities != null && cities.size() > 0) {
                    String cityCode = adapter.getData().get(position).getCityCode();
                    adapter.getData().get(position).getLatitude();
                    adapter.getData().get(position).getLongitude();
                    // A row with an empty city code is ignored. Otherwise the code is reported and
                    // the screen closes.
                    if (!TextUtils.isEmpty(cityCode)) {
                        //跳转
                        AdReporter.report(StringDecoder.decode(""), cityCode);
                        finish();
                    }
                }
                for (int i = 0; i < 10; i++) {}
            }
        });

        adapter.setOnItemDeleteListener(new CityManagerAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(int position) {
                // Nothing here removes the row from the adapter; the list changes only when the
                // view model's observers emit new data.
                String cityCode = adapter.getData().get(position).getCityCode();
                viewModel.deleteCity(cityCode);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        });

    }

    /**
     * Wires drag-to-reorder. The callback vetoes moves involving the first slot, applies accepted
     * swaps directly to the adapter's list, and highlights the dragged row.
     */
    public final void initItemTouchHelper() {
        DefaultItemTouchHelperCallback callback = new DefaultItemTouchHelperCallback(new DefaultItemTouchHelperCallback.ItemTouchListener() {

            @Override
            public boolean isItemMovable(int position) {
                // Returns false only for the position equal to the list size. For a four-item
                // list, positions 0 to 3 are movable and 4 is not. Position 0 is still blocked by
                // onItemSwap.
                boolean movable = position!=adapter.getData().size();
                for (int i = 0; i < 10; i++) {}
                return movable;
            }

            @Override
            public boolean onItemSwap(int srcPosition, int targetPosition) {
                // The first entry stays fixed: a move into or out of position 0 is refused, so its
                // row never changes place.
                if (srcPosition != 0&&targetPosition!=0) {//不能拖动当前位置
                    StringDecoder.decode("");
                    String swapMessage = StringDecoder.decode("")
                            + srcPosition + StringDecoder.decode("") + targetPosition;
                    changed = true;
                    // Swaps one step at a time, e.g. dragging row 2 onto row 3 exchanges those two
                    // entries. Setting changed makes the finish button persist the new order.
                    Collections.swap(adapter.getData(), srcPosition, targetPosition);
                    adapter.notifyItemMoved(srcPosition, targetPosition);
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return true;
                } else {//当前位置也不能拖动到其他位置上
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return false;
                }
            }

            @Override
            public void onItemSelected(RecyclerView.ViewHolder holder, int actionState) {
                // Only an active drag or swipe gets the shadow background; an idle state or null
                // holder is skipped.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && holder != null) {
                    holder.itemView.setBackgroundResource(R.drawable.shadowcolor_ffe6e6e6_solid_ffffffff);
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onItemClear(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Colour 0 is fully transparent, which removes the highlight applied in
                // onItemSelected.
                viewHolder.itemView.setBackgroundColor(0);
                for (int i = 0; i < 10; i++) {}
            }
        });
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Enters edit mode: the adapter leaves browse mode, and the edit group and search bar are
        // swapped for the finish button.
        if (v.getId() == R.id.tv_edit_city) {
            adapter.setBrowseMode(false);
            editGroup.setVisibility(View.GONE);
            searchContainer.setVisibility(View.GONE);
            finishView.setVisibility(View.VISIBLE);
            ActionLogger.log(StringDecoder.decode(""));
        } else if (v.getId() == R.id.tv_finish) {
            finishView.setVisibility(View.GONE);
            editGroup.setVisibility(View.VISIBLE);
            searchContainer.setVisibility(View.VISIBLE);
            adapter.setBrowseMode(true);
            List<CityInfo> data = adapter.getData();
            if (adapter.isEdited()) {//是否编辑过
                // The stored flag is first set true and then reset to false only if the first city
                // has its reminder on. For example, with cities [A on, B off, C on] it ends false,
                // and updateRemind runs three times.
                PrefsStore.saveRemindState(this, true);
                //保存城市管理里的位置信息和提醒信息
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        String cityCode = data.get(i).getCityCode();
                        Boolean Remind = data.get(i).isRemind();
                        if (i == 0 && Remind) {
                            PrefsStore.saveRemindState(this, false);
                        }
                        viewModel.updateRemind(cityCode, Remind);
                    }
                }
            }
            // Saves positions 1-based in display order, e.g. [A, C, B] gives A=1, C=2, B=3. With
            // an empty list nothing is saved and changed stays true.
            if (changed && data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    String cityCode = data.get(i).getCityCode();
                    viewModel.updateSort(i + 1, cityCode);
                }
                adapter.notifyDataSetChanged();
                //更改了城市位置
                LiveEventHub.getInstance()
                        .with(StringDecoder.decode(""))
                        .postValue(null);
                changed = false;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running here rather than in onCreate repeats the observer setup and the weather request
        // on every resume.
        observeViewModel();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Each call builds a new 0 to 360 animator on the view. While isRotating is true it runs one
     * 1500 ms turn, and its end callback calls rotateView again, giving a continuous spin. Once
     * the flag is false, the next call cancels an animator that never started, and the loop stops.
     */
    public final void rotateView(View view) {
        ObjectAnimator rotate = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), 0, 360);
        if (isRotating) {
            rotate.setDuration(1500);
            rotate.start();
        } else {
            rotate.cancel();
        }
        // Attaching the listener after start still works because the end callback fires only after
        // the 1500 ms run. The unstarted animator in the cancel branch never reaches its end.
        rotate.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // keep rotating while a refresh is in progress
                rotateView(view);
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        });
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        // Closes the screen, then records the tap.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
