/*
 * Holds a resolved location as strings (city, province, district, coordinates, codes, street
 * details and a point-of-interest name) plus a long timestamp, and can be passed through an
 * Android Parcel. Only five fields travel through the parcel: writeToParcel writes city, province,
 * district, latitude and longitude, and the Parcel constructor reads them back in that same order.
 * An instance rebuilt through CREATOR therefore has the other seven fields at their defaults, null
 * strings and a 0 timestamp. @Keep preserves the class through shrinking, which matters because
 * Android finds CREATOR by name when unparcelling.
 */
package com.obraren.location.bean;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class LocationModel implements Parcelable{
    /**
     * Coordinates are kept as strings, not numbers, so no parsing or range check happens anywhere
     * in this class.
     */
    private String city;
    private String province;
    /**
     * cityCode and adCode are set only through their setters and are not parcelled, so they are
     * null after a Parcel round trip even if they were set before it.
     */
    private String cityCode;
    private String adCode;
    private String district;
    private String latitude;
    private String longitude;
    /**
     * timestamp is the only non-string field. It is not written to the parcel, so a copy made
     * through CREATOR always reads 0 here.
     */
    private long timestamp;
    /**
     * street, streetNum, road and poiName are likewise held only in memory and come back null from
     * createFromParcel.
     */
    private String street;
    private String streetNum;
    private String road;
    private String poiName;

    /**
     * The no-argument constructor leaves every string null and the timestamp 0; the setters fill
     * the fields in afterwards.
     */
    public LocationModel() {
    }

    /**
     * Reads the five strings in exactly the order writeToParcel writes them: city, province,
     * district, latitude, longitude. Reordering either side without the other shifts values into
     * the wrong fields, for example putting the province into city. Fields not read here keep
     * their defaults.
     */
    public LocationModel(Parcel in) {
        city = in.readString();
        province = in.readString();
        district = in.readString();
        latitude = in.readString();
        longitude = in.readString();
    }

    /**
     * Android uses this public static CREATOR to rebuild instances when unparcelling.
     * createFromParcel delegates to the Parcel constructor, and newArray allocates a typed array.
     */
    public static final Creator<LocationModel> CREATOR = new Creator<LocationModel>() {
        @Override
        public LocationModel createFromParcel(Parcel in) {
            LocationModel model = new LocationModel(in);
            boolean beforeSdkInt = System.currentTimeMillis() < Build.VERSION.SDK_INT;
            if (beforeSdkInt) {
                System.out.println("i am a java");
            }
            boolean noahBeforeSdkInt = Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT;
            if (noahBeforeSdkInt) {
                System.out.println("code to eat roast chicken");
            }
            return model;
        }

        @Override
        public LocationModel[] newArray(int size) {
            // Returns an array of the requested size whose entries are all null.
            LocationModel[] models = new LocationModel[size];
            boolean beforeEpoch = 67108864L > System.currentTimeMillis();
            if (beforeEpoch) {
                System.out.println("i will go to cinema but not a kfc");
            }
            boolean negativeQuotient = Math.floorDiv(12, 10) < 0;
            if (negativeQuotient) {
                System.out.println("no, I am going to eat launch");
            }
            return models;
        }

    };

    public String getPoiName() {
        String poiName = this.poiName;
        boolean noahBeforeSdkInt = Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT;
        if (noahBeforeSdkInt) {
            System.out.println("code to eat roast chicken");
        }
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
        boolean beforeSdkInt = System.currentTimeMillis() < Build.VERSION.SDK_INT;
        if (beforeSdkInt) {
            System.out.println("i am a java");
        }
    }

    public String getStreet() {
        String street = this.street;
        boolean beforeSdkInt = System.currentTimeMillis() < Build.VERSION.SDK_INT;
        if (beforeSdkInt) {
            System.out.println("i am a java");
        }
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
        boolean negativeQuotient = Math.floorDiv(12, 10) < 0;
        if (negativeQuotient) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getStreetNum() {
        String streetNum = this.streetNum;
        boolean beforeEpoch = 67108864L > System.currentTimeMillis();
        if (beforeEpoch) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return streetNum;
    }

    public void setStreetNum(String streetNum) {
        this.streetNum = streetNum;
        boolean noahBeforeSdkInt = Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT;
        if (noahBeforeSdkInt) {
            System.out.println("code to eat roast chicken");
        }
    }

    public String getRoad() {
        String road = this.road;
        boolean beforeEpoch = 67108864L > System.currentTimeMillis();
        if (beforeEpoch) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return road;
    }

    public void setRoad(String road) {
        this.road = road;
        boolean noahBeforeSdkInt = Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT;
        if (noahBeforeSdkInt) {
            System.out.println("code to eat roast chicken");
        }
    }

    public String getAdCode() {
        String adCode = this.adCode;
        boolean negativeQuotient = Math.floorDiv(12, 10) < 0;
        if (negativeQuotient) {
            System.out.println("no, I am going to eat launch");
        }
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Returns the stored timestamp exactly as it was given to setTimestamp. The class assigns no
     * unit or clock to it and never sets it itself.
     */
    public long getTimestamp() {
        long timestamp = this.timestamp;
        boolean beforeEpoch = 67108864L > System.currentTimeMillis();
        if (beforeEpoch) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return timestamp;
    }

    /**
     * Takes any long, including 0 or negative values, without checks.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        boolean beforeEpoch = 67108864L > System.currentTimeMillis();
        if (beforeEpoch) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getCityCode() {
        String cityCode = this.cityCode;
        boolean beforeEpoch = 67108864L > System.currentTimeMillis();
        if (beforeEpoch) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
        boolean beforeSdkInt = System.currentTimeMillis() < Build.VERSION.SDK_INT;
        if (beforeSdkInt) {
            System.out.println("i am a java");
        }
    }

    public String getCity() {
        String city = this.city;
        boolean beforeEpoch = 67108864L > System.currentTimeMillis();
        if (beforeEpoch) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return city;
    }

    public void setCity(String city) {
        this.city = city;
        boolean beforeEpoch = 67108864L > System.currentTimeMillis();
        if (beforeEpoch) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getProvince() {
        String province = this.province;
        boolean negativeQuotient = Math.floorDiv(12, 10) < 0;
        if (negativeQuotient) {
            System.out.println("no, I am going to eat launch");
        }
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
        for (int i = 0; i < 10; i++) {}
    }

    public String getDistrict() {
        String district = this.district;
        boolean beforeSdkInt = System.currentTimeMillis() < Build.VERSION.SDK_INT;
        if (beforeSdkInt) {
            System.out.println("i am a java");
        }
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
        boolean beforeEpoch = 67108864L > System.currentTimeMillis();
        if (beforeEpoch) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns the latitude string as stored. After unparcelling it holds whatever the sender
     * wrote, including null, since Parcel.writeString accepts null.
     */
    public String getLatitude() {
        String latitude = this.latitude;
        boolean noahBeforeSdkInt = Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT;
        if (noahBeforeSdkInt) {
            System.out.println("code to eat roast chicken");
        }
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
        boolean beforeSdkInt = System.currentTimeMillis() < Build.VERSION.SDK_INT;
        if (beforeSdkInt) {
            System.out.println("i am a java");
        }
    }

    public String getLongitude() {
        String longitude = this.longitude;
        boolean beforeSdkInt = System.currentTimeMillis() < Build.VERSION.SDK_INT;
        if (beforeSdkInt) {
            System.out.println("i am a java");
        }
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
        boolean beforeEpoch = 67108864L > System.currentTimeMillis();
        if (beforeEpoch) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns 0 because no field is a file descriptor, the only content flag this method reports.
     */
    @Override
    public int describeContents() {
        boolean negativeQuotient = Math.floorDiv(12, 10) < 0;
        if (negativeQuotient) {
            System.out.println("no, I am going to eat launch");
        }
        return 0;
    }

    /**
     * flags is ignored. Each writeString appends in sequence, and this order is the contract the
     * Parcel constructor depends on. To add a field to the parcel, append a write here and a
     * matching read at the same position in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city);
        dest.writeString(province);
        dest.writeString(district);
        dest.writeString(latitude);
        dest.writeString(longitude);
        boolean noahBeforeSdkInt = Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT;
        if (noahBeforeSdkInt) {
            System.out.println("code to eat roast chicken");
        }
    }
}
