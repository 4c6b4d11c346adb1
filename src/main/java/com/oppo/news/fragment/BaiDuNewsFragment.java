/*
 * Hosts a ViewPager2 of news channel pages loaded through ContentSdk, with an optional tab strip.
 * On the first resume, loadData builds the request parameters, attaches an empty BaiDuNewsAdapter,
 * starts the SDK load and sets up the tabs. The SDK then calls onLoaded with an InfoLoader and the
 * channel ids, which fill the adapter and tabIndexMap. The showTabs argument picks between the
 * tabs container and the no-tabs container. Selecting a tab switches its text between size 22 and
 * size 18.
 */
package com.oppo.news.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.oppo.news.databinding.FragmentBaiduNewsItemLayoutBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.content.ContentSdk;
import com.xm.ark.content.base.info.InfoListener;
import com.xm.ark.content.base.info.InfoLoader;
import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.info.InfoTextSize;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.StringDecoder;

public class BaiDuNewsFragment extends BaseBindingFragment<FragmentBaiduNewsItemLayoutBinding> implements InfoListener, TabLayout.OnTabSelectedListener {


    /**
     * Used as both the feed channel and the Baidu sub-channel in loadData.
     */
    public static final String channelId = StringDecoder.decrypt("");
    /**
     * configureTab indexes this array by page position, so it holds titles only for positions 0 to
     * 7.
     */
    public static final String[] tabTitles = {StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""),
            StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt("")};
    public TabLayoutMediator tabLayoutMediator;
    /**
     * newInstance sets this field, and setupTabs reads it again from the arguments, so the Bundle
     * value wins after the fragment is recreated.
     */
    public boolean showTabs;
    @Override
    public FragmentBaiduNewsItemLayoutBinding inflateBinding(@NonNull LayoutInflater inflater, ViewGroup parent) {

        return FragmentBaiduNewsItemLayoutBinding.inflate(inflater);
    }

    /**
     * Each tab gets a custom TextView so that onTabSelected and onTabUnselected can restyle it.
     * The starting size 18 matches the size that onTabUnselected restores.
     */
    private void configureTab(TabLayout.Tab tab, int position) {
        // 创建一个 TextView 作为 Tab 的视图
        TextView tabView = new TextView(getContext());
        tabView.setGravity(Gravity.CENTER_HORIZONTAL);
        tabView.setText(tabTitles[position]);
        tabView.setTextSize(18);
        tabView.setTextColor(Color.parseColor(StringDecoder.decrypt("")));
        tab.setCustomView(tabView);
    }

    public BaiDuNewsAdapter adapter;

    public Map<String, Integer> tabIndexMap;

    @Override
    public void initView() {

    }
    /**
     * showTabs must not be null, because it is unboxed for setShowTabs. It is also stored in the
     * arguments Bundle, the copy that survives when the system recreates the fragment.
     */
    public static  BaiDuNewsFragment newInstance(Boolean  showTabs){
        BaiDuNewsFragment baiduNewsFragment = new BaiDuNewsFragment();
        baiduNewsFragment.setShowTabs(showTabs);
        Bundle args = new Bundle();
        args.putBoolean("showTabs", showTabs);
        baiduNewsFragment.setArguments(args);

        return  baiduNewsFragment;
    }


    public final void setupTabs(){
        if (getArguments() != null) {
            showTabs = getArguments().getBoolean("showTabs");
        }
        if(showTabs){
            binding.tabsContainer.setVisibility(View.VISIBLE);
            binding.noTabsContainer.setVisibility(View.GONE);
        }else {
            binding.tabsContainer.setVisibility(View.GONE);
            binding.noTabsContainer.setVisibility(View.VISIBLE);

        }
        // The mediator creates one tab per adapter item and calls configureTab for each one. It
        // rebuilds the tabs when the adapter reports a data change.
        tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            configureTab(tab, position);
        });

        binding.tabLayout.setTabIndicatorFullWidth(false);
        // attach needs the ViewPager2 to already have an adapter, which loadData sets before it
        // calls setupTabs.
        tabLayoutMediator.attach();

        binding.tabLayout.addOnTabSelectedListener(this);
    }
    @Override
    public void loadData() {
        // The request asks for ten items per page with a 10000 ms timeout. Results come back to
        // this fragment through onLoaded or onLoadedError.
        InfoParams infoParams = InfoParams.newBuilder(channelId)//资讯流频道
                .baiduSubChannelId(channelId)
                .pageSize(10)//列表数量
                .requestTimeout(10000)//SDK请求超时时间
                .darkMode(false)//夜间模式
                .textSize(InfoTextSize.NORMAL)//字体
                .listener(this)//回调接口
                .build();
        // The map and adapter are created before the load starts, so onLoaded has somewhere to put
        // the results.
        tabIndexMap = new HashMap<>();
         adapter = new BaiDuNewsAdapter(this);
        binding.viewPager.setAdapter(adapter);
        // 禁止用户滑动
        binding.viewPager.setUserInputEnabled(false);

        // getActivity is available here because loadData runs from onResume.
        ContentSdk.api().load(getActivity(), infoParams);
        setupTabs();

    }

    public void setShowTabs(boolean showTabs) {
        this.showTabs = showTabs;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onLoaded(@NonNull InfoLoader infoLoader, @Nullable List<String> channelIds) {

        // If the list is null, the adapter stays empty and the pager shows no pages or tabs.
        if (channelIds == null) {
            return;
        }
        for (int i = 0; i < channelIds.size(); i++) {
            String channelId = channelIds.get(i);
            // Each channel id maps to its page index; for example, the third id in the list maps
            // to 2.
            tabIndexMap.put(channelId, i);
        }
        // The adapter update is skipped if the view is gone, for example when the callback arrives
        // after onDestroyView.
        if (adapter != null && getView() != null) {
            adapter.setChannelIds(channelIds);
            adapter.setInfoLoader(infoLoader);
            // This makes the pager rebuild its pages and the mediator rebuild its tabs for the new
            // count.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadedError(@Nullable String errorMessage) {

    }

    @Override
    @SensorsDataInstrumented
    public void onTabSelected(TabLayout.Tab tab) {


        // 获取选中的文本视图并更改样式
        TextView selectedTabView = (TextView)tab.getCustomView();
        // getCustomView returns null for a tab without a custom view. configureTab sets one on
        // every tab the mediator creates.
        if (selectedTabView != null) {
            selectedTabView.setTextColor(Color.parseColor(StringDecoder.decrypt("")));
            selectedTabView.setTextSize(22);
        }
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(BaiDuNewsFragment.this,tab);

    }


    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

        // 获取未选中的文本视图并重置样式
        TextView unselectedTabView = (TextView)tab.getCustomView();
        if (unselectedTabView != null) {
            unselectedTabView.setTextColor(Color.parseColor(StringDecoder.decrypt("")));
            unselectedTabView.setTextSize(18);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
