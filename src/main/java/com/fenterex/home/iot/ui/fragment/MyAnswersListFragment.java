/*
 * Shows the current user's answered questions as a paged list. initViews builds a
 * LoadMorePresenter whose view fetches one page from MallApi for the given page index and size.
 * The view hands the records, or the error message, back to the presenter with the same loadId.
 * Nothing loads in initViews; the first load starts in lazyLoad through presenter.reload, so the
 * presenter must already exist when lazyLoad runs.
 */
package com.fenterex.home.iot.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.MallApi;
import com.fenterex.home.iot.bean.BasePagerBean;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.QuestionBean;
import com.fenterex.home.iot.databinding.ItemMyAnswerBinding;
import com.fenterex.home.iot.databinding.LayoutRecyclerViewBinding;
import com.fenterex.home.iot.presenter.LoadMorePresenter;
import com.fenterex.home.iot.util.ARouterUtil;

import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;

public class MyAnswersListFragment extends VBBaseFragment<LayoutRecyclerViewBinding> {

    public LoadMorePresenter<QuestionBean> presenter;

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Set before the presenter is built; loading is left to lazyLoad and not started here.
        ifLazyLoadInPagerAdapter = true;

        presenter = new LoadMorePresenter<QuestionBean>(new LoadMorePresenter.FragmentView<QuestionBean>(this) {
            @Override
            public void load(Object loadId, int pageIndex, int pageSize) {
                // The request callback is given the activity's lifecycle, not the fragment's.
                MallApi.getMyAnswersList(pageIndex, pageSize, new BaseResponseCallback<BaseResult<BasePagerBean<QuestionBean>>>(getActivityLifecycle()) {
                    @Override
                    public void onResultSuccess(BaseResult<BasePagerBean<QuestionBean>> result) {
                        // Returns the loadId it was called with, together with this page's
                        // records.
                        presenter.finalSuccess(loadId, result.data.getRecords());
                    }

                    @Override
                    public void onFailure(String msg) {
                        presenter.finalFailed(loadId, msg);
                    }
                });
            }

            @NonNull
            @Override
            public BaseRecyclerViewViewHolder<QuestionBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MyViewHolder(parent);
            }
        });

    }

    @Override
    public void lazyLoad() {
        presenter.reload();
    }

    public static class MyViewHolder extends VBBaseRecyclerViewViewHolder<QuestionBean, ItemMyAnswerBinding> implements View.OnClickListener {

        public MyViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemMyAnswerBinding.class);
            vb.containerOfItem.setOnClickListener(this);
        }

        /**
         * Needs at least one entry in commodityFeedbackChild, since the first one is read by
         * index. The row shows the question title and that reply's avatar, mobile, time and
         * content.
         */
        @Override
        public void refreshViews() {
            vb.tvQuestionTitle.setText(item.title);

            // Show the first reply of the question
            QuestionBean bean = item.commodityFeedbackChild.get(0);
            vb.ivUserAvatar.loadNetworkImage(bean.userAvatar);
            vb.tvUserNickname.setText(bean.userMobile);
            vb.tvUserReplyTime.setText(bean.createTime);
            vb.tvReplyContent.setText(bean.content);
        }

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.containerOfItem) {
                // Passes the whole question bean to the detail screen.
                ARouterUtil.navigationToGoodsQuestionDetailActivity(item);
            }
        }
    }
}
