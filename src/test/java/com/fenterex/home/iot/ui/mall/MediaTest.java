/*
 * Drives the video player and the picture gallery with Robolectric's media player shadow. The
 * first test finds a rating with a video and registers that video's length and load time with the
 * shadow. It then plays the video inline, switches to full screen and back, and opens a video that
 * fails to load. The second test opens the gallery directly with three pictures.
 */
package com.fenterex.home.iot.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.testing.Backend;
import com.fenterex.home.iot.ui.activity.goods.GoodsRatingListActivity;
import com.fenterex.home.iot.testing.Ui;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.hg.lib.activity.GalleryActivity;
import org.hg.videoplayer.activity.FullScreenPlayerActivity;
import org.hg.videoplayer.activity.VideoPlayerActivity;
import org.hg.videoplayer.player.AndroidMediaPlayer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Playing a review video, inline and full screen, and pictures full screen. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void theVideoPlaysInlineAndFullScreenAndTheControlsReact() {
        Ui.tap(Shop.detail(1).vb.btnMoreRatings);
        GoodsRatingListActivity ratings = Ui.next(GoodsRatingListActivity.class);
        Ui.waitUntil("the ratings", () -> !ratings.presenter.data.isEmpty());
        int i = 0;
        while (ratings.presenter.data.get(i).getVideos().length == 0) i++;
        String url = ratings.presenter.data.get(i).getVideos()[0];
        // The video lasts 60 000 ms and takes 1 000 ms to prepare, so the shown length is 01:00.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60_000, 1_000));
        RecyclerView media = Ui.row(ratings.vb.recyclerView, i).findViewById(R.id.recyclerView);
        Ui.tap(Ui.row(media, 0));
        VideoPlayerActivity player = Ui.next(VideoPlayerActivity.class);
        // The player is given a 1080×608 surface by calling the listener directly, which is what
        // lets it open the video.
        player.texture_view.getSurfaceTextureListener().onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(0), 1080, 608);
        // Paused while the video still loads, it does not start once loaded.
        Ui.tap(player.my_media_controller.iv_play);
        // Two seconds is longer than the one-second preparation, so the video has loaded by now.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(player.mMediaPlayer.isPlaying());
        Ui.tap(player.my_media_controller.iv_play);
        Ui.waitUntil("playing", () -> player.mMediaPlayer.isPlaying());
        assertEquals("01:00", player.my_media_controller.tv_duration_time.getText().toString());
        Ui.tap(player.my_media_controller.iv_play);
        assertFalse(player.mMediaPlayer.isPlaying());
        Ui.tap(player.my_media_controller.btn_fullscreen);
        // Turned, the full-screen player is recreated and takes the same player over again.
        FullScreenPlayerActivity full = Robolectric.buildActivity(FullScreenPlayerActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().recreate().get();
        // The recreated full-screen player keeps its full-screen state.
        assertTrue(full.my_media_controller.mIsFullscreen);
        Ui.tap(full.my_media_controller.iv_play);
        // Play in full screen drives the inline screen's media player, which shows the two screens
        // share one player.
        assertTrue(player.mMediaPlayer.isPlaying());
        Ui.tap(full.my_media_controller.btn_fullscreen);
        // Pressing the full-screen button again closes the full-screen activity.
        assertTrue(full.isFinishing());

        // A video that can't be opened does not start; the device's player would throw.
        ShadowMediaPlayer.addException(DataSource.toDataSource("broken.mp4"), new IOException());
        VideoPlayerActivity.startActivity(ratings, "broken.mp4");
        VideoPlayerActivity broken = Ui.next(VideoPlayerActivity.class);
        // ASSERT makes any call on the player in an invalid state fail the test, so an attempt to
        // start the broken video cannot pass silently.
        shadowOf(((AndroidMediaPlayer) broken.mMediaPlayer).mPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        broken.texture_view.getSurfaceTextureListener().onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(0), 1080, 608);
        assertFalse(broken.mMediaPlayer.isPlaying());
    }

    @Test
    public void picturesPageWithTheirIndexAndATapCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
                .putStringArrayListExtra(GalleryActivity.EXTRA_URLS, new ArrayList<>(Arrays.asList("a.png", "b.png", "c.png")))
                .putExtra(GalleryActivity.EXTRA_INDEX, 1);
        GalleryActivity gallery = Ui.open(GalleryActivity.class, intent);
        // Index 1 is shown counting from one, as "2/3".
        assertEquals("2/3", gallery.vb.tvIndex.getText().toString());
        gallery.vb.pager.setCurrentItem(2);
        assertEquals("3/3", gallery.vb.tvIndex.getText().toString());
        // Tapping the shown photo closes the gallery.
        View page = gallery.vb.pager.getChildAt(0);
        Ui.tap(page.findViewById(org.hg.lib.R.id.photoView));
        assertTrue(gallery.isFinishing());
    }
}
