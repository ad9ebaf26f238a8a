/*
 * Gives short haptic and sound feedback. Each method catches its own exceptions, so a device
 * without a vibrator or audio service only logs the error.
 */
package com.alnonix.autotool.Util;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

/**
 * 点击反馈：振动和声音
 */
public class ClickUtils {
    /**
     * Created on the first showClick and reused afterwards. It stays null if construction failed,
     * so the next call tries again.
     */
    private static ToneGenerator toneGenerator;

    //振动
    public static void onlyVibrate(Context context) {
        try {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(50);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //振动加按键音
    public static void Click(Context context) {
        // The vibration runs first and in its own try, so it still happens if the sound part
        // fails.
        onlyVibrate(context);
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, 1.0f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //开始聆听前的提示音
    public static void showClick(Context context) {
        onlyVibrate(context);
        try {
            if (toneGenerator == null) {
                // Uses the notification stream at volume 80 on ToneGenerator's 0 to 100 scale.
                toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
            }
            // startTone returns at once; the beep itself lasts 150 ms.
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //摇一摇提示音
    public static void shakeVoice(Context context) {
        try {
            // Plays the user's default notification sound. getRingtone can return null when no
            // sound is available, hence the check.
            Ringtone ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (ringtone != null) {
                ringtone.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
