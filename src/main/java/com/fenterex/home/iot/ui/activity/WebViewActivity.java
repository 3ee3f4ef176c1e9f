/*
 * Shows a web page in an in-app WebView, either from a given url or from an address fetched from
 * the server by dataType; with neither, the screen closes. Fetched customer-service addresses get
 * the user's identity appended as query parameters. Back steps through web history first, a
 * title-bar menu opens the current page in a browser, and page script can call refresh() through
 * the "smarthome" bridge to reload url. After a load error, the next history update clears the
 * back stack.
 */
package com.fenterex.home.iot.ui.activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupMenu;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.UserApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.UserDetailBean;
import com.fenterex.home.iot.databinding.ActivityWebViewBinding;
import com.fenterex.home.iot.ui.view.EmptyDataView;
import com.fenterex.home.iot.util.Sp;
import com.fenterex.home.iot.util.T;

import org.hg.lib.util.DialogUtil;
import org.hg.lib.util.IntentUtil;
import org.hg.lib.util.SystemServiceUtil;

@Route(path = "/app/WebViewActivity")
public class WebViewActivity extends VBBaseActivity<ActivityWebViewBinding> {

    @Autowired
    public String url;
    @Autowired
    public String dataType;

    @Autowired
    public String title;

    /**
     * Set when a load fails and consumed by doUpdateVisitedHistory, which clears the WebView back
     * stack once.
     */
    public boolean needClearHistory;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Autowired fields from the route extras, so it must run before title, url and
        // dataType are read below.
        injectARouter();
        setTitle(title);

        // A non-empty url takes precedence over dataType; the retry listener is only installed on
        // the fetch path, where a failed request can be repeated.
        if (!TextUtils.isEmpty(url)) {
            initWebView();
        } else if (!TextUtils.isEmpty(dataType)) {
            vb.emptyDataView.setOnRetryListener(new EmptyDataView.OnRetryListener() {
                @Override
                public void onRetry() {
                    getUrl();
                }
            });
            getUrl();
        } else {
            finish();
        }
        setTitleRightText(R.string.common_more);
    }

    @Override
    public void onClickTitleRight(View v) {
        DialogUtil.showPopupMenu(this, v, Gravity.BOTTOM | Gravity.END, R.menu.web_view_menu, new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    // Only this item is handled; any other menu item is still reported as consumed
                    // by returning true.
                    case R.id.navigationToBroswer:
                        IntentUtil.openInBrowser(WebViewActivity.this, vb.webview.getUrl());
                        break;
                }
                return true;
            }
        });
    }

    private void getUrl() {
        vb.emptyDataView.onStartLoad();
        UserApi.getUrl(dataType, new BaseResponseCallback<BaseResult<String>>(getLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult<String> response) {
                // The url field is overwritten, so later reloads from the JavaScript bridge use
                // the fetched and possibly extended address.
                url = response.data;
                if ("app_customer_service".equals(dataType)) {
                    UserDetailBean userDetailBean = Sp.getUserDetail();
                    // For the customer-service type, a fetched address X becomes
                    // X?u_cust_id=<encoded username>&u_cust_name=<encoded
                    // nickname>&device=android&header=none; Uri.encode escapes characters such as
                    // spaces and '&' so they cannot break the query. A '?' is always appended,
                    // even if X already has a query.
                    url = url + "?u_cust_id=" + Uri.encode(Sp.getUsername()) + "&u_cust_name=" + Uri.encode(userDetailBean.getNickname())
                            + "&device=android&header=none";
                }
                vb.emptyDataView.onLoadSuccess();
                initWebView();
            }

            @Override
            public void onFailure(String reason) {
                vb.emptyDataView.onLoadFailed();
                T.showShort(reason);
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        vb.webview.getSettings().setLoadsImagesAutomatically(true);
        // The page starts loading before the client and settings below are applied, so those
        // settings take effect from the next load or navigation onward.
        vb.webview.loadUrl(url);
        vb.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded in this same WebView and reported as handled, so
                // links stay inside the app instead of going to an external app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The setting is already on from initWebView, so this branch only acts if
                // something turned it off while the page was loading.
                if (!vb.webview.getSettings().getLoadsImagesAutomatically()) {
                    vb.webview.getSettings().setLoadsImagesAutomatically(true);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                needClearHistory = true;
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // One-shot: after an error, the first history update clears every earlier entry,
                // so Back no longer returns to pages before the failure.
                if (needClearHistory) {
                    needClearHistory = false;
                    vb.webview.clearHistory();
                }
            }
        });

        WebSettings webSettings = vb.webview.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 允许弹窗
        webSettings.setJavaScriptEnabled(true);// 支持js
        webSettings.setSupportZoom(false);// 不支持缩放
        webSettings.setBuiltInZoomControls(false);// 不支持放大缩小
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);

        // 一些防护措施
        webSettings.setDomStorageEnabled(true);
        webSettings.setSavePassword(false);
        // These are interface names that some older WebView versions register on their own;
        // removing them keeps them out of reach of page script.
        vb.webview.removeJavascriptInterface("searchBoxJavaBridge_");
        vb.webview.removeJavascriptInterface("accessibility");
        vb.webview.removeJavascriptInterface("accessibilityTraversal");

        // Page script sees only the @JavascriptInterface methods of JavaScriptObject, under the
        // name "smarthome".
        vb.webview.addJavascriptInterface(new JavaScriptObject(), "smarthome");
        vb.webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {
                // Downloads are handed to the system download service; the returned flag only
                // decides which message the user sees.
                boolean canDownload = SystemServiceUtil.startDownload(getActivity(), url);
                if (canDownload) {
                    T.showLong(R.string.common_download_started);
                } else {
                    T.showLong(R.string.common_failed_to_start_download);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && vb.webview.canGoBack()) {
            vb.webview.goBack();
            return true;
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior (probably exit the activity)
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Blanks the page before destroy so the content that was showing stops before the WebView
        // is released.
        vb.webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        vb.webview.destroy();
    }

    /**
     * Bridge object exposed to page script; its methods run off the UI thread, so each one posts
     * its work to the WebView.
     */
    public final class JavaScriptObject {
        @SuppressWarnings("unused")
        @JavascriptInterface
        public void refresh() {
            // JavaScript calls arrive on a background thread; WebView must be driven from the UI thread
            vb.webview.post(new Runnable() {
                @Override
                public void run() {
                    // Reloads the field url, which for the customer-service case already includes
                    // the appended user parameters.
                    vb.webview.loadUrl(url);
                }
            });
        }
    }

}
