/*
 * Shows one MessageType of Tuya messages in a paged swipe-refresh list that loads lazily in a
 * pager. Each page from TuyaMessageApi.getMessageList is wrapped into MyData, which formats a date
 * header string and a time string once per message. The page is then handed to the
 * LoadMorePresenter with an empty-state icon and text picked by type, and the raw result is posted
 * on EventBus. Rows are grouped under date headers by comparing each row with the previous one. A
 * single row can be deleted after a confirm dialog, and clearMessages deletes every loaded message
 * at once and then reloads.
 */
package com.fenterex.home.iot.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.ItemTuyaMessageBinding;
import com.fenterex.home.iot.databinding.LayoutSwipeRefreshRecyclerViewBinding;
import com.fenterex.home.iot.event.tuya.GetTuyaMessageListEvent;
import com.fenterex.home.iot.presenter.LoadMorePresenter;
import com.fenterex.home.iot.util.EventBusUtil;
import com.fenterex.home.iot.util.T;
import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.message.MessageBean;
import com.tuya.smart.sdk.bean.message.MessageListBean;
import com.tuya.smart.sdk.bean.message.MessageType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.DateTimeUtil;
import org.hg.lib.util.DialogUtil;
import org.hg.lib.util.ExtraUtil;
import org.hg.lib.util.UIUtil;
import org.me.tuya_lib.TuyaMessageApi;

/**
 * 涂鸦消息接收
 */
public class TuyaMessageListFragment extends VBBaseFragment<LayoutSwipeRefreshRecyclerViewBinding> {

    /**
     * Owns the row list and the adapter; the view holder and the delete code read and change
     * presenter.data directly.
     */
    public LoadMorePresenter<MyData> presenter;
    public MessageType messageType;

    public static TuyaMessageListFragment getInstance(MessageType messageType) {
        TuyaMessageListFragment fragment = new TuyaMessageListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("messageType", messageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Adds 8 dp of top and bottom padding without clipping, so the first and last rows are
        // spaced from the edges while content still scrolls through the padding.
        int padding = UIUtil.dp2px(getContext(), 8.0F);
        vb.recyclerView.setPadding(0, padding, 0, padding);
        vb.recyclerView.setClipToPadding(false);
        this.ifLazyLoadInPagerAdapter = true;
        this.messageType = (MessageType) ExtraUtil.getSerializableExtra(getArguments(), "messageType");
        presenter = new LoadMorePresenter<MyData>(new LoadMorePresenter.FragmentView<MyData>(this) {
            @Override
            public void load(Object loadId, int pageNumber, int pageSize) {
                // Copied into a final local so the callback uses the type this load started with
                // for both the empty state and the event.
                final MessageType messageType = TuyaMessageListFragment.this.messageType;
                TuyaMessageApi.getMessageList(messageType, pageNumber, pageSize, new ITuyaDataCallback<MessageListBean>() {
                    @Override
                    public void onSuccess(MessageListBean result) {
                        List<MyData> list = new ArrayList<>();
                        for (MessageBean item : result.getDatas()) {
                            list.add(new MyData(item));
                        }
                        // The switch passes a different empty-state icon and text for each handled
                        // type, together with the page list.
                        switch (messageType) {
                            case MSG_REPORT:
                                presenter.finalSuccess(loadId, list, R.mipmap.ic_empty_report_messages, R.string.mm_empty_report_messasges);
                                break;
                            case MSG_FAMILY:
                                presenter.finalSuccess(loadId, list, R.mipmap.ic_empty_family_messages, R.string.mm_empty_family_messasges);
                                break;
                            case MSG_NOTIFY:
                                presenter.finalSuccess(loadId, list, R.mipmap.ic_empty_notify_messages, R.string.mm_empty_notify_messasges);
                                break;
                        }
                        // Posted after the presenter update. It carries the paging arguments and
                        // the raw MessageListBean for other subscribers.
                        EventBusUtil.post(new GetTuyaMessageListEvent(messageType, pageNumber, pageSize, result));
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        presenter.finalFailed(loadId, errorMessage);
                    }
                });
            }

            @NonNull
            @Override
            public BaseRecyclerViewViewHolder<MyData> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MyViewHolder(parent);
            }
        });
    }

    @Override
    public void lazyLoad() {
        presenter.reload();
    }

    public class MyViewHolder extends VBBaseRecyclerViewViewHolder<MyData, ItemTuyaMessageBinding> implements View.OnClickListener {

