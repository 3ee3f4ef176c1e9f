/*
 * Message centre screen with a paged list of five messages per page. A title-bar menu offers
 * marking all messages as read and clearing them. Each loaded page has its release date and time
 * split, is handed to the LoadMorePresenter with an empty-state icon and text, and its unread
 * entries are then reported to the server as read. Read-state changes are broadcast as
 * MarkAsReadedEvent. Clearing empties the local list and reloads from the first page.
 */
package com.fenterex.home.iot.ui.activity.message;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.MessageApi;
import com.fenterex.home.iot.bean.BasePagerBean;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.MessageBean;
import com.fenterex.home.iot.databinding.ActivitySwipeRefreshRecyclerViewBinding;
import com.fenterex.home.iot.databinding.ItemMessageBinding;
import com.fenterex.home.iot.event.MarkAsReadedEvent;
import com.fenterex.home.iot.presenter.LoadMorePresenter;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.ui.dialog.MessageCenterMenuPopupWindow;
import com.fenterex.home.iot.util.EventBusUtil;
import com.fenterex.home.iot.util.T;

import java.util.ArrayList;
import java.util.List;

import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.DialogUtil;

@Route(path = "/app/MessageCenterActivity")
public class MessageCenterActivity extends VBBaseActivity<ActivitySwipeRefreshRecyclerViewBinding> {
    /**
     * Its data list holds every loaded message in display order. Holders read the previous entry
     * from it to decide whether to show a date header.
     */
    public LoadMorePresenter<MessageBean> presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleRightImage(R.mipmap.ic_more_dot);
        presenter = new LoadMorePresenter<MessageBean>(new LoadMorePresenter.ActivityView<MessageBean>(this) {
            @Override
            public void load(Object which, int page, int size) {
                MessageApi.getMessageList(page, size, new BaseResponseCallback<BaseResult<BasePagerBean<MessageBean>>>(MessageCenterActivity.this.getLifecycle()) {
                    @Override
                    public void onResultSuccess(BaseResult<BasePagerBean<MessageBean>> r) {
                        // The split must happen before finalSuccess, because the holders bind
                        // splitedReleaseDate and splitedReleaseTime.
                        for (MessageBean mb : r.data.getRecords())
                            mb.splitReleaseDateTime();
                        presenter.finalSuccess(which, r.data.getRecords(), R.mipmap.ic_empty_messages, R.string.ms_empty_message);
                        // This runs after the page is displayed and does not change the local
                        // beans; it only tells the server and posts an event for the unread ones.
                        markUnreadedAsReaded(r.data.getRecords());
                    }

                    @Override
                    public void onFailure(String msg) {
                        presenter.finalFailed(which, msg);
                    }
                });
            }

            @Override
            public BaseRecyclerViewViewHolder<MessageBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MyViewHolder(parent);
            }
        });
        // Set before reload so the very first page request already asks for five items.
        presenter.pageSize = 5;
        presenter.reload();
    }

    public class MyViewHolder extends VBBaseRecyclerViewViewHolder<MessageBean, ItemMessageBinding> {
        public MyViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemMessageBinding.class);
        }

        @Override
        public void refreshViews() {
            vb.tvTitle.setText(item.title);
            // A date header appears only on the first row or when the date differs from the row
            // above. For example, three messages dated D1, D1, D2 show headers on rows 0 and 2
            // only.
            MessageBean prev = position == 0 ? null : presenter.data.get(position - 1);
            if (prev == null || !prev.splitedReleaseDate.equals(item.splitedReleaseDate)) {
                vb.tvDate.setVisibility(View.VISIBLE);
                vb.tvDate.setText(item.splitedReleaseDate);
            } else
                vb.tvDate.setVisibility(View.GONE);
            // The time goes in front of the content, separated by one space, because the date is
            // already shown in the header.
            vb.tvContent.setText(String.format("%s %s", item.splitedReleaseTime, item.content));
        }
    }

    @Override
    public void onClickTitleRight(View anchor) {
        new MessageCenterMenuPopupWindow(this, new MessageCenterMenuPopupWindow.OnClickMenuItemListener() {
            @Override
            public void onClickMarkAllMessagesReaded() {
                markAllMessagesReaded();
            }

            @Override
            public void onClickClearMessages() {
                DialogUtil.showConfirmDialog(getActivity(), getString(R.string.mc_confirm_clear_messages), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button clears the messages; cancelling or dismissing
                        // the dialog does nothing.
                        if (which == DialogInterface.BUTTON_POSITIVE)
                            clearMessages();
                    }
                });
            }
        }).show(anchor);
    }

    /**
     * Collects the page's unread messages and sends them in one request. No request is made when
     * the page has none.
     */
    private void markUnreadedAsReaded(List<MessageBean> messageList) {
        List<MessageBean> unreadedList = new ArrayList<>();
        for (MessageBean mb : messageList)
            if (!mb.isReaded()) {
                unreadedList.add(mb);
            }
        if (unreadedList.size() > 0) {
            MessageApi.markAsReaded(unreadedList, new BaseResponseCallback<BaseResult>(null) {
                @Override
                public void onResultSuccess(BaseResult r) {
                    // The false flag goes with the exact list of messages marked; the mark-all and
                    // clear paths post true with a null list instead.
                    EventBusUtil.post(new MarkAsReadedEvent(false, unreadedList));
                }

                @Override
                public void onFailure(String msg) {
                    T.showLong(msg);
                }
            });
        }
    }

    /**
     * Shows a loading indicator until the request finishes. On success every loaded bean is marked
     * read locally and the list is redrawn. On failure the server message is shown and local state
     * is left unchanged.
     */
    private void markAllMessagesReaded() {
        showLoading();
        MessageApi.markAllMessagesReaded(new BaseResponseCallback<BaseResult>(null) {
            @Override
            public void onResultSuccess(BaseResult r) {
                dismissLoading();
                for (MessageBean mb : presenter.data)
                    mb.markAsReaded();
                presenter.adapter.notifyDataSetChanged();
                EventBusUtil.post(new MarkAsReadedEvent(true, null));
            }

            @Override
            public void onFailure(String msg) {
                T.showLong(msg);
                dismissLoading();
            }
        });
    }

    private void clearMessages() {
        showLoading();
        MessageApi.clearMessages(new BaseResponseCallback<BaseResult>(null) {
            @Override
            public void onResultSuccess(BaseResult r) {
                dismissLoading();
                // The local list is emptied and redrawn before the reload, so old rows disappear
                // at once. The reload then asks for the first page again.
                presenter.data.clear();
                presenter.adapter.notifyDataSetChanged();
                EventBusUtil.post(new MarkAsReadedEvent(true, null));
                presenter.reload();
            }

            @Override
            public void onFailure(String msg) {
                T.showLong(msg);
                dismissLoading();
            }
        });
    }
}
