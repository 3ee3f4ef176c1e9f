/*
 * Shows one product evaluation passed in as bean: the evaluator's avatar loaded from its URL, the
 * name and the evaluation text. The bean is injected first, and the screen closes at once if it is
 * missing.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.bean.ProductEvaluationBean;
import com.fenterex.home.iot.databinding.ActivityProductEvaluationDetailBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;

/**
 * 产品评价详情
 */
@Route(path = "/mall/ProductEvaluationDetailActivity")
public class ProductEvaluationDetailActivity extends VBBaseActivity<ActivityProductEvaluationDetailBinding> {
    @Autowired
    public ProductEvaluationBean bean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectARouter();
        // Returning right after finish stops the views below from reading a null bean.
        if (bean == null) {
            finish();
            return;
        }
        vb.ivEvaluatorHead.loadNetworkImage(bean.avatar);
        vb.tvEvaluatorName.setText(bean.name);
        vb.tvEvaluationText.setText(bean.content);
    }
}
