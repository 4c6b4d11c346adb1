/*
 * Holds one map marker: its LatLng position, the View drawn for it, an index for that view, and an
 * optional no-argument click callback, all set directly through public fields.
 */
package unnamed;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

/**
 * 对marker进行封装
 *
 */
public class MapMarker {
    /**
     * 点击事件监听
     */
    public ClickListener clickListener;

    /**
     * marker的位置，使用LatLng进行定位
     */
    public LatLng position;

    /**
     * 记录view在地图中的index
     */
    public int index;

    /**
     * marker对应的视图对象
     */
    public View view;

    /**
     * 处理点击事件的接口
     */
    public interface ClickListener{
        void onClick();
    }
}
