/*
 * Gives user feedback for a mode value: a short vibration, a bundled sound, or both. Each is
 * allowed only when its stored preference is on. The MediaPlayer is created and prepared on first
 * use and reused on later calls. After a failure it is released and cleared, so the next call
 * rebuilds it. destroy releases it.
 */
package com.tuya.smart.rnplugin.tyrctpanelmanager.utils;

import android.app.Service;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.api.MicroContext;

public class ShakeAndVoiceHolder {

    public static final int OPTION_SHAKE = 1;
    /**
     * OPTION_VOICE is 2 and OPTION_VOICE_SHAKE is 3, so the combined mode sets both bits.
     */
    public static final int OPTION_VOICE = OPTION_SHAKE << 0x1;
    public static final int OPTION_VOICE_SHAKE = OPTION_SHAKE | OPTION_VOICE;

    public MediaPlayer mMediaPlayer;

    public void action(int MODE)  {
        if (PreferencesUtil.getBoolean("setting_shake_state", false)) {
            // Modes are compared for equality, not tested bit by bit. Only 1 and 3 vibrate and
            // only 2 and 3 play sound, while values such as 0 or 4 do nothing.
            if (MODE == OPTION_SHAKE || MODE == OPTION_VOICE_SHAKE) {
                Vibrator vib = (Vibrator) MicroContext.getApplication()
                        .getSystemService(Service.VIBRATOR_SERVICE);
                // Waits 10 ms, vibrates for 400 ms, and does not repeat because of the -1.
                vib.vibrate(new long[]{10, 400}, -1);
            }
        }
        if (PreferencesUtil.getBoolean("setting_voice_state", false)) {
            if (MODE == OPTION_VOICE || MODE == OPTION_VOICE_SHAKE) {
                try {
                    // The asset is opened and prepared only once. Later calls just restart the
                    // prepared player.
                    if (null == mMediaPlayer) {
                        mMediaPlayer = new MediaPlayer();
                        mMediaPlayer.setVolume(1, 1);
                        AssetManager assetManager = MicroContext.getApplication().getAssets();
                        AssetFileDescriptor fileDescriptor = assetManager.openFd("dp_sound.mp3");
                        try {
                            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_SYSTEM);
                            mMediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
                                    fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                            mMediaPlayer.prepare();
                        } finally {
                            // Closed after prepare, or on failure, because the data source has
                            // already been set from this descriptor.
                            fileDescriptor.close();
                        }
                    }
                    mMediaPlayer.start();
                } catch (Exception e) {
                    // Releasing and nulling the player means a failed setup or start is retried
                    // from scratch on the next call.
                    if (null != mMediaPlayer) {
                        mMediaPlayer.release();
                        mMediaPlayer = null;
                    }
                }
            }
        }
    }

    public void destroy() {
        if (null != mMediaPlayer) {
            mMediaPlayer.release();
        }
    }
}
