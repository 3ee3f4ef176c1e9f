/*
 * Control bar view bound to one MediaPlayer. setPlayer registers a listener whose callbacks redraw
 * the play icons, seek bar and time labels, and show or hide the control area. Clicks toggle play
 * and pause through isPlaying, open or close the fullscreen activity, or toggle the control area.
 * Seek bar input is sent debounced and, while dragging, throttled to about one seek per 500 ms.
 * The control area hides itself 2 s after being shown if playback is running, and onDestroy
 * unregisters from the player.
 */
package org.hg.videoplayer.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.hg.videoplayer.R;
import org.hg.videoplayer.activity.FullScreenPlayerActivity;
import org.hg.videoplayer.activity.VideoPlayerActivity;
import org.hg.videoplayer.player.MediaPlayer;

/**
 * 控制视频播放的UI界面，与MediaPlayer相对应。
 */
public class MyMediaController extends FrameLayout implements View.OnClickListener {

    public ImageView iv_play;
    public TextView tv_current_time;
    public SeekBar seek_bar;
    public TextView tv_duration_time;
    public ImageView btn_fullscreen;
    public View ll_controller_area;
    public View btn_play_center;
    public ImageView iv_play_center;
    public TextView tv_title;

    /**
     * Null until setPlayer; the seek bar callbacks use it without a check, so setPlayer must run
     * before the user can drag.
     */
    public MediaPlayer mp; // 操纵的播放器

    public Activity mActivity;
    public boolean mIsFullscreen;

