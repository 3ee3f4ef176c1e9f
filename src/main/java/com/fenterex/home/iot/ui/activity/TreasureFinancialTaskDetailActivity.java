/*
 * Shows one financial treasure task. injectARouter sets taskId and vipAccount from the Intent,
 * then load fetches the task by taskId. On success it stores the task in bean and fills the views
 * and button listeners through refreshViews; on failure it toasts the message and closes. The
 * share icon opens a share dialog with the VIP or regular award, both buttons open the apply page
 * with bean, and an ApplyTreasureFinancialTaskEvent closes the page. Back press asks for
 * confirmation instead of leaving at once.
 */
package com.fenterex.home.iot.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.TreasureApi;
import com.fenterex.home.iot.bean.ApplyTreasureFinancialTaskEvent;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.TreasureFinancialTaskDetailBean;
import com.fenterex.home.iot.databinding.ActivityTreasureFinancialTaskDetailBinding;
import com.fenterex.home.iot.ui.dialog.ConfirmQuitFinancialTaskDialog;
import com.fenterex.home.iot.ui.dialog.ShareTreasureTaskDialog;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.T;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 宝藏详情
 */
@Route(path = "/treasure/TreasureFinancialTaskDetailActivity")
public class TreasureFinancialTaskDetailActivity extends VBBaseActivity<ActivityTreasureFinancialTaskDetailBinding>
        implements View.OnClickListener{
    @Autowired
    public String taskId;
    @Autowired
    public boolean vipAccount;
    public TreasureFinancialTaskDetailBean bean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before load(), which sends taskId in the request.
        injectARouter();
        load();
    }

    private void load(){
        showLoading();
        TreasureApi.getTreasureFinancialTaskDetail(taskId,
                new BaseResponseCallback<BaseResult<TreasureFinancialTaskDetailBean>>(getLifecycle()) {
                    @Override
                    public void onResultSuccess(BaseResult<TreasureFinancialTaskDetailBean> result) {
                        dismissLoading();
                        bean = result.data;
                        // When the request succeeds with null data, no views are filled, no share
                        // icon is added and the buttons get no listener.
                        if (bean != null) {
                            refreshViews();
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        dismissLoading();
                        T.showLong(errorMsg);
                        // Any load error closes the page, so it never stays open after a failed
                        // request.
                        finish();
                    }
                });
    }

    private void refreshViews(){
        // The share icon is added only once data has arrived, since onClickTitleRight reads fields
        // of bean.
        setTitleRightImage(R.mipmap.icon_share_mission);

        vb.ivIcon.loadNetworkImage(bean.logo, R.mipmap.icon_default);
        vb.tvName.setText(bean.bankName);

        vb.tvWay.setText(bean.bankSettlementCycle);
        vb.tvAttention.setText(bean.bankNote);
        vb.tvCondition.setText(bean.bankPaymentTerm);

        // Listeners are attached here rather than in onCreate, so the buttons respond only after
        // the task has loaded and bean is non-null.
        vb.btnLeft.setOnClickListener(this);
        vb.btnRight.setOnClickListener(this);
    }

    /**
     * The award shown depends on the vipAccount extra: vipAward when true, award otherwise;
     * activityId, taskName and logo also come from bean.
     */
    @Override
    public void onClickTitleRight() {
        //点击分享
        Dialog shareDialog = new ShareTreasureTaskDialog(this, bean.activityId,
                bean.taskName,
                vipAccount ? bean.vipAward : bean.award,
                bean.logo);
        shareDialog.show();
    }

    /**
     * Runs on the main thread whatever thread posted the event, so finish() is called there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyTreasureFinancialTaskEvent(ApplyTreasureFinancialTaskEvent event){
        //关闭页面
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both buttons lead to the same apply page, passing the task id together with the loaded
        // bean.
        if(id == R.id.btnLeft || id == R.id.btnRight){
            //立即申请
            //跳转到申请页面上去
            ARouterUtil.navigationToApplyTreasureFinancialTaskActivity(taskId, bean);
        }
    }

    /**
     * super.onBackPressed() is not called, so back never closes the page directly; it only opens
     * the confirm dialog.
     */
    @Override
    public void onBackPressed() {
        //--退出金融任务提醒
        new ConfirmQuitFinancialTaskDialog(this,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Only the negative button leaves the page; any other button keeps the
                        // user on it.
                        if(i == DialogInterface.BUTTON_NEGATIVE){
                            finish();
                        }
                    }
                }).show();
    }
}
