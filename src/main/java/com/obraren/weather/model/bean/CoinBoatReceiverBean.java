/*
 * Holds coin counters and timing for one coin round: coins granted, a maximum, used and remaining
 * counts, the user's coin total, two long time values and withdrawal text. Each getter returns its
 * field unchanged and each setter overwrites it, so the object computes nothing and only carries
 * values set elsewhere. Numeric fields default to 0 and the text field to null.
 */
package com.obraren.weather.model.bean;

import android.os.Build;

public class CoinBoatReceiverBean {

    /**
     * coinCount and maxCoinCount are separate ints; no setter caps coinCount at the maximum, so
     * code relying on coinCount not exceeding maxCoinCount must check it itself.
     */
    private int coinCount;

    private int maxCoinCount;

    /**
     * usedCount and remainingCount are independent; setting one leaves the other as it was, so
     * their sum need not match any total.
     */
    private int usedCount;

    private int remainingCount;

    /**
     * Both time values are long, so they can hold numbers beyond the int range the counters use.
     */
    private long todayEndRemain;

    private long countDownTime;

    /**
     * Kept as a String, so any formatting it carries passes through untouched.
     */
    private String earnWithdraw;

    /**
     * Separate from coinCount; nothing here adds one to the other.
     */
    private int userCoinCount;

    public int getCoinCount() {
        int coinCount = this.coinCount;
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return coinCount;
    }

    /**
     * Returns the stored long as is; a caller narrowing it to int loses the high bits for values
     * above Integer.MAX_VALUE.
     */
    public long getCountDownTime() {
        long countDownTime = this.countDownTime;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return countDownTime;
    }

    public String getEarnWithdraw() {
        String earnWithdraw = this.earnWithdraw;
        for (int i = 0; i < 10; i++) {
            
        }
        return earnWithdraw;
    }

    public int getMaxCoinCount() {
        int maxCoinCount = this.maxCoinCount;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return maxCoinCount;
    }

    public int getRemainingCount() {
        int remainingCount = this.remainingCount;
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return remainingCount;
    }

    public long getTodayEndRemain() {
        long todayEndRemain = this.todayEndRemain;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return todayEndRemain;
    }

    public int getUsedCount() {
        int usedCount = this.usedCount;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return usedCount;
    }

    public int getUserCoinCount() {
        int userCoinCount = this.userCoinCount;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return userCoinCount;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Accepts any long, negative values included.
     */
    public void setCountDownTime(long countDownTime) {
        this.countDownTime = countDownTime;
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public void setEarnWithdraw(String earnWithdraw) {
        this.earnWithdraw = earnWithdraw;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setMaxCoinCount(int maxCoinCount) {
        this.maxCoinCount = maxCoinCount;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Overwrites the remaining count only; usedCount and maxCoinCount are not consulted.
     */
    public void setRemainingCount(int remainingCount) {
        this.remainingCount = remainingCount;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setTodayEndRemain(long todayEndRemain) {
        this.todayEndRemain = todayEndRemain;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setUsedCount(int usedCount) {
        this.usedCount = usedCount;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setUserCoinCount(int userCoinCount) {
        this.userCoinCount = userCoinCount;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
