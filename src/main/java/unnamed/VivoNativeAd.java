/*
 * Adapts a vivo NativeResponse to the NativeAd base type. Text and URL getters read the wrapped
 * mNativeAdObj. getImageUrlList copies the image URLs once into a cached list. getAdvancedView
 * lazily creates one NativeVideoView when the material mode is 4. The list form of doRegister
 * looks up to six ancestors above the given container for a VivoNativeAdContainer and registers
 * the response there, passing the video view when there is one, then hides the first TextView
 * child of that container.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.vivocore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息流广告视图
 */
public class VivoNativeAd extends NativeAd<NativeResponse>{
    /**
     * Created on first need by getAdvancedView and reused afterwards; doRegister hands it to
     * registerView and starts it.
     */
    public NativeVideoView videoView;
    public VivoNativeAd(NativeResponse data, IAdListener adListener) {
        super(data, adListener);
    }

    @Override
    public int getAdTag() {
        // Returns a drawable resource id for the ad tag, not a URL.
        int adTag = R.drawable.sceneadsdk_vivo_vivo_ad_tag;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adTag;
    }

    @Override
    public String getAdTagUrl() {
        // Returns the response's mark URL, or null when the response has none.
        if (mNativeAdObj.getAdMarkUrl() != null) {
            String adMarkUrl = mNativeAdObj.getAdMarkUrl();
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return adMarkUrl;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return null;
    }

    @Override
    public String getTitle() {
        String title = mNativeAdObj.getTitle();
        for (int i = 0; i < 10; i++) {}
        return title;
    }

    @Override
    public String getDescription() {
        String desc = mNativeAdObj.getDesc();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return desc;
    }

    @Override
    public String getIconUrl() {
        String iconUrl = mNativeAdObj.getIconUrl();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return iconUrl;
    }

    @Override
    public List<String> getImageUrlList() {
        // Built only on the first call and reused after that; when the response has no image list
        // the result is an empty list, not null.
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();
            List<String> imgUrl = mNativeAdObj.getImgUrl();
            if (imgUrl != null) {
                for (String url : imgUrl) {
                    mImageUrlList.add(url);
                }
            }
        }
        List<String> imageUrlList = mImageUrlList;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return imageUrlList;
    }

    @Override
    public String getSource() {
        // Returns the ad title, the same value as getTitle.
        String title = mNativeAdObj.getTitle();
        for (int i = 0; i < 10; i++) {}
        return title;
    }

    @Override
    public String getSourceType() {
        String sourceType = StringDecoder.decode("");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return sourceType;
    }

    @Override
    public String getBtnText() {
        String btnText = "";

        // Only ads of type 2, the same test isIsApp uses, pick a text by app status 0 or 1; other
        // types and statuses leave btnText empty.
        if (mNativeAdObj.getAdType() == 2) {
            int appStatus = mNativeAdObj.getAPPStatus();
            if (appStatus == 0) {
                btnText = StringDecoder.decode("");
            } else if (appStatus == 1) {
                btnText = StringDecoder.decode("");
            }
        }
        // Falls back to a default text when no branch above set one or the chosen text is empty.
        if (TextUtils.isEmpty(btnText)) {
            btnText = StringDecoder.decode("");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return btnText;
    }

    @Override
    public void doRegister(@NonNull ViewGroup adContainer, @NonNull List<View> clickViews) {
        // Returns without registering when the container is null and there are click views.
        if (adContainer == null) {
            if (clickViews != null && clickViews.size() > 0) {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return;
            }
        }
        // If no enclosing VivoNativeAdContainer is found this is null and is still passed to
        // registerView.
        VivoNativeAdContainer vivoNativeAdContainer = findAdContainer(adContainer);

        //vivo sdk中有2个注册视图方法,视频广告需要传入视频视图
        if (getAdvancedView() != null && getAdvancedView() instanceof NativeVideoView) {
            // The click-view arguments of registerView are passed as null, so clickViews is not
            // forwarded to the vivo SDK.
            mNativeAdObj.registerView(vivoNativeAdContainer, null, null,
                    (NativeVideoView) getAdvancedView());

            ((NativeVideoView) getAdvancedView()).start();

        }else{
            mNativeAdObj.registerView(vivoNativeAdContainer, null, null);
        }
        /*这里隐藏掉容器中的第一个textview*/
        if (vivoNativeAdContainer != null) {
            try {
                int childCount = vivoNativeAdContainer.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    if (vivoNativeAdContainer.getChildAt(i) instanceof TextView) {
                        vivoNativeAdContainer.getChildAt(i).setVisibility(View.INVISIBLE);
                        break;
                    }
                }

            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public boolean isIsApp() {
        // Ad type 2 is counted as an app ad.
        boolean isApp = mNativeAdObj.getAdType() == 2;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return isApp;
    }

    @Override
    public void doRegister(@NonNull ViewGroup adContainer, @NonNull View clickView) {
        boolean doRegister = false;
        try {
            // Looks up a NativeAd method taking (ViewGroup, List) whose name comes from
            // StringDecoder; when it exists this overload registers nothing itself.
            NativeAd.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            doRegister = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // Only when the lookup failed is the single view wrapped in a one-element list and passed
        // to the list overload.
        if (!doRegister) {
            StringDecoder.decode("");
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            doRegister(adContainer, clickViews);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void unRegisterView() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public View getAdvancedView() {
        // Material mode 4 gets a video view; every other mode returns null, so doRegister uses the
        // plain registerView call.
        if (mNativeAdObj.getMaterialMode() == 4) {
            if (videoView == null ){
                // Built with the context from AppConfig2, one per ad object, with the media
                // listener attached once at creation.
                videoView = new NativeVideoView(AppConfig2.getContext());
                videoView.setMediaListener(new MediaListener() {
                    @Override
                    public void onVideoError(VivoAdError error) {
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onVideoPlay() {
                        for (int i = 0; i < 10; i++) {}
                    }

                    @Override
                    public void onVideoPause() {
                        for (int i = 0; i < 10; i++) {}
                    }

                    @Override
                    public void onVideoCompletion() {
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onVideoCached() {
                        for (int i = 0; i < 10; i++) {}
                    }
                });
            }
            NativeVideoView advancedView = videoView;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return advancedView;
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return null;
    }

    /**
     * 寻找容器
     */
    public final VivoNativeAdContainer findAdContainer(ViewGroup adContainer){
        // Returns null when no ancestor qualifies; adContainer must not be null, since getParent
        // is called on it directly.
        VivoNativeAdContainer vivoNativeAdContainer = null;

        ViewParent parent = adContainer.getParent();
        // The search starts at adContainer's parent, not adContainer itself, and checks at most
        // six ancestors. Example: container inside FrameLayout inside VivoNativeAdContainer: i=0
        // sees the FrameLayout and moves up, i=1 finds the match and returns it.
        for (int i = 0;i <= 5; i++) {
            if (parent instanceof VivoNativeAdContainer) {
                VivoNativeAdContainer found = (VivoNativeAdContainer) parent;
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return found;
            }
            // A null parent means the top of the view tree was reached, so the loop stops early.
            if (parent == null) {
                break;
            } else {
                parent = parent.getParent();
            }
        }
        for (int i = 0; i < 10; i++) {}
        return vivoNativeAdContainer;
    }

}
