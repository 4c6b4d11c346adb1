/*
 * Maps one day's entry of a multi-day forecast response, matching each field by the key in its
 * @JSONField. Most readings come back as small nested beans, with min, max and avg values for
 * things like temperature, precipitation and pressure. Life-style items are stored as desc and
 * index text pairs. Every nested type also implements Serializable, so the whole tree can go
 * through Java serialization with the outer object. Four boolean flags with no JSON annotation
 * hold list and UI state. All four start false and change only when callers set them.
 */
package com.obraren.weather.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 15日天气预测 返回值
 */
public class Forecast15DayBean implements Serializable
{
	@JSONField(name = "cloudrate")
	public CloudrateBean cloudrate;
	@JSONField(name = "precipitation")
	public PrecipitationBean precipitation;
	@JSONField(name = "lifeIndices")
	public List<LifeIndicesBean> lifeIndices;
	@JSONField(name = "ultraviolet")
	public UltravioletBean ultraviolet;
	@JSONField(name = "aqi")
	public AqiBean aqi;
	@JSONField(name = "dressing")
	public DressingBean dressing;
	@JSONField(name = "skyconValue")
	public String skyconValue;
	@JSONField(name = "daytimeWeather")
	public String daytimeWeather;
	@JSONField(name = "daytimePrecipitation")
	public DaytimePrecipitationBean daytimePrecipitation;
	@JSONField(name = "nightPrecipitation")
	public NightPrecipitationBean nightPrecipitation;
	@JSONField(name = "comfort")
	public ComfortBean comfort;
	@JSONField(name = "coldRisk")
	public ColdRiskBean coldRisk;
	@JSONField(name = "nightWeather")
	public String nightWeather;
	@JSONField(name = "temperature")
	public TemperatureBean temperature;
	@JSONField(name = "date")
	public String date;
	@JSONField(name = "daytimeTemperature")
	public DaytimeTemperatureBean daytimeTemperature;
	@JSONField(name = "visibility")
	public VisibilityBean visibility;
	@JSONField(name = "dswrf")
	public DswrfBean dswrf;
	@JSONField(name = "carWashing")
	public CarWashingBean carWashing;
	@JSONField(name = "humidity")
	public HumidityBean humidity;
	@JSONField(name = "pressure")
	public PressureBean pressure;
	@JSONField(name = "skyconDesc")
	public String skyconDesc;
	@JSONField(name = "nightTemperature")
	public NightTemperatureBean nightTemperature;
	@JSONField(name = "weatherChangeDesc")
	public String weatherChangeDesc;
	@JSONField(name = "sunriseTime")
	public String sunriseTime;
	@JSONField(name = "windDirection")
	public WindDirectionBean windDirection;
	@JSONField(name = "sunsetTime")
	public String sunsetTime;
	@JSONField(name = "windSpeed")
	public WindSpeedBean windSpeed;
	/**
	 * A primitive int, so a missing key leaves 0 rather than null. Callers cannot tell absent from
	 * a real 0.
	 */
	@JSONField(name = "mojiDayWeatherId")
	public int mojiDayWeatherId;
	@JSONField(name = "mojiNightWeatherId")
	public int mojiNightWeatherId;

	//选中状态
	private boolean select = false;

	/**
	 * selected, itemSelected and the private select are three separate flags. Setting one never
	 * changes the others, so code must read the same flag it wrote.
	 */
	public boolean selected = false;
	public boolean itemSelected = false;
	public boolean isAD = false;

	public boolean isSelect()
	{
		return select;
	}

	public void setSelect(boolean select)
	{
		this.select = select;
	}

	/**
	 * Five types (this one, plus the dressing, comfort, cold-risk and car-washing types) have
	 * identical desc and index String fields. They are kept as distinct classes so each JSON
	 * object binds to its own type. index stays text and is never parsed here.
	 */
	public static class UltravioletBean implements Serializable
	{
		@JSONField(name = "desc")
		public String desc;
		@JSONField(name = "index")
		public String index;
	}

	public static class DressingBean implements Serializable
	{
		@JSONField(name = "desc")
		public String desc;
		@JSONField(name = "index")
		public String index;
	}

	public static class ComfortBean implements Serializable
	{
		@JSONField(name = "desc")
		public String desc;
		@JSONField(name = "index")
		public String index;
	}

	public static class ColdRiskBean implements Serializable
	{
		@JSONField(name = "desc")
		public String desc;
		@JSONField(name = "index")
		public String index;
	}

	public static class CarWashingBean implements Serializable
	{
		@JSONField(name = "desc")
		public String desc;
		@JSONField(name = "index")
		public String index;
	}

