/*
 * A full-width popup offering QQ, WeChat and, for goods, the friends-circle option. QQ and WeChat
 * both close this popup and open ShareTaskByCilpbordDialog with the share text, marking it as
 * goods content when goodsBean is non-null. The moment option routes to the share-to-moment screen
 * with the text and goods.
 */
package com.fenterex.home.iot.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.bean.GoodsBean;
import com.fenterex.home.iot.databinding.PopupWindowShareTypePickerBinding;
import com.fenterex.home.iot.util.ARouterUtil;

/**
 * 选择分享到QQ、微信或朋友圈
 */
public class ShareTypePickerPopupWindow extends VBBasePopupWindow<PopupWindowShareTypePickerBinding> implements
        View.OnClickListener {
    public final String shareContent;
    /**
     * Null means plain text sharing, which hides the moment button and its placeholder.
     */
    public final GoodsBean goodsBean;

    public ShareTypePickerPopupWindow(Activity activity, String shareContent, GoodsBean goodsBean) {
        super(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.shareContent = shareContent;
        this.goodsBean = goodsBean;
        vb.btnQq.setOnClickListener(this);
        vb.btnWechat.setOnClickListener(this);
        vb.btnMoment.setOnClickListener(this);
        if (goodsBean == null) {
            // The placeholder is hidden along with the button, so no empty slot is left in the
            // row.
            vb.placeholderOfMoment.setVisibility(View.GONE);
            vb.btnMoment.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnQq:
                dismiss();
                // Passing true selects QQ in the next dialog, and the goods flag switches its
                // copied label.
                new ShareTaskByCilpbordDialog(getContext(), shareContent, true, goodsBean != null).show();
                break;
            case R.id.btnWechat:
                dismiss();
                new ShareTaskByCilpbordDialog(getContext(), shareContent, false, goodsBean != null).show();
                break;
            case R.id.btnMoment:
                dismiss();
                ARouterUtil.navigationToShareToMomentActivity(shareContent, goodsBean);
                break;
        }
    }
}
