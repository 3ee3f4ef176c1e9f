/*
 * Samples the microphone as 8 kHz mono 16-bit PCM and turns its loudness into a color callback.
 * resume starts the AudioRecord and a 120 ms RxJava interval whose ticks all run on one dedicated
 * recorder thread. A Gap filter lets only every GAP-th tick read a chunk. That chunk is cut to a
 * power-of-two length, run through an in-place FFT, summed into a brightness by MusicUtils and
 * mapped to a color row for the listener. pause stops the ticks and the recording; release also
 * frees the recorder and the thread, after which resume does nothing.
 */
package com.tuya.smart.rnplugin.tyrctmusicmanager;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.tuya.smart.android.common.utils.L;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class LightRecorder {

    public static final String TAG = "RecorderManager";
    /**
     * The 4 is replaced in the constructor before any Gap reads it.
     */
    public int GAP = 4;
    /**
     * Holds only the latest read buffer. Each tick clears it first.
     */
    public ArrayList<short[]> inBuf = new ArrayList<>();
    public ArrayList<int[]> outBuf = new ArrayList<>();
    /**
     * Length of the last FFT, always 0 or a power of two once a tick has run.
     */
    public int length = 256;
    public AudioRecord audioRecord;
    public Disposable disposable;
    public int minBufferSize = AudioRecord.getMinBufferSize(frequency, channelConfiguration, audioEncodeing);
    /**
     * Lets ticks that arrive after pause has begun do nothing, even before the disposal takes
     * effect.
     */
    public boolean reqRecord = false;
    public static final int frequency = 8000;
    public static final int channelConfiguration = AudioFormat.CHANNEL_IN_MONO;
    public static final int audioEncodeing = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * A single thread, so ticks are handled one at a time and in order. release shuts it down.
     */
    private final ExecutorService recorderExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "recorderThread");
        }
    });
    public Scheduler observeOnSchedule = Schedulers.from(recorderExecutor);
    /**
     * Called on the recorder thread, not on the caller's thread.
     */
    public IMusicRgbListener rgbChangeListener;

    public LightRecorder(int minBufferSize) {
        this.minBufferSize = minBufferSize;
        // The argument is overwritten by a fresh query, so both constructors end up with the same
        // size.
        this.minBufferSize = AudioRecord.getMinBufferSize(frequency, channelConfiguration, audioEncodeing);
        // One tick in GAP is processed. For example, a 640-byte minimum buffer gives GAP 5, so one
        // read every 5 * 120 = 600 ms. Sizes of 128 or less give 1, so GAP is never 0.
        GAP = this.minBufferSize > 128 ? this.minBufferSize / 128 : 1;
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, frequency, channelConfiguration, audioEncodeing, this.minBufferSize);
    }

    public LightRecorder() {
        this(AudioRecord.getMinBufferSize(frequency, channelConfiguration, audioEncodeing));
    }

    /**
     * fft变换
     *
     * @param xin 复数数组
     * @param N   点数，2的幂
     */
    public void fft(Complex[] xin, int N) {
        // m ends as log2 N. For N = 8, halving gives 4 (m = 2), then 2 (m = 3), then stops at 1.
        int m = 1, nv2, nm1, i, k, l, j;
        Complex w = new Complex(), p;
        double arg;

        nv2 = N / 2;  //变址运算，即把自然顺序变成倒位序，采用雷德算法
        nm1 = N - 2;
        int n = N;
        while ((n = n / 2) > 1) {
            m++;
        }
        j = nv2;
        for (i = 1; i <= nm1; i++) {
            if (i < j)  //如果i<j,即进行变址
            {
                p = xin[j];
                xin[j] = xin[i];
                xin[i] = p;
            }
            k = nv2;            //求j的下一个倒位序
            while (k <= j) {        //如果k<j,表示j的最高位为1
                j = j - k;      //把最高位置成0
                k = k / 2;      //k/2，比较次高位，依次类推，逐个比较，直到某个位为0
            }
            j = j + k;          //把0改为1
        }

        int le, le2;
        for (l = 1; l <= m; l++)          //计算l的值，即计算蝶形级数
        {
            le = (int) Math.pow(2, l);  //le表示第l级中每个组的元素个数
            le2 = le / 2;               //le2表示蝶形的对数
            for (j = 0; j < le2; j++) {
                // arg is 2πj/le written as a float literal, so w = cos(arg) − i·sin(arg) is the
                // twiddle factor for the j-th butterfly of this stage.
                arg = 6.2831855F / le * j;
                w.real = Math.cos(arg);     //w为当前蝶形因子
                w.image = -1.0 * Math.sin(arg);
                for (i = j; i < N; i = i + le)            //计算具有相同蝶形因子的数据
                {
                    int ip = i + le2;                   //i，ip分别表示参与蝶形运算的两个节点
                    p = xin[ip].cc(w);         //蝶形运算，详见公式
                    // xin[ip] is computed before xin[i] is overwritten because both results need
                    // the old xin[i].
                    xin[ip] = xin[i].cut(p);
                    xin[i] = xin[i].sum(p);
                }
            }
        }
    }

    /**
     * Only logs. Recording starts with resume.
     */
    public void init() {
        synchronized (this) {
            L.i(TAG, "Start to init record!");
        }
    }

    public void pause() {
        synchronized (this) {
            L.i(TAG, "Start to pause record!");
            // A second pause, or a pause before any resume, does nothing.
            if (reqRecord) {
                reqRecord = false;
                if (disposable != null) {
                    disposable.dispose();
                }
                if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    audioRecord.stop();
                }
            }
        }
    }

    public void release() {
        synchronized (this) {
            L.i(TAG, "Start to release record!");
            // The lock is reentrant, so calling the synchronized pause here does not block.
            pause();
            if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                audioRecord.release();
            }
            recorderExecutor.shutdown();
        }
    }

    public  void resume() {
        synchronized (this) {
            L.i(TAG, "Start to resume record!");
            // After release the executor is shut down; scheduling on it would throw.
            if (recorderExecutor.isShutdown()) {
                return;
            }
            try {
                // startRecording is called only from the stopped state. If it throws, the error is
                // logged and the interval is still subscribed, but its ticks skip reading until
                // the recorder reports recording.
                if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED) {
                    audioRecord.startRecording();
                }
            } catch (IllegalStateException e) {
                L.i(TAG, e.getMessage());
            }
            reqRecord = true;
            // Each resume disposes any earlier subscription before subscribing anew, and pause
            // disposes the one stored.
            if (disposable != null) {
                disposable.dispose();
            }
            disposable = Observable.interval(120, TimeUnit.MILLISECONDS).observeOn(observeOnSchedule)
                    .subscribe(new Consumer<Long>() {
                        // One buffer per subscription, reused by every tick. The Gap is created
                        // here, so each resume restarts the count and the first tick passes.
                        short[] buffer = new short[minBufferSize];
                        Gap seqCtl = new Gap();

                        @Override
                        public void accept(Long aLong) throws Exception {
                            if (reqRecord && seqCtl.isPassNext()) {
                                if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                                    // Reads at most minBufferSize / 8 shorts into the start of the
                                    // buffer and returns the count, or a negative error code.
                                    int bufferReadResult = audioRecord.read(buffer, 0, minBufferSize / 8);
                                    L.i(TAG, "buffer==" + buffer.length);
                                    synchronized (inBuf) {
                                        inBuf.clear();
                                        inBuf.add(buffer);
                                        // A non-positive count gives length 0. The FFT then does
                                        // nothing, and the empty array makes parseMusicData return
                                        // -1, so no color is sent.
                                        length = up2int(bufferReadResult);
                                        short data[] = new short[length];
                                        System.arraycopy(buffer, 0, data, 0, length);
                                        Complex[] powerEnergy = new Complex[length];
                                        int[] powerShortArray = new int[length];
                                        for (int i = 0; i < length; i++) {
                                            powerEnergy[i] = new Complex((double) data[i]);
                                        }
                                        fft(powerEnergy, length);
                                        for (int i = 0; i < length; i++) {
                                            powerShortArray[i] = powerEnergy[i].getIntValue();

                                        }
                                        // The sum of FFT values is mapped to one of 0, 10, …, 100,
                                        // or -1 when the sum is zero.
                                        int brightness2 = MusicUtils.parseMusicData(powerShortArray);
                                        L.e(TAG, "brightness2==" + brightness2);
                                        // A zero or negative brightness skips the listener. Only the fixed
                                        // value 100 is passed as the last argument.
                                        if (brightness2 <= 0) {
                                            return;
                                        }
                                        int[] rgb = MusicUtils.getColor(brightness2);
                                        // Read once into a local so that the null check and the
                                        // call use the same reference even if
                                        // removeRgbChangeListener runs meanwhile.
                                        IMusicRgbListener listener = rgbChangeListener;
                                        if (listener != null) {
                                            listener.onMusicRgbChange(rgb[0], rgb[1], rgb[2], rgb[3], rgb[4], 100);
                                        }
                                    }
                                }
                            }
                        }
                    });
        }
    }

    public void setRgbChangeListener(IMusicRgbListener rgbChangeListener) {
        this.rgbChangeListener = rgbChangeListener;
    }

    public void removeRgbChangeListener() {
        this.rgbChangeListener = null;
    }

    /**
     * Returns the largest power of two not above iint. For 100, num runs 1, 2, …, 128 and stops,
     * so 64 is returned. Input 0 or less gives 0.
     */
    private int up2int(int iint) {
        int num;
        for (num = 1; num <= iint; num <<= 1) ;
        return num >> 1;
    }

    // Lets through only every gap-th call
    private class Gap {
        private int rest = -1;
        private int gap;

        private Gap(int gap) {
            this.gap = gap;
        }

        private Gap() {
            this(GAP);
        }

        /**
         * rest starts at -1, so calls 1, gap + 1, 2·gap + 1, … pass. When rest reaches 65536 it
         * restarts at -1, so the next call passes whatever the previous cadence was.
         */
        public boolean isPassNext() {
            rest++;
            boolean isPass = rest % gap == 0;
            if (rest >= 65536) {
                rest = -1;
            }
            return isPass;
        }
    }

    public static final float pi = 3.1415927F;    // 圆周率
}
