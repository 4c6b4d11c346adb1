/*
 * Captures, for one image load, what a decoder needs: the source URI, cache key, target view
 * wrapper, scale types, downloader and its extra, the EXIF flag and bitmap decoding options. The
 * constructor takes the URI, key, view wrapper, view scale type and downloader from its arguments,
 * and reads the image scale type, downloader extra, EXIF flag and decoding options from
 * DisplayImageOptions, which therefore must not be null. Decoding options are copied field by
 * field into a new BitmapFactory.Options, and version checks guard the fields that exist only on
 * newer platforms.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * 图像解码信息
 */
public class ImageDecodingInfo {
    /**
     * URI
     */
    public final String uri;
    /**
     * 内存缓存键
     */
    public final String memoryCacheKey;
    /**
     * 图片视图包装
     */
    public final ImageAware imageAware;
    /**
     * IMAGE SCALE TYPE
     */
    public final ImageScaleType imageScaleType;
    /**
     * VIEW SCALE TYPE
     */
    public final ViewScaleType viewScaleType;
    /**
     * DOWNLOADER
     */
    public final ImageDownloader downloader;
    /**
     * EXTRA FOR DOWNLOADER
     */
    public final Object extraForDownloader;
    /**
     * 是否考虑EXIF参数
     */
    public final boolean considerExifParams;
    /**
     * DECODING OPTIONS
     */
    public final BitmapFactory.Options decodingOptions;

    public ImageDecodingInfo(final String uri, final String memoryCacheKey, String newCacheKey, final ImageAware imageAware,
                             final ViewScaleType viewScaleType, final ImageDownloader downloader, final DisplayImageOptions displayImageOptions) {

        this.uri = uri;
        this.memoryCacheKey = memoryCacheKey;
        this.imageAware = imageAware;
        this.imageScaleType = displayImageOptions.getImageScaleType();
        this.viewScaleType = viewScaleType;
        this.downloader = downloader;
        this.extraForDownloader = displayImageOptions.getExtraForDownloader();
        this.considerExifParams = displayImageOptions.isConsiderExifParams();
        // A fresh Options instance is filled instead of keeping the one from displayImageOptions,
        // so setting fields such as inSampleSize or inJustDecodeBounds on this copy leaves the
        // original untouched.
        this.decodingOptions = new BitmapFactory.Options();
        copyOptions(displayImageOptions.getDecodingOptions(), this.decodingOptions);
    }

    public ImageAware getImageAware() {
        return imageAware;
    }

    public String getUri() {
        return uri;
    }

    public Object getExtraForDownloader() {
        return extraForDownloader;
    }

    public String getMemoryCacheKey() {
        return memoryCacheKey;
    }

    public boolean isConsiderExifParams() {
        return considerExifParams;
    }

    public ViewScaleType getViewScaleType() {
        return viewScaleType;
    }

    public ImageDownloader getDownloader() {
        return downloader;
    }

    public ImageScaleType getImageScaleType() {
        return imageScaleType;
    }

    /**
     * Returns the instance owned by this object, not a copy, so changes made through it are seen
     * by every later reader of this info.
     */
    public BitmapFactory.Options getDecodingOptions() {
        return decodingOptions;
    }

    /**
     * Copy BitmapFactory.Options
     */
    public final void copyOptions(final BitmapFactory.Options source, final BitmapFactory.Options dest) {
        // Plain assignment: primitive fields are copied by value, while inPreferredConfig and the
        // inTempStorage array end up shared by reference with source.
        dest.inDensity = source.inDensity;
        dest.inDither = source.inDither;
        dest.inInputShareable = source.inInputShareable;
        dest.inJustDecodeBounds = source.inJustDecodeBounds;
        dest.inPreferredConfig = source.inPreferredConfig;
        dest.inPurgeable = source.inPurgeable;
        dest.inSampleSize = source.inSampleSize;
        dest.inScaled = source.inScaled;
        dest.inScreenDensity = source.inScreenDensity;
        dest.inTargetDensity = source.inTargetDensity;
        dest.inTempStorage = source.inTempStorage;

        // inPreferQualityOverSpeed appeared in API 10 and inBitmap and inMutable in API 11, so
        // each group is copied behind its own level check and in its own @TargetApi method,
        // keeping older platforms from touching fields they lack.
        if (Build.VERSION.SDK_INT >= 10) {
            copyPreferQualityOverSpeed(source, dest);
        }
        if (Build.VERSION.SDK_INT >= 11) {
            copyInBitmapOptions(source, dest);
        }
    }

    /**
     * Copy inPreferQualityOverSpeed
     */
    @TargetApi(10)
    public final void copyPreferQualityOverSpeed(final BitmapFactory.Options source, final BitmapFactory.Options dest) {
        dest.inPreferQualityOverSpeed = source.inPreferQualityOverSpeed;
    }

    @TargetApi(11)
    public final void copyInBitmapOptions(final BitmapFactory.Options source, final BitmapFactory.Options dest) {
        dest.inBitmap = source.inBitmap;
        dest.inMutable = source.inMutable;
    }

}
