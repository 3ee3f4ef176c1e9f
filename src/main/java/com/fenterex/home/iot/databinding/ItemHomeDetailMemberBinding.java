/*
 * Binds item_home_detail_member, which has a LinearLayout root and six views found by id inside
 * it. One of those six is containerOfItem, a LinearLayout looked up by id rather than taken from
 * the root. Both inflate methods create the tree and hand it to bind. bind resolves the six views
 * in a fixed order and throws a NullPointerException naming the first one that is missing.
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

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGNetworkImageView;

public final class ItemHomeDetailMemberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerOfItem;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final HGNetworkImageView ivHead;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAdmin;

  @NonNull
  public final TextView tvNickname;

  public ItemHomeDetailMemberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerOfItem, @NonNull View dividerBottom,
      @NonNull HGNetworkImageView ivHead, @NonNull TextView tvAccount, @NonNull TextView tvAdmin,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.containerOfItem = containerOfItem;
    this.dividerBottom = dividerBottom;
    this.ivHead = ivHead;
    this.tvAccount = tvAccount;
    this.tvAdmin = tvAdmin;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDetailMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDetailMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only lends layout params; the addView below attaches, and it
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_detail_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDetailMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the absent view. findViewById also
    // tests rootView itself, so containerOfItem resolves to the root if the root carries that id.
    missingId: {
      id = R.id.containerOfItem;
      LinearLayout containerOfItem = rootView.findViewById(id);
      if (containerOfItem == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.ivHead;
      HGNetworkImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAdmin;
      TextView tvAdmin = rootView.findViewById(id);
      if (tvAdmin == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemHomeDetailMemberBinding((LinearLayout) rootView, containerOfItem, dividerBottom,
          ivHead, tvAccount, tvAdmin, tvNickname);
    }
    // With ivHead and tvAdmin both absent, id holds ivHead's id, and the message shows its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
