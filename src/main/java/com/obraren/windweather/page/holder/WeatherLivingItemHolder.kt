/*
 * Shows one life-index entry as an icon, a value and a title. Views are found once in init, and a
 * missing view throws NullPointerException immediately. bind chooses the icon source by lifeType,
 * loading bean.url with Glide for -1 and using a local icon from WeatherIconHelper for any other
 * value.
 */
package com.obraren.windweather.page.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.x.s.ig.R
import com.obraren.weather.model.bean.LifeIndicesBean
import unnamed.CalendarDataSource
import unnamed.FontUtils
import unnamed.StringDecoder
import unnamed.WeatherIconHelper

class WeatherLivingItemHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

    private var iconView: ImageView? = null
    private var infoView: TextView? = null
    private var titleView: TextView? = null

    init {
        initViews()
    }

    private fun initViews() {
        iconView = itemView.findViewById(R.id.iv_icon)
              ?: throw NullPointerException(
                        StringDecoder.decode(""))
        infoView = itemView.findViewById(com.lorvaria.notification.R.id.tv_info)
            ?: throw NullPointerException(
                        StringDecoder.decode(""))
        titleView = itemView.findViewById(R.id.tv_title)
              ?: throw NullPointerException(
                        StringDecoder.decode(""))
        // The font is applied once at construction, so it persists across all later binds of this
        // holder.
        FontUtils.applyFont(itemView.context, infoView)
    }

    fun bind(bean: LifeIndicesBean) {
        if (bean.lifeType == -1) {
            // Glide gets its context from CalendarDataSource.getInstance() rather than from this
            // row's itemView.
            Glide.with(CalendarDataSource.getInstance().context).load(bean.url).into(iconView!!)
        }else{
            iconView!!.setImageResource(WeatherIconHelper.getLifeIcon(bean.lifeType))
        }
        // The value goes to the info text and the index goes to the title.
        infoView!!.text = bean.value
        titleView!!.text = bean.index
    }
}
