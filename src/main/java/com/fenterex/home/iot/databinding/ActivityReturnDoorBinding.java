/*
 * Binds the activity_return_door layout to typed references for its root LinearLayout and ten
 * child views. Both inflate overloads build the view tree and hand its root to bind, which looks
 * up every child by id in field order and passes them with the root to the constructor. bind can
 * also be called on a tree inflated elsewhere. Fields are final and set once, so a binding keeps
 * pointing at the tree it was built from and holds no other state.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGNetworkImageView;
import org.hg.lib.view.HGRoundRectBgButton;
import org.hg.lib.view.HGRoundRectBgTextView;

public final class ActivityReturnDoorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HGRoundRectBgButton btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final HGNetworkImageView ivGoodsPicture;

  @NonNull
  public final RecyclerView recyclerViewPictures;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final HGRoundRectBgTextView tvSelectedSku;

  @NonNull
  public final TextView tvTextLength;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Stores the references without checking them, so only bind ensures that none is null.
   */
  public ActivityReturnDoorBinding(@NonNull LinearLayout rootView,
      @NonNull HGRoundRectBgButton btnSubmit, @NonNull EditText etContent,
      @NonNull HGNetworkImageView ivGoodsPicture, @NonNull RecyclerView recyclerViewPictures,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull HGRoundRectBgTextView tvSelectedSku, @NonNull TextView tvTextLength,
      @NonNull TextView tvTotalCount, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.ivGoodsPicture = ivGoodsPicture;
    this.recyclerViewPictures = recyclerViewPictures;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvSelectedSku = tvSelectedSku;
    this.tvTextLength = tvTextLength;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturnDoorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params from the root element's layout_
    // attributes, so those attributes are ignored until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that matching layout params are built. Attaching is left to
    // addView below because inflating with attachToRoot true would return the parent, and bind
    // would then run on the wrong view. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_return_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnDoorBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id set.
    int id;
    // If several views are missing, only the earliest in this order is reported. With both
    // etContent and tvTotalPrice absent, the block is left at the second check and the message
    // names etContent.
    missingId: {
      id = R.id.btnSubmit;
      // The assignment casts the result to the declared type, so a view with this id but of
      // another class throws ClassCastException instead of reaching the null check.
      HGRoundRectBgButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivGoodsPicture;
      HGNetworkImageView ivGoodsPicture = rootView.findViewById(id);
      if (ivGoodsPicture == null) {
        break missingId;
      }

      id = R.id.recyclerViewPictures;
      RecyclerView recyclerViewPictures = rootView.findViewById(id);
      if (recyclerViewPictures == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvSelectedSku;
      HGRoundRectBgTextView tvSelectedSku = rootView.findViewById(id);
      if (tvSelectedSku == null) {
        break missingId;
      }

      id = R.id.tvTextLength;
      TextView tvTextLength = rootView.findViewById(id);
      if (tvTextLength == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException unless the
      // top of the tree is a LinearLayout.
      return new ActivityReturnDoorBinding((LinearLayout) rootView, btnSubmit, etContent,
          ivGoodsPicture, recyclerViewPictures, tvGoodsName, tvGoodsPrice, tvSelectedSku,
          tvTextLength, tvTotalCount, tvTotalPrice);
    }
    // getResourceName turns the int id into its package:type/entry name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
