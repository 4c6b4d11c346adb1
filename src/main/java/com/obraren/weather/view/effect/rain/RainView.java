/*
 * Draws a fixed set of raindrops and keeps redrawing them. Each drop is drawn on a canvas shifted
 * a quarter of the width right and a quarter of the height up, then rotated 30 degrees. Every
 * onDraw posts refreshTask about 5 ms later, and that task invalidates the view, so frames repeat
 * for as long as drawing continues. onSizeChanged records the size and rebuilds the drops whenever
 * the dimensions change, and all drops share one Paint.
 */
package com.obraren.weather.view.effect.rain;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import unnamed.Raindrop;
import unnamed.StringDecoder;

/**
 * @description: 雨滴动画
 */
public class RainView extends View {

    //雨滴集合
    public Raindrop[] raindrops;
    //雨滴数量
    private static final int RAINDROP_COUNT_NUM = 20;
    //视图宽高
    public int width,height;
    /**
     * Runs on the view's handler after each onDraw; invalidate() schedules the next onDraw, which
     * posts this task again and keeps the loop going.
     */
    public Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            invalidate();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
    };

    public RainView(Context context) {
        super(context);
    }

    public RainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public RainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(raindrops!=null){
            for (Raindrop raindrop : raindrops) {
                // save/restore around each drop keeps the translate and rotate from stacking
                // across drops; for a 1080 x 1920 view, width>>2 is 270 px right and -(height>>2)
                // is 480 px up.
                canvas.save();
                canvas.translate(width>>2,-(height>>2));
                canvas.rotate(30f);
                raindrop.draw(canvas);
                canvas.restore();
            }
        }
        getHandler().postDelayed(refreshTask, 5);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // Rebuilds only on a real size change, so the drops keep their state when the size is
        // reported again unchanged.
        if(w!=oldw||h!=oldh){
            initRaindrops(w,h);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public final void initRaindrops(int w,int h) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(StringDecoder.decode("")));
        paint.setStyle(Paint.Style.FILL);
        // Replaces the whole array, so the old drops are dropped and all 20 new ones use the
        // single Paint built above.
        raindrops = new Raindrop[RAINDROP_COUNT_NUM];
        for (int i = 0; i < RAINDROP_COUNT_NUM; i++) {
            raindrops[i] = Raindrop.create(w,h,paint);
        }
    }
}
