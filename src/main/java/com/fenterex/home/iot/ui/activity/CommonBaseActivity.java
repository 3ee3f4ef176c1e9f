/*
 * Base for the app's screens that adds shared behaviour to the lifecycle: font scale, status bar,
 * event-bus registration, push and analytics calls, a photo presenter, and a shared-content check
 * on each resume. It also offers a reusable loading dialog, an optional title bar found by id, and
 * a back press that asks whether to save when mIsModified is set. Subclasses call injectARouter,
 * initTitleBar and showLoading/dismissLoading, and override saveChanges, onClickTitleRight or
 * initStatusBar as needed. The title helpers do nothing until initTitleBar has found a TitleBar.
 */
package com.fenterex.home.iot.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.constant.Config;
import com.fenterex.home.iot.event.LogoutEvent;
import com.fenterex.home.iot.presenter.SharedContentParsePresenter;
import com.fenterex.home.iot.presenter.TakePhotoPresenter;
import com.fenterex.home.iot.ui.dialog.CustomLoadingDialog;
import com.fenterex.home.iot.ui.view.TitleBar;
import com.fenterex.home.iot.util.EventBusUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.hg.lib.activity.HGLogLifecycleActivity;
import org.hg.lib.util.DialogUtil;
import org.hg.lib.util.InputUtil;
import org.hg.lib.util.StatusBarUtil;
import org.hg.lib.util.UIUtil;

/**
 * 所有 Activity 的基类
 */
public class CommonBaseActivity extends HGLogLifecycleActivity {

    public CustomLoadingDialog mLoadDialog;
    public TakePhotoPresenter takePhotoPresenter;

