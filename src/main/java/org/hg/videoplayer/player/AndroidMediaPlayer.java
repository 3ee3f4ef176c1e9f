/*
 * Wraps android.media.MediaPlayer in its own status machine (idle, preparing, prepared, playing,
 * paused) so callers can start, pause, seek or set a surface at any time. Requests that arrive
 * before preparation ends are stored in mNextAction, mSeekWhenPrepared and mSurface. The
 * onPrepared callback then applies them in a fixed order: surface, seek, play. Registered
 * listeners hear about start, pause, prepare and completion, and while playing a Handler tick
 * reports onTimeChanged about three times a second. On completion the framework player is released
 * and rebuilt with the same source, so the object returns to idle and can be started again.
 */
package org.hg.videoplayer.player;

import android.os.Handler;
import android.view.Surface;

import java.io.IOException;
import java.security.InvalidParameterException;

/**
 * Android系统提供的MediaPlayer的封装
 * <p>
 * 这里的封装仅仅是对原有的Mediaplayer播放器控制接口的封装(addListener,pause,start等)，跟UI无关，与MyMediaController相对应。
 */
public class AndroidMediaPlayer extends MediaPlayer {

    // 播放器状态
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_PREPARING = 1;
    public static final int STATUS_PREPARED = 2;
    public static final int STATUS_PLAYING = 3;
    public static final int STATUS_PAUSED = 4;
    /**
     * Only setStatus writes this, and every method below decides what is legal from this value
     * alone, so it must stay in step with the framework player.
     */
    public int mStatus = STATUS_IDLE;

    // 下一步动作
    public static final int ACTION_NONE = 0;
    public static final int ACTION_PLAY = 3;
    /**
     * Set when play is requested before preparation ends; onPrepared starts playback if it is
     * still ACTION_PLAY, and pause can cancel it.
     */
    public int mNextAction = ACTION_NONE;

    public String mDataSource; // 媒体资源的地址
    public android.media.MediaPlayer mPlayer;
    public Surface mSurface;
    public OnCompletionListener mOnCompletionListener;

    /**
     * Built with the no-argument constructor, so it posts to the Looper of the constructing
     * thread, and the position ticks run there.
     */
    public Handler mHandler;
    /**
     * Holds the one live tick chain; replacing or nulling it makes any older runnable stop at its
     * identity check.
     */
    public Runnable mPublishCurrentPositionRunnable; // 定时刷新timeChanged的任务

    // 在准备完成之前调用seekTo时，设置下面的变量
    public boolean mSeekWhenPrepared;
    /**
     * Pending position in milliseconds, meaningful only while mSeekWhenPrepared is true;
     * realSeekTo clears both.
     */
    public int mSeekToWhenPrepared;


    public AndroidMediaPlayer() {
        this.mHandler = new Handler();
        initMediaPlayer();
    }


