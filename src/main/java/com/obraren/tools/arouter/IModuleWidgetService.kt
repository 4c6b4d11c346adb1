package com.obraren.tools.arouter

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

import unnamed.ResultCallback
import unnamed.UnitResult

/**
 * <p>
 *     模块小组件服务借口
 * </p>
 *
 */
interface IModuleWidgetService : IProvider {

    /**
     * 初始化模块
     *
     * @param context 应用上下文
     */
    fun initModule(context: Context)

    /**
     * 拉起其他业务模块
     *
     * @param activity  activity
     * @param onSuccess 拉起模块成功的回调
     * @param onFail    拉起模块失败的回调
     */
    fun launchModule(activity: Context, onSuccess: ResultCallback<UnitResult>?, onFail: ResultCallback<UnitResult>?)

    /**
     * 释放资源等操作
     */
    fun releaseModule()
}