    /**
     * When true, back press shows the save prompt instead of leaving; subclasses set it.
     */
    public boolean mIsModified; //内容是否被修改过
    /**
     * Views whose touches are passed to InputUtil as exclusions on every touch event.
     */
    public final List<View> excludeTouchHideInputViews = new ArrayList<>();
    /**
     * Null until initTitleBar finds a TitleBar with id titleBar, so the title setters below do
     * nothing before that or on layouts without one.
     */
    public TitleBar title_bar;
    public SharedContentParsePresenter sharedContentParsePresenter = new SharedContentParsePresenter(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //调整字体
        UIUtil.adjustFontScale(this);
        // Created on every onCreate; getTakePhotoPresenter builds a new one only if this field is
        // null.
        takePhotoPresenter = new TakePhotoPresenter(this, Config.getPictureCacheDir(this));
        //初始化状态栏
        initStatusBar();
        //注册事件
        EventBusUtil.register(this);
        //向友盟推送服务发送App启动消息
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // Runs on every resume, so coming back to any screen parses shared content again.
        if (sharedContentParsePresenter != null) {
            sharedContentParsePresenter.parseSharedContent();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public CommonBaseActivity getActivity() {
        return this;
    }

    public TakePhotoPresenter getTakePhotoPresenter() {
        if (takePhotoPresenter == null) {
            takePhotoPresenter = new TakePhotoPresenter(getActivity(), Config.getPictureCacheDir(getActivity()));
        }
        return takePhotoPresenter;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch first goes to InputUtil with the exclusion list and is then dispatched as
        // usual; the return value is the normal dispatch result.
        InputUtil.hideInputWhenTouchOtherView(this, ev, excludeTouchHideInputViews);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so picture and camera results reach the presenter; the null check covers the
        // field being cleared.
        if (takePhotoPresenter != null) {
            takePhotoPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (takePhotoPresenter != null) {
            takePhotoPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Fills the screen's injected fields from its intent, so subclasses must call it before
     * reading them.
     */
    public final void injectARouter() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, matching the register call in onCreate.
        EventBusUtil.unregister(this);

        super.onDestroy();
    }

    /**
     * Every open screen built on this class is still registered, so a logout event finishes all of
     * them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        finish();
    }

    public void initStatusBar() {
        // Default style; onCreate calls initStatusBar, so a subclass overrides it to choose
        // another.
        lightModeTransparencyStatusBar();
    }

    /**
     * 白色背景，黑色字体
     */
    public final void lightModeTransparencyStatusBar() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.whiteStatusBarOrOtherColor(this, R.color.black);
    }

    /**
     * 透明状态栏模式
     */
    public final void transparencyStatusBar() {
        StatusBarUtil.transparencyBar(this);
    }

    /**
     * 初始化标题栏
     */
    public void initTitleBar() {
        // Only a view of type TitleBar is used; otherwise title_bar stays null.
        View titleBar = findViewById(R.id.titleBar);
        if (titleBar instanceof TitleBar) {
            title_bar = (TitleBar) titleBar;
            // Shows the activity title; the left button goes to back press and the right button to
            // onClickTitleRight.
            title_bar.setTitle(getTitle());
            title_bar.setLeftButtonImage(R.drawable.vector_arrow_left);
            title_bar.setLeftButtonOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            title_bar.setRightButtonOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickTitleRight(v);
                }
            });
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (title_bar != null) {
            title_bar.setTitle(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        if (title_bar != null) {
            title_bar.setTitle(titleId);
        }
    }

    public void setTitleRightText(@StringRes int textId) {
        if (title_bar != null) {
            title_bar.setRightButtonText(textId);
        }
    }

    public void setTitleRightImage(@DrawableRes int imageId) {
        if (title_bar != null) {
            title_bar.setRightButtonImage(imageId);
        }
    }

    public void setTitleRightTextAndImage(@StringRes int textId, @DrawableRes int imageId) {
        if (title_bar != null) {
            title_bar.setRightButtonTextAndImage(textId, imageId);
        }
    }

    public void onClickTitleRight(View view) {
        // The default hands off to the no-argument version, so a subclass can override either one.
        onClickTitleRight();
    }

    public void onClickTitleRight() {

    }

    public void hideBackButton() {
        if (title_bar != null) {
            title_bar.setLeftButtonImage(-1);
            // With the listener cleared, the left button no longer calls back press.
            title_bar.setLeftButtonOnClickListener(null);
        }
    }

    /**
     * 显示加载中对话框
     *
     * @param message 提示文字
     */
    public void showLoading(String message) {
        // The dialog is created once and reused; back can cancel it but a touch outside cannot.
        if (mLoadDialog == null) {
            mLoadDialog = new CustomLoadingDialog(this);
            mLoadDialog.setCanceledOnTouchOutside(false);
            mLoadDialog.setCancelable(true);
        }

        // The message is set only when the dialog is newly shown; calling again while it is
        // visible keeps the old text.
        if (!mLoadDialog.isShowing()) {
            mLoadDialog.show();
            mLoadDialog.setMessage(message);
        }
    }

    /**
     * 显示加载中对话框
     */
    public void showLoading() {
        if (mLoadDialog == null) {
            mLoadDialog = new CustomLoadingDialog(this);
            mLoadDialog.setCanceledOnTouchOutside(false);
            mLoadDialog.setCancelable(true);
        }

        if (!mLoadDialog.isShowing()) {
            mLoadDialog.show();
        }
    }

    public void dismissLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.cancel();
        }
    }

    public void onClickBack(View view) {
        onBackPressed();
    }

    /**
     * 当内容被编辑过之后的返回行为
     */
    @Override
    public void onBackPressed() {
        // The positive button calls saveChanges without finishing, the negative one finishes
        // without saving, and any other choice only dismisses the dialog.
        if (mIsModified) {
            DialogUtil.showConfirmDialog(getActivity(), getString(R.string.common_do_you_want_to_save_changes), getString(R.string.common_save), getString(R.string.common_cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (which == DialogInterface.BUTTON_POSITIVE) {//是，保存
                                saveChanges();
                            } else if (which == DialogInterface.BUTTON_NEGATIVE) {//否，退出
                                finish();
                            }
                        }
                    });
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 用户选择保存更改时调用，由子类实现
     */
    public void saveChanges() {

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Reapplies the font scale after a configuration change, as onCreate does.
        super.onConfigurationChanged(newConfig);
        //调整字体
        UIUtil.adjustFontScale(this);
    }
}
