/*
 * Shows one goods question with its paged list of answers and lets a logged-in user post a new
 * answer. The question arrives as the injected bean; each page request for answers also returns
 * the goods summary, which refreshViews puts in the header and which makes the goods container
 * clickable. Answers are rendered by MyViewHolder through a LoadMorePresenter, with a null
 * placeholder row on an empty first page so the answer-count header still shows. Posting an answer
 * or receiving an OnReplyAnswerEvent reloads the list from the start.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.MallApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.GoodsBean;
import com.fenterex.home.iot.bean.QuestionBean;
import com.fenterex.home.iot.bean.QuestionDetailBean;
import com.fenterex.home.iot.databinding.ActivityGoodsQuestionDetailBinding;
import com.fenterex.home.iot.databinding.ItemAnswerBinding;
import com.fenterex.home.iot.event.OnAnswerEvent;
import com.fenterex.home.iot.event.OnReplyAnswerEvent;
import com.fenterex.home.iot.presenter.LoadMorePresenter;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.EventBusUtil;
import com.fenterex.home.iot.util.Sp;
import com.fenterex.home.iot.util.T;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.InputUtil;

/**
 * 问题的答案详情
 */
@Route(path = "/mall/GoodsQuestionDetailActivity")
public class GoodsQuestionDetailActivity extends VBBaseActivity<ActivityGoodsQuestionDetailBinding> implements View.OnClickListener {

