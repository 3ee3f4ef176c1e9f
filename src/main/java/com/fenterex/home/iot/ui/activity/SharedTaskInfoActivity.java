/*
 * Shows a shared task and sends the user to its detail page. Fields are injected from the intent,
 * then the task's icon, name and revenue are shown. The go button opens a detail page chosen by
 * taskTypeId and closes this one. It extends Activity directly, so it inflates its own binding and
 * calls ARouter's inject itself.
 */
package com.fenterex.home.iot.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.bean.SharedTaskInfoBean;
import com.fenterex.home.iot.bean.TreasureTaskTypeBean;
import com.fenterex.home.iot.databinding.ActivitySharedTaskInfoBinding;
import com.fenterex.home.iot.util.ARouterUtil;

/**
 * 分享任务信息页面
 */
@Route(path = "/treasure/SharedTaskInfoActivity")
public class SharedTaskInfoActivity extends Activity implements View.OnClickListener {
	public ActivitySharedTaskInfoBinding vb;

	@Autowired
	public String taskTypeId;//任务类型 2 和 4 两种类型
	@Autowired
	public String taskId;
	@Autowired
	public SharedTaskInfoBean bean;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		vb = ActivitySharedTaskInfoBinding.inflate(getLayoutInflater());
		setContentView(vb.getRoot());

		ARouter.getInstance().inject(this);

		// Without the parsed bean there is nothing to show, so the page closes at once; this also
		// covers a missing SerializationService.
		if (bean == null) {
			finish();
			return;
		}

		vb.realGo.setOnClickListener(this);
		vb.btnClose.setOnClickListener(this);

		vb.ivIcon.loadNetworkImage(bean.iconUrl);
		vb.tvTitle.setText(bean.name);
		// VIP accounts see vipShowRevenue, others see showRevenue.
		vb.tvDetail.setText(getString(R.string.try_play_method_copy_order_detail, String.valueOf(bean.vipAccount ? bean.vipShowRevenue : bean.showRevenue)));
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.btnClose) {
			finish();

		} else if (id == R.id.realGo) {
			// Only "4" and "2" lead anywhere; any other value, such as "3" or null, just closes
			// the page.
			if (String.valueOf(TreasureTaskTypeBean.ID_FINANCIAL).equals(taskTypeId)) {
				ARouterUtil.navigationToTreasureFinancialTaskDetailActivity(taskId, bean.vipAccount);
			} else if (String.valueOf(TreasureTaskTypeBean.ID_XIANYU_SNAPSHOT).equals(taskTypeId)) {
				ARouterUtil.navigationToSnapshotTreasureTaskDetailActivity(taskId, bean.vipAccount);
			}
			finish();
		}
	}
}
