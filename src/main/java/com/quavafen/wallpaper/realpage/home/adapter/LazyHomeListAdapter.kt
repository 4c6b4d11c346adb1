/*
 * Shows a list of wallpaper records in a RecyclerView. Each record becomes either an ad-slot row
 * or a wallpaper row, depending on what the record reports about itself. getItemViewType picks the
 * type, onCreateViewHolder builds the matching holder from one shared layout, and onBindViewHolder
 * shows the views each type needs and loads images through Glide. onViewRecycled cancels image
 * loads and empties the ad container. Clicks on wallpaper images report their position to an
 * optional listener.
 */
package com.quavafen.wallpaper.realpage.home.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.obraren.sceneadsdk.adcore.ad.view.RoundImageView
import unnamed.StringDecoder
import unnamed.log

/**
 * Reads fragment.requireContext() on construction, which throws IllegalStateException if the
 * fragment is not yet attached to a context.
 */
class LazyHomeListAdapter(
    val fragment: Fragment,
    var activity: Activity,
    list: ArrayList<WallPaperSourceBean.RecordsBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val adViewType = 1
    val wallPaperViewType = 2
    /**
     * Used only to inflate rows and to clear Glide requests on recycle; image loads go through the
     * fragment instead.
     */
    var context: Context = fragment.requireContext()
    var records: ArrayList<WallPaperSourceBean.RecordsBean> = arrayListOf()
        set(value) {
            field = value
        }

    init {
        records = list
    }

    /**
     * The count comes straight from records, so getItemViewType and onBindViewHolder assume that
     * every position below this count exists in the current list.
     */
    override fun getItemCount(): Int {
        return records.size
    }

    /**
     * A record whose isAdType() is true gets type 1 and a LazyPaperViewHolder; any other record
     * gets type 2 and a WallPaperViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (records[position].isAdType()) {
            adViewType
        } else {
            wallPaperViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Ad-slot rows hide the wallpaper image, icon and mask and show only the loading image.
        if (holder is LazyPaperViewHolder) {
            holder.apply {
                if (records[position].type == 2) {
                    smallIcon?.visibility = View.GONE
                }
                smallIcon.visibility = View.GONE
                maskTop.visibility = View.GONE
                itemImage.visibility = View.GONE
                loadingImage.visibility = View.VISIBLE
                maskTop?.let {
                    // Glide.with(fragment) ties each load to the fragment's lifecycle. CenterCrop
                    // runs before RoundedCorners(40), so the 40-pixel corners are cut into the
                    // already cropped bitmap.
                    Glide.with(fragment).load(R.drawable.bg_item_shadow).apply(
                        RequestOptions().transform(CenterCrop(),
                            RoundedCorners(40)
                        )
                    ).into(it)
                }
            }
        } else if (holder is WallPaperViewHolder) {
            holder.apply {
                adLayout.visibility = View.GONE
                if (records[position].type == 2) {
                    smallIcon?.visibility = View.GONE
                }
                itemImage?.let {
                    StringDecoder.decode("").log(StringDecoder.decode("") + records[position].sourceUrlSmall)
                    // Loads the small-size URL. The same loading drawable shows while the request
                    // runs and again if it fails, so a failed load looks like one still in
                    // progress.
                    Glide.with(fragment)
                        .load(records[position].sourceUrlSmall)
                        .apply(
                            RequestOptions().transform(
                                CenterCrop(),
                                RoundedCorners(40)
                            )
                        )
                        .placeholder(R.drawable.icon_lazy_home_loading)
                        .error(R.drawable.icon_lazy_home_loading)
                        .into(it)

                    // Nothing happens on a click until setOnItemClickListener has set a listener.
                    it.setOnClickListener {
                        itemClickListener?.onItemClick(position)
                    }
                }
                maskTop?.let {
                    Glide.with(fragment).load(R.drawable.bg_item_shadow).apply(
                        RequestOptions().transform(CenterCrop(),
                            RoundedCorners(40)
                        )
                    ).into(it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both view types inflate the same layout; they differ only in which child views their
        // bind code shows or hides.
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.adapter_lazy_home_list_item, parent, false)
        if (viewType == adViewType) {
            return LazyPaperViewHolder(inflate)
        } else {
            return WallPaperViewHolder(inflate)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is WallPaperViewHolder) {
            // Clearing the drawable and cancelling the Glide request stops a reused row from
            // briefly showing the previous image, and stops a late-finishing load from landing in
            // the wrong row.
            holder.itemImage?.apply {
                setImageDrawable(null)
                Glide.with(context).clear(this)
            }
            holder.apply {
                // Drops any ad views added to this row so they are not carried into the next
                // record bound here.
                adContainer.removeAllViews()
            }
        }
        super.onViewRecycled(holder)
    }

    class WallPaperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemImage = itemView.findViewById<ImageView>(R.id.iv_item_img)
        var smallIcon = itemView.findViewById<ImageView>(R.id.iv_small_icon)
        var maskTop = itemView.findViewById<ImageView>(R.id.view_mask_top)
        var loadingImage = itemView.findViewById<RoundImageView>(R.id.loadingImg)
        var adContainer = itemView.findViewById<FrameLayout>(R.id.fl_ad_container)
        var adLayout= itemView.findViewById<RelativeLayout>(R.id.ll_ad_container)
    }

    class LazyPaperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemImage = itemView.findViewById<ImageView>(R.id.iv_item_img)
        var smallIcon = itemView.findViewById<ImageView>(R.id.iv_small_icon)
        var maskTop = itemView.findViewById<ImageView>(R.id.view_mask_top)
        var loadingImage = itemView.findViewById<RoundImageView>(R.id.loadingImg)
        var adContainer = itemView.findViewById<FrameLayout>(R.id.fl_ad_container)
        var adLayout= itemView.findViewById<RelativeLayout>(R.id.ll_ad_container)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    var itemClickListener: OnItemClickListener? = null

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }
}