    @Autowired
    public QuestionBean bean;
    public LoadMorePresenter<QuestionBean> presenter;
    public QuestionDetailBean detailBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectARouter();
        // bean supplies both the question id for paging and the commodity id for answering, so
        // nothing can work without it.
        if (bean == null) {
            finish();
            return;
        }
        vb.containerGoodsDetail.setOnClickListener(this);
        vb.btnAnswer.setOnClickListener(this);
        // Kept unclickable until refreshViews runs, because the click handler needs
        // detailBean.commodityId.
        vb.containerGoodsDetail.setClickable(false);
        vb.tvQuestionContent.setText(bean.title);
        // Focusing the input while logged out is undone at once: focus is cleared, the keyboard
        // hidden and the login screen opened.
        vb.etAnswerContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!Sp.isLogin()) {
                        vb.etAnswerContent.clearFocus();
                        InputUtil.hideSoftInput(getActivity());
                        toLogin();
                    }
                }
            }
        });
        // The answer container is added to the base activity's excludeTouchHideInputViews list.
        excludeTouchHideInputViews.add(vb.containerOfAnswer);
        presenter = new LoadMorePresenter<QuestionBean>(new LoadMorePresenter.ActivityView<QuestionBean>(this) {
            @Override
            public void load(Object loadId, int pageNo, int pageSize) {
                // Every page request, not only the first, replaces detailBean and refreshes the
                // goods header.
                MallApi.getAnswers(bean.id, pageNo, pageSize, new BaseResponseCallback<BaseResult<QuestionDetailBean>>(GoodsQuestionDetailActivity.this.getLifecycle()) {
                    @Override
                    public void onResultSuccess(BaseResult<QuestionDetailBean> data) {
                        detailBean = data.data;
                        refreshViews();
                        List<QuestionBean> beans = data.data.page.getRecords();
                        // An empty first page gets one null item so a row exists to carry the
                        // answer-count header; MyViewHolder hides the answer body for null items.
                        if (pageNo == 1 && beans.size() == 0) {
                            beans.add(null);
                        }
                        // loadId is passed back unchanged so the presenter can match this result
                        // to the request it started.
                        presenter.finalSuccess(loadId, beans);
                    }

                    @Override
                    public void onFailure(String message) {
                        presenter.finalFailed(loadId, message);
                    }
                });
            }

            @NonNull
            @Override
            public BaseRecyclerViewViewHolder<QuestionBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MyViewHolder(parent);
            }
        });
        presenter.reload();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAnswer: {
                if (Sp.isLogin()) {
                    InputUtil.hideSoftInput(this);
                    vb.etAnswerContent.clearFocus();
                    // A null editor text is treated as empty, and surrounding whitespace is
                    // trimmed before the checks below.
                    String content = vb.etAnswerContent.getText() == null ? "" : vb.etAnswerContent.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        T.showLong(R.string.mall_empty_answer_content);
                        return;
                    }
                    // The trimmed length must be 4 to 40 characters, e.g. "abc" (3) is rejected
                    // while exactly 40 characters are accepted.
                    if (content.length() < 4 || content.length() > 40) {
                        T.showLong(R.string.mall_answer_content_lenth_problem);
                        return;
                    }
                    showLoading();
                    MallApi.answer(bean.commodityId, bean.id, content, new BaseResponseCallback<BaseResult>(getLifecycle()) {
                        @Override
                        public void onResultSuccess(BaseResult data) {
                            dismissLoading();
                            vb.etAnswerContent.setText("");
                            // The event carries the question and the posted text for any
                            // subscriber; the list is then reloaded so the new answer appears.
                            EventBusUtil.post(new OnAnswerEvent(bean, content));
                            presenter.reload();
                        }

                        @Override
                        public void onFailure(String message) {
                            dismissLoading();
                            T.showLong(message);
                        }
                    });
                } else {
                    toLogin();
                }
                break;
            }
            case R.id.containerGoodsDetail: {
                // Taps before the first page arrives do nothing, matching the container being
                // unclickable until then.
                if (detailBean != null) {
                    showLoading();
                    // Only the commodity id is known here, so the full goods record is fetched
                    // before navigating to its detail screen.
                    MallApi.getGoodsDetail(String.valueOf(detailBean.commodityId), new BaseResponseCallback<BaseResult<GoodsBean>>(getLifecycle()) {
                        @Override
                        public void onResultSuccess(BaseResult<GoodsBean> data) {
                            dismissLoading();
                            ARouterUtil.navigationToGoodsDetailActivity(data.data);
                        }

                        @Override
                        public void onFailure(String message) {
                            dismissLoading();
                            T.showLong(message);
                        }
                    });
                }
                break;
            }
        }
    }

    private void refreshViews() {
        vb.containerGoodsDetail.setClickable(true);
        vb.ivGoodsPicture.loadNetworkImage(detailBean.commodityFirstImageUrl);
        vb.tvGoodsName.setText(detailBean.commodityName);
    }

    public class MyViewHolder extends VBBaseRecyclerViewViewHolder<QuestionBean, ItemAnswerBinding> implements View.OnClickListener {

        public MyViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemAnswerBinding.class);
            vb.tvReplyReply.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            // Only the first row shows the total answer count, taken from the injected question's
            // childCount rather than from the loaded data.
            if (isFirstItem()) {
                vb.containerOfAnswersCount.setVisibility(View.VISIBLE);
                vb.tvAnswersCount.setText(getString(R.string.mall_total_answers_count, GoodsQuestionDetailActivity.this.bean.childCount));
                // The header divider is hidden when the first row is the empty-page placeholder,
                // since no answer follows it.
                vb.dividerHeader.setVisibility(item == null ? View.GONE : View.VISIBLE);
            } else {
                vb.containerOfAnswersCount.setVisibility(View.GONE);
            }
            if (item != null) {
                vb.containerOfItem.setVisibility(View.VISIBLE);
                vb.ivUserAvatar.loadNetworkImage(item.userAvatar);
                vb.tvUserNickname.setText(item.userMobile);
                vb.tvUserReplyTime.setText(item.createTime);
                vb.tvReplyContent.setText(item.content);
                vb.tvReplyReply.setText(getString(R.string.mall_reply_reply_count, item.childCount));
                // The last row drops its bottom divider.
                vb.dividerBottom.setVisibility(isLastItem() ? View.GONE : View.VISIBLE);
            } else {
                vb.containerOfItem.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tvReplyReply: {
                    // Opens the reply screen for the answer in this row.
                    ARouterUtil.navigationToReplyAnswerActivity(item);
                    break;
                }
            }
        }
    }

    /**
     * Delivered on the main thread, so the reload may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplyAnswerEvent(OnReplyAnswerEvent event) {
        presenter.reload();
    }
}