    @Override
    public void setDataSource(String path) {
        try {
            // mDataSource is assigned only after the framework call succeeds. After an IOException
            // it keeps its previous value, which is null on a fresh player, and then prepare and
            // start from idle do nothing.
            mPlayer.setDataSource(path);
            mDataSource = path;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSurface(Surface surface) {
        mSurface = surface;
        // Before preparation the surface is only stored; onPrepared hands it to the framework
        // player.
        if (mStatus == STATUS_PREPARED || mStatus == STATUS_PLAYING || mStatus == STATUS_PAUSED) {
            mPlayer.setSurface(surface);
        }
    }

    /**
     * 准备
     */
    @Override
    public void prepare() {
        // Without a source that opened there is nothing to prepare.
        if (mStatus == STATUS_IDLE && mDataSource != null) {
            setStatus(STATUS_PREPARING);
            // Clearing the action means onPrepared only prepares, unless start is called while
            // preparing.
            mNextAction = ACTION_NONE;
            mPlayer.prepareAsync();
        }
    }

    @Override
    public void start() {
        // Starting while idle prepares asynchronously and records the intent to play; starting
        // while preparing only records it. Either way onPrepared performs the real start.
        // Listeners get onStart in every case, even when playback has not yet begun, except from
        // idle without a source that opened, which does nothing.
        if (mStatus == STATUS_IDLE && mDataSource == null) {
            return;
        }
        switch (mStatus) {
            case STATUS_IDLE:
                setStatus(STATUS_PREPARING);
                mNextAction = ACTION_PLAY;
                // Asynchronous, so this returns at once with status PREPARING; playback begins in
                // onPrepared.
                mPlayer.prepareAsync();
                break;
            case STATUS_PREPARING:
                mNextAction = ACTION_PLAY;
                break;
            case STATUS_PREPARED:
                realPlay();
                break;
            case STATUS_PAUSED:
                realPlay();
                break;
        }
        for (Listener listener : mListener) {
            listener.onStart(this);
        }
    }

    @Override
    public void pause() {
        if (mStatus == STATUS_PLAYING) {
            realPause();
            for (Listener listener : mListener) {
                listener.onPause(this);
            }
        } else if (mStatus == STATUS_PREPARING && mNextAction == ACTION_PLAY) {
            mNextAction = ACTION_NONE;
            for (Listener listener : mListener) {
                listener.onPause(this);
            }
        }
    }

    @Override
    public void stop() {
        setStatus(STATUS_IDLE);
        // stop then reset return the framework player to its idle state, which clears its data
        // source; re-setting mDataSource keeps the object ready for another prepareAsync.
        mPlayer.stop();
        mPlayer.reset();
        if (mDataSource != null) {
            setDataSource(mDataSource);
        }
        // Ends the position ticks; no listener callback is sent for stop.
        stopPublishCurrentPosition();
    }

    /**
     * @param msec milliseconds
     */
    @Override
    public void seekTo(int msec) {
        switch (mStatus) {
            case STATUS_IDLE:
            case STATUS_PREPARING:
                // Before preparation a seek cannot reach the framework player, so it is stored; a
                // later seek overwrites an earlier one.
                mSeekWhenPrepared = true;
                mSeekToWhenPrepared = msec;
                break;
            case STATUS_PREPARED:
            case STATUS_PLAYING:
            case STATUS_PAUSED:
                realSeekTo(msec);
                break;
        }
    }

    @Override
    public int getCurrentPosition() {
        switch (mStatus) {
            case STATUS_IDLE:
            case STATUS_PREPARING:
                // Example: seekTo(5000) while preparing makes this return 5000 until onPrepared
                // applies the seek.
                return mSeekWhenPrepared ? mSeekToWhenPrepared : 0;
            case STATUS_PREPARED:
            case STATUS_PLAYING:
            case STATUS_PAUSED:
                return mPlayer.getCurrentPosition();
            default:
                // Reached only if mStatus holds a value other than the five status constants.
                throw getInvalidStatusException();
        }
    }

    @Override
    public int getDuration() {
        switch (mStatus) {
            case STATUS_IDLE:
            case STATUS_PREPARING:
                // The duration is unknown while idle or preparing, so this is 0.
                return 0;
            case STATUS_PREPARED:
            case STATUS_PLAYING:
            case STATUS_PAUSED:
                return mPlayer.getDuration();
            default:
                throw getInvalidStatusException();
        }
    }

    @Override
    public int getVideoWidth() {
        return mPlayer.getVideoWidth();
    }

    @Override
    public int getVideoHeigth() {
        return mPlayer.getVideoHeight();
    }

    @Override
    public boolean isPlaying() {
        switch (mStatus) {
            case STATUS_IDLE:
                return false;
            case STATUS_PREPARING:
                // A pending play request counts as playing, so the play/pause toggle cancels
                // it instead of starting a second time.
                return mNextAction == ACTION_PLAY;
            case STATUS_PREPARED:
                return false;
            case STATUS_PLAYING:
                return true;
            case STATUS_PAUSED:
                return false;
            default:
                throw getInvalidStatusException();
        }
    }

    @Override
    public void realRelease() {
        setStatus(STATUS_IDLE);
        // After release the framework player cannot be reused; unlike completion, no new one is
        // created here.
        mPlayer.release();
        stopPublishCurrentPosition();
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    /**
     * Returned, not thrown; callers throw it, so a switch can end with a throw.
     */
    private InvalidParameterException getInvalidStatusException() {
        return new InvalidParameterException("Invalid Status:" + mStatus);
    }

    private void initMediaPlayer() {
        mPlayer = new android.media.MediaPlayer();
        mPlayer.setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(android.media.MediaPlayer mp) {
                // Status must be PREPARED first, because realSeekTo and realPlay reject other
                // states.
                setStatus(STATUS_PREPARED);
                for (Listener listener : mListener) {
                    listener.onPrepared(AndroidMediaPlayer.this);
                }
                // Attaches the surface saved by setSurface during preparation, before any seek or
                // start.
                mPlayer.setSurface(mSurface);
                if (mSeekWhenPrepared) {
                    realSeekTo(mSeekToWhenPrepared);
                }
                if (mNextAction == ACTION_PLAY) {
                    // Still ACTION_PLAY only if no pause came in while preparing.
                    realPlay();
                }
            }
        });
        mPlayer.setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(android.media.MediaPlayer player) {
                // Releases the finished framework player and builds a fresh one with the same
                // source, so the next start goes idle, preparing, playing again.
                mPlayer.release();
                initMediaPlayer();
                // Set to idle before notifying, so listeners that call isPlaying or getDuration in
                // their callbacks see false and 0.
                setStatus(STATUS_IDLE);
                if (mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion(AndroidMediaPlayer.this);
                }
                for (Listener listener : mListener) {
                    listener.onCompletion(AndroidMediaPlayer.this);
                }
                stopPublishCurrentPosition();
            }
        });
        if (mDataSource != null) {
            setDataSource(mDataSource);
        }
    }

    private void realPlay() {
        // start reaches here only from PREPARED or PAUSED, and onPrepared only from PREPARED; any
        // other state throws.
        if (mStatus == STATUS_PREPARED || mStatus == STATUS_PAUSED) {
            mPlayer.start();
            setStatus(STATUS_PLAYING);
            mNextAction = ACTION_NONE;
            // Starts a new tick chain; any older one sees the field replaced and ends.
            startPublishCurrentPosition();
        } else {
            throw getInvalidStatusException();
        }
    }

    private void realPause() {
        if (mStatus == STATUS_PLAYING) {
            mPlayer.pause();
            setStatus(STATUS_PAUSED);
            stopPublishCurrentPosition();
        } else {
            throw getInvalidStatusException();
        }
    }

    private void realSeekTo(int msec) {
        if (mStatus == STATUS_PREPARED || mStatus == STATUS_PLAYING || mStatus == STATUS_PAUSED) {
            mPlayer.seekTo(msec);
            // Clears the pending seek so getCurrentPosition and a later onPrepared do not reuse
            // it.
            mSeekWhenPrepared = false;
            mSeekToWhenPrepared = 0;
        } else {
            throw getInvalidStatusException();
        }
    }

    private void setStatus(int status) {
        mStatus = status;
    }

    private void startPublishCurrentPosition() {
        for (Listener listener : mListener) {
            listener.onTimeChanged(this);
        }
        // Each tick notifies listeners and reschedules itself 1000 / 3 = 333 ms later (integer
        // division). The chain continues while this runnable is still the one stored in the field.
        mHandler.postDelayed(mPublishCurrentPositionRunnable = new Runnable() {

            // Captures the instance itself so run can compare identity with the field after stop,
            // or after a newer chain replaces it.
            private Runnable mInnerRunnable = this;

            @Override
            public void run() {
                // A stale runnable returns here without reposting, which is how a chain stops.
                if (mInnerRunnable != mPublishCurrentPositionRunnable) {
                    return;
                }
                startPublishCurrentPosition();
            }
        }, 1000 / 3);
    }

    private void stopPublishCurrentPosition() {
        // Nothing is removed from the Handler queue; the pending tick runs once more and exits at
        // its identity check.
        mPublishCurrentPositionRunnable = null;
    }

}
