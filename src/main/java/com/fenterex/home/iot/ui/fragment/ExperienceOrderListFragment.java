/*
 * A pager page listing the user's experience orders for one type, loaded through a
 * RecyclerViewPresenter. getInstance stores the type in the arguments, and initViews reads it back
 * and builds the presenter. lazyLoad then triggers the first fetch. Each fetch calls MallApi with
 * the type, and the callback reports the result or message to the presenter under the same loadId.
 * Each row shows goods, earnings and helper avatars, enables its controls by activation state, and
 * routes clicks to detail pages, sharing or the helpers dialog.
 */
package com.fenterex.home.iot.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.MallApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.ExperienceBean;
import com.fenterex.home.iot.databinding.ItemExperienceOrderBinding;
import com.fenterex.home.iot.databinding.LayoutRecyclerViewBinding;
import com.fenterex.home.iot.databinding.LayoutSpeedFriendBinding;
import com.fenterex.home.iot.presenter.MallPresenter;
import com.fenterex.home.iot.presenter.RecyclerViewPresenter;
import com.fenterex.home.iot.ui.dialog.AssistFriendsListDialog;
import com.fenterex.home.iot.util.ARouterUtil;

import java.util.ArrayList;
import java.util.List;

import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.ExtraUtil;
import org.hg.lib.util.NumberUtil;
import org.hg.lib.view.HGNetworkImageView;

public class ExperienceOrderListFragment extends VBBaseFragment<LayoutRecyclerViewBinding> {

    public int type;
    public RecyclerViewPresenter<ExperienceBean> presenter;

