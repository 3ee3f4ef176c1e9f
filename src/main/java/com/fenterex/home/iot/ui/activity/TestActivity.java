/*
 * Routed activity at /app/TestActivity that only runs the base onCreate with its view-binding type
 * and adds no behaviour of its own.
 */
package com.fenterex.home.iot.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.databinding.ActivityTestBinding;

@Route(path = "/app/TestActivity")
public class TestActivity extends VBBaseActivity<ActivityTestBinding> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
