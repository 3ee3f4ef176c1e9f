/*
 * Shows one question as a header with a paged list of its answers below, loaded through a
 * LoadMorePresenter from MallApi.getAnswers. A logged-in user can post an answer through a text
 * dialog. A successful post broadcasts OnReplyAnswerEvent on the event bus and reloads the list so
 * the new answer appears. Rows use the same fields as the header: avatar, userMobile as the name,
 * createTime and content.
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
import com.fenterex.home.iot.bean.QuestionBean;
import com.fenterex.home.iot.bean.QuestionDetailBean;
import com.fenterex.home.iot.databinding.ActivityReplyAnswerBinding;
import com.fenterex.home.iot.databinding.ItemAnswerReplyBinding;
import com.fenterex.home.iot.event.OnReplyAnswerEvent;
import com.fenterex.home.iot.presenter.LoadMorePresenter;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.EventBusUtil;
import com.fenterex.home.iot.util.Sp;
import com.fenterex.home.iot.util.T;

import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.DialogUtil;

@Route(path = "/mall/ReplyAnswerActivity")
public class ReplyAnswerActivity extends VBBaseActivity<ActivityReplyAnswerBinding> implements View.OnClickListener {

    /**
     * Parsed from a JSON string extra by the injector; when it is null the activity finishes
     * before anything reads it.
     */
    @Autowired public QuestionBean bean;

    public LoadMorePresenter<QuestionBean> presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectARouter();
        if (bean == null) {
            finish();
            return;
        }
        vb.btnReply.setOnClickListener(this);
        vb.ivUserAvatar.loadNetworkImage(bean.userAvatar);
        // The nickname view is filled with userMobile, both here and in each row.
        vb.tvUserNickname.setText(bean.userMobile);
        vb.tvUserReplyTime.setText(bean.createTime);
        vb.tvReplyContent.setText(bean.content);

        presenter = new LoadMorePresenter<>(new LoadMorePresenter.ActivityView<QuestionBean>(this) {
            @Override
            public void load(final Object loadId, int pageIndex, int pageSize) {
                // Answers are requested by the question's id; the page records sit inside
                // result.data.page rather than directly in data.
                MallApi.getAnswers(bean.id, pageIndex, pageSize, new BaseResponseCallback<BaseResult<QuestionDetailBean>>(ReplyAnswerActivity.this.getLifecycle()) {
                    @Override
                    public void onResultSuccess(BaseResult<QuestionDetailBean> result) {
                        // The loadId from load is passed back unchanged; result.data and its page
                        // are used without null checks.
                        presenter.finalSuccess(loadId, result.data.page.getRecords());
                    }

                    @Override
                    public void onFailure(String message) {
                        presenter.finalFailed(loadId, message);
                    }
                });
            }

            @Override
            public BaseRecyclerViewViewHolder<QuestionBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MyViewHolder(parent);
            }
        });
        presenter.reload();
    }

    public static class MyViewHolder extends VBBaseRecyclerViewViewHolder<QuestionBean, ItemAnswerReplyBinding> {

        public MyViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemAnswerReplyBinding.class);
        }

        @Override
        public void refreshViews() {
            vb.ivUserAvatar.loadNetworkImage(item.userAvatar);
            vb.tvUserNickname.setText(item.userMobile);
            vb.tvUserReplyTime.setText(item.createTime);
            vb.tvReplyContent.setText(item.content);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnReply) {
            // Users who are not logged in go to the login flow, and no dialog is shown.
            if (!Sp.isLogin()) {
                toLogin();
                return;
            }
            // The dialog is given 40, the same number as the upper bound checked below.
            DialogUtil.showEditTextDialog(this, getString(R.string.mqa_reply), null, 40, new DialogUtil.Callback<CharSequence>() {
                @Override
                public void onResult(CharSequence result) {
                    String input = result.toString().trim();
                    if (TextUtils.isEmpty(input)) {
                        T.showLong(R.string.mall_empty_answer_content);
                        return;
                    }
                    // The trimmed text must be 4 to 40 characters long, so "abc" is rejected and
                    // "abcd" passes; empty input has been caught above with its own message.
                    if (input.length() < 4 || input.length() > 40) {
                        T.showLong(R.string.mall_answer_content_lenth_problem);
                        return;
                    }
                    showLoading();
                    // The answer is sent with both the question's commodityId and its id.
                    MallApi.answer(bean.commodityId, bean.id, input, new BaseResponseCallback<BaseResult>(getLifecycle()) {
                        @Override
                        public void onResultSuccess(BaseResult result) {
                            dismissLoading();
                            // The event is posted before the reload, so other screens listening
                            // for it learn of the new answer even though this list is fetched
                            // again.
                            EventBusUtil.post(new OnReplyAnswerEvent());
                            presenter.reload();
                        }

                        @Override
                        public void onFailure(String message) {
                            dismissLoading();
                            T.showLong(message);
                        }
                    });
                }
            });

        }
    }

}
