/*
 * Scans a code with the ZXing capture view, or accepts a serial number typed into a dialog, and
 * returns the text to the caller through setResult with the extra "code" and RESULT_OK. The
 * activity forwards onCreate, onResume, onPause and onDestroy to the capture view so the camera
 * follows the page's lifecycle.
 */
package com.fenterex.home.iot.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.zxing.client.android.ZxingCaptureView;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.ActivityScanCodeBinding;
import com.fenterex.home.iot.util.ARouterUtil;

import org.hg.lib.util.DialogUtil;

/**
 * 扫码页面
 */
@Route(path = "/app/ScanCodeActivity")
public class ScanCodeActivity extends VBBaseActivity<ActivityScanCodeBinding> implements View.OnClickListener {
	/**
	 * Local record of the flash state; it starts false, so the first tap on the light button turns
	 * the flash on and each later tap flips it.
	 */
	public boolean torch;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		vb.zxingCaptureView.onCreate(this, new ZxingCaptureView.ScanCallback() {
			@Override
			public void callback(String content) {
				onFinish(content);
			}
		});

		vb.btnMyQrCode.setOnClickListener(this);
		vb.btnLight.setOnClickListener(this);
		vb.btnInput.setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		vb.zxingCaptureView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		vb.zxingCaptureView.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		vb.zxingCaptureView.onDestroy();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btnMyQrCode) {
			ARouterUtil.navigationToMyQrCodeActivity();

		} else if (id == R.id.btnLight) {
			torch = !torch;
			vb.zxingCaptureView.setTorch(torch);

		} else if (id == R.id.btnInput) {
			DialogUtil.showEditTextDialog(ScanCodeActivity.this, getString(R.string.stsc_input_sn_on_package), "", new DialogUtil.Callback<CharSequence>() {
				@Override
				public void onResult(CharSequence text) {
					// Empty or null input is ignored and the page stays open.
					if (!TextUtils.isEmpty(text)) {
						onFinish(text.toString());
					}
				}
			});
		}
	}

	/**
	 * Both the scan callback and the manual dialog end here, so callers read the same extra
	 * whichever way the code was entered.
	 */
	private void onFinish(String content) {
		Intent result = new Intent();
		result.putExtra("code", content);
		setResult(RESULT_OK, result);
		finish();
	}
}
