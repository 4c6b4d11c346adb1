package com.obraren.tool.router.service

import android.app.Activity

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 小工具的服务
 *
 * 需要实现IProvider接口才能拿到相应的服务
 *
 */
interface IToolHiService : IProvider {

    /**
     * 执行状态的通知
     *
     * @param isSuccess 执行是否成功的通知
     */
    fun setResultCallback(isSuccess: (Boolean) -> Unit)

    /**
     * 刷新一下状态
     */
    fun refreshState()

    /**
     * 设置Tool的模式
     *
     * @param mode 小工具的模式
     */
    fun applyMode(mode: Int)

    /**
     * 附着一个Activity
     */
    fun attachActivity(activity: Activity)

}