    public MyMediaController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.children_of_my_media_controller, this, true);
        seek_bar = (SeekBar) findViewById(R.id.seekBar);
        iv_play = (ImageView) findViewById(R.id.ivPlay);
        tv_current_time = (TextView) findViewById(R.id.tvCurrentTime);
        tv_duration_time = (TextView) findViewById(R.id.tvDurationTime);
        btn_fullscreen = (ImageView) findViewById(R.id.btnFullscreen);
        ll_controller_area = findViewById(R.id.llControllerArea);
        btn_play_center = findViewById(R.id.btnPlayCenter);
        iv_play_center = (ImageView) findViewById(R.id.ivPlayCenter);
        tv_title = (TextView) findViewById(R.id.tvTitle);

        iv_play.setOnClickListener(this);
        btn_play_center.setOnClickListener(this);
        btn_fullscreen.setOnClickListener(this);
        findViewById(R.id.flCenterArea).setOnClickListener(this);
        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Time of the latest seek sent, used to throttle seeks while dragging.
            public long lastSeekTimeMillis;
            // The most recently posted delayed seek; only this one seeks unconditionally.
            public Runnable seekToRunnable;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                // Every user change posts a seek 500 ms ahead and becomes the latest. When a
                // runnable fires and is still the latest, no change came in the meantime, so it
                // seeks (debounce). A stale one seeks only while the finger is down and more than
                // 500 ms have passed since the last seek. Example: with a change every 50 ms
                // during a drag, stale runnables fire steadily and roughly one seek goes out every
                // 500 ms.
                seekBar.postDelayed(seekToRunnable = new Runnable() {
                    @Override
                    public void run() {
                        long now = System.currentTimeMillis();
                        if (seekToRunnable == this) {
                            lastSeekTimeMillis = now;
                            // Progress is used as milliseconds because refreshViews sets the bar's
                            // max to the duration and its progress to the position.
                            mp.seekTo(seekBar.getProgress());
                        } else if (isStartTrackingTouch && now - lastSeekTimeMillis > 500) {
                            // 拖动过程中限制seek频率
                            lastSeekTimeMillis = now;
                            mp.seekTo(seekBar.getProgress());
                        }

                    }
                }, 500);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                lastSeekTimeMillis = System.currentTimeMillis();
                // The flag also makes refreshViews leave the bar alone, so position ticks do not
                // move the thumb away from the finger.
                isStartTrackingTouch = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isStartTrackingTouch = false;
                lastSeekTimeMillis = System.currentTimeMillis();
                // Final seek on release; clearing the flag and nulling seekToRunnable make every
                // still-pending runnable do nothing.
                mp.seekTo(seekBar.getProgress());
                seekToRunnable = null;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnPlayCenter || id == R.id.ivPlay) {
            if (mp == null) {
                return;
            }
            // isPlaying is true for a play pending during preparation, so a click then cancels it
            // instead of starting again.
            if (mp.isPlaying()) {
                mp.pause();
            } else {
                mp.start();
            }
        } else if (id == R.id.btnFullscreen) {
            if (mIsFullscreen) {
                // In the fullscreen instance this closes the activity and returns to the one that
                // opened it.
                mActivity.finish();
            } else {
                // Hands the same player and the current title to the fullscreen activity.
                FullScreenPlayerActivity.startActivityForResult(mActivity, mp, tv_title.getText().toString(),
                        VideoPlayerActivity.REQUEST_CODE_FULLSCREEN_PLAYER);
            }
        } else if (id == R.id.flCenterArea) {
            if (ll_controller_area.getVisibility() == View.VISIBLE) {
                hideControllerArea();
            } else {
                showControllerArea();
            }
        }
    }

    public void setPlayer(Activity activity, MediaPlayer player, boolean isFullscreen) {
        mActivity = activity;
        mIsFullscreen = isFullscreen;
        mp = player;
        // Removed again in onDestroy; addListener ignores a second registration of the same
        // listener.
        mp.addListener(mMediaPlayerListener);
        refreshViews();
    }

    private void refreshViews() {
        if (mp.isPlaying()) {
            iv_play.setImageResource(R.mipmap.ic_controller_pause);
            iv_play_center.setImageResource(R.mipmap.ic_controller_pause);
        } else {
            iv_play.setImageResource(R.mipmap.ic_controller_play);
            iv_play_center.setImageResource(R.mipmap.ic_controller_play);
        }
        if (mIsFullscreen) {
            btn_fullscreen.setImageResource(R.mipmap.ic_controller_fullscreen);
        } else {
            btn_fullscreen.setImageResource(R.mipmap.ic_controller_fullscreen);
        }
        // While dragging, only the icons update; the bar and labels keep the user's position.
        if (isStartTrackingTouch) {
            return;
        }
        // Max and progress are in milliseconds. Before preparation getDuration gives 0, and the
        // position is 0 or a pending seek.
        seek_bar.setMax(mp.getDuration());
        tv_duration_time.setText(millisToMSStr(mp.getDuration()));
        seek_bar.setProgress(mp.getCurrentPosition());
        tv_current_time.setText(millisToMSStr(mp.getCurrentPosition()));
    }

    public MediaPlayer.Listener mMediaPlayerListener = new MediaPlayer.Listener() {
        @Override
        public void onStart(MediaPlayer player) {
            refreshViews();
            // Starting hides the controls at once; onPause and onCompletion bring them back.
            hideControllerArea();
        }

        @Override
        public void onTimeChanged(MediaPlayer player) {
            refreshViews();
        }

        @Override
        public void onPause(MediaPlayer player) {
            refreshViews();
            showControllerArea();
        }

        @Override
        public void onCompletion(MediaPlayer player) {
            refreshViews();
            showControllerArea();
        }
    };

    public void setTitle(CharSequence title) {
        tv_title.setText(title == null ? "" : title);
    }

    /**
     * True between touch start and touch stop on the seek bar.
     */
    public boolean isStartTrackingTouch = false;

    public static String millisToMSStr(long millis) {
        // Truncates to whole seconds: 125900 ms gives 125 s and "02:05". Minutes are not wrapped
        // into hours, so 3725 s prints "62:05".
        int seconds = (int) (millis / 1000);
        return secondsToMSStr(seconds);
    }

    public static String secondsToMSStr(int seconds) {
        int m = seconds / 60;
        int s = seconds % 60;
        return addZero(m) + ":" + addZero(s);
    }

    public static String addZero(int n) {
        // Pads a single digit only: 7 becomes "07", 12 stays "12".
        if (n < 10) {
            return "0" + n;
        }
        return n + "";
    }

    public void onDestroy() {
        if (mp != null) {
            mp.removeListener(mMediaPlayerListener);
        }
    }

    /**
     * The latest scheduled auto-hide; replacing or clearing it disarms older ones.
     */
    public Runnable mHideControllerAreaRunnable;

    private void showControllerArea() {
        ll_controller_area.setVisibility(View.VISIBLE);
        btn_play_center.setVisibility(View.VISIBLE);
        // Auto-hide is scheduled only while playing, so the controls stay visible when playback is
        // paused or finished.
        if (mp != null && mp.isPlaying()) {
            postDelayed(mHideControllerAreaRunnable = new Runnable() {

                private Runnable innerRunnable = this;

                @Override
                public void run() {
                    // A stale runnable exits here, so showing the controls again restarts the full
                    // 2 s.
                    if (innerRunnable != mHideControllerAreaRunnable) {
                        return;
                    }
                    mHideControllerAreaRunnable = null;
                    // Checked again because playback may have paused during the 2 s.
                    if (mp != null && mp.isPlaying()) {
                        hideControllerArea();
                    }
                }
            }, 2000);
        }
    }

    private void hideControllerArea() {
        ll_controller_area.setVisibility(View.GONE);
        btn_play_center.setVisibility(View.GONE);
        // Clearing the field cancels any pending auto-hide through its identity check.
        mHideControllerAreaRunnable = null;
    }
}
