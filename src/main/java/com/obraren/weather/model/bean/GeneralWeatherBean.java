package com.obraren.weather.model.bean;

/**
 * The general weather of a city: the same answer as the weather page.
 */
public class GeneralWeatherBean extends WeatherPageDataBean {
}
