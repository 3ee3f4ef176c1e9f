/*
 * Binds the empty-data child views (a retry button, a container, an image, a message text and a
 * loading text) after the layout has added them directly into a parent supplied by the caller,
 * rather than under a root of its own. inflate puts the layout's children into that parent and
 * then runs bind on the parent, so rootView is the parent and getRoot returns it. bind resolves
 * the five views by ID in a fixed order and throws a NullPointerException naming the first one it
 * cannot find, so a returned binding never holds a null field.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

public final class ChildrenOfEmptyDataViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final LinearLayout containerOfEmptyData;

  @NonNull
  public final ImageView ivEmptyData;

  @NonNull
  public final TextView tvEmptyData;

  @NonNull
  public final TextView tvLoading;

  public ChildrenOfEmptyDataViewBinding(@NonNull View rootView, @NonNull TextView btnRetry,
      @NonNull LinearLayout containerOfEmptyData, @NonNull ImageView ivEmptyData,
      @NonNull TextView tvEmptyData, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.containerOfEmptyData = containerOfEmptyData;
    this.ivEmptyData = ivEmptyData;
    this.tvEmptyData = tvEmptyData;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildrenOfEmptyDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout has no root of its own to return; the explicit
    // check turns a null into an immediate failure with the message "parent" before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout's views to parent, which is why bind is then
    // called on parent instead of on a returned root.
    inflater.inflate(R.layout.children_of_empty_data_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ChildrenOfEmptyDataViewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // id is updated before every lookup; for example, if tvEmptyData and tvLoading are both
    // absent, the block breaks at tvEmptyData and only that name appears in the message.
    missingId: {
      id = R.id.btnRetry;
      TextView btnRetry = (TextView) rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.containerOfEmptyData;
      LinearLayout containerOfEmptyData = (LinearLayout) rootView.findViewById(id);
      if (containerOfEmptyData == null) {
        break missingId;
      }

      id = R.id.ivEmptyData;
      ImageView ivEmptyData = (ImageView) rootView.findViewById(id);
      if (ivEmptyData == null) {
        break missingId;
      }

      id = R.id.tvEmptyData;
      TextView tvEmptyData = (TextView) rootView.findViewById(id);
      if (tvEmptyData == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = (TextView) rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      return new ChildrenOfEmptyDataViewBinding(rootView, btnRetry, containerOfEmptyData,
          ivEmptyData, tvEmptyData, tvLoading);
    }
    // getResourceName turns the numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
