/*
 * Shows the invite-friend screen: it fetches the sharing text from the server on creation, and the
 * invite button opens a picker dialog with that text. Every load goes through startLoad, which
 * puts the empty-data view and the loading indicator into their busy state before the request
 * starts. The callback either stores the text and clears both, or marks the view as failed, whose
 * retry hook calls startLoad again. Taps on the button before a successful load do nothing.
 */
package com.fenterex.home.iot.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.TreasureApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.databinding.ActivityInviteFriendBinding;
import com.fenterex.home.iot.ui.dialog.InviteFriendTypePickerDialog;
import com.fenterex.home.iot.ui.view.EmptyDataView;
import com.fenterex.home.iot.util.T;

/**
 * 邀请好友
 */
@Route(path = "/treasure/InviteFriendActivity")
public class InviteFriendActivity extends VBBaseActivity<ActivityInviteFriendBinding> implements View.OnClickListener {

    /**
     * Set only by a successful load and null until then, so onClick has to check it before opening
     * the dialog.
     */
    public String sharingContent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.vb.btnInvite.setOnClickListener(this);

        this.vb.emptyDataView.setOnRetryListener(new EmptyDataView.OnRetryListener() {
            @Override
            public void onRetry() {
                startLoad();
            }
        });
        // The first load runs straight from onCreate; later loads come only from the empty-data
        // view's retry.
        this.startLoad();
    }

    private void startLoad() {
        this.vb.emptyDataView.onStartLoad();
        this.showLoading();
        this.loadInviteSharingContent();
    }

    private void loadInviteSharingContent() {
        // The callback is given the activity lifecycle, and both branches end the busy state
        // started in startLoad.
        TreasureApi.getInviteFriendSharingContent(new BaseResponseCallback<BaseResult<String>>(this.getLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult<String> result) {
                sharingContent = result.data;

                vb.emptyDataView.onLoadSuccess();
                dismissLoading();

                refreshViews();
            }

            @Override
            public void onFailure(String errMsg) {
                vb.emptyDataView.onLoadFailed();

                dismissLoading();
                T.showLong(errMsg);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // A null or empty text, during loading or after a failed load, makes the tap a no-op
        // instead of opening an empty dialog.
        if (!TextUtils.isEmpty(this.sharingContent)) {
            new InviteFriendTypePickerDialog(this, this.sharingContent).show();
        }
    }

    private void refreshViews() {

    }
}
