/*
 * Payment screen that loads the payUrl extra in a WebView with JavaScript enabled. It exposes the
 * activity to page scripts under the name "android" and turns page alert() calls into native
 * dialogs. Pressing back posts an empty MessageEvent on the default EventBus, starts
 * InsuranceActivity and finishes this screen.
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.bustransport.R;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class PayActivity extends BaseActivity {

    WebView mWebView;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initData() {
        String payUrl = getIntent().getStringExtra("payUrl");
        mWebView.loadUrl(payUrl);
        // Page scripts reach this activity through the global name "android".
        mWebView.addJavascriptInterface(PayActivity.this, "android");
        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(webViewClient);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Turns off the WebView's password saving for form fields on the payment page.
        mWebView.getSettings().setSavePassword(false);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void progressClick(View view) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The event is posted before InsuranceActivity starts, so subscribers that are already
        // registered get it first; super is still called afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, InsuranceActivity.class);
            EventBus.getDefault().post(new MessageEvent<>(""));
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        // Only the exact string shown is blocked; any other URL, even one differing by a trailing
        // slash or scheme, goes to the default handling.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.equals("http://www.google.com/")) {
                return true; //返回true,代表事件已处理,事件流到此终止
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        // Shows the script's message in a non-cancelable dialog with one confirm button.
        // result.confirm() runs right away instead of on the button press, so the script continues
        // while the dialog is still shown. Returning true stops the WebView from showing its own
        // alert.
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
            b.setMessage(message).setPositiveButton("确定", null);
            b.setCancelable(false);
            b.create().show();
            result.confirm();
            return true;
        }
    };
}
