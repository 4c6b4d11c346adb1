package com.obraren.weather.model.bean;

/**
 * The answer of a floating red packet claim: the coins it gave, the user's total, and how many
 * red packets are left today.
 */
public class ReceiveFloatingCoinsBean {

    private int coin;
    private int totalCoin;
    private int floatingCoinFrequency;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getTotalCoin() {
        return totalCoin;
    }

    public void setTotalCoin(int totalCoin) {
        this.totalCoin = totalCoin;
    }

    public int getFloatingCoinFrequency() {
        return floatingCoinFrequency;
    }

    public void setFloatingCoinFrequency(int floatingCoinFrequency) {
        this.floatingCoinFrequency = floatingCoinFrequency;
    }
}
