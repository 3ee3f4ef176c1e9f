/*
 * Shows a financial task's logo, name and one input row per sub-option, then submits the typed
 * values for the task. onCreate takes taskId and bean from the launching intent and binds the list
 * to bean.subOptions. submit() then reads each row's EditText back through the same layout
 * manager. After a successful request the screen either opens the returned address in a web page,
 * or loads it as an image, reads a QR code from it and opens that text. It then closes and posts
 * an event so other screens can react.
 */
package com.fenterex.home.iot.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.adapter.MySuboptionAdapter;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.TreasureApi;
import com.fenterex.home.iot.bean.ApplyTreasureFinancialTaskEvent;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.SubOptionsBean;
import com.fenterex.home.iot.bean.SubmitFinancialBean;
import com.fenterex.home.iot.bean.TreasureFinancialTaskDetailBean;
import com.fenterex.home.iot.databinding.ActivityApplyTreasureFinancialTaskBinding;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.EventBusUtil;
import com.fenterex.home.iot.util.T;
import com.fenterex.home.iot.util.ZXingQRCodeUtil;

/**
 * 申请理财任务界面
 */
@Route(path = "/treasure/ApplyTreasureFinancialTaskActivity")
public class ApplyTreasureFinancialTaskActivity extends VBBaseActivity<ActivityApplyTreasureFinancialTaskBinding> implements View.OnClickListener {

    /**
     * Read by injectARouter from the intent's "taskId" string extra and passed unchanged to the
     * submit request.
     */
    @Autowired
    public String taskId;

    /**
     * Parsed from the JSON string extra "bean" through ARouter's SerializationService; it stays
     * null when no such service is registered, and then the screen closes at once.
     */
    @Autowired
    public TreasureFinancialTaskDetailBean bean;

    /**
     * Kept as a field so submit() can reach the attached row views by index.
     */
    public RecyclerView.LayoutManager layoutManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the bean check, because both injected fields are empty until this call.
        injectARouter();

        if (bean == null) {
            finish();
            return;
        }

        vb.btnNext.setOnClickListener(this);

        vb.ivIcon.loadNetworkImage(bean.logo, R.mipmap.icon_default);
        vb.tvName.setText(bean.bankName);

        layoutManager = new LinearLayoutManager(this);
        vb.recyclerView.setLayoutManager(layoutManager);
        vb.recyclerView.setAdapter(new MySuboptionAdapter(bean.subOptions));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.btnNext) {
            submit();
        }
    }

    /**
     * 提交申请
     */
    private void submit() {
        SubOptionsBean submitBean = new SubOptionsBean();
        // Rows are matched to options by position: the row view at adapter position i is taken as
        // the input for bean.subOptions.get(i).
        for (int i = 0; i < bean.subOptions.size(); i++) {
            SubOptionsBean oriBean = bean.subOptions.get(i);
            View childAt = layoutManager.findViewByPosition(i);
            EditText etSuboption = childAt == null ? null : childAt.findViewById(R.id.etSuboption);

            // If a row has no attached view or no etSuboption field, submission stops here with no
            // message and no request.
            if (etSuboption == null) {
                return;
            }

            String value = etSuboption.getText().toString().trim();

            if (TextUtils.isEmpty(value)) {
                // Removes that literal prefix from the option's hint and formats the rest into the
                // empty-field message; the first blank row stops the whole submit.
                T.showLong(getString(R.string.common_s_empty, oriBean.getUploadHint().replace("请输入", "")));
                return;
            }

            //如果是用户名
            if (!TextUtils.isEmpty(oriBean.uploadName)) {
                // The option's marker fields are tested in a fixed order and the first non-empty
                // one picks the single submitBean field that gets the value. An option with no
                // marker set is still checked for blank input but is not sent. Two options of the
                // same kind leave only the later value.
                submitBean.uploadName = value;
            }
            //如果是手机号
            else if (!TextUtils.isEmpty(oriBean.uploadMobile)) {
                submitBean.uploadMobile = value;
            }
            //如果是真实姓名
            else if (!TextUtils.isEmpty(oriBean.uploadRealName)) {
                submitBean.uploadRealName = value;
            }
            //如果是银行卡
            else if (!TextUtils.isEmpty(oriBean.uploadCard)) {
                submitBean.uploadCard = value;
            }
            else if (!TextUtils.isEmpty(oriBean.uploadOrder)) {
                submitBean.uploadOrder = value;
            }
            //如果是其它项
            else if (!TextUtils.isEmpty(oriBean.uploadOther)) {
                submitBean.uploadOther = value;
            }
        }

        showLoading();
        // On success the screen always closes, whatever the data holds; on failure it stays open
        // with the server message so the user can try again.
        TreasureApi.submitFinancialTask(taskId, submitBean, new BaseResponseCallback<BaseResult<SubmitFinancialBean>>(null) {
            @Override
            public void onResultSuccess(BaseResult<SubmitFinancialBean> baseResult) {
                dismissLoading();

                if (baseResult.data != null) {
                    // An address-type result is opened directly in the web view, under the same
                    // title label.
                    if (baseResult.data.isUrlType()) {
                        ARouterUtil.navigationToWebViewActivityWithUrl(baseResult.data.url, "申请");
                    } else {
                        // Any other non-empty url is treated as an image. It is loaded with the
                        // application context, so the load can finish after this activity closes
                        // below, and the decoded QR text becomes the page to open.
                        if (!TextUtils.isEmpty(baseResult.data.url)) {
                            //如果是图片，下载图片，解析二维码 开启 WebView
                            Glide.with(getApplicationContext())
                                    .load(baseResult.data.url)
                                    .into(new SimpleTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                            // The loaded drawable is turned into a bitmap because
                                            // decodeQRCode takes a Bitmap.
                                            Bitmap bitmap = ZXingQRCodeUtil.drawableToBitmap(resource);
                                            ARouterUtil.navigationToWebViewActivityWithUrl(ZXingQRCodeUtil.decodeQRCode(bitmap), "申请");
                                        }
                                    });
                        }
                    }
                }
                // Closing and the event happen even when data is null, so a success with no link
                // just ends the flow.
                finish();
                EventBusUtil.post(new ApplyTreasureFinancialTaskEvent());
            }

            @Override
            public void onFailure(String msg) {
                dismissLoading();
                T.showLong(msg);
            }
        });
    }
}
