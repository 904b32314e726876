package app.util;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The app's text-to-speech in Chinese, one engine shared by all screens. Screens start it with
 * initDefault or init and stop it with release; speak starts it again when it is stopped, and an
 * utterance asked for before the engine is ready is spoken once it is.
 */
public class SpeechManager {
    private static SpeechManager instance;
    private TextToSpeech tts;
    private boolean ready;
    private float rate = 1.0f;
    private String pending;

    /**
     * A single engine is shared by all screens. The lock keeps two first calls from creating two
     * managers.
     */
    public static synchronized SpeechManager getInstance() {
        if (instance == null) {
            instance = new SpeechManager();
        }
        return instance;
    }

    /**
     * Starts the engine at the normal speech rate.
     */
    public void initDefault(Context context) {
        init(context, 1.0f);
    }

    /**
     * Starts the engine at speech rate `rate` ("2" is twice the normal rate).
     */
    public void init(Context context, String rate) {
        // Text that is not a number throws NumberFormatException.
        init(context, Float.parseFloat(rate));
    }

    private void init(Context context, float speechRate) {
        rate = speechRate;
        if (tts == null) {
            ready = false;
            // The application context keeps the engine from holding an activity. The rate is
            // applied in onInit, because the engine is not usable until then.
            tts = new TextToSpeech(context.getApplicationContext(), this::onInit);
        } else if (ready) {
            tts.setSpeechRate(rate);
        }
    }

    private void onInit(int status) {
        // release may have run before the engine called back. A failed start leaves ready false.
        if (tts == null || status != TextToSpeech.SUCCESS) {
            return;
        }
        ready = true;
        tts.setLanguage(Locale.CHINA);
        tts.setSpeechRate(rate);
        if (pending != null) {
            tts.speak(pending, TextToSpeech.QUEUE_FLUSH, null, "speech");
            pending = null;
        }
    }

    /**
     * Speaks `say`, or `text` when `say` is empty, cutting off what is being spoken.
     */
    public void speak(Context context, String say, String text) {
        String utterance = TextUtils.isEmpty(say) ? text : say;
        if (tts == null) {
            // Restarts at the last rate used after release.
            init(context, rate);
        }
        if (ready) {
            tts.speak(utterance, TextToSpeech.QUEUE_FLUSH, null, "speech");
        } else {
            // Only the latest utterance waits. An earlier one still waiting is replaced.
            pending = utterance;
        }
    }

    /**
     * Stops and frees the engine; safe to call when it is already stopped.
     */
    public void release() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
        ready = false;
        pending = null;
    }
}
