/*
 * Binds the activity_web_view layout, a LinearLayout root holding an empty-data view and a
 * WebView, to typed final fields. inflate loads the layout and passes its root to bind. bind
 * requires both children and throws, naming the first missing id, if either is absent.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.ui.view.EmptyDataView;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EmptyDataView emptyDataView;

  @NonNull
  public final WebView webview;

  /**
   * Stores both views as given; only bind checks that they exist.
   */
  public ActivityWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyDataView emptyDataView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.emptyDataView = emptyDataView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root is returned. It is added to parent only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // emptyDataView is checked first, so when both views are absent the message names
    // emptyDataView.
    missingId: {
      id = R.id.emptyDataView;
      EmptyDataView emptyDataView = (EmptyDataView) rootView.findViewById(id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.webview;
      // Cast to the platform WebView; a view with this id of another class throws
      // ClassCastException.
      WebView webview = (WebView) rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which must match the layout's top element.
      return new ActivityWebViewBinding((LinearLayout) rootView, emptyDataView, webview);
    }
    // getResourceName turns the failing id into a "package:id/name" style string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
