/*
 * Shows a card of health knowledge pages. loadData asks HealthRepository for questions, keeps the
 * returned page list, picks one page at random for the title and gives the same list to the nested
 * adapter. Clicking the title or a row opens a page through PageRouter, using an address built
 * from decoded strings, a domain part that is empty when the network is unavailable, and the page
 * id; the click then records an EventTracker event. The more icon switches the list between a
 * fixed collapsed height and a height that grows with the page count. The title and more-icon
 * listeners exist only after loadData has run.
 */
package com.obraren.keephealth.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.obraren.keephealth.net.bean.KnowledgePageBean
import com.obraren.keephealth.net.bean.WeatherQuestionTestBean
import com.obraren.keephealth.view.NestRecyclerView
import com.obraren.tool.network.response.IResponse
import com.obraren.tools.holder.BaseHolder
import com.obraren.weather.R
import unnamed.DensityUtils
import unnamed.EventTracker
import unnamed.FeatureToggle
import unnamed.HealthRepository
import unnamed.NetworkUtils2
import unnamed.PageRouter
import unnamed.StringDecoder
import java.util.Random

class KeepHealthBottomHolder(itemView: View) : BaseHolder(itemView) {

    private var guideRecyclerView: NestRecyclerView
    private var titleView: TextView
    private var moreText: TextView
    private var moreIcon: ImageView
    private var moreArrow: ImageView
    private lateinit var bottomAdapter: KeepHealthBottomAdapter
    /**
     * The response list replaces this field by reference, and the same instance is passed to the
     * adapter, so both hold one ArrayList.
     */
    private var pageList = ArrayList<KnowledgePageBean>()
    /**
     * Index of the page shown in the title and opened by a title click; it is set once per
     * successful response and is only meaningful while pageList is non-empty.
     */
    private var currentIndex: Int = 0
    /**
     * Starts false, meaning the collapsed height, so the first more-icon click expands the list.
     */
    private var expanded: Boolean = false

    init {
        guideRecyclerView = itemView.findViewById(R.id.rc_healthGuide)
        titleView = itemView.findViewById(R.id.tvTitle)
        moreIcon = itemView.findViewById(R.id.iv_bottomMore)
        moreText = itemView.findViewById(R.id.tvMore)
        moreArrow = itemView.findViewById(R.id.ivMore)
        guideRecyclerView.layoutManager = LinearLayoutManager(itemView.context)
        // The adapter is created empty so the list can be attached before any response arrives.
        bottomAdapter = KeepHealthBottomAdapter()
        guideRecyclerView.adapter = bottomAdapter
    }

    fun loadData() {
        val healthRepository = HealthRepository.getInstance()
        healthRepository.fetchQuestions(object : IResponse<Any?> {
            override fun onSuccess(obj: Any?) {
                // A null response is passed through as null, and handleQuestions ignores it.
                handleQuestions(obj as WeatherQuestionTestBean?)
            }

            fun handleQuestions(bean: WeatherQuestionTestBean?) {
                // Only a non-null, non-empty list replaces the current one; otherwise the card
                // keeps its previous title and rows.
                if (bean != null && bean.dataList != null && bean.dataList.size > 0) {
                    pageList = bean.dataList
                    // nextInt needs a positive bound, which the size check guarantees; with 4
                    // pages the index is 0 to 3.
                    val randomValue = Random().nextInt(pageList.size)
                    currentIndex = randomValue
                    titleView.text = pageList[currentIndex].title
                    bottomAdapter.updateItems(this@KeepHealthBottomHolder.itemView.context, pageList)
                }
            }

            override fun onFailure(code: String?, msg: String?) {
                // On failure only a short toast is shown, and pageList and the title stay as they
                // were.
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        })
        // Network state is read once, when loadData runs, and that captured value is used for
        // every later title click.
        val domainH5 = if (NetworkUtils2.isNetworkAvailable()) StringDecoder.decode("") else ""
        val finalDomainH5: String = domainH5
        titleView.setOnClickListener {
            // Without this guard, a click before a successful response would index into an empty
            // list.
            if (pageList.isEmpty()) return@setOnClickListener
            // The third argument is true only when neither FeatureToggle check reports limited or
            // restricted, and it is evaluated at click time.
            PageRouter.navigate(
                itemView.context,
                StringDecoder.decode("") + finalDomainH5 + StringDecoder.decode("") + pageList[currentIndex].id + StringDecoder.decode(""),
                !FeatureToggle.isLimited() && !FeatureToggle.isRestricted(),
                false,
                "",
                true
            )
            EventTracker.track(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""))
        }
        moreIcon.setOnClickListener { v ->
            val layoutParams = guideRecyclerView.layoutParams
            // Collapses the list back to the fixed 250 value and shows the expand arrow.
            if (expanded) {
                moreText.text = StringDecoder.decode("")
                moreArrow.setImageResource(R.drawable.ic_zhan_kai)
                layoutParams.height = DensityUtils.dp2px(250f)
                expanded = false
            } else {
                moreText.text = StringDecoder.decode("")
                moreArrow.setImageResource(R.drawable.ic_shou_qi)
                // The height scales with the page count: 5 pages pass 400f to dp2px, and an empty
                // list passes 0f.
                layoutParams.height = DensityUtils.dp2px(80f * pageList.size).toInt()
                expanded = true
            }
            // Reassigning layoutParams makes the view apply the changed height.
            guideRecyclerView.layoutParams = layoutParams
        }
    }

    /**
     * Binds one row per page, and each row opens its own page when clicked.
     */
    class KeepHealthBottomAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var items: ArrayList<KnowledgePageBean> = ArrayList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.keep_health_bottom_item_layout, parent, false)
            return KeepHealthBottomItemHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // onCreateViewHolder only creates KeepHealthBottomItemHolder, so every holder that
            // reaches here takes this branch.
            when (holder) {
                is KeepHealthBottomItemHolder -> holder.bind(items[position], position)

            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Takes the given list by reference and rebinds every row.
         */
        fun updateItems(context: Context, newItems: ArrayList<KnowledgePageBean>) {
            items = newItems
            notifyDataSetChanged()
        }

        class KeepHealthBottomItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            var titleView: TextView? = null

            /**
             * Runs on every bind, so when a recycled row shows a new bean, its click listener is
             * replaced along with the captured flag and domain.
             */
            fun bind(bean: KnowledgePageBean, index: Int) {
                titleView = itemView.findViewById(R.id.tvTitle)
                if (titleView != null) {
                    titleView!!.text = bean.title
                }
                // Unlike the title click, the toggle and network state are read when the row is
                // bound, not when it is clicked.
                val canNavigate: Boolean = !FeatureToggle.isLimited() && !FeatureToggle.isRestricted()
                val domainH5 = if (NetworkUtils2.isNetworkAvailable()) StringDecoder.decode("") else ""
                val finalDomainH5: String = domainH5
                itemView.setOnClickListener {
                    PageRouter.navigate(
                        itemView.context,
                        StringDecoder.decode("") + finalDomainH5 + StringDecoder.decode("") + bean.id + StringDecoder.decode(""),
                        canNavigate,
                        false,
                        "",
                        true
                    )
                    EventTracker.track(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""))
                }
            }
        }
    }


}
