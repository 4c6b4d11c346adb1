package unnamed;

import android.app.Application;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The voice broadcast's player: reads a text aloud through the device's text-to-speech engine.
 * A listener is set for a key (the city) before its text is spoken, and hears when the speech
 * starts, stops (finished or cut off) or fails.
 */
public final class AnimationUtils {

    /** What the city page's voice button hears. */
    public interface PlayListener {
        void onError();

        void onStart();

        void onStop();
    }

    /** What the header card's voice button hears. */
    public interface VoiceListener {
        void onStart();

        void onStop();

        void onError();
    }

    /** What the second home's voice button hears. */
    public interface SpeakCallback {
        void onStart();

        void onStop();

        void onComplete();
    }

    private static AnimationUtils instance;

    private final Application app;
    private final TextToSpeech tts;
    private final Map<String, PlayListener> listeners = new HashMap<>();
    private boolean ready;
    private String speakingKey;

    private AnimationUtils(Application app) {
        this.app = app;
        tts = new TextToSpeech(app, this::onInit);
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String key) {
                PlayListener listener = listeners.get(key);
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onDone(String key) {
                finished(key).onStop();
            }

            @Override
            public void onStop(String key, boolean interrupted) {
                finished(key).onStop();
            }

            @Override
            public void onError(String key) {
                finished(key).onError();
            }
        });
    }

    private void onInit(int status) {
        ready = status == TextToSpeech.SUCCESS;
        if (ready) {
            tts.setLanguage(Locale.getDefault());
        }
    }

    private PlayListener finished(String key) {
        if (key.equals(speakingKey)) {
            speakingKey = null;
        }
        PlayListener listener = listeners.get(key);
        return listener != null ? listener : new PlayListener() {
            @Override
            public void onError() {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
            }
        };
    }

    /** The player of the running app (a new app gets a new engine). */
    public static synchronized AnimationUtils getInstance() {
        if (instance == null || instance.app != Utils.getApp()) {
            if (instance != null) {
                instance.tts.shutdown();
            }
            instance = new AnimationUtils(Utils.getApp());
        }
        return instance;
    }

    /** Starts the engine, so that it is ready by the time a text is read. */
    public static void prepare() {
        getInstance();
    }

    public boolean isAvailable() {
        return ready;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isSpeaking() {
        return speakingKey != null;
    }

    public void setPlayListener(String key, PlayListener listener) {
        listeners.put(key, listener);
    }

    public void prepare(String key, VoiceListener listener) {
        setPlayListener(key, new PlayListener() {
            @Override
            public void onError() {
                listener.onError();
            }

            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onStop() {
                listener.onStop();
            }
        });
    }

    public void speak(String key, SpeakCallback callback) {
        setPlayListener(key, new PlayListener() {
            @Override
            public void onError() {
                callback.onStop();
            }

            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onStop() {
                callback.onComplete();
            }
        });
    }

    /** Reads the text, cutting off what was being read. */
    public void speak(String key, String text) {
        if (!ready || text == null) {
            finished(key).onError();
            return;
        }
        speakingKey = key;
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, key);
    }

    public void speakText(String key, String text) {
        speak(key, text);
    }

    public void play(String key, String text) {
        speak(key, text);
    }

    public void stop() {
        tts.stop();
        speakingKey = null;
    }

    /** Stops reading and forgets the listeners (the pages they belong to are rebuilt). */
    public void reset() {
        stop();
        listeners.clear();
    }

    public void refresh() {
        reset();
    }
}
