/*
 * Shows one of three fixed legal pages in a WebView, chosen by the "count" extra of the starting
 * intent. initData maps that extra to a toolbar title and a page address. setWebView swaps the
 * address's host before loading and then configures the WebView settings.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.bustransport.R;
import com.example.bustransport.base.BaseActivity;

public class UserClauseActivity extends BaseActivity {

    /** The legal pages' web host; the system property bustransport.web, when set, points them at another one. */
    private static final String WEB_HOST = "https://api.bustransport.example/";

    @BindView(R.id.toolbar_back_img)
    LinearLayout toolbarBackImg;
    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @BindView(R.id.clause_webview)
    WebView myWebView;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_user_clause;
    }

    @Override
    protected void initData() {
        // "0", "1" and "2" select the privacy policy, the registration agreement and the service
        // agreement. Any other value leaves both the title and the page unset.
        String count = getIntent().getStringExtra("count");
        if (count.equals("0")) {
            toolbarTitleTv.setText("隐私政策");
            //加载数据
            setWebView("https://api.bustransport.example/static/yinsi.html");
        } else if (count.equals("1")) {
            toolbarTitleTv.setText("注册协议");
            //加载数据
            setWebView("https://api.bustransport.example/static/zhuce.html");
        } else if (count.equals("2")) {
            toolbarTitleTv.setText("服务协议");
            //加载数据
            setWebView("https://api.bustransport.example/static/fuwu.html");
        }

    }

    public void setWebView(String url) {
        WebSettings settings = myWebView.getSettings();
        // The host is swapped by plain text replacement. With the property set to H, WEB_HOST +
        // "static/fuwu.html" becomes H + "static/fuwu.html". Without the property, the host is
        // replaced by itself and the address stays unchanged.
        myWebView.loadUrl(url.replace(WEB_HOST, System.getProperty("bustransport.web", WEB_HOST)));
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setSupportZoom(false);
        settings.setPluginState(WebSettings.PluginState.ON);
        // LOAD_NO_CACHE fetches each page from the network rather than from any cached copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置能够解析Javascript
        settings.setJavaScriptEnabled(true);
        /*设置支持缩放*/
        settings.setBuiltInZoomControls(true);

        // Pinch zoom stays available through the built-in controls, while the on-screen zoom
        // buttons are hidden.
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);

        /*缩放至屏幕的大小*/
        settings.setLoadWithOverviewMode(true);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        /*设置网页加载渲染优先级*/
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
        }
    }
}
