/*
 * Guide screen for inviting friends: one button opens the rules screen, the other fetches
 * shareable invite content from TreasureApi and opens a picker dialog with it, while a scroll
 * listener fades in the title bar background. A user who is not logged in is sent to login instead
 * of loading anything. The loading indicator shown before the request is dismissed in both the
 * success and failure callbacks, so it never stays on screen after a response.
 */
package com.fenterex.home.iot.ui.activity.treasure;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.TreasureApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.databinding.ActivityMakeMoneyGuideBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.ui.dialog.InviteFriendTypePickerDialog;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.Sp;

import org.hg.lib.util.StatusBarUtil;
import org.hg.lib.util.UIUtil;

@Route(path = "/treasure/MakeMoneyGuideActivity")
public class MakeMoneyGuideActivity extends VBBaseActivity<ActivityMakeMoneyGuideBinding> implements View.OnClickListener {

    @Override
    public void initStatusBar() {
        StatusBarUtil.transparencyBar(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        vb.btnMakeMoneyRule.setOnClickListener(this);
        vb.btnGoToInvite.setOnClickListener(this);

        // Scroll distance over which the title background fades from clear to opaque; converting
        // from dp once means the fade ends at the same physical distance on every screen density.
        int maxScrollY = UIUtil.dp2px(this, 160.0F);
        vb.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Alpha is the scroll offset divided by 160dp, so at 0 the bar is fully
                // transparent and at 80dp of scroll it is 0.5.
                float scale = (float) Math.abs(v.getScrollY()) / maxScrollY;
                vb.titleBarBackground.setAlpha(scale);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnGoToInvite) {
            if (Sp.isLogin()) {
                loadInviteSharingContent();
            } else {
                toLogin();
            }
        } else if (id == R.id.btnMakeMoneyRule) {
            ARouterUtil.navigationToMakeMoneyRuleActivity();
        }
    }

    private void loadInviteSharingContent() {
        showLoading();
        TreasureApi.getInviteFriendSharingContent(new BaseResponseCallback<BaseResult<String>>(getLifecycle()) {

            @Override
            public void onResultSuccess(BaseResult<String> arg) {
                dismissLoading();
                // A null or empty payload ends here without a dialog; the loading indicator has
                // already been hidden above.
                if (TextUtils.isEmpty(arg.data)) return;
                new InviteFriendTypePickerDialog(getActivity(), arg.data).show();
            }

            @Override
            public void onFailure(String error) {
                dismissLoading();
                com.fenterex.home.iot.util.T.showLong(error);
            }
        });
    }
}
