/*
 * Transforms the TextureView content with a matrix so the video keeps its aspect ratio and sits
 * centred, with bars on the short side. setVideoSize stores the size and recomputes at once from
 * the view's current width and height; nothing in this class recomputes when the view is resized.
 */
package org.hg.videoplayer.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * 视频view
 */
public class MyTextureView extends TextureView {

    public int mVideoWidth;
    public int mVideoHeight;

    public MyTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        // A zero dimension would make the scale factors divide by zero, so such a size is ignored
        // and the previous transform stays.
        if (videoWidth == 0 || videoHeight == 0) {
            return;
        }
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
        updateTextureViewSizeCenter();
    }

    //居中适配
    private void updateTextureViewSizeCenter() {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // The smaller of sx and sy is used below. Example: a 1080×1920 view and a 1920×1080 video
        // give sx = 0.5625 and sy ≈ 1.78, so the else branch scales by sx and the frame shows
        // 1080×607.5, centred vertically.
        float sx = (float) viewWidth / (float) mVideoWidth;
        float sy = (float) viewHeight / (float) mVideoHeight;
        Matrix matrix = new Matrix();
        //第1步:把视频区移动到View区,使两者中心点重合
        matrix.preTranslate((viewWidth - mVideoWidth) / 2, (viewHeight - mVideoHeight) / 2);
        //第2步:因为默认视频是fitXY的形式显示的,所以首先要缩放还原回来
        matrix.preScale(mVideoWidth / (float) viewWidth, mVideoHeight / (float) viewHeight);
        //第3步,等比例放大或缩小,直到视频区的一边和View一边相等,如果另一边和view的一边不相等,则留下空隙
        if (sx >= sy) {
            matrix.postScale(sy, sy, viewWidth / 2, viewHeight / 2);
        } else {
            matrix.postScale(sx, sx, viewWidth / 2, viewHeight / 2);
        }

        setTransform(matrix);
        postInvalidate();
    }

    private void update() {
        getWidth();
        getHeight();
    }
}
