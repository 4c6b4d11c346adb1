package unnamed;

import com.bytedance.msdk.api.TTVideoOption;

/**
 * How the mediation's video ads play: muted.
 */
public final class VideoOptionFactory {

    private VideoOptionFactory() {
    }

    public static TTVideoOption create() {
        return new TTVideoOption.Builder().setMuted(true).build();
    }
}
