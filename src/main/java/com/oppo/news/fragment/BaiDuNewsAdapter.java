/*
 * ViewPager2 adapter that shows one page per channel id and builds each page fragment through an
 * InfoLoader. Until a loader and ids are set, it has no items, and pages without a loader fall
 * back to plain empty Fragments.
 */
package com.oppo.news.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.xm.ark.content.base.info.InfoLoader;

import java.util.ArrayList;
import java.util.List;

public class BaiDuNewsAdapter extends FragmentStateAdapter {
    public List<String> channelIds = new ArrayList<>();

    public BaiDuNewsAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public InfoLoader infoLoader;

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (channelIds != null) {
            // position is always below getItemCount(), so it indexes within channelIds.
            String channelId = channelIds.get(position);
            if (infoLoader != null) {
                Fragment fragment = infoLoader.loadFragment(channelId);
                return fragment;
            }
        }
        //兜底数据
        return new Fragment();
    }

    @Override
    public int getItemCount() {
        return channelIds.size();
    }

    public void setInfoLoader(InfoLoader infoLoader) {
        this.infoLoader = infoLoader;
    }

    /**
     * This replaces the list reference without notifying the pager. Callers must call
     * notifyDataSetChanged afterwards, as BaiDuNewsFragment.onLoaded does.
     */
    public void setChannelIds(List<String> channelIds) {
        this.channelIds = channelIds;
    }
}
