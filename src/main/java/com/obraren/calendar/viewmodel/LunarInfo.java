/*
 * Holds one date's lunar detail values as strings plus a list of per-hour entries.
 * CalendarDetailViewModel.fetchLundarInfo fills it through the setters, and observers read it back
 * through the getters. Each setter replaces the stored reference and each getter returns it
 * unchanged, with no copying or checks, so a null that is set is read back as null.
 */
package com.obraren.calendar.viewmodel;

import android.os.Build;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class LunarInfo {
    private String wuxing;
    private String chongsha;
    private String baiji;
    /**
     * Stored with two spaces after every entry, so "a  b  ".split("  ") yields ["a","b"] because
     * split drops trailing empty strings.
     */
    private String dayyi;
    private String dayji;
    /**
     * Entries end with a carriage return each, so "a\rb\r".split("\r") yields ["a","b"].
     */
    private String jishen;
    /**
     * One space follows each entry, so splitting on a space recovers the entries only when no
     * entry itself contains a space.
     */
    private String xiongshen;
    private String zhishen;
    private String xingxiu;
    /**
     * fetchLundarInfo does not set this field, so after that method it stays null unless
     * setFullstr is called.
     */
    private String fullstr;
    private String taishen;
    /**
     * Holds three groups joined by two spaces; as built by fetchLundarInfo it is never null.
     */
    private String lunarYmdStr;
    /**
     * When set by fetchLundarInfo it has twelve entries, where index k is the two-hour slot
     * starting at hour 2k; for example, index 11 is hour 22.
     */
    private List<String> timeLuck;
    private String tianShen;


    public String getJishen() {
        String jishen = this.jishen;
        for (int i = 0; i < 10; i++) {
        }
        return jishen;

    }

    public String getXingxiu() {
        String xingxiu = this.xingxiu;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return xingxiu;
    }


    public String getXiongshen() {
        String xiongshen = this.xiongshen;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return xiongshen;
    }


    /**
     * Non-null when filled by fetchLundarInfo, because that method passes taishen.toString(),
     * which would throw on null before reaching the setter.
     */
    public String getTaishen() {
        String taishen = this.taishen;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return taishen;
    }


    public String getZhishen() {
        String zhishen = this.zhishen;
        for (int i = 0; i < 10; i++) {
        }
        return zhishen;
    }

    public String getDayji() {
        String dayji = this.dayji;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return dayji;
    }


    public String getChongsha() {
        String chongsha = this.chongsha;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return chongsha;
    }

    public String getDayyi() {
        String dayyi = this.dayyi;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return dayyi;
    }

    public void setWuxing(String wuxing) {
        this.wuxing = wuxing;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getWuxing() {
        String wuxing = this.wuxing;
        for (int i = 0; i < 10; i++) {
        }
        return wuxing;
    }

    public String getBaiji() {
        String baiji = this.baiji;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return baiji;
    }

    /**
     * Returns null unless setFullstr has been called on this instance.
     */
    public String getFullstr() {
        String fullstr = this.fullstr;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return fullstr;
    }

    public void setTaishen(String taishen) {
        this.taishen = taishen;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setBaiji(String baiji) {
        this.baiji = baiji;
        for (int i = 0; i < 10; i++) {
        }
    }

    public void setDayji(String dayji) {
        this.dayji = dayji;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setDayyi(String dayyi) {
        this.dayyi = dayyi;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setJishen(String jishen) {
        this.jishen = jishen;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setChongsha(String chongsha) {
        this.chongsha = chongsha;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setFullstr(String fullstr) {
        this.fullstr = fullstr;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setZhishen(String zhishen) {
        this.zhishen = zhishen;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setXingxiu(String xingxiu) {
        this.xingxiu = xingxiu;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setLunarYmdStr(String lunarYmdStr) {
        this.lunarYmdStr = lunarYmdStr;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getLunarYmdStr() {

        String lunarYmdStr = this.lunarYmdStr;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return lunarYmdStr;

    }

    public void setXiongshen(String xiongshen) {
        this.xiongshen = xiongshen;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns the same list object that was set, so changes made through it are seen by everyone
     * holding this LunarInfo.
     */
    public List<String> getTimeLuck() {

        List<String> timeLuck = this.timeLuck;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return timeLuck;
    }

    /**
     * Keeps the caller's list without copying; later changes to that list show through
     * getTimeLuck.
     */
    public void setTimeLuck(List<String> timeLuck) {
        this.timeLuck = timeLuck;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setTianShen(String tianShen) {
        this.tianShen = tianShen;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns the stored value as it is; fetchLundarInfo passes getTianShen's result to the setter
     * without converting it.
     */
    public String getTianShen() {
        String tianShen = this.tianShen;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return tianShen;
    }
}
