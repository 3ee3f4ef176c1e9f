/*
 * A small drop-down menu with two actions, mark every message read and clear messages, which it
 * forwards to an OnClickMenuItemListener. The constructor wires both buttons to this window's
 * onClick. onClick calls the matching listener method and then closes the menu. show(anchor)
 * measures the content and places the popup under the anchor with a leftward shift.
 */
package com.fenterex.home.iot.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.PopupWindowMessageCenterMenuBinding;

import org.hg.lib.util.UIUtil;

/**
 * 消息中心菜单的PopupWindow
 */
public class MessageCenterMenuPopupWindow extends VBBasePopupWindow<PopupWindowMessageCenterMenuBinding> implements
        View.OnClickListener {
    /**
     * May be null; onClick checks it before each call, so the menu still closes when no listener
     * is given.
     */
    public final OnClickMenuItemListener listener;

    public MessageCenterMenuPopupWindow(Activity activity, OnClickMenuItemListener listener) {
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.listener = listener;
        vb.btnMarkAllMessagesReaded.setOnClickListener(this);
        vb.btnClearMessages.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnClearMessages:
                if (listener != null) {
                    listener.onClickClearMessages();
                }
                break;
            case R.id.btnMarkAllMessagesReaded:
                if (listener != null) {
                    listener.onClickMarkAllMessagesReaded();
                }
                break;
        }
        // Runs after the switch, so a click on either wired button dismisses the menu, whether or
        // not a listener reacted.
        dismiss();
    }

    public void show(View anchorView) {
        int topMargin = UIUtil.dp2px(getContext(), 6f);
        int rightMargin = UIUtil.dp2px(getContext(), 10f);
        View contentView = getContentView();
        // For example, if the content measures 300 px and the 10 dp margin converts to 30 px, the
        // x offset passed below is -330 and the y offset is the 6 dp top margin.
        int width = UIUtil.getViewWidth(contentView);
        showAsDropDown(anchorView, -width - rightMargin, topMargin, Gravity.END);
    }

    public interface OnClickMenuItemListener {
        /**
         * 全部标为已读按钮点击事件
         */
        void onClickMarkAllMessagesReaded();

        /**
         * 清空消息按钮点击事件
         */
        void onClickClearMessages();
    }
}
