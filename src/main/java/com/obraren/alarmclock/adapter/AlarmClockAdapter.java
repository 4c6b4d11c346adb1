/*
 * Feeds a list of AlarmClockEntity into a RecyclerView, one row per alarm with its time, repeat
 * description and an enable switch, and turns row actions into view-model calls. setItems replaces
 * the whole list and redraws; onCreateViewHolder attaches the row click, which opens
 * AlarmClockManageActivity for the row's alarm id, and the switch listener, which saves the
 * enabled state and shows the delay until the next ring. onBindViewHolder fills a row, stores the
 * alarm id in the holder and wires the delete button to removeItem. removeItem cancels the
 * scheduled broadcast of an enabled alarm and deletes it from the list and the view model, using
 * the context and AlarmManager captured while creating rows.
 */
package com.obraren.alarmclock.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.alarmclock.activity.AlarmClockManageActivity;
import com.obraren.alarmclock.receiver.AlarmClockReceiver;
import com.obraren.alarmclock.viewmodel.AlarmClockViewModel;
import com.obraren.weather.R;

import java.util.List;

import unnamed.AlarmClockEntity;
import unnamed.AlarmTimeFormatter;
import unnamed.LogUtil;
import unnamed.StringDecoder;

/***
 * 闹钟列表的适配器
 */
public class AlarmClockAdapter extends RecyclerView.Adapter<AlarmClockAdapter.Myvh> {


    /**
     * Overwritten on every onCreateViewHolder; removeItem uses it to rebuild the receiver intent
     * for cancellation.
     */
    private Context context;//定义一个当前的上下文
    /**
     * setItems stores the reference as given, and removeItem removes entries from this same list.
     */
    private List<AlarmClockEntity> items;//viewmodel的数据集，即用户设置的数据
    /**
     * Null until the first row is created, since only onCreateViewHolder fetches it.
     */
    private AlarmManager alarmManager;
    private AlarmClockViewModel viewModel;

   /**
     * 列表中每一项闹钟的视图
     */
    public class Myvh extends RecyclerView.ViewHolder {

        /**
         * Rewritten on every bind, so the click listener created once per holder always reads the
         * id of the alarm currently shown.
         */
        private int position;//对应闹钟的 id
        private View itemView;
        private TextView timeView;//闹钟时间
        private TextView messageView;//重复方式
        @SuppressLint("UseSwitchCompatOrMaterialCode")
        private Switch startSwitch;//开关模块
        private final TextView deleteView;//删除按钮

        /**
         * @param arg 列表项的布局视图
         */
        public Myvh(View arg) {
            super(arg);
            itemView = arg;
            timeView = arg.findViewById(R.id.clock_ring_time);
            messageView = arg.findViewById(R.id.clock_ring_message);
            startSwitch = arg.findViewById(R.id.start_switch);
            deleteView = arg.findViewById(R.id.tv_ItemDelete);
        }
    }

    //获得数据集内的数据总和
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    /***
     * 设置适配器的数据集
     * @param items 要设置的数据
     */
    public void setItems(List<AlarmClockEntity> items) {
        this.items = items;
        LogUtil.log(StringDecoder.decode(""), String.valueOf(items != null));
        // Rebinds every row because no difference between old and new lists is computed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Myvh onCreateViewHolder(@NonNull ViewGroup parent, int type) {//创建列表项
        context = parent.getContext();//设置当前的上下文

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view, parent, false);
        //将xml布局实例化为view，不直接附加到父视图中

        LogUtil.log(StringDecoder.decode(""), parent.getContext().toString());
        alarmManager = (AlarmManager) parent.getContext().getSystemService(StringDecoder.decode(""));//获取alarm服务

