/*
 * Picks a concrete AdLoader for one ad request from two inputs: the ad source's type string and
 * the position config's integer ad type. Only a source whose type equals the decoded constant is
 * handled, and for it the ad type selects one of eighteen loader classes. Each loader gets the
 * same six arguments unchanged, including adConflictSwitch. Any other source type, or an ad type
 * with no case, leaves the result null, so callers must be ready for a null loader.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 广告加载器工厂
 */
public class AdLoaderFactory {

    /**
     * 创建相应的广告加载器
     *
     * @param adSource         广告源
     * @param positionConfig   广告位置配置
     * @param adListener       广告加载监听器
     * @param adWorkerParams   广告参数
     * @return 广告加载器
     */
    public static AdLoader createAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener, AdWorkerParams adWorkerParams, String adConflictSwitch) {

        // A null adSource becomes an empty string rather than null, so the equals comparison below
        // cannot throw a NullPointerException.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        // A null config maps to -1, which matches no case label, so the method returns null for
        // it.
        int adType = positionConfig != null ? positionConfig.getAdType() : -1;
        // Held as Object and cast once on return; it stays null unless a case below assigns it.
        Object loader = null;
        // 仅处理特定类型的广告源, 其余返回 null
        if (sourceType.equals(StringDecoder.decode(""))) {
                // The order of the case labels does not matter, and there is no default branch.
                // Values such as 3, 9 to 11, 13, 14, 18, 19, 24, or anything above 27 fall through
                // untouched. For example, adType 10 returns null even for a matching source.
                switch (adType) {
                    case 2:
                        loader = new AdTypeTwoLoader(context, adSource, positionConfig, adListener, adWorkerParams, adConflictSwitch);
                        break;
                    case 4:
                        loader = new AdTypeFourLoader(context, adSource, positionConfig, adListener, adWorkerParams, adConflictSwitch);
                        break;
                    case 5:
                        loader = new AdTypeFiveLoader(context, adSource, positionConfig, adListener, adWorkerParams, adConflictSwitch);
                        break;
                    case 6:
                        loader = new AdTypeSixLoader(context, adSource, positionConfig, adListener, adWorkerParams, adConflictSwitch);
                        break;
                    case 1:
                        loader = new AdTypeOneLoader(context, adSource, positionConfig, adListener, adWorkerParams, adConflictSwitch);
                        break;
                    case 7:
                        loader = new AdTypeSevenLoader(context, adSource, positionConfig, adListener, adWorkerParams, adConflictSwitch);
                        break;
                    case 8:
                        loader = new AdTypeEightLoader(context, adSource, positionConfig, adListener, adWorkerParams, adConflictSwitch);
                        break;
                    case 25:
                        loader = new AdTypeTwentyFiveLoader(context, adSource, positionConfig, adListener, adWorkerParams, adConflictSwitch);
                        break;
                    case 26:
                        loader = new AdTypeTwentySixLoader(context, adSource, positionConfig, adListener, adWorkerParams, adConflictSwitch);
                        break;
                    case 27:
                        loader = new AdTypeTwentySevenLoader(context, adSource, positionConfig, adListener, adWorkerParams, adConflictSwitch);
                        break;
                    case 12:
                        loader = new AdTypeTwelveLoader(context, adSource, positionConfig, adListener, adWorkerParams, adConflictSwitch);
                        break;
                    case 15:
                        loader = new AdTypeFifteenLoader(context, adSource, positionConfig, adListener, adWorkerParams, adConflictSwitch);
                        break;
                    case 16:
                        loader = new AdTypeSixteenLoader(context, adSource, positionConfig, adListener, adWorkerParams, adConflictSwitch);
                        break;
                    case 17:
                        loader = new AdTypeSeventeenLoader(context, adSource, positionConfig, adListener, adWorkerParams, adConflictSwitch);
                        break;
                    case 20:
                        loader = new AdTypeTwentyLoader(context, adSource, positionConfig, adListener, adWorkerParams, adConflictSwitch);
                        break;
                    case 21:
                        loader = new AdTypeTwentyOneLoader(context, adSource, positionConfig, adListener, adWorkerParams, adConflictSwitch);
                        break;
                    case 22:
                        loader = new AdTypeTwentyTwoLoader(context, adSource, positionConfig, adListener, adWorkerParams, adConflictSwitch);
                        break;
                    case 23:
                        loader = new AdTypeTwentyThreeLoader(context, adSource, positionConfig, adListener, adWorkerParams, adConflictSwitch);
                        break;
                }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Casting null is allowed, so the unmatched paths return null here without an exception.
        return (AdLoader) loader;
    }
}