	/**
	 * Carries numeric min, avg and max values, each with its own description string. Each number
	 * pairs with the desc field of the same prefix.
	 */
	public static class AqiBean implements Serializable
	{
		@JSONField(name = "avg")
		public int avg;
		@JSONField(name = "min")
		public int min;
		@JSONField(name = "max")
		public int max;
		@JSONField(name = "minDesc")
		public String minDesc;
		@JSONField(name = "avgDesc")
		public String avgDesc;
		@JSONField(name = "maxDesc")
		public String maxDesc;
	}

	/**
	 * Uses whole-number ints. Cloudrate uses doubles, and humidity and pressure use Strings, so
	 * readings are not interchangeable between these beans.
	 */
	public static class VisibilityBean implements Serializable
	{
		@JSONField(name = "min")
		public int min;
		@JSONField(name = "max")
		public int max;
		@JSONField(name = "avg")
		public int avg;
	}

	public static class DswrfBean implements Serializable
	{
		@JSONField(name = "min")
		public int min;
		@JSONField(name = "max")
		public int max;
		@JSONField(name = "avg")
		public int avg;
	}

	/**
	 * Values are kept as String, so any arithmetic or comparison needs parsing by the caller. A
	 * missing key gives null, not 0.
	 */
	public static class HumidityBean implements Serializable
	{
		@JSONField(name = "min")
		public String min;
		@JSONField(name = "max")
		public String max;
		@JSONField(name = "avg")
		public String avg;
	}

	/**
	 * Doubles keep fractional values that the int-based beans would not hold. A missing key
	 * defaults to 0.0.
	 */
	public static class CloudrateBean implements Serializable
	{
		@JSONField(name = "min")
		public double min;
		@JSONField(name = "max")
		public double max;
		@JSONField(name = "avg")
		public double avg;
	}

	/**
	 * Its JSON keys are minSpeed, maxSpeed and avgSpeed rather than min, max and avg. Its values
	 * are text, so they are not interchangeable with the numeric beans.
	 */
	public static class WindSpeedBean implements Serializable
	{
		@JSONField(name = "minSpeed")
		public String minSpeed;
		@JSONField(name = "maxSpeed")
		public String maxSpeed;
		@JSONField(name = "avgSpeed")
		public String avgSpeed;
	}

	/**
	 * Direction values are stored as text under their own key names. No conversion to degrees
	 * happens here.
	 */
	public static class WindDirectionBean implements Serializable
	{
		@JSONField(name = "minDirection")
		public String minDirection;
		@JSONField(name = "maxDirection")
		public String maxDirection;
		@JSONField(name = "avgDirection")
		public String avgDirection;
	}

	/**
	 * Like humidity, pressure stays text. Parse it before doing any numeric work.
	 */
	public static class PressureBean implements Serializable
	{
		@JSONField(name = "min")
		public String min;
		@JSONField(name = "max")
		public String max;
		@JSONField(name = "avg")
		public String avg;
	}

	public static class PrecipitationBean implements Serializable
	{
		@JSONField(name = "min")
		public int min;
		@JSONField(name = "max")
		public int max;
		@JSONField(name = "avg")
		public int avg;
	}

	public static class TemperatureBean implements Serializable
	{
		@JSONField(name = "min")
		public int min;
		@JSONField(name = "max")
		public int max;
		@JSONField(name = "avg")
		public int avg;
	}

	/**
	 * Same min, max and avg shape as PrecipitationBean, plus probability. It is a separate type
	 * from the daytime bean, so the two JSON objects bind independently even though their fields
	 * match.
	 */
	public static class NightPrecipitationBean implements Serializable
	{
		@JSONField(name = "min")
		public int min;
		@JSONField(name = "max")
		public int max;
		@JSONField(name = "avg")
		public int avg;
		@JSONField(name = "probability")
		public int probability;
	}

	/**
	 * Mirrors the night bean field for field, probability included.
	 */
	public static class DaytimePrecipitationBean implements Serializable
	{
		@JSONField(name = "min")
		public int min;
		@JSONField(name = "max")
		public int max;
		@JSONField(name = "avg")
		public int avg;
		@JSONField(name = "probability")
		public int probability;
	}

	public static class DaytimeTemperatureBean implements Serializable
	{
		@JSONField(name = "min")
		public int min;
		@JSONField(name = "max")
		public int max;
		@JSONField(name = "avg")
		public int avg;
	}

	public static class NightTemperatureBean implements Serializable
	{
		@JSONField(name = "min")
		public int min;
		@JSONField(name = "max")
		public int max;
		@JSONField(name = "avg")
		public int avg;
	}
}
