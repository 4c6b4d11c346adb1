/*
 * Builds a detail record of lunar values for one date and hands it to observers through LiveData,
 * and offers two helpers that return only the yi or ji text for a date. fetchLundarInfo asks one
 * CalendarUtils instance for each value, joins the list-valued ones into single strings, computes
 * twelve per-hour entries, fills a LunarInfo and posts it. Observers get the LiveData from
 * getLundarInfoLiveData.
 */
package com.obraren.calendar.viewmodel;

import android.app.Application;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.CalendarUtils;
import unnamed.StringDecoder;

@Keep
public class CalendarDetailViewModel extends ViewModel {

    /**
     * Null until getLundarInfoLiveData first runs; fetchLundarInfo posts to it without a check, so
     * calling fetchLundarInfo before that getter throws NullPointerException.
     */
    private MutableLiveData<LunarInfo> lundarInfoLiveData;

    /**
     * The Application argument is accepted but not stored, so this view model keeps no reference
     * to it.
     */
    public CalendarDetailViewModel(@NonNull Application application) {
    }

    /**
     * Every value except the hourly list comes from the one CalendarUtils built from date; the
     * hourly list rebuilds instances from that instance's year, month and day.
     */
    public void fetchLundarInfo(Date date) {
        CalendarUtils calendarUtils = CalendarUtils.fromDate(date);
        LunarInfo lunarInfo = new LunarInfo();
        //五行
        String wuxing = calendarUtils.getWuXing();
        //冲煞
        String chongShaPrefix = calendarUtils.getChongShaPrefix();
        String chongshaBranch = calendarUtils.getChongShaBranch();
        String chongShaSuffix = calendarUtils.getChongShaSuffix();
        String finalChongSha = chongShaPrefix + StringDecoder.decode("") + chongshaBranch + " " + StringDecoder.decode("") + chongShaSuffix;
        //彭祖禁忌
        String baiJiPrefix = calendarUtils.getBaiJiPrefix();
        String baiJiSuffix = calendarUtils.getBaiJiSuffix();
        String baiji = baiJiPrefix + " " + baiJiSuffix;
        //宜事
        List<String> yiList = calendarUtils.getYiList();
        // Each entry is followed by two spaces, including the last, so ["a","b"] becomes "a  b  "
        // and an empty list gives "".
        StringBuilder yiBuilder = new StringBuilder();
        if (yiList.size() > 0) {
            for (int i = 0; i < yiList.size(); i++) {
                yiBuilder.append(yiList.get(i));
                yiBuilder.append("  ");
            }
        }
        //忌讳
        List<String> jiList = calendarUtils.getJiList();
        // Built exactly like getJi's result, so both return the same text for the same date.
        StringBuilder jiBuilder = new StringBuilder();
        if (jiList.size() > 0) {
            for (int i = 0; i < jiList.size(); i++) {
                jiBuilder.append(jiList.get(i));
                jiBuilder.append("  ");
            }
        }
        //吉神
        List<String> jishen = calendarUtils.getJiShenList();
        // Entries are separated by a carriage return rather than spaces: ["a","b"] becomes
        // "a\rb\r".
        StringBuilder jishenBuilder = new StringBuilder();
        if (jishen.size() > 0) {
            for (int i = 0; i < jishen.size(); i++) {
                jishenBuilder.append(jishen.get(i));
                jishenBuilder.append("\r");
            }
        }
        //凶神
        List<String> xiongshenList = calendarUtils.getXiongShenList();
        // One space after each entry, so non-empty text ends with a single trailing space.
        StringBuilder xiongshenBuilder = new StringBuilder();
        if (xiongshenList.size() > 0) {
            for (int i = 0; i < xiongshenList.size(); i++) {
                xiongshenBuilder.append(xiongshenList.get(i));
                xiongshenBuilder.append(" ");
            }
        }
        //胎神
        String taishen = calendarUtils.getTaiShen();
        String tianShen = calendarUtils.getTianShen();
        String zhishen = calendarUtils.getZhiShen() + StringDecoder.decode("");
        //星宿
        String xingxiu = calendarUtils.getXingXiu1() + calendarUtils.getXingXiu2() + calendarUtils.getXingXiu3()
                + StringDecoder.decode("");
        //干支年月日
        calendarUtils.getLunarYearText();
        calendarUtils.getLunarMonthText();
        // Three groups (year with ShengXiao, month, day), each followed by a decoded piece and
        // joined by two spaces; concatenation makes the result non-null even if a part is null,
        // which then shows as the text "null".
        String lunarymd = calendarUtils.getYearGanZhi() + calendarUtils.getYearShengXiao() + StringDecoder.decode("") + "  " +
                calendarUtils.getMonthGanZhi() + StringDecoder.decode("") + "  " + calendarUtils.getDayGanZhi() + StringDecoder.decode("");
        lunarInfo.setWuxing(wuxing);
        lunarInfo.setChongsha(finalChongSha);
        lunarInfo.setBaiji(baiji);
        lunarInfo.setDayyi(yiBuilder.toString());
        lunarInfo.setDayji(jiBuilder.toString());
        lunarInfo.setJishen(jishenBuilder.toString());
        lunarInfo.setXiongshen(xiongshenBuilder.toString());
        // taishen.toString() throws NullPointerException if getTaiShen returned null, while the
        // other values are passed as they are.
        lunarInfo.setTaishen(taishen.toString());
        lunarInfo.setTianShen(tianShen);
        lunarInfo.setZhishen(zhishen);
        lunarInfo.setXingxiu(xingxiu);
        lunarInfo.setLunarYmdStr(lunarymd.toString());

        List<String> timeLuck = new ArrayList<>();
        // i takes 0, 2, ..., 22, giving twelve iterations, so index k holds the entry for hour 2k
        // at minute 0, second 0; for example, index 3 is hour 6.
        for (int i = 0; i < 23; i += 2) {
            CalendarUtils hourUtils = CalendarUtils.fromDateTime(calendarUtils.getYear(), calendarUtils.getMonth(), calendarUtils.getDay(), i, 0, 0);
            String luckHour = hourUtils.getHourGanZhi();
            luckHour = luckHour + hourUtils.getHourLuckPart();
            timeLuck.add(luckHour);
        }
        lunarInfo.setTimeLuck(timeLuck);
        // postValue may be called from any thread; observers get the value later on the main
        // thread, and if two posts happen before dispatch only the last is delivered.
        lundarInfoLiveData.postValue(lunarInfo);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    /**
     * Builds its own CalendarUtils for date and joins the ji entries the same way fetchLundarInfo
     * does, returning the text directly instead of posting it.
     */
    public String getJi(Date date) {
        CalendarUtils calendarUtils = CalendarUtils.fromDate(date);

        List<String> jiList = calendarUtils.getJiList();
        StringBuilder jiBuilder = new StringBuilder();
        if (jiList.size() > 0) {
            for (int i = 0; i < jiList.size(); i++) {
                jiBuilder.append(jiList.get(i));
                jiBuilder.append("  ");
            }
        }
        String jiString = jiBuilder.toString();

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return jiString;

    }

    /**
     * Same joining as the yi text in fetchLundarInfo; a date with no entries returns "".
     */
    public String getYi(Date date) {

        CalendarUtils calendarUtils = CalendarUtils.fromDate(date);

        //宜事
        List<String> yiList = calendarUtils.getYiList();
        StringBuilder yiBuilder = new StringBuilder();
        if (yiList.size() > 0) {
            for (int i = 0; i < yiList.size(); i++) {
                yiBuilder.append(yiList.get(i));
                yiBuilder.append("  ");
            }

        }
        String yiString = yiBuilder.toString();

        for (int i = 0; i < 10; i++) {
        }
        return yiString;
    }

    /**
     * Creates the LiveData on the first call and returns that same instance afterwards, so
     * observers registered on it receive every later fetchLundarInfo result.
     */
    public MutableLiveData<LunarInfo> getLundarInfoLiveData() {

        if (lundarInfoLiveData == null) {
            lundarInfoLiveData = new MutableLiveData<>();
        }
        MutableLiveData<LunarInfo> liveData = lundarInfoLiveData;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return liveData;
    }
}
