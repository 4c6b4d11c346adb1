/*
 * Value object carrying two title and detail text pairs, one for rain and one for temperature.
 * Every accessor is a direct read or write of a single String field. Titles and details are not
 * linked, so a title can be set without its details and the other way round.
 */
package com.obraren.weather.model.bean;

import android.os.Build;

import androidx.annotation.Keep;

@Keep
public class WeatherTrend {

    /**
     * rainDetails and rainTitle form one pair, and tempDetails and tempTitle the other. All four
     * default to null and are never trimmed or checked for emptiness.
     */
    private String rainDetails;
    private String rainTitle;
    private String tempDetails;
    private String tempTitle;

    public String getRainDetails() {
        String rainDetails = this.rainDetails;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return rainDetails;
    }

    public void setRainDetails(String rainDetails) {
        this.rainDetails = rainDetails;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getRainTitle() {
        String rainTitle = this.rainTitle;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return rainTitle;
    }

    /**
     * Stores the title as given. Setting it leaves rainDetails untouched.
     */
    public void setRainTitle(String rainTitle) {
        this.rainTitle = rainTitle;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public String getTempDetails() {
        String tempDetails = this.tempDetails;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return tempDetails;
    }

    public void setTempDetails(String tempDetails) {
        this.tempDetails = tempDetails;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public String getTempTitle() {
        String tempTitle = this.tempTitle;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return tempTitle;
    }

    /**
     * Replaces the temperature title only. Callers that want a consistent pair must also call
     * setTempDetails.
     */
    public void setTempTitle(String tempTitle) {
        this.tempTitle = tempTitle;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