    public static ExperienceOrderListFragment getInstance(int type) {
        ExperienceOrderListFragment fragment = new ExperienceOrderListFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        // The type travels in the arguments bundle, so it can be read back in initViews after the
        // fragment is created.
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // A missing type falls back to 0, which also selects the plus-one speed-rate count in
        // refreshViews.
        type = ExtraUtil.getIntExtra(getArguments(), "type", 0);
        // This enables the inherited lazy-load flag, so loading starts from lazyLoad instead of
        // here.
        ifLazyLoadInPagerAdapter = true;


        presenter = new RecyclerViewPresenter<>(new RecyclerViewPresenter.FragmentView<ExperienceBean>(this) {

            @Override
            public void load(Object loadId) {
                // The callback is bound to the activity lifecycle, which getActivityLifecycle can
                // return as null.
                MallApi.getMyExperienceOrderList(type, new BaseResponseCallback<BaseResult<List<ExperienceBean>>>(getActivityLifecycle()) {
                    @Override
                    public void onResultSuccess(BaseResult<List<ExperienceBean>> t) {
                        // The same loadId received in load is passed back with the result, so the
                        // presenter receives the data under the request it made.
                        presenter.finalSuccess(loadId, t.data);
                    }

                    @Override
                    public void onFailure(String message) {
                        presenter.finalFailed(loadId, message);
                    }
                });
            }

            @Override
            public BaseRecyclerViewViewHolder<ExperienceBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MyViewHolder(parent);
            }
        });
    }

    @Override
    public void lazyLoad() {
        presenter.reload();
    }

    public class MyViewHolder extends VBBaseRecyclerViewViewHolder<ExperienceBean, ItemExperienceOrderBinding> implements View.OnClickListener {
        public LayoutInflater inflater;
        /**
         * Avatar views are cached across binds, so a recycled holder reuses existing image views
         * instead of inflating new ones each time.
         */
        public List<HGNetworkImageView> speedUpFriendAvatarImageViews = new ArrayList<>();

        public MyViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemExperienceOrderBinding.class);

            vb.containerOfGoods.setOnClickListener(this);
            vb.btnShareToSpeedUp.setOnClickListener(this);
            vb.btnFreeTryToActivation.setOnClickListener(this);
            vb.btnExperienceProfitDetail.setOnClickListener(this);
            vb.btnMoreFriends.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            vb.ivGoodsPicture.loadNetworkImage(item.firstImageUrl);
            vb.tvGoodsName.setText(item.productName);
            vb.tvGoodsCount.setText(getContext().getString(R.string.ed_total_n_goods, item.productCount));
            vb.tvTotalExperienceMoney.setText(NumberUtil.formatMoney(item.totalFee));
            vb.tvYesterdayExperienceMoney.setText(NumberUtil.formatMoney(item.yesterdayFee));
            vb.tvNFriendsSpeedUp.setText(getContext().getString(R.string.ed_n_friends_speed_up, item.assistsCount));
            // The more-friends button is hidden only when the helper count is zero, and the count
            // shown comes from assistsCount, not from the size of the avatar list.
            vb.btnMoreFriends.setVisibility(item.assistsCount == 0 ? View.GONE : View.VISIBLE);

            for (int i = 0; i < item.assistsUsers.size(); i++) {
                if (inflater == null) {
                    // The inflater is created once, on the first bind that has at least one
                    // helper.
                    inflater = LayoutInflater.from(getContext());
                }

                HGNetworkImageView imageView;
                if (i < speedUpFriendAvatarImageViews.size()) {
                    imageView = speedUpFriendAvatarImageViews.get(i);
                    imageView.setVisibility(View.VISIBLE);

                } else {
                    // The avatar is inflated without attaching, then added by hand and recorded in
                    // the cache so later binds can find it by index.
                    LayoutSpeedFriendBinding itemVB = LayoutSpeedFriendBinding.inflate(inflater, vb.containerViewSpeedUpFriends, false);
                    imageView = itemVB.ivSpeedUpFirendAvatar;
                    vb.containerViewSpeedUpFriends.addView(imageView);
                    speedUpFriendAvatarImageViews.add(imageView);
                }

                imageView.loadNetworkImage(item.assistsUsers.get(i).avatar, R.mipmap.fing_avatar);
            }

            // Hides cached views beyond the current helper count. For example, a holder first
            // bound to 3 users owns 3 views. When it is rebound to 1 user, it reuses view 0 and
            // hides views 1 and 2.
            for (int i = item.assistsUsers.size(); i < speedUpFriendAvatarImageViews.size(); i++) {
                speedUpFriendAvatarImageViews.get(i).setVisibility(View.GONE);
            }

            // For type 0 the shown count is one more than assistsCount, so 2 helpers display "3".
            // Other types display 2.
            int speedUpCount = type == 0 ? item.assistsCount + 1 : item.assistsCount;
            vb.tvSpeedRate.setText(getString(R.string.ed_speed_rate, String.valueOf(speedUpCount)));

            //设置是否已活化
            if (item.isActivation()) {
                // An activated order enables the rate text and the share button and hides the
                // free-try button. The else branch reverses all three.
                vb.tvSpeedRate.setEnabled(true);
                vb.btnShareToSpeedUp.setEnabled(true);
                vb.btnFreeTryToActivation.setVisibility(View.GONE);
            } else {
                vb.tvSpeedRate.setEnabled(false);
                vb.btnShareToSpeedUp.setEnabled(false);
                vb.btnFreeTryToActivation.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnExperienceProfitDetail:
                    //跳转体验详情
                    if (item.isActivation()) {
                        ARouterUtil.navigationToExperienceOrderDetailActivity(item.commodityId);
                    }
                    break;

                case R.id.btnFreeTryToActivation:
                // The free-try button and the goods area share the goods-detail navigation.
                case R.id.containerOfGoods: {
                    //跳转商品详情
                    MallPresenter p = new MallPresenter(getBaseActivity());
                    p.gotoGoodsDetailActivity(item.commodityId);
                    break;
                }

                case R.id.btnShareToSpeedUp: {
                    //加速好友
                    MallPresenter p = new MallPresenter(getBaseActivity());
                    p.shareGoodsToSpeedUp(item.commodityId);
                    break;
                }

                case R.id.btnMoreFriends: {
                    //加速好友列表
                    AssistFriendsListDialog dialog = new AssistFriendsListDialog(getContext(), item.assistsUsers);
                    dialog.show();
                    break;
                }
            }
        }
    }
}
