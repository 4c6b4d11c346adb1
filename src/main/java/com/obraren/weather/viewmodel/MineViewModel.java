package com.obraren.weather.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.model.bean.ReceiveFloatingCoinsBean;

import unnamed.HttpClient;
import unnamed.RequestBuilder;

/**
 * The user's coins: claims a floating red packet from the server, and counts the red packets shown.
 */
public class MineViewModel extends ViewModel {

    private final MutableLiveData<ReceiveFloatingCoinsBean> floatingCoinsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> redPacketCountLiveData = new MutableLiveData<>();

    public MineViewModel(Application application) {
    }

    public LiveData<ReceiveFloatingCoinsBean> getFloatingCoinsLiveData() {
        return floatingCoinsLiveData;
    }

    public MutableLiveData<Integer> getRedPacketCountLiveData() {
        return redPacketCountLiveData;
    }

    /** Claims a floating red packet: the server answers its coins and how many are left today. */
    public void requestFloatingCoins() {
        HttpClient.request(RequestBuilder.buildUrl("coins/floating?user=" + DeviceUtils.getAndroidID()))
                .execute(new IResponse<ReceiveFloatingCoinsBean>() {
                    @Override
                    public void onSuccess(ReceiveFloatingCoinsBean data) {
                        floatingCoinsLiveData.setValue(data);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }
}
