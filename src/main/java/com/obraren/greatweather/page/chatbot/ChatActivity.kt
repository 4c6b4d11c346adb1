/*
 * Shows a chat screen as a vertical list driven by ImRoomAdapter. loadRobotContents fetches robot
 * contents through AdLoader2 and stores them in contentList. After that, each robot-button click
 * appends one type-1 ImMessageBean carrying that list. A failed fetch only shows a toast.
 */
package com.obraren.greatweather.page.chatbot

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.quavafen.template.databinding.ActivityChatBinding
import com.xm.ark.base.utils.toast.ToastUtils
import com.obraren.greatweather.page.chatbot.adapter.ImRoomAdapter
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.network.response.IResponse
import com.obraren.weather.model.bean.ImMessageBean
import com.obraren.weather.model.bean.WeatherRobotContentBean
import unnamed.AdLoader2
import unnamed.AppContextHolder
import unnamed.StatusBarHelper
import unnamed.StringDecoder

class ChatActivity : AbstractActivity<ActivityChatBinding>() {
    private var adapter: ImRoomAdapter? = null
    /**
     * Only onSuccess assigns this, so reading it before a successful fetch throws; the click
     * handler checks isInitialized first.
     */
    private lateinit var contentList: ArrayList<WeatherRobotContentBean>
    override fun inflateBinding(inflater: LayoutInflater): ActivityChatBinding {
        StatusBarHelper.setStatusBarMode(this, false)
        return ActivityChatBinding.inflate(inflater)
    }

    override fun setupViews() {
        // Tells RecyclerView that adding messages never changes its own size, so it can skip
        // relayout of the list container.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = ImRoomAdapter(this)
        binding.recyclerView.adapter = adapter
        binding.backButton.setOnClickListener { finish() }
        binding.robotButton.setOnClickListener {
            // the robot contents arrive asynchronously; clicks before they are loaded do nothing
            if (::contentList.isInitialized && adapter != null) {
                val bean = ImMessageBean()
                bean.type = 1
                // Every message gets the same list instance, not a copy, so all robot messages
                // share one list.
                bean.robotContentLists = contentList
                adapter!!.addMessage(bean)
            }
        }

    }

    override fun loadRobotContents() {
        // The result is only stored; messages already on screen are not updated when it arrives.
        AdLoader2.getInstance().requestRobotContents(StringDecoder.decode(""), object : IResponse<ArrayList<WeatherRobotContentBean>> {
            override fun onSuccess(result: ArrayList<WeatherRobotContentBean>) {
                contentList = result
            }

            override fun onFailure(code: String?, msg: String?) {
                // contentList stays uninitialized after a failure, so later robot clicks keep
                // doing nothing until a later fetch succeeds.
                ToastUtils.showSingleToast(AppContextHolder.getInstance().context, StringDecoder.decode(""))
            }

        })
    }

}
