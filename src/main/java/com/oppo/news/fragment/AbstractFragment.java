/*
 * Base fragment that links lifecycle callbacks to subclass hooks and to Sensors analytics
 * tracking. onCreate injects ARouter-autowired fields such as tabName when arguments are present.
 * onViewCreated then calls initView, initData and initListeners in that order. The first onResume
 * calls loadData once, guarded by dataLoaded. Pause, resume, hidden-state and visibility-hint
 * changes are each passed to FragmentTrackHelper after the super call.
 */
package com.oppo.news.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import unnamed.StringDecoder;

/**
 * @Description: 自定义Fragment的基类
 */
public abstract class AbstractFragment extends Fragment implements ActivityResultCallback<ActivityResult> {
    /**
     * The field is volatile so a write made on one thread is seen by the others. Setting it back
     * to false makes the next onResume call loadData again.
     */
    public volatile boolean dataLoaded = false; // 标志位，确保数据加载仅进行一次

    static {
        StringDecoder.decrypt("");
    }

    public AbstractFragment() {
        this.getClass().getName();
        // Registering in the constructor meets the rule that result launchers be registered before
        // the fragment is created. The returned launcher is not kept, and results go to
        // onActivityResult, which does nothing.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),this);
    }

    @Autowired(name = "TAB_NAME")
     public String tabName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Without arguments the generated injector would read a null Bundle, so injection is
            // skipped.
            ARouter.getInstance().inject(this);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    /**
     *   界面可见时
     */
    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        if (!dataLoaded) {
            // onViewCreated runs before onResume, so loadData can use the views set up by
            // initView. The flag is set only after loadData returns, so if loadData throws, the
            // flag stays false and a later resume tries again.
            loadData();
            dataLoaded = true;
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }

    /**
     *   显示/隐藏状态改变时
     * @param hidden 是否隐藏
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * 子类必须实现的方法
     */
    public abstract void initView();

    public abstract void initData();

    public abstract void initListeners();

    public abstract void loadData();
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters to subclasses: views first, then data, then listeners that may touch
        // both.
        initView();
        initData();
        initListeners();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onActivityResult(ActivityResult result) {

    }
}
