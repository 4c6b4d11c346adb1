/*
 * Holds five text values for a weather summary: maximum and minimum temperature, rain status, and
 * a description and type. Plain getters and setters store and return them without conversion.
 */
package com.obraren.weather.model.bean;

import androidx.annotation.Keep;

@Keep
public class HoursWeatherBean {

	/**
	 * Temperatures are stored as Strings, so callers must parse them before comparing.
	 */
	private String maxTemperature; //最高温
	private String minTemperature;//最低温
	private String rainStatus; //降雨状态
	private String weather24Desc; //实时描述
	private String weather24Type; //实时天气类型

	public String getMaxTemperature() {
		return maxTemperature;
	}

	public String getMinTemperature() {
		return minTemperature;
	}

	public String getRainStatus() {
		return rainStatus;
	}

	public String getWeather24Desc() {
		return weather24Desc;
	}

	public String getWeather24Type() {
		return weather24Type;
	}

	public void setMaxTemperature(String maxTemperature) {
		this.maxTemperature = maxTemperature;
	}

	public void setMinTemperature(String minTemperature) {
		this.minTemperature = minTemperature;
	}

	public void setRainStatus(String rainStatus) {
		this.rainStatus = rainStatus;
	}

	public void setWeather24Desc(String weather24Desc) {
		this.weather24Desc = weather24Desc;
	}

	public void setWeather24Type(String weather24Type) {
		this.weather24Type = weather24Type;
	}
}
