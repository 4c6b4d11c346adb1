/*
 * Holds one day of a simple forecast: the date, day and night weather text with numeric weather
 * ids, high and low temperatures, and sunrise and sunset times. The two weather getters swap in a
 * value from WeatherIconHelper only when the matching id is 0 and the helper returns non-empty
 * text. Otherwise they return the stored text.
 */
package com.obraren.weather.model.bean;

import android.text.TextUtils;

import java.io.Serializable;

import unnamed.WeatherIconHelper;

public class FortyDaysSimpleBean implements Serializable {

	// 日期
	private String date;
	// 白天天气
	private String dayWeather;
	// 白天天气图标
	private int dayWeatherId;
	// 夜间天气
	private String nightWeather;
	// 夜间天气图标
	private int nightWeatherId;
	// 最高温度
	private int tempHigh;
	// 最低温度
	private int tempLow;
	// 日出时间
	private String sunRise;
	// 日落时间
	private String sunDown;

	public FortyDaysSimpleBean() {
	}

	/**
	 * Assigns every value as given, with no checks. An id of 0 here makes the weather getters try
	 * the helper lookup.
	 */
	public FortyDaysSimpleBean(String date, String dayWeather, int dayWeatherId,
							   String nightWeather, int nightWeatherId, int tempHigh,
							   int tempLow, String sunRise, String sunDown) {
		this.date = date;
		this.dayWeather = dayWeather;
		this.dayWeatherId = dayWeatherId;
		this.nightWeather = nightWeather;
		this.nightWeatherId = nightWeatherId;
		this.tempHigh = tempHigh;
		this.tempLow = tempLow;
		this.sunRise = sunRise;
		this.sunDown = sunDown;
	}

	public String getDate() {
		return date;
	}

	/**
	 * Example: with dayWeatherId 0, the stored text goes to WeatherIconHelper.getWeatherIcon. A
	 * non-empty result is returned in its place, and an empty or null result falls back to
	 * dayWeather. With any other id the stored text comes back unchanged. Because of this,
	 * setDayWeather(getDayWeather()) can replace the stored text.
	 */
	public String getDayWeather() {
		if (dayWeatherId == 0) {
			String dayWeatherIcon = WeatherIconHelper.getWeatherIcon(dayWeather);

			if (!TextUtils.isEmpty(dayWeatherIcon)) {
				return dayWeatherIcon;
			}
		}

		return dayWeather;
	}

	public int getDayWeatherId() {
		return dayWeatherId;
	}

	/**
	 * Follows the same rule as getDayWeather, but keyed on nightWeatherId and nightWeather.
	 */
	public String getNightWeather() {
		if (nightWeatherId == 0) {
			String nightWeatherIcon = WeatherIconHelper.getWeatherIcon(nightWeather);
			if (!TextUtils.isEmpty(nightWeatherIcon)) {
				return nightWeatherIcon;
			}
		}

		return nightWeather;
	}

	public int getNightWeatherId() {
		return nightWeatherId;
	}

	public String getSunDown() {
		return sunDown;
	}

	public String getSunRise() {
		return sunRise;
	}

	public int getTempHigh() {
		return tempHigh;
	}

	public int getTempLow() {
		return tempLow;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDayWeather(String dayWeather) {
		this.dayWeather = dayWeather;
	}

	public void setDayWeatherId(int dayWeatherId) {
		this.dayWeatherId = dayWeatherId;
	}

	public void setNightWeather(String nightWeather) {
		this.nightWeather = nightWeather;
	}

	public void setNightWeatherId(int nightWeatherId) {
		this.nightWeatherId = nightWeatherId;
	}

	public void setSunDown(String sunDown) {
		this.sunDown = sunDown;
	}

	public void setSunRise(String sunRise) {
		this.sunRise = sunRise;
	}

	public void setTempHigh(int tempHigh) {
		this.tempHigh = tempHigh;
	}

	public void setTempLow(int tempLow) {
		this.tempLow = tempLow;
	}
}
