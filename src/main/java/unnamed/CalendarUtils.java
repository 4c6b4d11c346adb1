package unnamed;

import com.nlf.calendar.Lunar;

import java.util.Date;
import java.util.List;

/**
 * The app's lunar calendar engine: one lunar day (and hour) with its sexagenary cycle and almanac,
 * computed by the 6tail lunar library. Year, month and day are lunar; a leap month is negative.
 */
public final class CalendarUtils {

    private final Lunar lunar;

    private CalendarUtils(Lunar lunar) {
        this.lunar = lunar;
    }

    public static CalendarUtils fromDate(Date date) {
        return new CalendarUtils(Lunar.fromDate(date));
    }

    /** The lunar day of the given lunar year, month (negative for a leap month) and day, at the given time. */
    public static CalendarUtils fromDateTime(int year, int month, int day, int hour, int minute, int second) {
        return new CalendarUtils(Lunar.fromYmdHms(year, month, day, hour, minute, second));
    }

    public static CalendarUtils lunarOf(Date date) {
        return fromDate(date);
    }

    public int getYear() {
        return lunar.getYear();
    }

    public int getMonth() {
        return lunar.getMonth();
    }

    public int getDay() {
        return lunar.getDay();
    }

    public String getLunarYearText() {
        return lunar.getYearInChinese() + "年";
    }

    public String getLunarMonthText() {
        return lunar.getMonthInChinese() + "月";
    }

    public String getMonthText() {
        return getLunarMonthText();
    }

    public String getDayText() {
        return lunar.getDayInChinese();
    }

    public String yearText() {
        return getLunarYearText();
    }

    public String dayText() {
        return getDayText();
    }

    public String lunarMonth() {
        return getLunarMonthText();
    }

    public String lunarDay() {
        return getDayText();
    }

    public String getYearGanZhi() {
        return lunar.getYearInGanZhi();
    }

    public String getYearShengXiao() {
        return lunar.getYearShengXiao();
    }

    public String getMonthGanZhi() {
        return lunar.getMonthInGanZhi();
    }

    public String getDayGanZhi() {
        return lunar.getDayInGanZhi();
    }

    public String getHourGanZhi() {
        return lunar.getTimeInGanZhi();
    }

    /** 吉 or 凶: the luck of the hour's heavenly spirit. */
    public String getHourLuckPart() {
        return lunar.getTimeTianShenLuck();
    }

    /** The day's element (its na yin). */
    public String getWuXing() {
        return lunar.getDayNaYin();
    }

    /** The animal the day clashes with. */
    public String getChongShaPrefix() {
        return lunar.getDayChongShengXiao();
    }

    /** The stem and branch the day clashes with. */
    public String getChongShaBranch() {
        return lunar.getDayChongGan() + lunar.getDayChong();
    }

    /** The direction of the day's sha. */
    public String getChongShaSuffix() {
        return lunar.getDaySha();
    }

    public String getBaiJiPrefix() {
        return lunar.getPengZuGan();
    }

    public String getBaiJiSuffix() {
        return lunar.getPengZuZhi();
    }

    public List<String> getYiList() {
        return lunar.getDayYi();
    }

    public List<String> getJiList() {
        return lunar.getDayJi();
    }

    public List<String> getJiShenList() {
        return lunar.getDayJiShen();
    }

    public List<String> getXiongShenList() {
        return lunar.getDayXiongSha();
    }

    public String getTaiShen() {
        return lunar.getDayPositionTai();
    }

    public String getTianShen() {
        return lunar.getDayTianShen();
    }

    public String getZhiShen() {
        return lunar.getZhiXing();
    }

    /** The lunar mansion: its name, element and animal. */
    public String getXingXiu1() {
        return lunar.getXiu();
    }

    public String getXingXiu2() {
        return lunar.getZheng();
    }

    public String getXingXiu3() {
        return lunar.getAnimal();
    }
}
