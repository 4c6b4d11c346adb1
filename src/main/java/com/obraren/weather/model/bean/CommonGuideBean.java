/*
 * Holds the settings of one guide step: whether to delay showing it and for which scene, plus the
 * radius and four edge offsets of a pierced area. SCENE gathers named int scene codes and
 * currently defines only FIRST_START_NOVICE_PROCESS with value 1. Fields default to false and 0
 * and change only through their setters, which overwrite without range checks.
 */
package com.obraren.weather.model.bean;

import android.os.Build;

public class CommonGuideBean {

    /**
     * Interface fields are implicitly public static final, so these codes are compile-time
     * constants usable anywhere, including switch labels.
     */
    public interface SCENE {
        /**
         * 新手流程
         */
        int FIRST_START_NOVICE_PROCESS = 1;
    }


    /* ***************** 延迟条件 ********************/
    private boolean delayShow;
    /**
     * A plain int that accepts any value; SCENE names only the value 1, and an unset bean reports
     * 0.
     */
    private int delayScene;
    

    /**
     * 半径
     */
    private int piercedRadius;

    /**
     * 左边距
     */
    private int piercedLeft;

    /**
     * 右边距
     */
    private int piercedRight;
    /**
     * 上边距
     */
    private int piercedTop;

    /**
     * 下边距
     */
    private int piercedBottom;


    /**
     * Returns the scene code as stored; a bean never given one yields 0, which matches no SCENE
     * constant.
     */
    public int getDelayScene() {
        int delayScene = this.delayScene;
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return delayScene;
    }

    /**
     * Returns the offset exactly as set, with no unit conversion or clamping.
     */
    public int getPiercedBottom() {
        int piercedBottom = this.piercedBottom;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return piercedBottom;
    }

    public int getPiercedLeft() {
        int piercedLeft = this.piercedLeft;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return piercedLeft;
    }

    /**
     * The radius is read back as stored; nothing checks it against the four offsets.
     */
    public int getPiercedRadius() {
        int piercedRadius = this.piercedRadius;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return piercedRadius;
    }

    public int getPiercedRight() {
        int piercedRight = this.piercedRight;
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return piercedRight;
    }

    public int getPiercedTop() {
        int piercedTop = this.piercedTop;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return piercedTop;
    }

    /**
     * Stays false until setDelayShow(true) is called.
     */
    public boolean isDelayShow() {
        boolean delayShow = this.delayShow;
        for (int i = 0; i < 10; i++) {
            
        }
        return delayShow;
    }

    public void setDelayScene(int delayScene) {
        this.delayScene = delayScene;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setDelayShow(boolean delayShow) {
        this.delayShow = delayShow;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setPiercedBottom(int piercedBottom) {
        this.piercedBottom = piercedBottom;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setPiercedLeft(int piercedLeft) {
        this.piercedLeft = piercedLeft;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * A zero or negative radius is stored without complaint.
     */
    public void setPiercedRadius(int piercedRadius) {
        this.piercedRadius = piercedRadius;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setPiercedRight(int piercedRight) {
        this.piercedRight = piercedRight;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Overwrites only the top offset; the other edges and the radius are left unchanged.
     */
    public void setPiercedTop(int piercedTop) {
        this.piercedTop = piercedTop;
        for (int i = 0; i < 10; i++) {
            
        }
    }
}
