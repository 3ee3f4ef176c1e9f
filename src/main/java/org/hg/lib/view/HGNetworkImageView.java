/*
 * Loads images into a rounded image view with Picasso, from a URL, a file or a resource.
 * mCurrentImg remembers the last URL string or resource id, so a repeat request for the same
 * source is skipped. A -1 placeholder or error resource is replaced by transparent. An optional
 * listener hears about success or failure, and when one is set the fade-in is turned off.
 */
package org.hg.lib.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

// 加载网络图片的视图控件
public class HGNetworkImageView extends HGRoundRectImageView {

  /**
   * Log tag taken from the class name.
   */
  public static final String TAG = HGNetworkImageView.class.getSimpleName();

  public interface OnLoadNetworkImageSuccessListener {
    void onLoadSuccess();
    void onLoadFailed();
  }

  public HGNetworkImageView(Context context) {
    this(context, null);
  }

  public HGNetworkImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void loadNetworkImageWithRadius(String url, @DrawableRes int placeHolder, int radiusDp) {
    // The corner radius is turned from dp to px before the load starts.
    setRadius(dp2px(radiusDp));
    loadNetworkImage(url, placeHolder);
  }

  public void loadNetworkImageWithRadius(String url, int radiusDp) {
    setRadius(dp2px(radiusDp));
    loadNetworkImage(url);
  }

  public void loadNetworkImage(String url) {
    // -1 means no resource and is replaced by transparent further on.
    loadNetworkImage(url, -1);
  }

  public void loadNetworkImage(String url, @DrawableRes int imgDefault) {
    loadNetworkImage(url, -1, imgDefault);
  }

  public void loadNetworkImage(String urlString, @DrawableRes int imgFetching,
    @DrawableRes int imgDefault) {
    if (imgFetching == -1) {
      imgFetching = android.R.color.transparent;
    }
    if (imgDefault == -1) {
      imgDefault = android.R.color.transparent;
    }
    // A null or empty URL shows the default resource, and setImageResource records its id, so a
    // later URL is not mistaken for a repeat.
    if (TextUtils.isEmpty(urlString)) {
      Picasso.with(getContext()).cancelRequest(this);
      setImageResource(imgDefault);
      return;
    }
    // Only a String equal to the last accepted URL matches; a stored Integer or null never does.
    if (urlString.equals(mCurrentImg)) {
      return;
    }
    // Recorded before the load finishes, so the same URL is skipped even while it is still loading
    // or after it has failed.
    mCurrentImg = urlString;
    RequestCreator requestCreator = Picasso.with(getContext()).load(urlString);
    requestCreator.placeholder(imgFetching);
    requestCreator.error(imgDefault);
    if (onLoadNetworkImageSuccessListener != null) {
      requestCreator.noFade();
    }
    // A Callback is built only when a listener exists; it checks the field again in case the
    // listener was cleared before the load ends.
    requestCreator.into(this, onLoadNetworkImageSuccessListener == null
      ? null : new Callback() {
        @Override
        public void onSuccess() {
          if (onLoadNetworkImageSuccessListener != null) {
            onLoadNetworkImageSuccessListener.onLoadSuccess();
          }
        }

        @Override
        public void onError() {
          if (onLoadNetworkImageSuccessListener != null) {
            onLoadNetworkImageSuccessListener.onLoadFailed();
          }
        }
      });
  }

  @Override
  public void setImageDrawable(@Nullable Drawable drawable) {
    super.setImageDrawable(drawable);
    Log.e(TAG, "setImageDrawable()");
  }

  public void loadFileImage(File file) {
    if (file.equals(mCurrentImg)) {
      return;
    }
    // Clearing the record means the next URL or resource call is never skipped as a repeat.
    mCurrentImg = null;
    Picasso.with(getContext())
      .load(file)
      .into(this);
  }

  /**
   * Holds the last URL String or resource Integer, or null after a file load.
   */
  public Object mCurrentImg;

  @Override
  public void setImageResource(@DrawableRes int resId) {
    // The id is boxed so it can be compared with a stored Integer; the same id twice skips the
    // second call.
    if (Integer.valueOf(resId).equals(mCurrentImg)) {
      return;
    }
    mCurrentImg = resId;
    super.setImageResource(resId);
  }

  private int dp2px(float dpVal) {
    // The result is truncated: density 2.75 and 10 dp give 27 px.
    return (int) (getContext().getResources().getDisplayMetrics().density * dpVal);
  }

  /**
   * Read when a load starts and again when its callback fires.
   */
  public OnLoadNetworkImageSuccessListener onLoadNetworkImageSuccessListener;

  public void setOnLoadNetworkImageSuccessListener(
    OnLoadNetworkImageSuccessListener onLoadNetworkImageSuccessListener
  ) {
    this.onLoadNetworkImageSuccessListener = onLoadNetworkImageSuccessListener;
  }
}
