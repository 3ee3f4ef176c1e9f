/*
 * Lets the user share a goods item to invite friends. The router supplies the goods and the text
 * to share, and tapping the invite button opens a share-type picker with both. If either value is
 * missing, the screen closes at once.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.bean.GoodsBean;
import com.fenterex.home.iot.databinding.ActivityInviteFriendToSpeedUpBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.ui.dialog.ShareTypePickerPopupWindow;

@Route(path = "/mall/InviteFriendToSpeedUpActivity")
public class InviteFriendToSpeedUpActivity extends VBBaseActivity<ActivityInviteFriendToSpeedUpBinding>
        implements View.OnClickListener {

    @Autowired
    public GoodsBean goodsBean;
    /**
     * A plain string extra, read without the serialization service.
     */
    @Autowired
    public String shareContent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectARouter();
        // The picker needs both values, so empty text or missing goods ends the screen before the
        // click listener is ever set.
        if (TextUtils.isEmpty(shareContent) || goodsBean == null) {
            finish();
            return;
        }
        vb.btnInvite.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(shareContent)) {
            new ShareTypePickerPopupWindow(this, shareContent, goodsBean).showAsPopup();
        }
    }
}