        public MyViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemTuyaMessageBinding.class);
            vb.btnDelete.setOnClickListener(this);
        }

        @Override
        public void onBind(int position, @Nullable MyData item, int attachPosition) {
            // A holder rebound to a different message closes its swipe layout, so an open delete
            // button does not carry over.
            if (this.item != null && this.item != item) {
                vb.swipeLayout.close();
            }
            super.onBind(position, item, attachPosition);
        }

        @Override
        public void refreshViews() {
            vb.tvTitle.setText(item.bean.getMsgTypeContent());
            // The date header is shown only when the date differs from the row above. For rows
            // with date strings A, A, B, headers appear on the first and third rows. This works
            // because position indexes presenter.data.
            MyData prevItem = position == 0 ? null : presenter.data.get(position - 1);
            if (prevItem == null || !prevItem.date.equals(item.date)) {
                vb.tvDate.setVisibility(View.VISIBLE);
                vb.tvDate.setText(item.date);
            } else {
                vb.tvDate.setVisibility(View.GONE);
            }
            // For messages whose type text matches this invitation title, one menu path in the
            // content is replaced with another before display.
            if ("邀请成为家庭成员".equals(item.bean.getMsgTypeContent())) {
                String content = item.bean.getMsgContent().replace("我的 > 家庭管理", "首页 > 选择家庭");
                vb.tvContent.setText(String.format("%s %s", item.time, content));
            } else {
                vb.tvContent.setText(String.format("%s %s", item.time, item.bean.getMsgContent()));
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btnDelete) {
                DialogUtil.showConfirmDialog(v.getContext(), getString(R.string.mm_confirm_delete_message), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The message is deleted only when the positive button is pressed.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            getOuterFragment().deleteMessage(item.bean);
                        }
                    }
                });
            }
        }

        /**
         * Gives the dialog listener access to the enclosing fragment so it can call deleteMessage.
         */
        final TuyaMessageListFragment getOuterFragment() {
            return TuyaMessageListFragment.this;
        }
    }

    /**
     * Deletes one message on the server and, on success, removes every local row with that id
     * without reloading, so the pages already loaded stay where they are.
     */
    private void deleteMessage(MessageBean bean) {
        List<String> list = new ArrayList<>();
        list.add(bean.getId());

        showBaseActivityLoading();
        TuyaMessageApi.deleteMessages(list, new IBooleanCallback() {
            @Override
            public void onSuccess() {
                dismissBaseActivityLoading();
                // 从列表中移除已删除的消息
                for (int i = 0; i < presenter.data.size(); i++) {
                    if (presenter.data.get(i).bean.getId().equals(bean.getId())) {
                        presenter.data.remove(i);
                        presenter.adapter.notifyDataSetChanged();
                        // Stepping back keeps the index on the element that shifted into slot i
                        // after the removal, so matches next to each other are not skipped.
                        i--;
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                dismissBaseActivityLoading();
                T.showLong(errorMessage);
            }
        });
    }

    public void clearMessages() {
        // With nothing loaded, a toast is shown and no dialog or request is made.
        if (presenter.data.size() == 0) {
            T.showLong(R.string.mm_no_messages);
            return;
        }
        // The ids are collected before the dialog opens. Only rows loaded at that moment are sent
        // for deletion, not pages that were never fetched.
        final List<String> ids = new ArrayList<>();
        for (MyData value : presenter.data) {
            ids.add(value.bean.getId());
        }
        DialogUtil.showConfirmDialog(getContext(), getString(R.string.mm_confirm_clear_messages), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    showBaseActivityLoading();
                    TuyaMessageApi.deleteMessages(ids, new IBooleanCallback() {
                        @Override
                        public void onSuccess() {
                            // The rows are cleared and the adapter is notified before reload, so
                            // deleted messages are not shown while the first page loads again.
                            presenter.data.clear();
                            presenter.adapter.notifyDataSetChanged();
                            presenter.reload();
                            dismissBaseActivityLoading();
                        }

                        @Override
                        public void onError(String errorCode, String errorMessage) {
                            T.showLong(errorMessage);
                            dismissBaseActivityLoading();
                        }
                    });
                }
            }
        });
    }

    /**
     * Holds a message together with its display strings, which are computed once in the
     * constructor rather than on every bind.
     */
    public static class MyData {
        public final MessageBean bean;
        public final String date;
        public final String time;

        public MyData(MessageBean bean) {
            this.bean = bean;
            // Parsed with the "yyyy-M-d H:m" pattern, with new Date(0) passed as the default
            // value.
            Date date = DateTimeUtil.parseDate("yyyy-M-d H:m", bean.getDateTime(), new Date(0));
            // Dates in the current year are shown as month and day only; other years also show the
            // year, using the "yyyy年M月d日" pattern.
            if (DateTimeUtil.isCurrentYear(date)) {
                this.date = DateTimeUtil.formatDate(date, "M月d日");
            } else {
                this.date = DateTimeUtil.formatDate(date, "yyyy年M月d日");
            }
            // The time string is placed before the message content in refreshViews.
            this.time = DateTimeUtil.formatHMTime(date);
        }
    }
}
