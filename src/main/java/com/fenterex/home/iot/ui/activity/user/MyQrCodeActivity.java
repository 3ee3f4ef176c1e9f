/*
 * Shows the user's QR code, built from their invite-sharing content, next to their avatar and
 * nickname. Loading takes two chained requests: the first fetches the raw sharing content, the
 * second fetches the share rule, and SharedContentParsePresenter reduces the content to the string
 * that is encoded. Any failure marks the empty view as failed and shows a toast, and the retry
 * button starts the whole chain again. The scan button opens the scanner for a result, and a
 * scanned code is passed to ScanCodeResultHandlerPresenter.
 */
package com.fenterex.home.iot.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.TreasureApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.SharedContentRuleBean;
import com.fenterex.home.iot.databinding.ActivityMyQrCodeBinding;
import com.fenterex.home.iot.presenter.ScanCodeResultHandlerPresenter;
import com.fenterex.home.iot.presenter.SharedContentParsePresenter;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.ui.view.EmptyDataView;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.Sp;
import com.fenterex.home.iot.util.T;
import com.fenterex.home.iot.util.ZXingQRCodeUtil;

import org.hg.lib.util.ExtraUtil;

@Route(path = "/user/MyQrCodeActivity")
public class MyQrCodeActivity extends VBBaseActivity<ActivityMyQrCodeBinding>
        implements View.OnClickListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        vb.btnShare.setOnClickListener(this);
        vb.btnScanCode.setOnClickListener(this);
        vb.emptyDataView.setOnRetryListener(new EmptyDataView.OnRetryListener() {
            @Override
            public void onRetry() {
                MyQrCodeActivity.this.load();
            }
        });
        load();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnShare: {
                ARouterUtil.navigationToInviteFriendActivity();
                break;
            }
            case R.id.btnScanCode: {
                // RESULT_FIRST_USER is used as the request code here, and onActivityResult matches
                // on the same constant.
                ARouterUtil.navigationToScanCodeActivity(getActivity(), Activity.RESULT_FIRST_USER);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed scan is ignored.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case Activity.RESULT_FIRST_USER: {
                // A missing or empty "code" extra is ignored rather than handled.
                String code = ExtraUtil.getStringExtra(data, "code", null);
                if (!TextUtils.isEmpty(code)) {
                    //处理扫码结果
                    ScanCodeResultHandlerPresenter.handleResult(this, code);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * The loading indicator started here stays up through the first request and is dismissed only
     * in load2's callbacks or on the first request's failure.
     */
    private void load() {
        vb.emptyDataView.onStartLoad();
        showLoading();
        TreasureApi.getInviteFriendSharingContent(new BaseResponseCallback<BaseResult<String>>(getLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult<String> data) {
                // The raw sharing content is passed on unchanged and interpreted only once the
                // rule has arrived.
                MyQrCodeActivity.this.load2(data.data);
            }

            @Override
            public void onFailure(String message) {
                MyQrCodeActivity.this.vb.emptyDataView.onLoadFailed();
                MyQrCodeActivity.this.dismissLoading();
                T.showLong(message);
            }
        });
    }

    private void load2(String msg) {
        TreasureApi.getSharedContentRule(new BaseResponseCallback<BaseResult<SharedContentRuleBean>>(getLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult<SharedContentRuleBean> data) {
                MyQrCodeActivity.this.vb.emptyDataView.onLoadSuccess();
                MyQrCodeActivity.this.dismissLoading();
                // An empty simplified value is routed through this callback's own onFailure with
                // "规则不匹配". The user then sees a toast and the empty view is marked failed.
                String value = SharedContentParsePresenter.simplifySharingContent(data.data, msg);
                if (TextUtils.isEmpty(value)) {
                    onFailure("规则不匹配");
                } else {
                    MyQrCodeActivity.this.refreshViews(value);
                }
            }

            @Override
            public void onFailure(String message) {
                MyQrCodeActivity.this.vb.emptyDataView.onLoadFailed();
                MyQrCodeActivity.this.dismissLoading();
                T.showLong(message);
            }
        });
    }

    private void refreshViews(String value) {
        // Encodes the simplified value as a QR bitmap; the avatar and nickname come from the
        // stored user detail.
        Bitmap bitmap = ZXingQRCodeUtil.createQrImage(this, value, null);
        vb.ivQrCode.setImageBitmap(bitmap);
        Sp.getUserDetail().displayAvatar(vb.ivUserAvatar);
        vb.tvUserNickname.setText(Sp.getUserDetail().getNickname());
    }

    /**
     * Copies length bytes starting at offset into a new array. System.arraycopy throws
     * IndexOutOfBoundsException when the range goes past the source or offset is negative, and a
     * negative length throws NegativeArraySizeException.
     */
    public static byte[] extractBytes(byte[] source, int offset, int length) {
        byte[] result = new byte[length];
        System.arraycopy(source, offset, result, 0, length);
        return result;
    }

}
