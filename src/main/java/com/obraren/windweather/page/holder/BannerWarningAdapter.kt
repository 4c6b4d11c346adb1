/*
 * Feeds a horizontal list of weather warnings. setData hands the list to the base adapter and also
 * keeps it as an ArrayList for the detail dialog. onCreateItemViewHolder inflates the banner item,
 * and onBindItemViewHolder styles each item from WarningResources lookups on the warning code.
 * Tapping an item opens a routed DialogFragment that receives the whole list and the tapped
 * position, shows it through the FragmentManager passed in at construction, and records a
 * statistics event. The view fields hold whichever item was handled last, so each bind looks its
 * views up again from its own holder.
 */
package com.obraren.windweather.page.holder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.template.R
import com.obraren.tools.adapter.BaseRecycleViewAdapter
import com.obraren.weather.dialog.DialogHelper
import com.obraren.weather.model.bean.EarlyWarningBean
import unnamed.EventStatistics
import unnamed.StringDecoder
import unnamed.WarningResources

class BannerWarningAdapter(private val fragmentManager: FragmentManager) : BaseRecycleViewAdapter<EarlyWarningBean>() {

    /**
     * 预警列表
     */
    private var warningList: ArrayList<EarlyWarningBean>? = null

    /** UI */

    private lateinit var backgroundLayout: ConstraintLayout

    private lateinit var titleView: TextView

    private lateinit var iconView: ImageView

    /**
     * Replaced on every onCreateItemViewHolder call; it is what that call returns.
     */
    private var viewHolder: DialogHelper.ViewHolder? = null


    /* 设置数据 */
    @Suppress("UNCHECKED_CAST")
    override fun setData(data: List<EarlyWarningBean>) {
        super.setData(data)
        warningList = data as? ArrayList<EarlyWarningBean>
    }

    /* 创建ViewHolder */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.great_item_warning_banner, parent, false)
        backgroundLayout = itemView.findViewById(com.lorvaria.notification.R.id.ll_background_warning)
        titleView = itemView.findViewById(com.lorvaria.notification.R.id.tv_weatherWarning)
        iconView = itemView.findViewById(com.lorvaria.notification.R.id.iv_weather_warning)
        viewHolder = DialogHelper.ViewHolder(itemView)
        return viewHolder!!
    }

    /* 绑定ViewHolder */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Returns without binding when getDataList() gives null.
        val data: EarlyWarningBean = this.getDataList()?.get(position) ?: return
        // Views are looked up again from this holder because the fields may still point at the
        // views of a different item created or bound earlier.
        this.backgroundLayout = holder.itemView.findViewById(com.lorvaria.notification.R.id.ll_background_warning)
        this.titleView = holder.itemView.findViewById(com.lorvaria.notification.R.id.tv_weatherWarning)
        this.iconView = holder.itemView.findViewById(com.lorvaria.notification.R.id.iv_weather_warning)

        /* 设置背景 */
        this.backgroundLayout.setBackgroundResource(WarningResources.getWarningBackground(WarningResources.getWarningLevel(data.code)))
        /* 设置图标 */
        this.iconView.setImageResource(WarningResources.getWarningIcon(WarningResources.getWarningTitle(data.code)))
        /* 设置标题 */
        if (WarningResources.getWarningTitle(data.code).length > 3) {
            this.titleView.text = WarningResources.getWarningTitle(data.code)
        } else {
            this.titleView.text = "${WarningResources.getWarningTitle(data.code)}${StringDecoder.decode("")}"
        }
        /* 显示控件 */
        this.backgroundLayout.visibility = View.VISIBLE
        /* 点击查看详情 */
        this.backgroundLayout.setOnClickListener {
            // Passes the position captured at bind time, which the dialog receives as the tapped
            // index.
            this.showWarningDialog(position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * 查看预警详情
     */
    private fun showWarningDialog(clickIndex: Int) {
        val realWarningList = this.warningList
        if (realWarningList == null) {
            return
        }
        // The whole list, not just the tapped warning, goes into the bundle, so the dialog
        // receives every warning together with the index.
        val warningBundle = Bundle().apply { this.putParcelableArrayList(StringDecoder.decode(""), realWarningList) }

        // navigation() returns the routed target; the hard cast throws ClassCastException if that
        // target is not a DialogFragment.
        val dialogFragment = ARouter
            .getInstance()
            .build(StringDecoder.decode(""))
            .withBundle(StringDecoder.decode(""), warningBundle)
            .withInt(StringDecoder.decode(""), clickIndex)
            .navigation() as DialogFragment

        dialogFragment.show(this.fragmentManager, "")

        // 预警弹窗统计
        EventStatistics.track(StringDecoder.decode(""))
    }

    override fun getStableItemId(position: Int): Long {
        // The id is the position itself, so ids follow list order rather than the warning shown
        // there.
        return position.toLong()
    }

}
