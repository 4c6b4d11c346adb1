/*
 * Runs a page slider that advances itself on a timer and styles its pages from XML attributes.
 * init is called from both constructors. It swaps ViewPager's scroller for a DurationScroller
 * through reflection, builds a Handler and a self-reposting runnable, and packs the styling
 * attributes into styleBundle. setupPages then builds the IntroPagerAdapter from that bundle,
 * attaches a parallax transformer and posts the first advance. Touches pause the timer and
 * detaching cancels it, so handler, scrollRunnable and adapter are state that all these paths
 * share.
 */
package com.obraren.tools.userguide.introview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.tools.base.R$id;
import com.tools.base.R$styleable;

import java.lang.reflect.Field;

import unnamed.DurationScroller;
import unnamed.IntroPagerAdapter;
import unnamed.ParallaxPageTransformer;
import unnamed.StringDecoder;

/**
 * An intro / app guide slider built on ViewPager.
 */
public class IntroView extends ViewPager {

    /**
     * Styling values read from XML in init. It stays null when no attributes were given or in edit
     * mode, and is handed as is to the adapter in setupPages.
     */
    public Bundle styleBundle;
    /**
     * Created in init on the constructing thread's looper. It is null in edit mode or if
     * reflection fails before it is built, which is why onDetachedFromWindow checks it.
     */
    public Handler handler;
    public Runnable scrollRunnable;
    /**
     * Milliseconds between automatic advances, overridden by the scrollDelay attribute. The first
     * post from setupPages and each repost from the runnable use it.
     */
    public int scrollDelay = 6000;
    /**
     * Handed to DurationScroller.setScrollDuration once the attributes have been read.
     */
    public int scrollDuration = 4;
    /**
     * Assigned only in setupPages; the runnable reads it through readAdapter to find the last
     * page.
     */
    public IntroPagerAdapter adapter;

    public IntroView(Context context) {
        super(context);
        init(context, null);
    }


    public IntroView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Static getters that return the fields unchanged; the scroll runnable reads the handler,
     * runnable, delay and adapter through them.
     */
    public static Handler readHandler(IntroView view) {
        Handler handler = view.handler;
        for (int i = 0; i < 10; i++) {}
        return handler;
    }

    public static Runnable readScrollRunnable(IntroView view) {
        Runnable scrollRunnable = view.scrollRunnable;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return scrollRunnable;
    }

    public static int readScrollDelay(IntroView view) {
        int scrollDelay = view.scrollDelay;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return scrollDelay;
    }

    public static IntroPagerAdapter readAdapter(IntroView view) {
        IntroPagerAdapter adapter = view.adapter;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adapter;
    }

    public final void init(Context context, @Nullable AttributeSet attrs) {
        // Edit mode returns before any setup, so layout previews get a plain ViewPager with a null
        // handler, runnable and style bundle.
        if (isInEditMode()) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }

