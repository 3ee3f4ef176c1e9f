/*
 * Binds the message list item into a holder for its delete button, swipe layout, content, date and
 * title views. The inflate overloads inflate the layout and pass the root to bind. bind looks up
 * each of the five views by ID and throws on the first one missing. Here the root is a
 * LinearLayout, and the SwipeLayout is a descendant found by ID, so swipe handling goes through
 * the swipeLayout field rather than getRoot.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgButton;
import org.hg.lib.view.HGRoundRectBgTextView;

/**
 * 消息列表条目item
 */
public final class ItemTuyaMessageBinding implements ViewBinding {
  /**
   * Root of the item, distinct from swipeLayout; bind casts the passed view to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HGRoundRectBgButton btnDelete;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final HGRoundRectBgTextView tvDate;

  @NonNull
  public final TextView tvTitle;

  public ItemTuyaMessageBinding(@NonNull LinearLayout rootView,
      @NonNull HGRoundRectBgButton btnDelete, @NonNull SwipeLayout swipeLayout,
      @NonNull TextView tvContent, @NonNull HGRoundRectBgTextView tvDate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.swipeLayout = swipeLayout;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTuyaMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTuyaMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root; a true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tuya_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTuyaMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDelete;
      HGRoundRectBgButton btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      // The SwipeLayout is a descendant looked up by ID, not the root, so it is null-checked like
      // the other views.
      id = R.id.swipeLayout;
      SwipeLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      HGRoundRectBgTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all five lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ItemTuyaMessageBinding((LinearLayout) rootView, btnDelete, swipeLayout, tvContent,
          tvDate, tvTitle);
    }
    // id holds the ID whose lookup returned null, for example R.id.tvDate if the date view is
    // absent, and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
