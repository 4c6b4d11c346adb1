package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/**
 * One drop of the rain effect (RainView): a short streak that falls through the view and starts
 * again at the top.
 */
public class Raindrop {

    private static final Random RANDOM = new Random();

    private final int width;
    private final int height;
    private final Paint paint;
    private float x;
    private float y;
    private float length;
    private float speed;

    private Raindrop(int width, int height, Paint paint) {
        this.width = Math.max(width, 1);
        this.height = Math.max(height, 1);
        this.paint = paint;
        reset();
        y = RANDOM.nextInt(this.height);
    }

    public static Raindrop create(int width, int height, Paint paint) {
        return new Raindrop(width, height, paint);
    }

    private void reset() {
        x = RANDOM.nextInt(width);
        y = -RANDOM.nextInt(height / 2 + 1);
        length = 20 + RANDOM.nextInt(30);
        speed = 10 + RANDOM.nextInt(15);
    }

    /** Draws the drop where it is, then moves it on. */
    public void draw(Canvas canvas) {
        canvas.drawRect(x, y, x + 3, y + length, paint);
        y += speed;
        if (y > height) {
            reset();
        }
    }
}