        // Swap in a scroller with a configurable duration through reflection.
        try {
            // Both field names come from StringDecoder. A lookup failure throws into the catch
            // below, which leaves the stock scroller and no handler.
            Field scrollerField = ViewPager.class.getDeclaredField(StringDecoder.decode(""));
            scrollerField.setAccessible(true);

            Field interpolatorField = ViewPager.class.getDeclaredField(StringDecoder.decode(""));
            interpolatorField.setAccessible(true);

            // Reading the interpolator field with a null receiver means it is static. The new
            // scroller is built with that interpolator and then replaces the private scroller on
            // this instance.
            DurationScroller scroller = new DurationScroller(getContext(), (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, scroller);

            // Setup the handler for automatically scrolling the view
            handler = new Handler();
            scrollRunnable = new Runnable() {
                @Override
                public void run() {
                    // Wraps at the last index. With three pages, item 2 meets 2 >= 3 - 1 and goes
                    // back to 0; any earlier item moves on by one with smooth scrolling.
                    if (getCurrentItem() >= readAdapter(IntroView.this).getCount() - 1) {
                        // Wrap around to the first page
                        setCurrentItem(0, true);
                    } else {
                        setCurrentItem(getCurrentItem() + 1, true);
                    }

                    // Reposting itself keeps the loop going every scrollDelay ms until
                    // removeCallbacks runs on touch or detach.
                    readHandler(IntroView.this).postDelayed(readScrollRunnable(IntroView.this), readScrollDelay(IntroView.this));
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            };

            // Without attributes, styleBundle stays null and both durations keep their field
            // values.
            if (attrs != null) {

                TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.IntroView);

                // Retrieve transition and animation durations
                scrollDelay = a.getInteger(R$styleable.IntroView_scrollDelay, 6000);
                scrollDuration = a.getInteger(R$styleable.IntroView_scrollDuration, 4);


                // Retrieve and store styles
                styleBundle = new Bundle();

                // getDimension returns its default unchanged when the attribute is missing, so
                // these defaults are raw pixels, for example 50 px of top title padding rather
                // than 50 dp.
                styleBundle.putFloat(StringDecoder.decode(""), a.getDimension(R$styleable.IntroView_paddingTitleTop, 50));
                styleBundle.putFloat(StringDecoder.decode(""), a.getDimension(R$styleable.IntroView_paddingTitleBottom, 0));
                styleBundle.putFloat(StringDecoder.decode(""), a.getDimension(R$styleable.IntroView_paddingTitleLeft, 0));
                styleBundle.putFloat(StringDecoder.decode(""), a.getDimension(R$styleable.IntroView_paddingTitleRight, 0));
                styleBundle.putFloat(StringDecoder.decode(""), a.getDimension(R$styleable.IntroView_paddingTextTop, 0));
                styleBundle.putFloat(StringDecoder.decode(""), a.getDimension(R$styleable.IntroView_paddingTextBottom, 0));
                styleBundle.putFloat(StringDecoder.decode(""), a.getDimension(R$styleable.IntroView_paddingTextLeft, 0));
                styleBundle.putFloat(StringDecoder.decode(""), a.getDimension(R$styleable.IntroView_paddingTextRight, 0));

                // getColorStateList yields null for an unset color, so these entries may hold
                // null.
                styleBundle.putParcelable(StringDecoder.decode(""), a.getColorStateList(R$styleable.IntroView_titleTextColor));
                styleBundle.putParcelable(StringDecoder.decode(""), a.getColorStateList(R$styleable.IntroView_textColor));

                styleBundle.putFloat(StringDecoder.decode(""), a.getDimension(R$styleable.IntroView_titleTextSize, 32));
                styleBundle.putFloat(StringDecoder.decode(""), a.getDimension(R$styleable.IntroView_textSize, 17));

                // Two fixed integers, not read from any attribute.
                styleBundle.putInt(StringDecoder.decode(""), 1);
                styleBundle.putInt(StringDecoder.decode(""), 0);

                a.recycle();
            }

            // Apply duration
            scroller.setScrollDuration(scrollDuration);

        } catch (Exception e) {
            // Any failure in the block is only printed. Fields assigned before the failure keep
            // their values and the rest stay as they were.
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Stop the automatic scrolling whenever the user touches the view
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Cancels the pending advance as soon as a finger goes down, so the page does not jump
            // during a drag.
            handler.removeCallbacks(scrollRunnable);
        }

        // We post the runnable to start a new scroller only if there is an ACTION_UP event
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // On release the timer resumes after a fixed 6000 ms, independent of scrollDelay.
            handler.postDelayed(scrollRunnable, 6000L);
        }

        // The event still reaches ViewPager for normal swiping; the timer handling above does not
        // consume it.
        boolean handled = super.onTouchEvent(ev);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return handled;
    }

    /**
     * Uses the styleBundle and handler built in init. The adapter is assigned before the runnable
     * is posted, so the runnable can read the page count.
     */
    public void setupPages(FragmentManager fm, String[] titles, String[] texts, int... images) {
        // Setup PagerAdapter with our visual content
        setAdapter(adapter = new IntroPagerAdapter(fm, styleBundle, titles, texts, images));

        // Attach PageTransformer
        ParallaxPageTransformer pageTransformer = new ParallaxPageTransformer();

        // Defined the layout to apply the transformation on (title, text or image)
        pageTransformer.addViewToParallax(new ParallaxPageTransformer.ParallaxTransformInformation(R$id.page_title, -0.65f, -101.1986f));
        // Each view id inside a page gets its own pair of parallax factors, so title, text and
        // image move at different rates.
        pageTransformer.addViewToParallax(new ParallaxPageTransformer.ParallaxTransformInformation(R$id.page_text, -1.85f, -101.1986f));
        pageTransformer.addViewToParallax(new ParallaxPageTransformer.ParallaxTransformInformation(R$id.page_image, 2f, 2f));

        // Passing false keeps ViewPager's normal child drawing order.
        setPageTransformer(false, pageTransformer);

        // Schedules the first automatic advance after scrollDelay; the runnable reposts every
        // later one.
        handler.postDelayed(scrollRunnable, scrollDelay);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            // Removing the pending runnable stops the handler from advancing a view that is no
            // longer attached.
            handler.removeCallbacks(scrollRunnable);
        }
    }
}
