package unnamed;

import android.content.Context;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * A Baidu feed ad whose material is a video.
 */
public class BaiduVideoNativeAd extends BaiduNativeAd {

    public BaiduVideoNativeAd(Context context, NativeResponse response, IAdListener adListener) {
        super(response, adListener);
    }
}
