/*
 * Shows the life-indices card. bindLifeIndices hands the list straight to livingAdapter. The
 * constructor does not create that adapter, so whoever builds the holder must assign it before
 * binding.
 */
package com.obraren.weather.holder;

import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.adapter.WeatherLivingAdapter;
import com.obraren.weather.model.bean.LifeIndicesBean;

import java.util.List;

import unnamed.FeatureToggle;

/**
 * @Describe 生活holder
 */

public class WeatherLivingHolder extends RecyclerView.ViewHolder {

    public WeatherLivingAdapter livingAdapter;

    protected WeatherLivingHolder(View itemView) {
        super(itemView);
    }

    /**
     * 设置生活指数
     */
    public void bindLifeIndices(List<LifeIndicesBean> lifeIndicesBeans) {
        // The list goes to the adapter unchanged, with no null or empty check in this method.
        livingAdapter.setData(lifeIndicesBeans);
        if (Boolean.valueOf(FeatureToggle.isEnabled())) {
            long l = 1 << 26;
             if (l > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
         
            return;
        }
        if (Build.BRAND.equals("noah")) {
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }
}
