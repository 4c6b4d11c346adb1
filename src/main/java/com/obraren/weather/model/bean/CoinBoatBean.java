/*
 * Carries the settings for one entry: its position, hidden and float flags, an entrance type, a
 * jump target given as a type and a URL, an icon given as a JSON URL, a remark and an activity id.
 * A nested PropertyBean groups per-ad counters and timing (total count, countdown, remaining
 * count, a run status) and a fallback icon URL. The outer object holds one PropertyBean reference
 * through getProperty and setProperty. Both classes only hold values, and their setters overwrite
 * without checks.
 */
package com.obraren.weather.model.bean;

import android.os.Build;

public class CoinBoatBean {
    
    /**
     * Defaults to 0 when never set, so an unset position cannot be told apart from an explicit 0.
     */
    private int position;
    
    /**
     * Stays null until setProperty is called, so callers must null-check getProperty before
     * reading its counters.
     */
    private PropertyBean property;
    
    /**
     * Both boolean flags default to false when not set.
     */
    private boolean hide;
    
    private String remark;
    
    private String activityId;
    
    /**
     * A bare int code; this class defines no allowed values and accepts any number.
     */
    private int entranceType;
    
    private String jumpUrl;
    
    private boolean canFloat;
    
    /**
     * PropertyBean carries its own defaultIconJsonUrl, and this class does not choose between the
     * two.
     */
    private String iconJsonUrl;

    /**
     * jumpType and jumpUrl are stored separately; nothing here checks that they agree or that
     * either is non-null.
     */
    private String jumpType;
    
    public String getActivityId() {
        String activityId = this.activityId;
        for (int i = 0; i < 10; i++) {
            
        }
        return activityId;
    }

    public int getEntranceType() {
        int entranceType = this.entranceType;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return entranceType;
    }

    public String getIconJsonUrl() {
        String iconJsonUrl = this.iconJsonUrl;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return iconJsonUrl;
    }

    public String getJumpType() {
        String jumpType = this.jumpType;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return jumpType;
    }

    public String getJumpUrl() {
        String jumpUrl = this.jumpUrl;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return jumpUrl;
    }

    public int getPosition() {
        int position = this.position;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return position;
    }

    /**
     * Returns the stored PropertyBean reference itself, so changes made through it are seen by
     * anyone else holding this bean.
     */
    public PropertyBean getProperty() {
        PropertyBean property = this.property;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return property;
    }

    public String getRemark() {
        String remark = this.remark;
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return remark;
    }

    /**
     * Boolean accessors use the JavaBeans is-prefix form rather than get.
     */
    public boolean isCanFloat() {
        boolean canFloat = this.canFloat;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return canFloat;
    }

    public boolean isHide() {
        boolean hide = this.hide;
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return hide;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public void setCanFloat(boolean canFloat) {
        this.canFloat = canFloat;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setEntranceType(int entranceType) {
        this.entranceType = entranceType;
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public void setHide(boolean hide) {
        this.hide = hide;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setIconJsonUrl(String iconJsonUrl) {
        this.iconJsonUrl = iconJsonUrl;
        for (int i = 0; i < 10; i++) {
            
        }
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setPosition(int position) {
        this.position = position;
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * Keeps the given reference, null included; passing null detaches the nested block.
     */
    public void setProperty(PropertyBean property) {
        this.property = property;
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public void setRemark(String remark) {
        this.remark = remark;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Declared static, so it can be created without an outer CoinBoatBean and holds no hidden
     * reference to one.
     */
    public static class PropertyBean {

        /**
         * Ad identifier kept as text, null until set.
         */
        private String adId;

        /**
         * The int counters here all default to 0; no relation among total, countdown and remaining
         * counts is enforced, and negative values are accepted.
         */
        private int totalTimeCount;

        private int countDownTime;

        private int remainingCount;

        /**
         * Kept alongside the outer iconJsonUrl; neither class picks one over the other.
         */
        private String defaultIconJsonUrl;

        /**
         * A bare int code with no named values defined in this class.
         */
        private int redPacketRunStatus;

        public String getAdId() {
            String adId = this.adId;
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return adId;
        }

        /**
         * Unlike the long countdown in CoinBoatReceiverBean, this one is an int, so it cannot hold
         * values above Integer.MAX_VALUE.
         */
        public int getCountDownTime() {
            int countDownTime = this.countDownTime;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return countDownTime;
        }

        public String getDefaultIconJsonUrl() {
            String defaultIconJsonUrl = this.defaultIconJsonUrl;
            for (int i = 0; i < 10; i++) {
                
            }
            return defaultIconJsonUrl;
        }

        public int getRedPacketRunStatus() {
            int redPacketRunStatus = this.redPacketRunStatus;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return redPacketRunStatus;
        }

        /**
         * Returns the stored count only; it is not derived from totalTimeCount or any other field.
         */
        public int getRemainingCount() {
            int remainingCount = this.remainingCount;
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return remainingCount;
        }

        public int getTotalTimeCount() {
            int totalTimeCount = this.totalTimeCount;
            for (int i = 0; i < 10; i++) {
                
            }
            return totalTimeCount;
        }

        public void setAdId(String adId) {
            this.adId = adId;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        public void setCountDownTime(int countDownTime) {
            this.countDownTime = countDownTime;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void setDefaultIconJsonUrl(String defaultIconJsonUrl) {
            this.defaultIconJsonUrl = defaultIconJsonUrl;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        public void setRedPacketRunStatus(int redPacketRunStatus) {
            this.redPacketRunStatus = redPacketRunStatus;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void setRemainingCount(int remainingCount) {
            this.remainingCount = remainingCount;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        /**
         * Overwrites the total only; remainingCount is not adjusted to match.
         */
        public void setTotalTimeCount(int totalTimeCount) {
            this.totalTimeCount = totalTimeCount;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
    }

}
