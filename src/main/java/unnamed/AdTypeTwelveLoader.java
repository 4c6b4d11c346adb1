package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduLoader12;

/**
 * The factory's loader of ad type 12: Baidu's feed ad (a picture or a video).
 */
public class AdTypeTwelveLoader extends BaiduLoader12 {

    public AdTypeTwelveLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
            IAdListener adListener, AdWorkerParams params, String sessionId) {
        super(context, adSource, positionConfig, adListener, params, sessionId);
    }
}
