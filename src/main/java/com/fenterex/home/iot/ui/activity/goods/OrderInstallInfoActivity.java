/*
 * Shows the installation details of an order passed in as orderDetailBean: up to four claim
 * pictures, the guide piece width and height, door thickness, piece type and a remark. onCreate
 * injects the bean, closes the screen when it is missing, then fills the four image slots and the
 * text views from it. onClick rebuilds the same URL list and slot mapping and opens
 * GalleryActivity at the tapped picture, so both methods rely on iv_install_claim_pictures having
 * been filled in onCreate.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.bean.OrderDetailBean;
import com.fenterex.home.iot.databinding.ActivityOrderInstallInfoBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.hg.lib.activity.GalleryActivity;
import org.hg.lib.view.HGNetworkImageView;

/**
 * 安装信息
 */
@Route(path = "/mall/OrderInstallInfoActivity")
public class OrderInstallInfoActivity extends VBBaseActivity<ActivityOrderInstallInfoBinding> implements View.OnClickListener {
    @Autowired
    public OrderDetailBean orderDetailBean;
    /**
     * Four fixed slots in on-screen order; URLs beyond the fourth are never shown or passed to the
     * gallery.
     */
    public HGNetworkImageView[] iv_install_claim_pictures;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectARouter();
        if (orderDetailBean == null) {
            finish();
            return;
        }
        iv_install_claim_pictures = new HGNetworkImageView[]{
                vb.ivInstallClaimPicture1,
                vb.ivInstallClaimPicture2,
                vb.ivInstallClaimPicture3,
                vb.ivInstallClaimPicture4
        };
        String[] urls = orderDetailBean.getClaimUrls();
        String claimDesc = orderDetailBean.claimDesc;
        // With neither pictures nor a remark, the picture area is hidden and the install parameter
        // texts are left unset.
        if (urls.length == 0 && TextUtils.isEmpty(claimDesc)) {
            vb.containerInstallRemark.setVisibility(View.VISIBLE);
            vb.containerOfClaimPictures.setVisibility(View.GONE);
            vb.tvInstallRemark.setText("");
        } else {
            if (urls.length != 0) {
                vb.containerOfClaimPictures.setVisibility(View.VISIBLE);
                for (int i = 0; i < iv_install_claim_pictures.length; i++) {
                    if (i < urls.length) {
                        iv_install_claim_pictures[i].loadNetworkImage(urls[i]);
                        iv_install_claim_pictures[i].setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE rather than GONE keeps the slot's space, so with two URLs
                        // slots one and two show images and slots three and four stay as blank
                        // gaps.
                        iv_install_claim_pictures[i].setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                vb.containerOfClaimPictures.setVisibility(View.GONE);
            }
            vb.containerInstallRemark.setVisibility(View.VISIBLE);
            // Each measurement is printed as is with a CM suffix, so a width of 80 becomes 80 CM.
            vb.tvInstallParam1.setText(String.format("%s CM", orderDetailBean.guidePieceWidth));
            vb.tvInstallParam2.setText(String.format("%s CM", orderDetailBean.guidePieceHeight));
            vb.tvInstallParam3.setText(String.format("%s CM", orderDetailBean.doorThickness));
            vb.tvInstallParam4.setText(String.format("%s", orderDetailBean.getPieceTypeText(this)));
            if (TextUtils.isEmpty(claimDesc)) {
                vb.tvInstallRemark.setText("");
            } else {
                vb.tvInstallRemark.setText(claimDesc);
                vb.tvInstallRemark.setTextColor(ContextCompat.getColor(this, R.color.gray_666));
            }
            // Overrides the VISIBLE set above: the remark block is kept only when the text view
            // ended up with text.
            vb.containerInstallRemark.setVisibility(vb.tvInstallRemark.length() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivInstallClaimPicture1:
            case R.id.ivInstallClaimPicture2:
            case R.id.ivInstallClaimPicture3:
            case R.id.ivInstallClaimPicture4:
                if (orderDetailBean != null) {
                    List<String> dataList = new ArrayList<>();
                    SparseArray<ImageView> imageViewSparseArray = new SparseArray<>();
                    int index = 0;
                    String[] claimUrls = orderDetailBean.getClaimUrls();
                    // Only slots that have a URL go into the list and into the position map keyed
                    // by slot index, so list positions match the views.
                    for (int i = 0; i < iv_install_claim_pictures.length; i++) {
                        if (i < claimUrls.length) {
                            dataList.add(claimUrls[i]);
                            imageViewSparseArray.put(i, iv_install_claim_pictures[i]);
                            // The tapped view's id picks the start position: with three URLs,
                            // tapping the second picture gives index 1.
                            if (v.getId() == iv_install_claim_pictures[i].getId()) {
                                index = i;
                            }
                        }
                    }
                    if (dataList.size() != 0) {
                        GalleryActivity.startActivity(this, dataList, index, imageViewSparseArray);
                    }
                }
                break;
        }
    }
}