        Myvh holder = new Myvh(itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 点击切换到闹钟的编辑页面
                Intent intent = new Intent(parent.getContext(), AlarmClockManageActivity.class);
                // Sends the alarm id stored at bind time, not the list index; request code 2 lets
                // the host activity recognise the result of the edit screen.
                intent.putExtra(StringDecoder.decode(""), holder.position);
                ((Activity) parent.getContext()).startActivityForResult(intent, 2);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.startSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtil.log(StringDecoder.decode(""), StringDecoder.decode(""));
                // isPressed filters out the change caused by setChecked in onBindViewHolder, which
                // would otherwise write back to the view model on every rebind.
                if (buttonView.isPressed()) {// 只处理用户手动切换
                    LogUtil.log(StringDecoder.decode(""),
                            StringDecoder.decode("")
                                    + isChecked);
                    // The position is read at toggle time because a recycled holder may now show a
                    // different alarm than when the listener was attached.
                    AlarmClockEntity mData = items.get(holder.getBindingAdapterPosition());
                    mData.setEnabled(isChecked);
                    viewModel.updateAlarm(mData);

                    //当开关打开时，提供是多久后的闹钟,并提示消息
                    if (isChecked) {
                        // The delay is computed from the repeat mask and the alarm's hour and
                        // minute, then turned into toast text.
                        int distanceToAlarm = AlarmTimeFormatter.nextDelayForMask(mData.getRepeatMask(), mData.getHour(), mData.getMinute());
                        Toast.makeText(parent.getContext(), AlarmTimeFormatter.formatDelay(distanceToAlarm), Toast.LENGTH_SHORT).show();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        return holder;
    }

    /**
     * @param viewModel 闹钟数据的 viewmodel
     */
    public AlarmClockAdapter(AlarmClockViewModel viewModel) {
        this.viewModel = viewModel;
    }


    /**
     * 删除RecyclerView中的item
     *
     * @param position position
     */
    public void removeItem(int position) {
        // Removing from the list first keeps the index the user tapped in step with what
        // notifyItemRemoved reports.
        AlarmClockEntity alarmToDel = items.remove(position);
        if (alarmToDel.isEnabled()) {//如果闹钟处于开启状态
            Intent intent = new Intent(context, AlarmClockReceiver.class);
            // AlarmManager cancels only an alarm scheduled with an equal intent, here the receiver
            // class with no extras, and the same request code, the alarm id.
            int requestCode = alarmToDel.getId();
            PushAutoTrackHelper.hookIntentGetBroadcast(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            PendingIntent pi = PendingIntent.getBroadcast(context, requestCode, intent
                    , PendingIntent.FLAG_CANCEL_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pi, context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            alarmManager.cancel(pi);//取消对应的闹钟
        }

        // Only this row is animated out and later rows shift up; the view model then deletes the
        // stored alarm.
        notifyItemRemoved(position);//通知列表移除该项
        viewModel.deleteAlarm(alarmToDel);//从viewmodel中删除闹钟数据
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull Myvh holder, @SuppressLint("RecyclerView") int position) {
        LogUtil.log(StringDecoder.decode(""), String.valueOf(items != null));

        // With a null or empty list the row stays unfilled, but the delete listener is still
        // attached.
        if (items != null && items.size() > 0) {
            AlarmClockEntity mData = items.get(position);
            holder.position = mData.getId();
            String time = AlarmTimeFormatter.formatTime(mData.getHour(), mData.getMinute());
            LogUtil.log(StringDecoder.decode(""), time);
            holder.timeView.setText(time);//设置闹钟时间
            holder.startSwitch.setChecked(mData.isEnabled());
            int mode = mData.getRepeatMask();
            // A mask of 0 means no repeat days and shows the once-only text; any other mask is
            // described by formatRepeatMode.
            if (mode == 0) {
                holder.messageView.setText(R.string.repeat_once);
            } else {
                String modeWeek = AlarmTimeFormatter.formatRepeatMode(mData.getRepeatMask(),mData.getHour(),mData.getMinute());
                holder.messageView.setText(modeWeek);
            }
        }

        // The listener is replaced on every bind and reads the position at click time;
        // NO_POSITION, seen while the row is being removed, is skipped so a second tap cannot
        // delete another alarm.
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    removeItem(adapterPosition);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
