package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

/**
 * Audio focus for the drum surface: taken in MainActivity.onResume, given back in onPause. The
 * application sets audioManager at start.
 */
public final class AudioFocusHelper {
    public static AudioManager audioManager;
    public static boolean hasFocus;
    public static AudioFocusRequest focusRequest;
    public static final AudioManager.OnAudioFocusChangeListener focusListener = change -> {
        if (change == AudioManager.AUDIOFOCUS_LOSS) hasFocus = false;
    };

    public static void requestFocus() {
        AudioManager manager = audioManager;
        if (manager == null || hasFocus) return;
        int result;
        if (Build.VERSION.SDK_INT >= 26) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(attributes)
                    .setOnAudioFocusChangeListener(focusListener)
                    .build();
            result = manager.requestAudioFocus(focusRequest);
        } else {
            result = manager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        hasFocus = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    private AudioFocusHelper() {}
}
