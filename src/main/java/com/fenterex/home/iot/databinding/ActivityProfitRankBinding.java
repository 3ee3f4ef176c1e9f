/*
 * Holds typed references to the views of the activity_profit_rank layout, all under a FrameLayout
 * root. These are the champion, second-winner and third-winner image and text views, a podium
 * image, two Space views and a RecyclerView. inflate inflates the layout without attaching it,
 * passes the root to bind, and can add it to a parent afterwards. bind resolves sixteen views by
 * id in a fixed order and throws a NullPointerException naming the first missing one. Only when
 * all are found does it pass them with the root to the constructor, whose final fields tie the
 * binding to that one view tree.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGNetworkImageView;

public final class ActivityProfitRankBinding implements ViewBinding {
  /**
   * This root is a FrameLayout, unlike the LinearLayout roots of the other bindings, and bind
   * casts the given view to that type.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivChampionBg;

  /**
   * The three HGNetworkImageView fields are declared as that class, so the views under their ids
   * must be of it. A plain ImageView there makes bind throw ClassCastException on assignment.
   */
  @NonNull
  public final HGNetworkImageView ivChampionHead;

  @NonNull
  public final ImageView ivPodium;

  @NonNull
  public final ImageView ivSecondWinnerBg;

  @NonNull
  public final HGNetworkImageView ivSecondWinnerHead;

  @NonNull
  public final ImageView ivThirdWinnerBg;

  @NonNull
  public final HGNetworkImageView ivThirdWinnerHead;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both Space fields use the androidx.legacy.widget class imported above, not
   * android.widget.Space. A layout element of the other class under these ids fails the cast in
   * bind.
   */
  @NonNull
  public final Space secondWinnerBottomEnd;

  @NonNull
  public final Space thirdWinnerStartBottom;

  @NonNull
  public final TextView tvChampionName;

  @NonNull
  public final TextView tvChampionProfit;

  @NonNull
  public final TextView tvSecondWinnerName;

  @NonNull
  public final TextView tvSecondWinnerProfit;

  @NonNull
  public final TextView tvThirdWinnerName;

  @NonNull
  public final TextView tvThirdWinnerProfit;

  /**
   * The root and sixteen child views arrive in alphabetical order, and bind passes them in the
   * same order. Many parameters share a type, such as TextView, so swapped arguments would still
   * compile; adding a field means updating both lists together.
   */
  public ActivityProfitRankBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivChampionBg,
      @NonNull HGNetworkImageView ivChampionHead, @NonNull ImageView ivPodium,
      @NonNull ImageView ivSecondWinnerBg, @NonNull HGNetworkImageView ivSecondWinnerHead,
      @NonNull ImageView ivThirdWinnerBg, @NonNull HGNetworkImageView ivThirdWinnerHead,
      @NonNull RecyclerView recyclerView, @NonNull Space secondWinnerBottomEnd,
      @NonNull Space thirdWinnerStartBottom, @NonNull TextView tvChampionName,
      @NonNull TextView tvChampionProfit, @NonNull TextView tvSecondWinnerName,
      @NonNull TextView tvSecondWinnerProfit, @NonNull TextView tvThirdWinnerName,
      @NonNull TextView tvThirdWinnerProfit) {
    this.rootView = rootView;
    this.ivChampionBg = ivChampionBg;
    this.ivChampionHead = ivChampionHead;
    this.ivPodium = ivPodium;
    this.ivSecondWinnerBg = ivSecondWinnerBg;
    this.ivSecondWinnerHead = ivSecondWinnerHead;
    this.ivThirdWinnerBg = ivThirdWinnerBg;
    this.ivThirdWinnerHead = ivThirdWinnerHead;
    this.recyclerView = recyclerView;
    this.secondWinnerBottomEnd = secondWinnerBottomEnd;
    this.thirdWinnerStartBottom = thirdWinnerStartBottom;
    this.tvChampionName = tvChampionName;
    this.tvChampionProfit = tvChampionProfit;
    this.tvSecondWinnerName = tvSecondWinnerName;
    this.tvSecondWinnerProfit = tvSecondWinnerProfit;
    this.tvThirdWinnerName = tvThirdWinnerName;
    this.tvThirdWinnerProfit = tvThirdWinnerProfit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfitRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfitRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root even with a parent, so bind casts and searches
    // the right view. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_profit_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfitRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below names the missing view.
    int id;
    // Any lookup that returns null breaks out of this labeled block, skipping the return, so the
    // throw below runs with id set to that lookup's id.
    missingId: {
      id = R.id.ivChampionBg;
      ImageView ivChampionBg = rootView.findViewById(id);
      if (ivChampionBg == null) {
        break missingId;
      }

      id = R.id.ivChampionHead;
      HGNetworkImageView ivChampionHead = rootView.findViewById(id);
      if (ivChampionHead == null) {
        break missingId;
      }

      id = R.id.ivPodium;
      ImageView ivPodium = rootView.findViewById(id);
      if (ivPodium == null) {
        break missingId;
      }

      id = R.id.ivSecondWinnerBg;
      ImageView ivSecondWinnerBg = rootView.findViewById(id);
      if (ivSecondWinnerBg == null) {
        break missingId;
      }

      id = R.id.ivSecondWinnerHead;
      HGNetworkImageView ivSecondWinnerHead = rootView.findViewById(id);
      if (ivSecondWinnerHead == null) {
        break missingId;
      }

      id = R.id.ivThirdWinnerBg;
      ImageView ivThirdWinnerBg = rootView.findViewById(id);
      if (ivThirdWinnerBg == null) {
        break missingId;
      }

      id = R.id.ivThirdWinnerHead;
      HGNetworkImageView ivThirdWinnerHead = rootView.findViewById(id);
      if (ivThirdWinnerHead == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.secondWinnerBottomEnd;
      Space secondWinnerBottomEnd = rootView.findViewById(id);
      if (secondWinnerBottomEnd == null) {
        break missingId;
      }

      id = R.id.thirdWinnerStartBottom;
      Space thirdWinnerStartBottom = rootView.findViewById(id);
      if (thirdWinnerStartBottom == null) {
        break missingId;
      }

      id = R.id.tvChampionName;
      TextView tvChampionName = rootView.findViewById(id);
      if (tvChampionName == null) {
        break missingId;
      }

      id = R.id.tvChampionProfit;
      TextView tvChampionProfit = rootView.findViewById(id);
      if (tvChampionProfit == null) {
        break missingId;
      }

      id = R.id.tvSecondWinnerName;
      TextView tvSecondWinnerName = rootView.findViewById(id);
      if (tvSecondWinnerName == null) {
        break missingId;
      }

      id = R.id.tvSecondWinnerProfit;
      TextView tvSecondWinnerProfit = rootView.findViewById(id);
      if (tvSecondWinnerProfit == null) {
        break missingId;
      }

      id = R.id.tvThirdWinnerName;
      TextView tvThirdWinnerName = rootView.findViewById(id);
      if (tvThirdWinnerName == null) {
        break missingId;
      }

      id = R.id.tvThirdWinnerProfit;
      TextView tvThirdWinnerProfit = rootView.findViewById(id);
      if (tvThirdWinnerProfit == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The FrameLayout cast throws
      // ClassCastException if the top view of the layout is another type.
      return new ActivityProfitRankBinding((FrameLayout) rootView, ivChampionBg, ivChampionHead,
          ivPodium, ivSecondWinnerBg, ivSecondWinnerHead, ivThirdWinnerBg, ivThirdWinnerHead,
          recyclerView, secondWinnerBottomEnd, thirdWinnerStartBottom, tvChampionName,
          tvChampionProfit, tvSecondWinnerName, tvSecondWinnerProfit, tvThirdWinnerName,
          tvThirdWinnerProfit);
    }
    // Lookups run in declaration order. If both recyclerView and tvChampionName are missing, seven
    // lookups pass and the eighth fails, so the message names only recyclerView, as in
    // <package>:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
