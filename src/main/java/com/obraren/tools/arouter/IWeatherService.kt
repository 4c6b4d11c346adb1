package com.obraren.tools.arouter

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 天气组件对外提供的服务
 */
interface IWeatherService : IProvider {

    /**
     * 添加城市到天气首页
     *
     * @param cityName 城市名称
     */
    fun addCities(cityName: String, vararg cities: String?)
}
