/*
 * Plays one video from a URL or absolute file path given in the launching Intent, with an optional
 * title. onCreate checks the source, creates a player, links it to the media controller and a
 * TextureView, and starts playback only once the view's surface becomes available, keeping that
 * Surface in mSurface. When a full-screen result comes back, the saved Surface is given back to
 * the player, and onDestroy releases the player.
 */
package org.hg.videoplayer.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import org.hg.videoplayer.R;
import org.hg.videoplayer.player.MediaPlayer;
import org.hg.videoplayer.view.MyMediaController;
import org.hg.videoplayer.view.MyTextureView;

public class VideoPlayerActivity extends AppCompatActivity {

    public MediaPlayer mMediaPlayer;

    /**
     * Matched in onActivityResult to detect a return from the full-screen player.
     */
    public static final int REQUEST_CODE_FULLSCREEN_PLAYER = 1;

    public MyMediaController my_media_controller;
    public MyTextureView texture_view;
    public android.view.Surface mSurface;

    /**
     * Intent key for the video source; the title travels under EXTRA_TITLE.
     */
    public static final String EXTRA_URL = "url";

    public static void startActivity(Context context, String url) {
        // Without a title, EXTRA_TITLE is stored as null and the controller gets a null title.
        startActivity(context, url, null);
    }

    public static void startActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(Intent.EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_video_player);
        transparencyStatusBar(this);
        texture_view = findViewById(R.id.textureView);
        my_media_controller = findViewById(R.id.myMediaController);
        my_media_controller.setTitle(getIntent().getStringExtra(Intent.EXTRA_TITLE));
        my_media_controller.findViewById(R.id.imgBack1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String url = getIntent().getStringExtra(EXTRA_URL);
        // A missing or empty URL ends the activity before any player is created, which is why
        // onDestroy checks mMediaPlayer for null.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        } else {
            //本地文件路径不存在时直接关闭
            if (url.startsWith("/")) {
                File file = new File(url);
                if (!file.exists()) {
                    finish();
                    return;
                }
            }
        }
        // The listener keeps texture_view sized to the video on prepare and on size changes, and
        // the controller gets the player before the source is set.
        mMediaPlayer = MediaPlayer.getAndroidMediaPlayer(this);
        mMediaPlayer.addListener(new MediaPlayer.Listener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                texture_view.setVideoSize(mp.getVideoWidth(), mp.getVideoHeigth());
            }

            @Override
            public void onSizeChanged(MediaPlayer mp) {
                texture_view.setVideoSize(mp.getVideoWidth(), mp.getVideoHeigth());
            }
        });
        my_media_controller.setPlayer(this, mMediaPlayer, false);
        mMediaPlayer.setDataSource(url);
        texture_view.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // The Surface is kept in mSurface so it can be handed back after full-screen
                // playback, and start is called only once a surface exists.
                mMediaPlayer.setSurface(mSurface = new Surface(surface));
                mMediaPlayer.start();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // The saved Surface is released here, and returning true lets TextureView release
                // the SurfaceTexture.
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
    }

    @Override
    public void onDestroy() {
        if (mMediaPlayer != null) {
            // The player is only created after the URL checks pass, so an early finish reaches
            // here with it still null.
            mMediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_FULLSCREEN_PLAYER:
                // Any result for this request code, including a cancelled one, puts the saved
                // surface back on the player so video returns to this screen's texture view.
                mMediaPlayer.setSurface(mSurface);
                break;
        }
    }

    /**
     * 设置透明的状态栏
     */
    private void transparencyStatusBar(Activity activity) {
        // From API 21 content is laid out under a transparent status bar, which needs
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS for the colour to apply; API 19–20 fall back to a
        // translucent bar, and lower versions get no change.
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
