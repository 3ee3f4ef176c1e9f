package com.tuya.smart.rnplugin.tyrctpanelmanager.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.tuya.smart.android.common.task.TuyaExecutor;
import com.tuya.smart.panel.base.utils.TYRCTCommonUtil;

import java.lang.ref.WeakReference;

public class Recorder {
    public static final String TAG = "AudioRecord";

    //Recorder
    public AudioRecord mAudioRecord;
    /**
     * 8 kHz mono 16-bit PCM; BUFFER_SIZE is a byte count from getMinBufferSize but is used here as
     * a count of shorts.
     */
    public static final int SAMPLE_RATE_IN_HZ = 8000;
    //Minimum buffer size for the recording session
    public static final int BUFFER_SIZE = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ,
            AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

    //Whether the volume sampling loop is running
    public volatile boolean isGetVoiceRun;
    //Lock used to pace the sampling loop
    public final Object mLock = new Object();

    public WeakReference<ReactContext> mReactContext;


    public Recorder() {}

    //detect volume
    private void getNoiseLevel() {
        //When there are already processes that can get the volume, we will not execute anymore
        if (isGetVoiceRun) {
            return;
        }
        mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE_IN_HZ,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                BUFFER_SIZE);
        final AudioRecord record = mAudioRecord;
        isGetVoiceRun = true;
        //Open a background thread for data collection and volume calculation
        TuyaExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
            @Override
            public void run() {
                //start recording
                record.startRecording();
                short[] buffer = new short[BUFFER_SIZE];
                // The loop ends after stopListening clears the flag or a newer session replaces
                // this recorder, and stop and release happen on this thread.
                while (isGetVoiceRun && record == mAudioRecord) {
                    //r is the data read from the audio buffer.
                    int r = record.read(buffer, 0, BUFFER_SIZE);
                    long v = 0;
                    for (int n = 0; n < r; n++) {
                        // Each sample squared is at most 32768 squared, about 1.07e9, summed into
                        // a long so the total does not overflow an int.
                        v += buffer[n] * buffer[n];
                    }
                    //volume
                    if (0 != v) {
                        // Mean power in dB: a sum of 1,000,000 over r = 1000 samples gives 10 *
                        // log10(1000) = 30.
                        double db = 10 * Math.log10(v / (double) r);
                        if (db < 1000) {
                            //push value
                            sendVolume(db);
                        }
                    }
                    //Set the refresh time
                    synchronized (mLock) {
                        try {
                            // Waits up to 100 ms between reads, capping events at about ten per
                            // second.
                            mLock.wait(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                //Stop Collection
                record.stop();
                //release resources
                record.release();
                if (mAudioRecord == record) {
                    mAudioRecord = null;
                }
            }
        });

    }

    private void sendVolume(double value) {
        // Held weakly so a listening session does not keep the React context alive; events are
        // dropped once it is gone or inactive.
        if (mReactContext == null)
            return;
        ReactContext reactContext = mReactContext.get();
        if (reactContext == null || !reactContext.hasActiveCatalystInstance()) {
            return;
        }
        WritableMap map = Arguments.createMap();
        map.putDouble("volume", value);
        TYRCTCommonUtil.sendEvent(reactContext, "audioRecorderChange", map);
    }


    public void stopListening() {
        // Only signals the loop; the recorder is released on the worker thread after its current
        // pass.
        isGetVoiceRun = false;
        mReactContext = null;
    }

    public void startListening(ReactContext mReactContext) {
        this.mReactContext = new WeakReference<ReactContext>(mReactContext);
        getNoiseLevel();
    }

}
