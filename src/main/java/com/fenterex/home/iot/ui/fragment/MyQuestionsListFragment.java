/*
 * Lists the questions the user has asked about goods, page by page, and opens a question's detail
 * screen when its row is tapped. A LoadMorePresenter drives paging. Its load callback calls
 * MallApi.getMyQuestionsList and returns the records through finalSuccess or finalFailed with the
 * presenter's loadId. The first page is requested from lazyLoad, not from initViews.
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
import com.fenterex.home.iot.databinding.ItemMyQuestionBinding;
import com.fenterex.home.iot.databinding.LayoutRecyclerViewBinding;
import com.fenterex.home.iot.presenter.LoadMorePresenter;
import com.fenterex.home.iot.util.ARouterUtil;

import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;

public class MyQuestionsListFragment extends VBBaseFragment<LayoutRecyclerViewBinding> {
    public LoadMorePresenter<QuestionBean> presenter;

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        ifLazyLoadInPagerAdapter = true;
        presenter = new LoadMorePresenter<QuestionBean>(
                new LoadMorePresenter.FragmentView<QuestionBean>(MyQuestionsListFragment.this) {
                    @NonNull
                    @Override
                    public BaseRecyclerViewViewHolder<QuestionBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
                        return new MyViewHolder(parent);
                    }

                    @Override
                    public void load(Object loadId, int page, int pageSize) {
                        MallApi.getMyQuestionsList(page, pageSize,
                                new BaseResponseCallback<BaseResult<BasePagerBean<QuestionBean>>>(getActivityLifecycle()) {
                                    @Override
                                    public void onResultSuccess(BaseResult<BasePagerBean<QuestionBean>> result) {
                                        // Records go to the presenter without an empty-state icon
                                        // or text, and a failure passes the error text to
                                        // finalFailed.
                                        presenter.finalSuccess(loadId, result.data.getRecords());
                                    }

                                    @Override
                                    public void onFailure(String error) {
                                        presenter.finalFailed(loadId, error);
                                    }
                                });
                    }
                }
        );
    }

    @Override
    public void lazyLoad() {
        presenter.reload();
    }

    /**
     * Static, because each row needs only its own item and the context of its view.
     */
    public static class MyViewHolder
            extends VBBaseRecyclerViewViewHolder<QuestionBean, ItemMyQuestionBinding>
            implements View.OnClickListener {
        public MyViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemMyQuestionBinding.class);
            // Only the item container takes clicks, and tapping it passes the whole question bean
            // to the detail screen.
            vb.containerOfItem.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            vb.ivGoodsPicture.loadNetworkImage(item.commodityFirstImageUrl);
            vb.tvQuestionsTitle.setText(item.title);
            vb.tvCreateTime.setText(item.createTime);
            // The answer count from childCount is formatted into a string resource through the row
            // view's context.
            vb.tvAnswersCount.setText(getContext().getString(R.string.mqa_answers_count, item.childCount));
        }

        @Override
        public void onClick(View v) {
            ARouterUtil.navigationToGoodsQuestionDetailActivity(item);
        }
    }
}
