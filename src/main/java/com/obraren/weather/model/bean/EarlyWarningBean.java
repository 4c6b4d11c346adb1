/*
 * Holds one early-warning record whose fields fastjson fills by the JSON key in each @JSONField,
 * and which Android can pass between components as a Parcelable. The record can also be written
 * with Java serialization. writeToParcel writes the fields in a fixed order. The Parcel
 * constructor and readFromParcel must read them back in exactly that order. CREATOR ties the
 * Parcel constructor into Android's unparcelling.
 */
package com.obraren.weather.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EarlyWarningBean implements Serializable, Parcelable
{
	@JSONField(name = "province")
	public String province;
	@JSONField(name = "status")
	public String status;
	@JSONField(name = "code")
	public String code;
	@JSONField(name = "description")
	public String description;
	@JSONField(name = "pubtimestamp")
	public long pubtimestamp;
	@JSONField(name = "city")
	public String city;
	@JSONField(name = "adcode")
	public String adcode;
	@JSONField(name = "county")
	public String county;
	@JSONField(name = "alertId")
	public String alertId;
	@JSONField(name = "source")
	public String source;
	@JSONField(name = "title")
	public String title;
	@JSONField(name = "location")
	public String location;
	@JSONField(name = "latlon")
	public List<Double> latlon;
	public String pubtime;

	public String getAdcode()
	{
		return adcode;
	}

	public String getAlertId()
	{
		return alertId;
	}

	public String getCity()
	{
		return city;
	}

	public String getCode()
	{
		return code;
	}

	public String getCounty()
	{
		return county;
	}

	public String getDescription()
	{
		return description;
	}

	public List<Double> getLatlon()
	{
		return latlon;
	}

	public String getLocation()
	{
		return location;
	}

	public String getProvince()
	{
		return province;
	}

	public String getPubtime()
	{
		return pubtime;
	}

	public long getPubtimestamp()
	{
		return pubtimestamp;
	}

	public String getSource()
	{
		return source;
	}

	public String getStatus()
	{
		return status;
	}

	public String getTitle()
	{
		return title;
	}

	public void setAdcode(String adcode)
	{
		this.adcode = adcode;
	}

	public void setAlertId(String alertId)
	{
		this.alertId = alertId;
	}

	public void setCity(String city)
	{
		this.city = city;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public void setCounty(String county)
	{
		this.county = county;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setLatlon(List<Double> latlon)
	{
		this.latlon = latlon;
	}

	public void setLocation(String location)
	{
		this.location = location;
	}

	public void setProvince(String province)
	{
		this.province = province;
	}

	public void setPubtime(String pubtime)
	{
		this.pubtime = pubtime;
	}

	public void setPubtimestamp(long pubtimestamp)
	{
		this.pubtimestamp = pubtimestamp;
	}

	public void setSource(String source)
	{
		this.source = source;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	@Override
	public int describeContents()
	{
		// Zero tells Android the parcel holds no file descriptors, which is true because only
		// strings, a long and a list of Doubles are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(this.province);
		dest.writeString(this.status);
		dest.writeString(this.code);
		dest.writeString(this.description);
		dest.writeLong(this.pubtimestamp);
		dest.writeString(this.city);
		dest.writeString(this.adcode);
		dest.writeString(this.county);
		dest.writeString(this.alertId);
		dest.writeString(this.source);
		dest.writeString(this.title);
		dest.writeString(this.location);
		// A null latlon is written as a list marker with no items. On reading, the code fills a
		// fresh empty list, so null comes back as an empty list rather than null.
		dest.writeList(this.latlon);
		dest.writeString(this.pubtime);
	}

	/**
	 * Lets JSON binding and callers create a blank instance and fill it field by field.
	 */
	public EarlyWarningBean()
	{
	}

	public EarlyWarningBean(Parcel in)
	{
		this.province = in.readString();
		this.status = in.readString();
		this.code = in.readString();
		this.description = in.readString();
		this.pubtimestamp = in.readLong();
		this.city = in.readString();
		this.adcode = in.readString();
		this.county = in.readString();
		this.alertId = in.readString();
		this.source = in.readString();
		this.title = in.readString();
		this.location = in.readString();
		// readList appends into the list it is given, so a new list must exist first or the call
		// would fail on null.
		this.latlon = new ArrayList<>();
		in.readList(this.latlon, Double.class.getClassLoader());
		this.pubtime = in.readString();
	}

	public void readFromParcel(Parcel source)
	{
		this.province = source.readString();
		this.status = source.readString();
		this.code = source.readString();
		this.description = source.readString();
		this.pubtimestamp = source.readLong();
		this.city = source.readString();
		this.adcode = source.readString();
		this.county = source.readString();
		this.alertId = source.readString();
		// The parameter is also named source, so this. is what makes the value land in the field
		// rather than the local name.
		this.source = source.readString();
		this.title = source.readString();
		this.location = source.readString();
		this.latlon = new ArrayList<>();
		source.readList(this.latlon, Double.class.getClassLoader());
		this.pubtime = source.readString();
	}

	/**
	 * Android looks up this static field to rebuild instances. createFromParcel delegates to the
	 * Parcel constructor, and newArray returns an array of nulls of the given size.
	 */
	public static final Parcelable.Creator<EarlyWarningBean> CREATOR = new Parcelable.Creator<EarlyWarningBean>()
	{
		@Override
		public EarlyWarningBean createFromParcel(Parcel source)
		{
			return new EarlyWarningBean(source);
		}

		@Override
		public EarlyWarningBean[] newArray(int size)
		{
			return new EarlyWarningBean[size];
		}
	};
}
