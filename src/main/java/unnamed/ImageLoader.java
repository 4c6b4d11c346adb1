package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads a picture from the web into an image view (off the main thread).
 */
public final class ImageLoader {

    private final String url;

    private ImageLoader(String url) {
        this.url = url;
    }

    public static Request with(Context context) {
        return new Request();
    }

    public static void load(Activity activity, ImageView view, String url) {
        new ImageLoader(url).into(view);
    }

    /** A load being set up. */
    public static final class Request {
        public ImageLoader load(String url) {
            return new ImageLoader(url);
        }
    }

    public void into(ImageView view) {
        if (url == null || view == null) {
            return;
        }
        DelayUtils.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                DelayUtils.post(() -> view.setImageBitmap(bitmap));
            } catch (Exception ignored) {
                // the view keeps what it shows
            }
        });
    }
}
