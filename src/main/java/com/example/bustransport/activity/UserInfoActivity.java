/*
 * Shows the logged-in user's profile and lets the user replace the head picture. initData reads
 * the stored user id, and runFindInfo fetches the profile into the views, identityType and list,
 * the ordered image URLs that selectBig opens in a pager. Tapping the head opens a bottom popup.
 * Its gallery or camera choice comes back through onActivityResult, which sets file and calls
 * UpImag. A successful upload hands the returned server path to getPhoto, which saves it for the
 * user and then clears list and reloads the profile. The toolbar back button and the back key both
 * post an empty MessageEvent before the screen closes.
 */
package com.example.bustransport.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.example.bustransport.R;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.event.MessageEvent;
import com.example.bustransport.utils.BitmapUtil;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.view.CustomProgressDialog;
import com.example.bustransport.view.ImageModel;
import com.example.bustransport.view.ImgSelectActivity;
import com.example.librarycore.bean.FindinfoBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.AddBusApi;
import com.example.librarycore.remote.api.LoginApi;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoActivity extends BaseActivity {
    /**
     * Folder where the camera is told to write its temporary photo; each capture gets its own file
     * name in the camera handler.
     */
    public static final File sImgPath = Environment
            .getExternalStorageDirectory();
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;
    TextView toolbarInperentTv;
    SimpleDraweeView uesrHead;
    TextView userName;
    TextView userCard;
    SimpleDraweeView userCardZ;
    SimpleDraweeView userCardF;
    TextView userQymc;
    TextView userQyfr;
    SimpleDraweeView yyzz;
    RelativeLayout yezzLayout;
    SimpleDraweeView dlysxkz;
    TextView userXkzh;
    TextView userAdre;
    private String userid;
    private PopupWindow popupWindow = null;/*下面弹出的框*/
    private String substring;
    /**
     * Set from the profile response. A value of 0 hides yezzLayout and gives list three images
     * instead of four, which changes the index that the dlysxkz thumbnail opens.
     */
    private int identityType;
    /**
     * Comma-joined paths of the images last returned by the gallery picker.
     */
    private String imgs;
    private Uri originalUri;
    /**
     * Image that UpImag sends; onActivityResult sets it from the gallery or camera result before
     * each upload.
     */
    private File file;
    /**
     * Document image URLs in the order runFindInfo adds them. selectBig positions index into it,
     * so that order must match the cases in progressClick. The list is empty until the profile
     * response arrives.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Path of the last camera photo.
     */
    private String img;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initListener() {
        uesrHead.setOnClickListener(this);
        toolbarBackImg.setOnClickListener(this);
        userCardZ.setOnClickListener(this);
        userCardF.setOnClickListener(this);
        yyzz.setOnClickListener(this);
        dlysxkz.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View view) {
        switch (view.getId()) {
            case R.id.uesr_head:
                // Only the head picture goes through the pick-and-upload flow; the other images
                // just open the viewer.
                popupWindow_Show(1,false);//选择头像，单独处理
                break;
            case R.id.toolbar_back_img:
                // Posted before finish, as onKeyDown does for the back key, so subscribers hear of
                // the exit whichever way it happens.
                EventBus.getDefault().post(new MessageEvent(""));
                finish();
                break;
            case R.id.user_card_z:
                selectBig(0);
                break;
            case R.id.user_card_f:
                selectBig(1);
                break;
            case R.id.yyzz:
                // With identityType 0 the yyzz image sits inside yezzLayout, which runFindInfo
                // hides, and list has no entry for it, so nothing is opened.
                if (identityType==0){
                }else {
                    selectBig(2);
                }
                break;
            case R.id.dlysxkz:
                // Index of the transpermit URL: 2 when list is [idPositive, idOpposite,
                // transpermit] for identityType 0, and 3 when entLicense comes before it.
                if (identityType==0){
                    selectBig(2);;
                }else {
                    selectBig(3);
                }
                break;


        }
    }



    /**
     * Opens the image pager over list at position. position must fall within list, which holds
     * three or four URLs once the profile has loaded.
     */
    private void selectBig( int position) { //点击查看大图
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setListData(list)//图片集合
                .setPosition(position)//图片下标（从0开始）
                .setDownloadPath("pictureviewer")//图片下在砸路径
                .setIsShowNumber(true)//是否显示数字下标
                .needDownload(true)//是否支持下载

                .setPlacrHolder(R.mipmap.ic_launcher)//占位符
                .build());
    }

    @Override
    protected void initData() {
        // If no id is stored, an empty string is sent as the id.
        userid = App.SP.getString("loginUserid","");
        // runFindInfo appends to list rather than replacing it, so list is emptied before each
        // load.
        list.clear();
        runFindInfo(userid);
    }

    private void runFindInfo(String userid) {
        // The call is asynchronous and the callback fills the views. The try covers only enqueue
        // itself, not anything thrown inside the callback.
        Call<Result<FindinfoBean>> findinfo = RetrofitCompat.buildApi(this, LoginApi.class).getFindinfo(userid);
        try {
            findinfo.enqueue(new Callback<Result<FindinfoBean>>() {
                @Override
                public void onResponse(Call<Result<FindinfoBean>> call, Response<Result<FindinfoBean>> response) {
                    Result<FindinfoBean> body = response.body();
                    // A missing body or data leaves every view and list unchanged.
                    if (body!=null){
                        FindinfoBean data = body.getData();
                        if (data!=null){
                            String userHead = data.getUserHead();
                            uesrHead.setImageURI(userHead);
                            // Stored before the branch below, which depends on it; progressClick
                            // reads it later to choose viewer indexes.
                            identityType = data.getIdentityType();
                            userName.setText(data.getRealName());
                            userCard.setText(data.getIdNumber());
                            userCardZ.setImageURI(data.getIdPositive());
                            userCardF.setImageURI(data.getIdOpposite());
                            userQymc.setText(data.getEnterpriseName());
                            userQyfr.setText(data.getLegalPerson());
                            // The add order here fixes the positions that progressClick uses.
                            // identityType 0 gives idPositive 0, idOpposite 1 and transpermit 2.
                            // Any other value puts entLicense at 2 and moves transpermit to 3.
                            if (identityType==0){
                                yezzLayout.setVisibility(View.GONE);
                                list.add(data.getIdPositive());
                                list.add(data.getIdOpposite());
                                list.add(data.getTranspermit());
                            }else {
                                yezzLayout.setVisibility(View.VISIBLE);
                                yyzz.setImageURI(data.getEntLicense());
                                list.add(data.getIdPositive());
                                list.add(data.getIdOpposite());
                                list.add(data.getEntLicense());
                                list.add(data.getTranspermit());
                            }
                            dlysxkz.setImageURI(data.getTranspermit());
                            userXkzh.setText(data.getTranspermitNumber());
                            String provincename = data.getProvincename();
                            String cityname = data.getCityname();
                            String areanoname = data.getAreanoname();
                            String address = data.getAddress();
                            // Province, city and area are joined by hyphens; for example, parts A,
                            // B and C show as "A-B-C".
                            userAdre.setText(provincename+"-"+cityname+"-"+areanoname );
                        }
                    }
                }

                @Override
                public void onFailure(Call<Result<FindinfoBean>> call, Throwable t) {
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Builds a new bottom popup on every call, with cancel, gallery and camera choices. selectNum
     * goes to the gallery picker as "selnum". Each choice starts its activity before the popup is
     * closed.
     */
    private void popupWindow_Show(final int selectNum, boolean onepic) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.act_pump, null, false);
        TextView tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        TextView tv_xiangce = (TextView) inflate.findViewById(R.id.tv_xiangce);
        TextView tv_xiangji = (TextView) inflate.findViewById(R.id.tv_xiangji);

        //取消按钮
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow_Dismiss();
            }
        });

        //相册
        tv_xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 sends the picker's result to the gallery branch of
                // onActivityResult.
                Intent intent = new Intent();
                intent.setClass(UserInfoActivity.this, ImgSelectActivity.class);
                intent.putExtra("selnum",selectNum);
                startActivityForResult(intent, 2);
                popupWindow.dismiss();
            }
        });

        //相机
        tv_xiangji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                // The millisecond timestamp gives each capture its own name, "temp" plus the
                // current time plus ".jpg". The request-3 branch reads picture back, so it has to
                // be set here before the camera returns.
                picture = new File(sImgPath,
                        "temp" + System.currentTimeMillis() + ".jpg");
                // 构造一个额外的参数传递给相机应用程序
                // 保存图片的路径(content://...或file://...)
                // 路径必须指向Android设备
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picture));
                // Request code 3 marks the camera result. The photo is written to the given file,
                // so that branch reads picture rather than the returned intent.
                startActivityForResult(intent, 3);
                popupWindow_Dismiss();

            }
        });

        //弹出窗体
        popupWindow = null;
        // The popup is full width and only as tall as its content; showing it at Gravity.BOTTOM on
        // the decor view places it along the bottom edge of the screen.
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the popup take key events, so the back key closes the popup first.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击外层可以终止
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation1);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * The guard makes this do nothing before the first popup exists or once it is already closed.
     */
    private void popupWindow_Dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }


    /**
     * Codes 2 and 3 come from the popup's gallery and camera choices. Each branch turns its image
     * into file and uploads it; a result other than RESULT_OK does nothing.
     */
    @Override
    public void onActivityResult(int requestCode,
                                          int resultCode, Intent imageReturnIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnIntent);

        ContentResolver resolver = getContentResolver();
        /**
         * 因为两种方式都用到了startActivityForResult方法，
         * 这个方法执行完后都会执行onActivityResult方法，
         * 所以为了区别到底选择了那个方式获取图片
         * 要进行判断，这里的 requestCode跟startActivityForResult里设置的 requestCode是有关的，
         * 用来标识调用是否成功通过返回数据
         */
        /**
         * 相册获取
         */
        if (requestCode == 1 ){
            if (resultCode == RESULT_OK) {

                originalUri= imageReturnIntent.getData(); //获得图片的uri

                try {
                    Bitmap bm = BitmapFactory.decodeStream(resolver.openInputStream(originalUri));   //显得到bitmap图片
                    SpannableString ss = getBitmapMime(bm, originalUri);

                    insertIntoEditText( ss);

                } catch(FileNotFoundException e){
                    e.printStackTrace();
                }

            }
        }

        if( requestCode==2){
            if(resultCode==RESULT_OK){
                // A picker that returns OK without an intent stops here, before getExtras is read.
                if (imageReturnIntent==null){
                    return;
                }
                Bundle bundle = imageReturnIntent.getExtras();
                boolean op = bundle.getBoolean("op",false);
                int imgnum = bundle.getInt("imgnum",0);
                List<ImageModel> result = (List<ImageModel>) bundle.getSerializable("imgselect");
                String imgpathlist = "";
                // Each path is followed by a comma, so the last character is dropped below. For
                // example, /a.jpg and /b.jpg give "/a.jpg,/b.jpg,", which is trimmed to
                // "/a.jpg,/b.jpg".
                for (ImageModel imageModel : result) {
                    imgpathlist+=imageModel.getPath()+",";
                }
                if (!imgpathlist.equals("") && imgpathlist.length()>0){
                    imgs = imgpathlist.substring(0, imgpathlist.length()-1).toString();
                    // BitmapUtil.revitionLocalImage returns the path string that file is built
                    // from for the upload.
                    String s = BitmapUtil.revitionLocalImage(this, imgs);
                    file = new File(s);
                }
                UpImag();//上传
            }

        }


        if( requestCode==3) {
            if(resultCode==RESULT_OK){
                // The camera wrote to picture, the file passed as EXTRA_OUTPUT when the capture
                // started, so its path is used instead of the returned intent.
                img = picture.toString();
                String s = BitmapUtil.revitionLocalImage(this, img);
                file = new File(s);
                UpImag();
            }
        }

    }

    //上传图片
    public void UpImag(){
        // The dialog stays up until the first step of either callback closes it.
        CustomProgressDialog.show(this,"请稍后...",false);
        AddBusApi api = RetrofitCompat.buildApi(this, AddBusApi.class);
        RequestBody description = RequestBody.create(MediaType.parse("application/otcet-stream"),file);
        // Sends file as a single multipart part named "image", carrying the file's own name.
        MultipartBody.Part boby = MultipartBody.Part.createFormData("image",file.getName(),description);
        Call<ResponseBody> responseBodyCall = api.upLoadImage(boby);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body = response.body();
                String string = null;
                try {
                    CustomProgressDialog.stop();
                    // The response text is taken as the stored image's path on the server; a null
                    // or empty body counts as a failed upload.
                    string = body == null ? null : body.string();
                    if (!TextUtils.isEmpty(string)){
                        // App.IMGPATH is put in front of that path so the new head shows at once;
                        // getPhoto then records the path for this user.
                        uesrHead.setImageURI(App.IMGPATH+string);
                        getPhoto(string);

                    }
                    final String finalString = string;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CommonUtils.showToast(TextUtils.isEmpty(finalString)?"上传失败":"上传成功");
                        }
                    });

                } catch (IOException e) {
                    // If reading the body throws, the trace is printed and no toast is shown.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                CustomProgressDialog.stop();
                CommonUtils.showToast("上传失败");
            }
        });

    }


    private void insertIntoEditText(SpannableString ss) {
        System.out.println("插入的图片："+ss.toString());
    }

    /**
     * Wraps pic in an ImageSpan that covers the whole text of the uri's path, so the string draws
     * as the image wherever it is displayed.
     */
    private SpannableString getBitmapMime(Bitmap pic, Uri uri) {
        String path = uri.getPath();
        SpannableString ss = new SpannableString(path);//这里也可以自己定义
        ImageSpan span = new ImageSpan(this, pic);

        ss.setSpan(span, 0, path.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }


    /**
     * Sends the uploaded path with userid through getPhone. The call runs synchronously through
     * execute inside the Runnable handed to post. A non-null response body then reloads the
     * profile on the UI thread, so the views and list show the change.
     */
    public void getPhoto(String img){
        final Call call = RetrofitCompat.buildApi(this, LoginApi.class).getPhone(userid, img);
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    Response response = call.execute();
                    Result<Object> body = null;
                    if (response != null && (body = (Result<Object>) response.body()) != null) {
                        String msg = body.getMsg();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Emptied first, as in initData, so the reload does not append a second set.
                                list.clear();
                                runFindInfo(userid);
                            }
                        });

                    }

                } catch (Exception e) {
                    // Any exception from execute is printed, and the profile is not reloaded.
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Posts the same event as the toolbar back button. Returning the superclass result keeps
        // the normal back handling, which closes the screen.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            EventBus.getDefault().post(new MessageEvent(""));
        }
        return super.onKeyDown(keyCode, event);
    }
}
