/*
 * Holds one ad slot's data, keyed by the position given to newADModuleBean, plus a weakly held
 * cached view of the ad. setCacheADView stores a view and getCacheADView hands it back, so a
 * caller can reuse a built view until the garbage collector reclaims it.
 */
package com.obraren.weather.model.bean;

import android.os.Build;
import android.view.View;

import java.lang.ref.WeakReference;

public class ADModuleBean {

    /**
     * Held weakly so the bean alone never keeps a view alive; once the view is reclaimed, get()
     * yields null.
     */
    private WeakReference<View> cacheView;

    /**
     * 广告位id
     */
    public String adPosition;
    /**
     * 广告位图片 URL
     */
    public String imageUrl;
    /**
     * 跳转地址
     */
    public String jumpUrl;
    /**
     * 活动分类入口
     */
    public String activityEntrance;
    /**
     * 活动 ID
     */
    public String activityId;

    /**
     * 初始化
     */
    public static ADModuleBean newADModuleBean(String adPosition){
        // Only adPosition is set here; the image, jump and activity fields stay null until
        // assigned.
        ADModuleBean adModuleBean = new ADModuleBean();
        adModuleBean.adPosition = adPosition;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adModuleBean;
    }



    /**
     *
     * @return 广告视图
     */
    public View getCacheADView(){
        // Null when no view has ever been cached.
        if(cacheView != null){
            // Can still be null if the cached view was already reclaimed, so callers must check
            // the result.
            View adView = cacheView.get();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return adView;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return null;
    }

    public void setCacheADView(View view){
        // A null view is ignored, which leaves any earlier cached view in place.
        if(view == null){
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        cacheView = new WeakReference<>(view);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

}
