/*
 * Shows the "more" screen: a toolbar plus rows for an update check, sharing, common questions and
 * feedback, with clicks on views registered with this handled in progressClick by branching on the
 * view id. The view fields are assigned by MoreActivity_ViewBinding. The share row opens a bottom
 * popup that shows a QR image from the zxCode intent extra and builds one WeChat web-page request.
 * The popup's two share icons set that request's scene and send it through WXShareUtils, and every
 * button in the popup dismisses it.
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.utils.PromptDialog;
import com.example.bustransport.utils.WXShareUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public class MoreActivity extends BaseActivity {
    View fakeStatusBar;
    TextView toolbarInperentTv;
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;
    RelativeLayout updateVersion;//检查更新
    RelativeLayout shareFrind;//分享
    RelativeLayout question;//常见问题
    RelativeLayout complaints;//意见
    private PopupWindow popupWindow;//分享弹出的窗口
    /**
     * Image URI taken from the launching intent's zxCode extra; it is null when the extra is
     * missing and is handed unchanged to the QR image view.
     */
    private String zxCode;
    private RelativeLayout cloce_layout;
    private ImageView t1_img;
    private ImageView t2_img;
    private PromptDialog dialog;//提示框

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("更多");
        // Read once here and reused every time the share popup is opened.
        zxCode = getIntent().getStringExtra("zxCode");
    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
        updateVersion.setOnClickListener(this);
        shareFrind.setOnClickListener(this);
        question.setOnClickListener(this);
        complaints.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()){
            case R.id.toolbar_back_img://返回
                finish();
                break;
            case R.id.update_version://检查更新
                // The update check sends no request: it always reports that the current version is
                // newest, and with cancelling disabled the dialog closes only through its ok
                // button.
                dialog = new PromptDialog(this, 0);
                dialog.setTitleText("当前为最新版本");
                dialog.setCancelable(false);
                dialog.setOnListener("ok", new PromptDialog.OnOkListener() {
                    @Override
                    public void onClick(PromptDialog promptDialog) {
                        promptDialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.share_frind://分享
                popupWindow_Show();
                break;
            case R.id.question://常见问题
                Intent intent1 = new Intent(this,QuestionActivity.class);
                startActivity(intent1);
                break;
            case R.id.complaints://意见反馈
                Intent intent2 = new Intent(this,FeedbackActivity.class);
                startActivity(intent2);
                break;
        }
    }

    private void popupWindow_Show() {
        final View view = LayoutInflater.from(this).inflate(R.layout.popup_layout, null);
        // A new content view and PopupWindow are built on every tap, replacing the reference to
        // any earlier popup, so the listeners wired in initSend dismiss the newest one.
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A background drawable is set together with setOutsideTouchable so that a touch outside
        // the popup closes it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置可触
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // 设置动画
        popupWindow.setAnimationStyle(R.style.PopupAnimation1);
        // 设置弹出窗体显示位置
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        //关闭
        cloce_layout = (RelativeLayout) view.findViewById(R.id.close_layout);
        SimpleDraweeView zxing_img = (SimpleDraweeView) view.findViewById(R.id.zxing_img);
        t1_img = (ImageView) view.findViewById(R.id.t1_img);
        t2_img = (ImageView) view.findViewById(R.id.t2_img);
        // The popup's own views are looked up after showAtLocation, so the popup is already
        // visible while the image and listeners are being set up.
        zxing_img.setImageURI(zxCode);

        // 初始化一个 WXWebpageObject 对象
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://www.baidu.com";

        // 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = "示例公司";
        msg.mediaObject = webpage;

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage"); // transaction字段用于唯一标识一个请求
        req.message = msg;

        // 绑定分享按钮，点击后发送数据到微信
        initSend( req,view);
    }
    /**
     * Appends the current epoch milliseconds to type, so "webpage" at 1234 ms gives "webpage1234";
     * a null type yields just the number.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
    /**
     * Both share icons reuse the same req, changing only its scene before sending, so two shares
     * from one popup carry the same transaction id.
     */
    private void initSend(final SendMessageToWX.Req req, final View view) {
        t1_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WXSceneSession sends to a chat; the second icon uses WXSceneTimeline instead.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                WXShareUtils.reg(MoreActivity.this).sendReq(req);
                // The popup closes right after sendReq returns, whatever that call reports.
                popupWindow.dismiss();
            }
        });
        t2_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                WXShareUtils.reg(MoreActivity.this).sendReq(req);
                popupWindow.dismiss();
            }
        });
        cloce_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }

        });
    }
}
