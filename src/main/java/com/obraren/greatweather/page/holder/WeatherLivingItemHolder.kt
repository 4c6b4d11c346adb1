/*
 * Shows one life-index tile. initViews runs once from the constructor to find the icon, value and
 * title views and to style the value text. bind fills them from a LifeIndicesBean.
 */
package com.obraren.greatweather.page.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.xm.ark.support.R
import com.obraren.weather.model.bean.LifeIndicesBean
import unnamed.ActivityUtils
import unnamed.ImageLoader
import unnamed.WeatherIconHelper
import unnamed.WeatherResources

/**
 * desc   : 生活指数项 ViewHolder
 */
class WeatherLivingItemHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    var iconImage: ImageView? = null
    var valueText: TextView? = null
    var titleText: TextView? = null

    init {
        initViews()
    }

    fun bind(bean: LifeIndicesBean) {
        // A lifeType of -1 loads the icon from bean.url through ImageLoader, using the top
        // activity's context. Any other value is mapped to a drawable by WeatherResources.
        if (bean.lifeType == -1) {
            ImageLoader.with(ActivityUtils.getTopActivity().context)
                .load(bean.url)
                .into(iconImage!!)
        } else {
            iconImage!!.setImageResource(WeatherResources.getCodeResource(bean.lifeType))
        }
        valueText!!.text = bean.value
        titleText!!.text = bean.index
        for (i in 0 until 10) {

        }
    }

    fun initViews() {
        // The explicit casts throw if an id is missing or names a view of another type.
        iconImage = itemView.findViewById<View>(R.id.iv_icon) as ImageView
        valueText = itemView.findViewById<View>(com.vellevio.server.ctsanteda.R.id.tv_info) as TextView
        titleText = itemView.findViewById<View>(com.xm.ark.vivocore.R.id.tv_title) as TextView
        WeatherIconHelper.applyTextStyle(itemView.context, valueText)
    }

}
