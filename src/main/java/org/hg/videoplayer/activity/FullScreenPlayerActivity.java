/*
 * Full-screen player screen that takes over a MediaPlayer already in use, handed over through a
 * static field that startActivityForResult sets before the activity starts. onCreate adds a size
 * listener and, once the TextureView surface exists, points the player at it. onDestroy removes
 * the listener and, when the screen closes, clears the static field. The result is always RESULT_OK, and
 * VideoPlayerActivity gives its own saved surface back to the player when a result arrives for its
 * request code.
 */
package org.hg.videoplayer.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Bundle;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import org.hg.videoplayer.R;
import org.hg.videoplayer.player.MediaPlayer;
import org.hg.videoplayer.view.MyMediaController;
import org.hg.videoplayer.view.MyTextureView;

public class FullScreenPlayerActivity extends AppCompatActivity {

    /**
     * Static so the player can pass to the new activity without an Intent; it must be set before
     * onCreate runs, which otherwise closes the screen.
     */
    public static MediaPlayer mMediaPlayer;

    public MyMediaController my_media_controller;
    public MyTextureView texture_view;
    public Surface mSurface;
    /**
     * Keeps the texture view sized to the video both when the player is prepared and when the
     * video size changes.
     */
    public MediaPlayer.Listener mListener = new MediaPlayer.Listener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            if (texture_view != null) {
                texture_view.setVideoSize(mp.getVideoWidth(), mp.getVideoHeigth());
            }
        }

        @Override
        public void onSizeChanged(MediaPlayer mp) {
            if (texture_view != null) {
                texture_view.setVideoSize(mp.getVideoWidth(), mp.getVideoHeigth());
            }
        }
    };

    public static void startActivityForResult(Activity context, MediaPlayer mediaPlayer,String title, int requestCode) {
        mMediaPlayer = mediaPlayer;
        Intent intent = new Intent(context, FullScreenPlayerActivity.class);
        intent.putExtra(Intent.EXTRA_TITLE, title);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored after the process was killed, no player was handed over: back to the caller.
        if (mMediaPlayer == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_full_screen_player);
        transparencyStatusBar(this);
        //必须先初始化
        initViews();
        // Set up front, so every way out, the back key or the imgBack1 button, returns RESULT_OK.
        setResult(RESULT_OK);
        //然后赋值
        //填入全屏的MediaPlayer
        mMediaPlayer.addListener(mListener);
        texture_view.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // Each time a SurfaceTexture becomes available, a new Surface wrapping it is
                // handed to the shared player.
                mMediaPlayer.setSurface(mSurface = new Surface(surface));
                //竖屏切换到全屏时，要手动设置一下
                texture_view.setVideoSize(mMediaPlayer.getVideoWidth(),mMediaPlayer.getVideoHeigth());
            }
            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }
            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // The player has its inline surface back by now, so this Surface is released and
                // returning true lets TextureView release the SurfaceTexture.
                if (mSurface != null) {
                    mSurface.release();
                    mSurface = null;
                }
                return true;
            }
            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        my_media_controller.setPlayer(this, mMediaPlayer, true);
        // The title is whatever the caller passed, and may be null.
        my_media_controller.setTitle(getIntent().getStringExtra(Intent.EXTRA_TITLE));
    }

    private void initViews() {
        texture_view = findViewById(R.id.textureView);
        my_media_controller = findViewById(R.id.myMediaController);
        my_media_controller.findViewById(R.id.imgBack1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The listener must be removed before the static field is cleared, since that field is the
        // only reference held here; the field is cleared only when the screen closes, so a
        // recreated screen (after a rotation) takes the player over again. The player is not
        // released, and VideoPlayerActivity releases its own instance in its onDestroy.
        if (my_media_controller != null) {
            mMediaPlayer.removeListener(mListener);
            my_media_controller.onDestroy();
        }
        if (isFinishing()) {
            mMediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * 设置透明的状态栏
     */
    private void transparencyStatusBar(Activity activity) {
        // From API 21 the layout extends under the status bar, FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        // lets setStatusBarColor take effect, and the bar is made transparent; API 19–20 can only
        // make it translucent, and older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            Window window = activity.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    , WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
