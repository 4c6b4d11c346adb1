package unnamed;

import android.content.Context;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * A Baidu feed ad of the feed loader.
 */
public class BaiduFeedNativeAd extends BaiduNativeAd {

    public BaiduFeedNativeAd(Context context, NativeResponse response, IAdListener adListener) {
        super(response, adListener);
    }
}
