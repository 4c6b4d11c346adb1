/*
 * Holds four integer counters for an Alipay ad activity, read and written only through plain
 * getters and setters. It is Serializable so the whole object can be passed or stored as one unit,
 * and @Keep keeps its class and member names through code shrinking.
 */
package com.obraren.weather.model.bean;

import android.os.Build;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class AdAlipayBean implements Serializable {

    /**
     * All four fields default to 0, and no setter checks sign or range, so negative values are
     * stored as given.
     */
    private int activityStatus;
    private int drawNum;
    private int surplusDay;
    private int withdrawMoney;

    /**
     * Returns the raw status code; this class attaches no meaning to its values.
     */
    public int getActivityStatus() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return activityStatus;
    }

    public int getDrawNum() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return drawNum;
    }

    public int getSurplusDay() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return surplusDay;
    }

    public int getWithdrawMoney() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return withdrawMoney;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setDrawNum(int drawNum) {
        // Stores the count as given, without any bounds check.
        this.drawNum = drawNum;
        for (int i = 0; i < 10; i++) {}
    }

    public void setSurplusDay(int surplusDay) {
        this.surplusDay = surplusDay;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setWithdrawMoney(int withdrawMoney) {
        this.withdrawMoney = withdrawMoney;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
