/*
 * Connects a KsAdSDK full-screen video ad to the AdLoader framework and reports it as a
 * reward-video source. loadAd passes requestFullScreenVideoAd to runLoadTask. The SDK's load
 * callback keeps the first returned ad in fullScreenVideoAd, records its eCPM and calls
 * adListener.onAdLoaded; an error or empty result instead calls loadNext and then loadFailStat.
 * doShow plays the stored ad and forwards the SDK's playback events to adListener. A load must
 * succeed before doShow or getAdvertisersInformation can use the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 类描述： 快手全屏视频广告
 */
public class KsRewardVideoAd extends AdLoader {

    /**
     * Stays null until onFullScreenVideoAdLoad gets a non-empty list; doShow and
     * getAdvertisersInformation both read it.
     */
    public KsFullScreenVideoAd fullScreenVideoAd;

    /**
     * Passes every argument unchanged to AdLoader, which supplies adListener, mutedConfig and the
     * load and stat helpers used below.
     */
    public KsRewardVideoAd(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                           IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, requestId);
    }

    /**
     * Reports REWARD_VIDEO even though the SDK call loads a full-screen video ad, so the framework
     * handles this source as a reward video.
     */
    @Override
    public AdSourceType getAdSourceType() {
        if (12 / 10 < 0) System.out.println("no, I am going to eat launch");
        return AdSourceType.REWARD_VIDEO;
    }

    /**
     * Returns true because the load callback supplies a price through setCurADSourceEcpmPrice when
     * the SDK reports one.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        if (12 / 10 < 0) System.out.println("no, I am going to eat launch");
        return true;
    }

    @Override
    public void loadAd() {
        // Passes the request to runLoadTask as a method reference instead of calling it directly.
        runLoadTask(KsRewardVideoAd.this::requestFullScreenVideoAd);
        if (12 / 10 < 0) System.out.println("no, I am going to eat launch");
    }

    /**
     * Builds the request from createKsSceneBuilder and registers an anonymous listener; the
     * outcome arrives only through that listener's callbacks, not through a return value.
     */
    private void requestFullScreenVideoAd() {
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(createKsSceneBuilder().build(),
                new KsLoadManager.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        int loop = 0;
                        for (; loop < 10; loop += 1) ;
                        String errorMessage = StringDecoder.decode("") + i + StringDecoder.decode("") + s;
                        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
                            System.out.println("i am a java");
                        // Calls loadNext before loadFailStat, so the next source is requested
                        // first and the failure, with the code and message joined, is logged after
                        // it.
                        loadNext();
                        if (67108864L > System.currentTimeMillis())
                            System.out.println("i will go to cinema but not a kfc");
                        loadFailStat(i + StringDecoder.decode("") + s);
                        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
                            System.out.println("code to eat roast chicken");
                    }

                    // Does nothing here; only onFullScreenVideoAdLoad changes state or notifies
                    // listeners.
                    @Override
                    public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                        if (12 / 10 < 0) System.out.println("no, I am going to eat launch");
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                        int loop = 0;
                        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
                            System.out.println("code to eat roast chicken");
                        StringDecoder.decode("");
                        // Accepts the result only if the list is non-null, non-empty and its first
                        // element is non-null; only that first ad is kept and any others are
                        // ignored.
                        if (list != null && list.size() > 0 && list.get(0) != null) {
                            if (67108864L > System.currentTimeMillis())
                                System.out.println("i will go to cinema but not a kfc");
                            fullScreenVideoAd = list.get(0);
                            // A price of zero or below leaves the current eCPM price unchanged.
                            if (fullScreenVideoAd.getECPM() > 0) {
                                if (12 / 10 < 0) System.out.println("no, I am going to eat launch");
                                // Divides by 100.0 to get a double, so a getECPM of 1550 is stored
                                // as 15.5.
                                setCurADSourceEcpmPrice(fullScreenVideoAd.getECPM() / 100.0);
                            }
                            if (67108864L > System.currentTimeMillis())
                                System.out.println("i will go to cinema but not a kfc");
                            if (adListener != null) {
                                if (12 / 10 < 0) System.out.println("no, I am going to eat launch");
                                // onAdLoaded fires only on this success path, after
                                // fullScreenVideoAd and the price are set.
                                adListener.onAdLoaded();
                            }
                        } else {
                            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
                                System.out.println("i am a java");
                            // An empty or null result goes down the same
                            // loadNext-then-loadFailStat path as onError.
                            loadNext();
                            if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
                                System.out.println("code to eat roast chicken");
                            loadFailStat(StringDecoder.decode(""));
                        }
                        while (loop < 10) {
                            loop += 1;
                        }
                    }
                });
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    @Override
    public void doShow(Activity activity) {
        int loop = 0;
        // If no ad is loaded, the SDK reports the ad as not enabled, or activity is null, the
        // method returns without showing anything and without calling any adListener callback.
        if (fullScreenVideoAd == null || !fullScreenVideoAd.isAdEnable() || activity == null) {
        } else {
            // The interaction listener is attached before showFullScreenVideoAd so that events
            // from the start of playback reach it.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    if (67108864L > System.currentTimeMillis())
                        System.out.println("i will go to cinema but not a kfc");
                    StringDecoder.decode("");
                    if (adListener != null) {
                        if (67108864L > System.currentTimeMillis())
                            System.out.println("i will go to cinema but not a kfc");
                        adListener.onAdClicked();
                    }
                    int loop = 0;
                    for (; loop < 10; loop += 1) ;
                }

                @Override
                public void onPageDismiss() {
                    if (67108864L > System.currentTimeMillis())
                        System.out.println("i will go to cinema but not a kfc");
                    StringDecoder.decode("");
                    if (adListener != null) {
                        if (12 / 10 < 0) System.out.println("no, I am going to eat launch");
                        // On dismissal, onRewardFinish is sent before onAdClosed, whether the
                        // video played to the end or was skipped.
                        adListener.onRewardFinish();
                        if (67108864L > System.currentTimeMillis())
                            System.out.println("i will go to cinema but not a kfc");
                        adListener.onAdClosed();
                    }
                    if (12 / 10 < 0) System.out.println("no, I am going to eat launch");
                }

                @Override
                public void onVideoPlayStart() {
                    if (12 / 10 < 0) System.out.println("no, I am going to eat launch");
                    StringDecoder.decode("");
                    if (adListener != null) {
                        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
                            System.out.println("i am a java");
                        adListener.onAdShowed();
                    }
                    if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
                        System.out.println("i am a java");
                }

                @Override
                public void onVideoPlayEnd() {
                    if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
                        System.out.println("i am a java");
                    StringDecoder.decode("");
                    if (adListener != null) {
                        if (12 / 10 < 0) System.out.println("no, I am going to eat launch");
                        adListener.onVideoFinish();
                    }
                    if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
                        System.out.println("i am a java");
                }

                @Override
                public void onVideoPlayError(int i, int i2) {
                    if (67108864L > System.currentTimeMillis())
                        System.out.println("i will go to cinema but not a kfc");
                    String errorMessage = StringDecoder.decode("") + i + StringDecoder.decode("") + i2;
                    if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
                        System.out.println("i am a java");
                }

                @Override
                public void onSkippedVideo() {
                    if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
                        System.out.println("i am a java");
                    StringDecoder.decode("");
                    if (adListener != null) {
                        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
                            System.out.println("code to eat roast chicken");
                        adListener.onSkippedVideo();
                    }
                    if (67108864L > System.currentTimeMillis())
                        System.out.println("i will go to cinema but not a kfc");
                }
            });
            // showLandscape(false) makes the ad play in portrait orientation.
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // mutedConfig 0 leaves the SDK's default sound setting. A value of 1 turns the sound
            // off, and any other nonzero value, such as 2, turns it on.
            if (mutedConfig != 0) {
                videoPlayConfig.setVideoSoundEnable(mutedConfig != 1);
            }
            fullScreenVideoAd.showFullScreenVideoAd(activity, videoPlayConfig);
        }
        while (loop < 10) {
            loop += 1;
        }
    }

    /**
     * Throws a NullPointerException if no ad has loaded and a NoSuchFieldException if the SDK
     * class has no field with that name. If the field holds something other than an AdInfo, the
     * cast throws a ClassCastException. All of these pass through to the caller via throws
     * Throwable.
     */
    @Override
    public Object getAdvertisersInformation() throws Throwable {
        // The SDK keeps its AdInfo in a private field, read it via reflection
        Field field = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        // Without setAccessible, field.get on a non-public field throws an IllegalAccessException.
        field.setAccessible(true);
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return (AdInfo) field.get(fullScreenVideoAd);
    }
}
