/*
 * Shows a list of life-index entries, each with an icon, a value and an index title, and reacts to
 * a tap by either opening the entry's link or showing a detail dialog. setData supplies the list
 * and its size, which getItemCount reports. onCreateViewHolder inflates one row layout for every
 * view type, and onBindViewHolder hands each row to bindItem. bindItem fills the row through
 * ItemViewHolder.bind, then attaches a click listener that records analytics events before
 * branching on lifeType, where -1 marks a linked entry.
 */
package com.obraren.weather.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.obraren.weather.R;
import com.obraren.weather.Weather15DayActivity;
import com.obraren.weather.model.bean.LifeIndicesBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActionLogger;
import unnamed.ActivityStack;
import unnamed.AppContextHolder;
import unnamed.ClickTracker;
import unnamed.EventTracker;
import unnamed.ImageLoader;
import unnamed.LifeDetailDialog;
import unnamed.StringDecoder;
import unnamed.UrlUtils;
import unnamed.WeatherIconHelper;

public class WeatherLivingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setData gets a non-null list; bindItem reads it by position, so rows can only be
     * bound after setData has run.
     */
    private List<LifeIndicesBean> items;
    /**
     * Cached size of items, so the adapter reports zero rows before any data arrives instead of
     * touching the null list.
     */
    private int itemCount;
    /**
     * Holds the entry last tapped; both branches of the click handler set it before using it.
     */
    private LifeIndicesBean selectedItem;
    private String sceneName;
    private String sourceTag;

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * The click listener reads items by the position captured here at bind time, not by the
     * holder's current adapter position.
     */
    public void bindItem(@NonNull final ItemViewHolder holder, final int position) {
        holder.bind(items.get(position));
        holder.bindPosition(itemCount, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""),
                        StringDecoder.decode(""), StringDecoder.decode(""),
                        StringDecoder.decode(""));
                Map<String, Object> recordData = new HashMap<>();
                recordData.put(StringDecoder.decode(""), items.get(position).index);
                // Picks between two log calls depending on whether the topmost activity is
                // Weather15DayActivity, with the tapped entry's index as the payload either way.
                if (ActivityStack.getInstance().getTopActivity() instanceof Weather15DayActivity) {
                    ActionLogger.log(StringDecoder.decode(""), recordData);
                } else {
                    ActionLogger.log(StringDecoder.decode(""), recordData);
                }
                EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), items.get(position).index);
                // Scene name and source tag go into the path that UrlUtils.build combines with the
                // entry's link.
                final SceneAdPath path = new SceneAdPath(sceneName, sourceTag);
                // A lifeType of -1 marks an entry backed by a web link; it opens only when link is
                // non-null, otherwise the tap does nothing beyond the tracking above.
                if (items.get(position).lifeType == -1) {
                    selectedItem = items.get(position);
                    if (selectedItem.link != null) {
                        final String baseLink = selectedItem.link;
                        String finalLink = UrlUtils.build(baseLink, path);
                        LogUtils.i(StringDecoder.decode(""),
                                StringDecoder.decode("") + baseLink + StringDecoder.decode("") + finalLink);
                        ClickTracker.openUrl(finalLink, AppContextHolder.getCurrent().getContext());
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                } else {
                    selectedItem = items.get(position);
                    // The dialog needs an Activity; the row's context comes from the parent view
                    // given to inflateHolder, and the cast throws ClassCastException if that
                    // context is not an Activity.
                    Activity activity = (Activity) holder.itemView.getContext();
                    LifeDetailDialog dialog = new LifeDetailDialog(activity, selectedItem);
                    dialog.show();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
                // Reports the click to the analytics SDK after all handling above has run.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        bindItem((ItemViewHolder) holder, i);
    }

    /**
     * Every view type maps to the same ItemViewHolder, which is what lets onBindViewHolder cast
     * without checking.
     */
    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateHolder(viewGroup, i);
    }

    public @NonNull
    ItemViewHolder inflateHolder(@NonNull ViewGroup viewGroup, int itemPosition) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView attaches rows itself; the parent is still
        // passed so the layout's params are resolved against it.
        return new ItemViewHolder(inflater.inflate(R.layout.weather_living_item_layout, viewGroup, false));
    }

    /**
     * A null list is ignored and the previous data stays; otherwise the list is held by reference
     * and every row is redrawn.
     */
    public void setData(List<LifeIndicesBean> data) {
        if (data == null) {
            return;
        }
        items = data;
        itemCount = items.size();
        notifyDataSetChanged();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView valueText;
        public TextView indexText;
        /**
         * initViews must run before bind so the three views exist; it also applies the helper's
         * font to the value text.
         */
        public ItemViewHolder(View view){
            super(view);
            initViews();
            initPlaceholder();
        }

        public final void initPlaceholder(){

        }
        public final void initViews(){
            iconView = itemView.findViewById(R.id.iv_icon);
            valueText = itemView.findViewById(R.id.tv_info);
            indexText = itemView.findViewById(R.id.tv_title);
            WeatherIconHelper.applyFont(itemView.getContext(), valueText);
        }

        public void bindPosition(int count, int position){

        }

        /**
         * Entries with lifeType -1 get their icon loaded from url; all others take a built-in icon
         * chosen from lifeType and level.
         */
        public void bind(LifeIndicesBean bean) {
            int lifeType = bean.lifeType;
            if (lifeType == -1) {
                ImageLoader.with(AppContextHolder.getCurrent().getContext()).load(bean.url).into(iconView);
            } else {
                WeatherIconHelper.load(iconView, lifeType, bean.level);
            }
            valueText.setText(bean.value);
            indexText.setText(bean.index);
        }
    }
}
