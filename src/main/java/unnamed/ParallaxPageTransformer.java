package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves some views of a page at their own speed while the page turns (IntroView's title, text and image).
 */
public class ParallaxPageTransformer implements ViewPager.PageTransformer {

    private final List<ParallaxTransformInformation> views = new ArrayList<>();

    public ParallaxPageTransformer addViewToParallax(ParallaxTransformInformation information) {
        views.add(information);
        return this;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position <= -1 || position >= 1) {
            return;
        }
        int width = page.getWidth();
        for (ParallaxTransformInformation information : views) {
            View view = page.findViewById(information.resource);
            if (view == null) {
                continue;
            }
            float factor = position > 0 ? information.enterFactor : information.exitFactor;
            if (factor != ParallaxTransformInformation.NO_EFFECT) {
                view.setTranslationX(width * position / factor);
            }
        }
    }

    /** A view of the page by its id, and how fast it moves while the page comes in and goes out. */
    public static class ParallaxTransformInformation {

        /** A factor that leaves the view where the page puts it. */
        public static final float NO_EFFECT = -101.1986f;

        final int resource;
        final float enterFactor;
        final float exitFactor;

        public ParallaxTransformInformation(int resource, float enterFactor, float exitFactor) {
            this.resource = resource;
            this.enterFactor = enterFactor;
            this.exitFactor = exitFactor;
        }
    }
}
