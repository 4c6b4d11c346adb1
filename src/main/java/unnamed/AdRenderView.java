/*
 * Supplies the base render class with the ad_render_view layout and the views inside it. Each
 * getter looks up its view by id in mAdContainer, a field of the base class, on every call without
 * caching. getCountdownTV returns null, so this render offers no countdown view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obraren.weather.R;
import com.xm.ark.adcore.ad.view.style.BaseInteractionRender;

/**
 * The app's own view of a native ad (a banner over its title, text and button), for the ads of the
 * exit dialog.
 */
public class AdRenderView extends BaseInteractionRender {

    public AdRenderView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ad_render_view;
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.ad_render_title);
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_render_tag);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.ad_render_desc);
    }

    @Override
    public TextView getCountdownTV() {
        // Returns null, so whatever reads it gets no countdown view from this render.
        return null;
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.ad_render_close);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.ad_render_banner);
    }

    @Override
    public ImageView getBannerIV() {
        return mAdContainer.findViewById(R.id.ad_render_image);
    }

    @Override
    public View getClickView() {
        // The click target and the button text both use ad_render_button. The same view therefore
        // takes the clicks and shows the call to action.
        return mAdContainer.findViewById(R.id.ad_render_button);
    }

    @Override
    public TextView getBtnTV() {
        // Returns the same view as getClickView, this time as a TextView for the button's words.
        return mAdContainer.findViewById(R.id.ad_render_button);
    }
}
