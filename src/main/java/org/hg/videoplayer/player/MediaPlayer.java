/*
 * Abstract player contract plus the listener list that subclasses iterate to report events.
 * release clears that list before calling realRelease, so no listener receives callbacks sent
 * during teardown.
 */
package org.hg.videoplayer.player;

import android.content.Context;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

/**
 * MediaPlayer的简单封装
 * 仅仅是对播放器控制接口的封装(addListener,pause,start等)，跟UI无关，与MyMediaController相对应。
 * AndroidMediaPlayer.java 继承自该类，可以直接创建AndroidMediaPlayer对象调用类中的方法实现视频的播放。
 */
public abstract class MediaPlayer {
    /**
     * Notification follows registration order; addListener keeps duplicates out.
     */
    public List<Listener> mListener;

    public MediaPlayer() {
        this.mListener = new ArrayList<Listener>();
    }

    public abstract void setDataSource(String path);

    public abstract void setSurface(Surface surface);

    public abstract void prepare();

    public abstract void start();

    public abstract void pause();

    public abstract void stop();

    /**
     * @param msec milliseconds
     */
    public abstract void seekTo(int msec);

    public abstract int getCurrentPosition();

    public abstract int getDuration();

    public abstract int getVideoWidth();

    public abstract int getVideoHeigth();

    public abstract boolean isPlaying();

    public abstract void realRelease();

    public abstract void setOnCompletionListener(OnCompletionListener listener);

    /**
     * Final so every release clears listeners first; subclasses put their teardown in realRelease.
     */
    public final void release() {
        mListener.clear();
        realRelease();
    }

    /**
     * 创建基于Android系统MediaPlayer的实例
     */
    public static MediaPlayer getAndroidMediaPlayer(Context context) {
        // The context argument is not used here.
        return new AndroidMediaPlayer();
    }

    /**
     * A class with empty methods rather than an interface, so a listener overrides only the events
     * it needs.
     */
    public static class Listener {

        public void onStart(MediaPlayer player) {
        }

        public void onPrepared(MediaPlayer player) {
        }

        public void onTimeChanged(MediaPlayer player) {
        }

        public void onSizeChanged(MediaPlayer player) {
        }

        public void onPause(MediaPlayer player) {
        }

        public void onCompletion(MediaPlayer player) {
        }

    }

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer player);
    }

    public void addListener(Listener listener) {
        // contains compares with equals, so registering the same listener twice has no effect.
        if (mListener.contains(listener)) {
            return;
        }
        mListener.add(listener);
    }

    public void removeListener(Listener listener) {
        mListener.remove(listener);
    }

}
