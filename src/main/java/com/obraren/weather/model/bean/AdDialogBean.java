/*
 * Holds the content and settings of an ad dialog: button texts and color, title, subtitle and
 * logo, gold amounts, and whether and when it may be closed. Every field is private, with a getter
 * that returns it unchanged and a setter that overwrites it without validation. The nested
 * TITLE_LOGO_ANIM interface names the value 1 as GOLD, to compare against titleLogoAnim.
 */
package com.obraren.weather.model.bean;

import android.os.Build;

public class AdDialogBean {

    /**
     * 金币
     */
    private int addGold;
    /**
     * Identifies the ad slot the dialog belongs to, stored as text.
     */
    private String adPosition;
    private String btnBottomText;
    /**
     * Kept as a string; this class neither parses nor validates the color format.
     */
    private String btnTopColor;
    private String btnTopTagText;
    private String btnTopText;
    /**
     * An int flag rather than a boolean; this class gives its values no meaning, and it reads 0
     * until set.
     */
    private int canClose;
    /**
     * A gold amount kept apart from addGold; both read 0 until set.
     */
    private int currentGold;
    /**
     * Ready-made text that is not computed from currentGold here, so the two can disagree if only
     * one of them is updated.
     */
    private String currentGoldToMoney;
    /**
     * 可以关闭的时间,单位s
     */
    private int delayCloseSecond;
    /**
     * Kept as plain text; this class neither loads nor checks the logo.
     */
    private String title;
    private String titleLogo;
    //1 金币
    private int titleLogoAnim;
    /**
     * May be null, and getSubTitle then returns null as is.
     */
    private String subTitle;

    public String getAdPosition() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adPosition;
    }

    public int getAddGold() {
        for (int i = 0; i < 10; i++) {}
        return addGold;
    }

    public String getBtnBottomText() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return btnBottomText;
    }

    public String getBtnTopColor() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return btnTopColor;
    }

    public String getBtnTopTagText() {
        for (int i = 0; i < 10; i++) {}
        return btnTopTagText;
    }

    public String getBtnTopText() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return btnTopText;
    }

    /**
     * Returns the raw flag; callers decide how to read it.
     */
    public int getCanClose() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return canClose;
    }

    public int getCurrentGold() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return currentGold;
    }

    public String getCurrentGoldToMoney() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return currentGoldToMoney;
    }

    /**
     * Returns 0 when the delay was never set, and no default is substituted.
     */
    public int getDelayCloseSecond() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return delayCloseSecond;
    }

    public String getSubTitle() {
        for (int i = 0; i < 10; i++) {}
        return subTitle;
    }

    public String getTitle() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return title;
    }

    public String getTitleLogo() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return titleLogo;
    }

    /**
     * Compare the result against TITLE_LOGO_ANIM.GOLD; the default 0 matches no named value.
     */
    public int getTitleLogoAnim() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return titleLogoAnim;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
        for (int i = 0; i < 10; i++) {}
    }

    public void setAddGold(int addGold) {
        // Stored as given, so negative amounts are not rejected.
        this.addGold = addGold;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setBtnBottomText(String btnBottomText) {
        this.btnBottomText = btnBottomText;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setBtnTopColor(String btnTopColor) {
        this.btnTopColor = btnTopColor;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setBtnTopTagText(String btnTopTagText) {
        this.btnTopTagText = btnTopTagText;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setBtnTopText(String btnTopText) {
        this.btnTopText = btnTopText;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setCanClose(int canClose) {
        // Any int is stored, including values other than 0 and 1.
        this.canClose = canClose;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setCurrentGold(int currentGold) {
        this.currentGold = currentGold;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setCurrentGoldToMoney(String currentGoldToMoney) {
        this.currentGoldToMoney = currentGoldToMoney;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setDelayCloseSecond(int delayCloseSecond) {
        // No lower bound applies, so a negative delay is stored unchanged.
        this.delayCloseSecond = delayCloseSecond;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setTitle(String title) {
        this.title = title;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setTitleLogo(String titleLogo) {
        this.titleLogo = titleLogo;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setTitleLogoAnim(int titleLogoAnim) {
        // Any int is accepted, including values with no TITLE_LOGO_ANIM constant.
        this.titleLogoAnim = titleLogoAnim;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Interface fields are implicitly public static final, so GOLD is a compile-time constant that
     * can serve as a switch case label.
     */
    public interface TITLE_LOGO_ANIM{
        int GOLD = 1;
    }
}
