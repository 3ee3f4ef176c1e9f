/*
 * Builds a picture for sharing to a moments feed and lets the user copy the share text or save the
 * picture. onCreate injects shareContent and goodsBean from the intent. It then inflates a layout
 * that is kept off screen: an invite picture when goodsBean is null, a goods picture otherwise.
 * That view is captured into a bitmap for the preview, and captured again whenever a fresh image
 * is needed: after the goods image loads, when saving, and when opening the large preview.
 */
package com.fenterex.home.iot.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.TreasureApi;
import com.fenterex.home.iot.bean.GoodsBean;
import com.fenterex.home.iot.constant.Config;
import com.fenterex.home.iot.databinding.ActivityShareToMomentBinding;
import com.fenterex.home.iot.databinding.LayoutInviteFriendMomentPictureBinding;
import com.fenterex.home.iot.databinding.LayoutShareGoodsMomentPictureBinding;
import com.fenterex.home.iot.permission.DialogHelper;
import com.fenterex.home.iot.permission.PermissionUtil;
import com.fenterex.home.iot.util.T;
import com.fenterex.home.iot.util.ZXingQRCodeUtil;

import java.io.File;
import java.util.List;

import org.hg.lib.util.ClipboardUtil;
import org.hg.lib.util.FileUtil;
import org.hg.lib.util.MediaUtil;
import org.hg.lib.util.NumberUtil;
import org.hg.lib.util.UIUtil;
import org.hg.lib.view.HGNetworkImageView;

/**
 * 分享到朋友圈页面：生成分享图片，可复制分享文案、保存图片
 */
@Route(path = "/app/ShareToMomentActivity")
public class ShareToMomentActivity extends VBBaseActivity<ActivityShareToMomentBinding> implements View.OnClickListener {
	@Autowired
	public String shareContent;

	@Autowired
	public GoodsBean goodsBean;

	/**
	 * The shown code never adds this view to the layout; it is only rendered into bitmaps by
	 * UIUtil.capture.
	 */
	public View momentPictureView;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before shareContent or goodsBean is read below, otherwise both are still null.
		injectARouter();

		vb.ivInvitePicture.setOnClickListener(this);
		vb.btnCopyShareContent.setOnClickListener(this);
		vb.btnSavePictures.setOnClickListener(this);
		vb.containerOfBigPicture.setOnClickListener(this);
		vb.tvContent.setText(shareContent);

		if (goodsBean != null) {
			vb.tvStep2.setText(R.string.ms_goods_step2);
			vb.tvPasteOnMoment.setText(R.string.ms_goods_paste_on_comments);
		}

		// The QR code encodes a download link that TreasureApi derives from the share text and a
		// fixed link.
		Bitmap bitmap = ZXingQRCodeUtil.createQrImage(this, TreasureApi.getDownloadLinkFromSharingContent(shareContent, "http://download.example/app"), R.mipmap.logo);

		if (goodsBean == null) {
			momentPictureView = LayoutInviteFriendMomentPictureBinding.inflate(getLayoutInflater()).getRoot();
		} else {
			LayoutShareGoodsMomentPictureBinding vbShareGoods = LayoutShareGoodsMomentPictureBinding.inflate(getLayoutInflater());
			momentPictureView = vbShareGoods.getRoot();
			// 商品图片加载完成（无论成功或失败）后重新截取分享图片
			vbShareGoods.ivGoodsPicture.setOnLoadNetworkImageSuccessListener(new HGNetworkImageView.OnLoadNetworkImageSuccessListener() {
				@Override
				public void onLoadSuccess() {
					vb.ivInvitePicture.setImageBitmap(UIUtil.capture(momentPictureView));
				}

				@Override
				public void onLoadFailed() {
					vb.ivInvitePicture.setImageBitmap(UIUtil.capture(momentPictureView));
				}
			});
			vbShareGoods.ivGoodsPicture.loadNetworkImage(goodsBean.oneDetailImageUrl);
			vbShareGoods.tvGoodsName.setText(goodsBean.name);
			vbShareGoods.tvGoodsPrice.setText(getString(R.string.mall_goods_original_price, NumberUtil.formatMoney(goodsBean.getPrice())));
			vbShareGoods.tvGoodsDesc.setText(goodsBean.summary);
			vbShareGoods.ivDownloadLinkQrCode.setImageBitmap(bitmap);
		}

		// Captures at once so the preview is never empty; for goods, the picture may lack the
		// product image until a load callback captures it again.
		vb.ivInvitePicture.setImageBitmap(UIUtil.capture(momentPictureView));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btnCopyShareContent:
				ClipboardUtil.copy(this, shareContent);
				T.showLong(R.string.common_copied);
				break;
			case R.id.btnSavePictures:
				PermissionUtil.permission("android.permission-group.STORAGE").callback(new PermissionUtil.FullCallback() {
					@Override
					public void onGranted(List<String> granted) {
						// The file is named after the current time in milliseconds, so each save
						// gets a new file.
						File file = new File(Config.getGalleryDir(getActivity()), System.currentTimeMillis() + ".jpg");
						FileUtil.writeFile(file, UIUtil.capture(momentPictureView));
						// Success is judged only by the file existing after the write; only then
						// is it added to the media store.
						if (file.exists()) {
							MediaUtil.addToExternalMediaStore(getActivity(), file);
							T.showLong("已保存到相册");
						} else {
							T.showLong("保存图片失败");
						}
					}

					@Override
					public void onDenied(List<String> deniedForever, List<String> denied) {
						// The settings dialog is offered only when some permission was denied
						// permanently; a plain denial does nothing.
						if (!deniedForever.isEmpty()) {
							DialogHelper.showOpenAppSettingDialog(getActivity(), denied);
						}
					}
				}).request();
				break;
			case R.id.ivInvitePicture:
				vb.containerOfBigPicture.setVisibility(View.VISIBLE);
				vb.ivBigPicture.setImageBitmap(UIUtil.capture(momentPictureView));
				break;
			case R.id.containerOfBigPicture:
				// Swapping in a 1x1 bitmap drops the large preview's reference to the full-size
				// capture before the overlay is hidden; onBackPressed does the same.
				vb.ivBigPicture.setImageBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
				vb.containerOfBigPicture.setVisibility(View.GONE);
				break;
		}
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open large preview, and leaves the page only when none is showing.
		if (vb.containerOfBigPicture.getVisibility() == View.VISIBLE) {
			vb.ivBigPicture.setImageBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
			vb.containerOfBigPicture.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}
}
