/*
 * Holds direct references to the views of the R.layout.activity_goods_detail layout so callers can
 * reach them without repeating lookups. A caller gets an instance from one of the two inflate
 * methods, which inflate that layout and hand its root to bind, or calls bind directly on a tree
 * that is already inflated. bind looks up every required id under the root in a fixed order. It
 * either builds the binding from all of them or throws a NullPointerException that names the first
 * id it could not find. Once built, the instance does not change: every field is final, and
 * getRoot returns the LinearLayout the views were found under.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.ui.view.SquaredBanner;

import org.hg.lib.view.HGRoundRectBgTextView;

/**
 * Each public final field points at one view inside a single inflated tree; fields are assigned
 * once in the constructor and never replaced, so every newly inflated tree needs its own binding.
 */
public final class ActivityGoodsDetailBinding implements ViewBinding {
  /**
   * Root of the tree that every other field was found under; bind casts its argument to
   * LinearLayout to fill this, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SquaredBanner banner;

  @NonNull
  public final HGRoundRectBgTextView btnBuyDirectly;

  @NonNull
  public final LinearLayout btnCustomerService;

  @NonNull
  public final TextView btnMoreEvaluation;

  @NonNull
  public final TextView btnMoreQuestions;

  @NonNull
  public final TextView btnMoreRatings;

  @NonNull
  public final HGRoundRectBgTextView btnNext;

  @NonNull
  public final View centerLineOfPreditBg;

  @NonNull
  public final LinearLayout containerOfBrandInsurance;

  @NonNull
  public final ConstraintLayout containerOfPredictProfit;

  @NonNull
  public final LinearLayout containerOfProductEvaluations;

  @NonNull
  public final LinearLayout containerOfQuestions;

  @NonNull
  public final LinearLayout containerOfRatings;

  @NonNull
  public final View dividerQuestionTitle;

  @NonNull
  public final View dividerTryIllustrationTitle;

  @NonNull
  public final ImageView ivAlipayLogo;

  @NonNull
  public final ImageView ivPredictBg;

  @NonNull
  public final TextView labelProductEvaluation;

  @NonNull
  public final TextView labelQuestions;

  @NonNull
  public final TextView labelRatings;

  @NonNull
  public final TextView labelTryGoodsProfit;

  @NonNull
  public final RecyclerView rvBrandInsurance;

  @NonNull
  public final TextView tvGoodsDesc;

  @NonNull
  public final TextView tvGoodsDetailsTitle;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsOldPrice;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvMakeMoneyByAlipayPreAuth;

  @NonNull
  public final TextView tvQuestionsCount;

  @NonNull
  public final TextView tvQuestionsTitle;

  @NonNull
  public final TextView tvTryGoodsPredictProfitEveryday;

  @NonNull
  public final TextView tvTryIllustrationTitle;

  @NonNull
  public final TextView tvUnitOfPredictProfit;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores each argument in the field of the same name with no lookup or validation; bind is the
   * path that guarantees each argument came from findViewById on rootView and was non-null.
   */
  public ActivityGoodsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SquaredBanner banner, @NonNull HGRoundRectBgTextView btnBuyDirectly,
      @NonNull LinearLayout btnCustomerService, @NonNull TextView btnMoreEvaluation,
      @NonNull TextView btnMoreQuestions, @NonNull TextView btnMoreRatings,
      @NonNull HGRoundRectBgTextView btnNext, @NonNull View centerLineOfPreditBg,
      @NonNull LinearLayout containerOfBrandInsurance,
      @NonNull ConstraintLayout containerOfPredictProfit,
      @NonNull LinearLayout containerOfProductEvaluations,
      @NonNull LinearLayout containerOfQuestions, @NonNull LinearLayout containerOfRatings,
      @NonNull View dividerQuestionTitle, @NonNull View dividerTryIllustrationTitle,
      @NonNull ImageView ivAlipayLogo, @NonNull ImageView ivPredictBg,
      @NonNull TextView labelProductEvaluation, @NonNull TextView labelQuestions,
      @NonNull TextView labelRatings, @NonNull TextView labelTryGoodsProfit,
      @NonNull RecyclerView rvBrandInsurance, @NonNull TextView tvGoodsDesc,
      @NonNull TextView tvGoodsDetailsTitle, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsOldPrice, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvMakeMoneyByAlipayPreAuth, @NonNull TextView tvQuestionsCount,
      @NonNull TextView tvQuestionsTitle, @NonNull TextView tvTryGoodsPredictProfitEveryday,
      @NonNull TextView tvTryIllustrationTitle, @NonNull TextView tvUnitOfPredictProfit,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnBuyDirectly = btnBuyDirectly;
    this.btnCustomerService = btnCustomerService;
    this.btnMoreEvaluation = btnMoreEvaluation;
    this.btnMoreQuestions = btnMoreQuestions;
    this.btnMoreRatings = btnMoreRatings;
    this.btnNext = btnNext;
    this.centerLineOfPreditBg = centerLineOfPreditBg;
    this.containerOfBrandInsurance = containerOfBrandInsurance;
    this.containerOfPredictProfit = containerOfPredictProfit;
    this.containerOfProductEvaluations = containerOfProductEvaluations;
    this.containerOfQuestions = containerOfQuestions;
    this.containerOfRatings = containerOfRatings;
    this.dividerQuestionTitle = dividerQuestionTitle;
    this.dividerTryIllustrationTitle = dividerTryIllustrationTitle;
    this.ivAlipayLogo = ivAlipayLogo;
    this.ivPredictBg = ivPredictBg;
    this.labelProductEvaluation = labelProductEvaluation;
    this.labelQuestions = labelQuestions;
    this.labelRatings = labelRatings;
    this.labelTryGoodsProfit = labelTryGoodsProfit;
    this.rvBrandInsurance = rvBrandInsurance;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvGoodsDetailsTitle = tvGoodsDetailsTitle;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsOldPrice = tvGoodsOldPrice;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvMakeMoneyByAlipayPreAuth = tvMakeMoneyByAlipayPreAuth;
    this.tvQuestionsCount = tvQuestionsCount;
    this.tvQuestionsTitle = tvQuestionsTitle;
    this.tvTryGoodsPredictProfitEveryday = tvTryGoodsPredictProfitEveryday;
    this.tvTryIllustrationTitle = tvTryIllustrationTitle;
    this.tvUnitOfPredictProfit = tvUnitOfPredictProfit;
    this.viewPager = viewPager;
  }

  /**
   * Returns the stored root with the narrower LinearLayout type, which Java allows as a covariant
   * override of ViewBinding's View return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the layout is inflated detached, so the layout attributes on its root are not
   * resolved against any container's LayoutParams.
   */
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and attachToParent
   * true, parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, because LayoutInflater would
    // otherwise return parent instead of the new layout, and bind needs the layout's own root;
    // passing parent still lets the root's layout parameters match that parent type.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, the exception from bind propagates, and when attachToParent was true
    // the root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated: each required id is searched for with
   * findViewById, which also checks rootView itself, and the first id that is absent ends the
   * search.
   */
  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // This labeled block acts as a forward jump: every null check breaks out of it to the error
    // path below, so the return at its end is reached only when all 34 lookups succeed.
    missingId: {
      // Ids are checked in alphabetical order of their field names, so when several are missing
      // the error names the earliest one; with both banner and viewPager absent, it reports
      // banner.
      id = R.id.banner;
      // The cast runs before the null check, so a view that exists under this id but is not a
      // SquaredBanner raises ClassCastException instead of the missing-view error.
      SquaredBanner banner = (SquaredBanner) rootView.findViewById(id);
      if (banner == null) {
        // Leaves id set to R.id.banner, which is the id the error path after the block reports.
        break missingId;
      }

      id = R.id.btnBuyDirectly;
      HGRoundRectBgTextView btnBuyDirectly = (HGRoundRectBgTextView) rootView.findViewById(id);
      if (btnBuyDirectly == null) {
        break missingId;
      }

      id = R.id.btnCustomerService;
      LinearLayout btnCustomerService = (LinearLayout) rootView.findViewById(id);
      if (btnCustomerService == null) {
        break missingId;
      }

      id = R.id.btnMoreEvaluation;
      TextView btnMoreEvaluation = (TextView) rootView.findViewById(id);
      if (btnMoreEvaluation == null) {
        break missingId;
      }

      id = R.id.btnMoreQuestions;
      TextView btnMoreQuestions = (TextView) rootView.findViewById(id);
      if (btnMoreQuestions == null) {
        break missingId;
      }

      id = R.id.btnMoreRatings;
      TextView btnMoreRatings = (TextView) rootView.findViewById(id);
      if (btnMoreRatings == null) {
        break missingId;
      }

      id = R.id.btnNext;
      HGRoundRectBgTextView btnNext = (HGRoundRectBgTextView) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.centerLineOfPreditBg;
      // No cast is needed because the field is declared as a plain View, so a view of any type
      // with this id is accepted.
      View centerLineOfPreditBg = rootView.findViewById(id);
      if (centerLineOfPreditBg == null) {
        break missingId;
      }

      id = R.id.containerOfBrandInsurance;
      LinearLayout containerOfBrandInsurance = (LinearLayout) rootView.findViewById(id);
      if (containerOfBrandInsurance == null) {
        break missingId;
      }

      id = R.id.containerOfPredictProfit;
      ConstraintLayout containerOfPredictProfit = (ConstraintLayout) rootView.findViewById(id);
      if (containerOfPredictProfit == null) {
        break missingId;
      }

      id = R.id.containerOfProductEvaluations;
      LinearLayout containerOfProductEvaluations = (LinearLayout) rootView.findViewById(id);
      if (containerOfProductEvaluations == null) {
        break missingId;
      }

      id = R.id.containerOfQuestions;
      LinearLayout containerOfQuestions = (LinearLayout) rootView.findViewById(id);
      if (containerOfQuestions == null) {
        break missingId;
      }

      id = R.id.containerOfRatings;
      LinearLayout containerOfRatings = (LinearLayout) rootView.findViewById(id);
      if (containerOfRatings == null) {
        break missingId;
      }

      id = R.id.dividerQuestionTitle;
      View dividerQuestionTitle = rootView.findViewById(id);
      if (dividerQuestionTitle == null) {
        break missingId;
      }

      id = R.id.dividerTryIllustrationTitle;
      View dividerTryIllustrationTitle = rootView.findViewById(id);
      if (dividerTryIllustrationTitle == null) {
        break missingId;
      }

      id = R.id.ivAlipayLogo;
      ImageView ivAlipayLogo = (ImageView) rootView.findViewById(id);
      if (ivAlipayLogo == null) {
        break missingId;
      }

      id = R.id.ivPredictBg;
      ImageView ivPredictBg = (ImageView) rootView.findViewById(id);
      if (ivPredictBg == null) {
        break missingId;
      }

      id = R.id.labelProductEvaluation;
      TextView labelProductEvaluation = (TextView) rootView.findViewById(id);
      if (labelProductEvaluation == null) {
        break missingId;
      }

      id = R.id.labelQuestions;
      TextView labelQuestions = (TextView) rootView.findViewById(id);
      if (labelQuestions == null) {
        break missingId;
      }

      id = R.id.labelRatings;
      TextView labelRatings = (TextView) rootView.findViewById(id);
      if (labelRatings == null) {
        break missingId;
      }

      id = R.id.labelTryGoodsProfit;
      TextView labelTryGoodsProfit = (TextView) rootView.findViewById(id);
      if (labelTryGoodsProfit == null) {
        break missingId;
      }

      id = R.id.rvBrandInsurance;
      // Only the list view itself is found here; no adapter or layout manager is set in this
      // class, so the caller must set them.
      RecyclerView rvBrandInsurance = (RecyclerView) rootView.findViewById(id);
      if (rvBrandInsurance == null) {
        break missingId;
      }

      id = R.id.tvGoodsDesc;
      TextView tvGoodsDesc = (TextView) rootView.findViewById(id);
      if (tvGoodsDesc == null) {
        break missingId;
      }

      id = R.id.tvGoodsDetailsTitle;
      TextView tvGoodsDetailsTitle = (TextView) rootView.findViewById(id);
      if (tvGoodsDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = (TextView) rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGoodsOldPrice;
      TextView tvGoodsOldPrice = (TextView) rootView.findViewById(id);
      if (tvGoodsOldPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = (TextView) rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvMakeMoneyByAlipayPreAuth;
      TextView tvMakeMoneyByAlipayPreAuth = (TextView) rootView.findViewById(id);
      if (tvMakeMoneyByAlipayPreAuth == null) {
        break missingId;
      }

      id = R.id.tvQuestionsCount;
      TextView tvQuestionsCount = (TextView) rootView.findViewById(id);
      if (tvQuestionsCount == null) {
        break missingId;
      }

      id = R.id.tvQuestionsTitle;
      TextView tvQuestionsTitle = (TextView) rootView.findViewById(id);
      if (tvQuestionsTitle == null) {
        break missingId;
      }

      id = R.id.tvTryGoodsPredictProfitEveryday;
      TextView tvTryGoodsPredictProfitEveryday = (TextView) rootView.findViewById(id);
      if (tvTryGoodsPredictProfitEveryday == null) {
        break missingId;
      }

      id = R.id.tvTryIllustrationTitle;
      TextView tvTryIllustrationTitle = (TextView) rootView.findViewById(id);
      if (tvTryIllustrationTitle == null) {
        break missingId;
      }

      id = R.id.tvUnitOfPredictProfit;
      TextView tvUnitOfPredictProfit = (TextView) rootView.findViewById(id);
      if (tvUnitOfPredictProfit == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Last lookup; reaching the code after this check means every id was found.
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all lookups, so a root of another type
      // fails with ClassCastException and not with the missing-view error.
      return new ActivityGoodsDetailBinding((LinearLayout) rootView, banner, btnBuyDirectly,
          btnCustomerService, btnMoreEvaluation, btnMoreQuestions, btnMoreRatings, btnNext,
          centerLineOfPreditBg, containerOfBrandInsurance, containerOfPredictProfit,
          containerOfProductEvaluations, containerOfQuestions, containerOfRatings,
          dividerQuestionTitle, dividerTryIllustrationTitle, ivAlipayLogo, ivPredictBg,
          labelProductEvaluation, labelQuestions, labelRatings, labelTryGoodsProfit,
          rvBrandInsurance, tvGoodsDesc, tvGoodsDetailsTitle, tvGoodsName, tvGoodsOldPrice,
          tvGoodsPrice, tvMakeMoneyByAlipayPreAuth, tvQuestionsCount, tvQuestionsTitle,
          tvTryGoodsPredictProfitEveryday, tvTryIllustrationTitle, tvUnitOfPredictProfit, viewPager);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName turns
    // the numeric id into its full package:type/entry name, for example one ending in id/btnNext
    // when btnNext was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance; the
    // message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
