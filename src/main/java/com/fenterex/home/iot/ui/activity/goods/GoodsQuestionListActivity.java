/*
 * Shows the questions asked about one goods item and lets a logged-in user post a new one.
 * onCreate reads goodsId from the intent and closes the screen when it is 0. It then builds a
 * LoadMorePresenter whose load callback fetches pages through MallApi.getGoodsQuestions and
 * reports each page back to the presenter. Posting a question and receiving an OnAnswerEvent both
 * change presenter state, so they depend on onCreate having created the presenter.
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
import com.fenterex.home.iot.bean.BasePagerBean;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.QuestionBean;
import com.fenterex.home.iot.databinding.ActivityGoodsQuestionListBinding;
import com.fenterex.home.iot.databinding.ItemQuestionBinding;
import com.fenterex.home.iot.event.OnAnswerEvent;
import com.fenterex.home.iot.presenter.LoadMorePresenter;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.Sp;
import com.fenterex.home.iot.util.T;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.InputUtil;

@Route(path = "/mall/GoodsQuestionListActivity")
public class GoodsQuestionListActivity extends VBBaseActivity<ActivityGoodsQuestionListBinding> implements View.OnClickListener {
    /**
     * Filled from the launching intent's "goodsId" extra during injectARouter; 0 means no extra
     * was given.
     */
    @Autowired
    public long goodsId;

    public LoadMorePresenter<QuestionBean> presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the goodsId check, because the field stays 0 until injection copies the
        // extra in.
        injectARouter();

        if (goodsId == 0) {
            finish();
            return;
        }

        vb.btnAskQuestion.setOnClickListener(this);

        setTitleRightTextAndImage(R.string.mall_my_questions_title_right, R.mipmap.ic_my_questions_answers);

        excludeTouchHideInputViews.add(vb.containerOfAsk);

        // Gaining focus while Sp.isLogin() is false drops the focus and hides the keyboard before
        // toLogin, so nothing can be typed while logged out.
        vb.etQuestionContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (!Sp.isLogin()) {
                        vb.etQuestionContent.clearFocus();
                        InputUtil.hideSoftInput(getActivity());
                        toLogin();
                    }
                }
            }
        });

        presenter = new LoadMorePresenter<QuestionBean>(new LoadMorePresenter.ActivityView<QuestionBean>(this) {
            @Override
            public void load(Object loadId, int pageIndex, int pageSize) {
                // Page index and size come straight from the presenter; the null argument is
                // passed as is.
                MallApi.getGoodsQuestions(goodsId, null, pageIndex, pageSize, new BaseResponseCallback<BaseResult<BasePagerBean<QuestionBean>>>(GoodsQuestionListActivity.this.getLifecycle()) {
                    @Override
                    public void onResultSuccess(BaseResult<BasePagerBean<QuestionBean>> result) {
                        // loadId is handed back unchanged so the presenter can tie this page to
                        // the request that asked for it.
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

        presenter.reload();
    }

    @Override
    public void onClickTitleRight() {
        if (Sp.isLogin()) {
            ARouterUtil.navigationToMyQuestionsAnswersActivity();
        } else {
            toLogin();
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnAskQuestion) {
            if (Sp.isLogin()) {
                InputUtil.hideSoftInput(this);
                vb.etQuestionContent.clearFocus();
                // A null Editable becomes an empty string; the text is trimmed, newlines become
                // spaces, and it is trimmed again, e.g. " ab\ncd \n" becomes "ab cd" (length 5).
                String question = vb.etQuestionContent.getText() == null ? "" : vb.etQuestionContent.getText().toString().trim();
                question = question.replace("\n", " ").trim();

                if (TextUtils.isEmpty(question)) {
                    T.showLong(R.string.mall_empty_question_title);
                    return;
                }

                // The 4 to 40 limit is checked on the cleaned text, so "abc" (3) and a
                // 41-character question are both rejected before any request is sent.
                if (question.length() < 4 || question.length() > 40) {
                    T.showLong(R.string.mall_question_title_lenth_problem);
                    return;
                }

                // The loading indicator stays up until one of the two callbacks dismisses it.
                showLoading();
                MallApi.ask(goodsId, question, new BaseResponseCallback<BaseResult>(getLifecycle()) {
                    @Override
                    public void onResultSuccess(BaseResult result) {
                        dismissLoading();
                        // Clears the input and reloads the list after a successful post.
                        vb.etQuestionContent.setText("");
                        presenter.reload();
                    }

                    @Override
                    public void onFailure(String msg) {
                        dismissLoading();
                        T.showLong(msg);
                    }
                });
            } else {
                toLogin();
            }
        }
    }

    /**
     * Runs on the main thread because it changes list items and notifies the adapter. Every
     * question whose id matches gets childCount raised by one. When that question has no cached
     * answers, a bare QuestionBean holding only the answer text is added, so getFirstAnswerContent
     * can show it. Questions that already have an answer keep their first answer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnswerEvent(OnAnswerEvent event) {
        for (QuestionBean question : presenter.data) {
            if (question.id == event.questionBean.id) {
                question.childCount++;
                if (question.commodityFeedbackChild.size() == 0) {
                    QuestionBean answerQuestionBean = new QuestionBean();
                    answerQuestionBean.content = event.answer;
                    question.commodityFeedbackChild.add(answerQuestionBean);
                }
                presenter.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Static, so it reaches only its own item and views; a tap opens the detail screen for that
     * item.
     */
    public static class MyViewHolder extends VBBaseRecyclerViewViewHolder<QuestionBean, ItemQuestionBinding> implements View.OnClickListener{
        public MyViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemQuestionBinding.class);

            vb.containerOfItem.setOnClickListener(this);
        }


        @Override
        public void refreshViews() {
            vb.tvQuestionContent.setText(item.title);
            String answerContent = item.getFirstAnswerContent();
            // A null first answer shows the not-answered text instead.
            if (answerContent != null) {
                vb.tvAnswer.setText(answerContent);
            } else {
                vb.tvAnswer.setText(R.string.mall_not_answered);
            }

            // Fills the all-answers label with childCount, e.g. 3 answers go into the format
            // string as 3.
            vb.tvAllAnswers.setText(getContext().getString(R.string.mall_all_answers, item.childCount));
        }

        @Override
        public void onClick(View v) {
            ARouterUtil.navigationToGoodsQuestionDetailActivity(item);
        }
    }
}
