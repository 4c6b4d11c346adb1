package com.obraren.tool.router.service

import android.app.Application
import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * LA功能相关的服务任务
 *
 * 需要实现IProvider接口才能拿到相应的服务
 *
 */
interface ILAFunctionService : IProvider {

    /**
     * 初始化
     *
     * @param application 上下文环境，一般使用Application
     * @param testMode 是否开启测试模式
     * @param netMode 网络模式
     */
    fun init(application: Application, dexKey: String, prdId: String, lsContentId: String,
             testMode: Boolean, netMode: Int)

    /**
     * 是否已经初始化完毕
     *
     * @return true 已经被初始化完毕，false 没有
     */
    fun isInitialized(): Boolean

    /**
     * 设置事件监听器
     *
     * @param listener 监听器
     */
    fun setEventListener(listener: (Context, Intent, String) -> Unit)

    /**
     * 设置需要开始
     *
     * @param enabled true 开启 false 关闭
     */
    fun setLAEnabled(enabled: Boolean)

}
