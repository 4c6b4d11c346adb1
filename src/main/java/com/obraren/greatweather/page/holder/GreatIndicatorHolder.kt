/*
 * Draws a row of indicator dots, one per city, with the selected dot highlighted. currentIndex is
 * the state shared by two paths: showIndicators sets it on each draw, and onCitiesLoaded redraws
 * with it when the observed callback fires. observeCities must be called before that redraw can
 * happen. The redraw takes its dot count from GreatWeatherFragment.cityList, not from the
 * callback's argument.
 */
package com.obraren.greatweather.page.holder

import android.os.Build
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.obraren.greatweather.page.fragment.GreatWeatherFragment
import com.obraren.weather.model.bean.CityInfoBean
import com.youbale.stepcounter.R
import unnamed.AdReporter
import unnamed.StringDecoder

class GreatIndicatorHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

    @JvmField
    var currentIndex = 0

    fun observeCities() {
        // Requires an AppCompatActivity context; onCitiesLoaded ignores the String the callback
        // receives.
        AdReporter.observeCallback(StringDecoder.decode(""), itemView.context as AppCompatActivity) {
            onCitiesLoaded(this, it)
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    /**
     * 显示指示器
     *
     * @param count 所有的数量
     * @param index 选中的下标
     */
    fun showIndicators(count: Int, index: Int) {
        // Stored so that a later redraw from onCitiesLoaded keeps the same dot selected.
        currentIndex = index
        (itemView as LinearLayout).removeAllViews()

        /**
         * widthHeight长宽
         */
        val widthHeight = (itemView as LinearLayout).context.resources.getDimensionPixelSize(R.dimen.base_dp_8)
        // One params instance serves every dot: a square of base_dp_8 pixels with a right margin
        // of the same size, so the gap between dots equals their width.
        val params = LinearLayout.LayoutParams(widthHeight, widthHeight)
        params.rightMargin = widthHeight
        repeat(count) {
            val view = View((itemView as LinearLayout).context)
            // With count 3 and index 1, the middle dot gets zsdi and the other two get zs37; an
            // index outside 0 until count highlights no dot.
            view.setBackgroundResource(
                if (it == index) com.vellevio.server.ctsanteda.R.drawable.zsdi
                else com.vellevio.server.ctsanteda.R.drawable.zs37
            )
            (itemView as LinearLayout).addView(view, params)
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    companion object {
        @JvmStatic
        fun onCitiesLoaded(holder: GreatIndicatorHolder, it: String?){
            val list: List<CityInfoBean>? = GreatWeatherFragment.cityList
            // A null or empty city list leaves the existing dots unchanged.
            if (list != null && list.size > 0) holder.showIndicators(list.size, holder.currentIndex)
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
    }
}
