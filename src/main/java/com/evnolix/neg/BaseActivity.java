/*
 * Base for the app's screens: onCreate registers the activity with MActivityStack, builds the
 * Handler and then calls the subclass's init. Every request result arriving through mCallback
 * becomes one or more Handler messages. The Handler deals with a fixed set of result codes and
 * with the failure, timeout and disconnect cases itself, and passes each remaining success to the
 * subclass's baseHandleMessage. Subclasses supply init, click, baseHandleMessage and clearData;
 * onClick forwards to click and onDestroy calls clearData. Shared helpers cover the progress
 * dialog, toasts, exit animations and a permission-gated photo picker, which runs
 * checkCameraPerssion, then onRequestPermissionsResult, then the dialog.
 */
package com.evnolix.neg;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.evnolix.neg.Thread.AppInitThread;
import com.evnolix.neg.activity.UIHelper;
import com.evnolix.neg.activity.gongying.GongYingRegistActivity;
import com.evnolix.neg.activity.pay.BindBankCardActivity;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.bean.UserInfoBean;
import com.evnolix.neg.constant.UserInfoManager;
import com.evnolix.neg.listener.MCallback;
import com.evnolix.neg.thirdconfig.AppConfig;
import com.evnolix.neg.util.AndroidOSUtils;
import com.evnolix.neg.util.CurrencyDialog;
import com.evnolix.neg.util.LogUtil;
import com.evnolix.neg.util.PhotoSelectDialog;
import com.evnolix.neg.util.SureDialog;
import com.evnolix.neg.view.ProgressDialogBuilder;

import java.util.ArrayList;
import java.util.Stack;

@SuppressLint({"HandlerLeak", "ShowToast"})
public abstract class BaseActivity extends FragmentActivity implements OnClickListener, MCallback {

    public static final String TAG = "BaseActivity";
    // Static, so the 3-second throttle in execNetwork is shared by every activity: a disconnect
    // toast suppressed in one screen stays suppressed after switching to another.
    private static long disTime = 0;
    ImageView back;
    TextView title;
    PhotoSelectDialog dia;
    // Created in onCreate, so handleMessage runs on the thread that created the activity. It stays
    // null before onCreate, and every sendHandlerMessage variant then drops the message without
    // sending it.
    public Handler handler;
    SureDialog su;
    CurrencyDialog curDia;
    private ProgressDialogBuilder progressDialog;
    private Stack<Activity> mStack;
    // Static and reassigned by showPhotoDialog(GetPhotoPath, int, int), so the codes from the most
    // recent call apply to every activity that later opens the camera or gallery.
    public static int CAMERAREQUEST = 1, PHOTOSREQUEST = 2;
    // Receives the camera file path. It is set by showPhotoDialog(GetPhotoPath, int, int), and
    // while it is null the no-argument showPhotoDialog shows nothing.
    private GetPhotoPath listener;

    public interface GetPhotoPath {
        void getPhoto(String photoPath);
    }

    /**
     * 发送消息，按httpBean的result解析消息类别
     *
     * @param mCallBackType 消息类型，0 为请求成功
     * @param httpBean      response携带的对象
     */
    public void sendHandlerMessage(int mCallBackType, HttpResultBean httpBean) {
        if (handler != null) {
            Message msg = handler.obtainMessage(mCallBackType, httpBean);
            handler.sendMessage(msg);
        }
    }

    /**
     * 发送消息，httpType用来区别不同请求
     *
     * @param callBackType 消息类型
     * @param httpType     Method
     */
    public void sendHandlerMessage(int callBackType, int httpType) {
        if (handler != null) {
            Message msg = handler.obtainMessage(callBackType);
            // arg1 carries the request id; for RSPTYPE_FINISH_REQUEST the Handler passes it to
            // onFinishRequest.
            msg.arg1 = httpType;
            handler.sendMessage(msg);
        }
    }

    public void sendHandlerMessageDelayed(int what, long delayMillis) {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(what, delayMillis);
        }
    }

    public void sendHandlerMessageDelayed(int what, long delayMillis, Object object) {
        if (handler != null) {
            Message msg = handler.obtainMessage(what, object);
            handler.sendMessageDelayed(msg, delayMillis);
        }
    }

    public abstract void baseHandleMessage(HttpResultBean httpBean);

    private void initHandler() {
        handler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                // what holds the callback type that mCallback chose; unknown types reach default
                // and are ignored.
                switch (msg.what) {
                    case MCallback.RSPTYPE_SUCCESS:
                        if (msg.obj instanceof HttpResultBean) {
                            final HttpResultBean httpBean = (HttpResultBean) msg.obj;
                            // Result codes 306, 307, 309, 422 and 198 are handled here and never
                            // reach baseHandleMessage. For 306, 307 and 309 a toast is shown and
                            // another screen (login, bank-card binding, supplier registration) is
                            // opened without finishing this one.
                            if (httpBean.getResult() == 306) {// 未登录
                                showMToast("请登录后操作");
                                toNextActivity(BaseActivity.this, LoginActivity.class);
                            } else if (httpBean.getResult() == 307) {// 未绑卡
                                showMToast(httpBean.getMessage());
                                toNextActivity(BaseActivity.this, BindBankCardActivity.class);
                            } else if (httpBean.getResult() == 309) {
                                showMToast("尚未成为供应商");
                                toNextActivity(BaseActivity.this, GongYingRegistActivity.class);
                            } else if (httpBean.getResult() == 422) {
                                showMToast("不能购买自己店铺的商品");
                            } else if (httpBean.getResult() == 198) {
                                // For 198 a dialog the user cannot cancel must be confirmed.
                                // Confirming clears the stored user info and the saved
                                // passwordMd5, starts MainActivity and then exits every activity
                                // on MActivityStack; startActivity returns before MainActivity is
                                // created.
                                su = new SureDialog(BaseActivity.this, getResources().getString(R.string.down_line),
                                        "确定", new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        su.dismiss();

                                        UserInfoManager.getIns().setUserInfo(new UserInfoBean());
                                        AppConfig.putString(BaseActivity.this, "passwordMd5", "");
                                        Intent intent = new Intent(BaseActivity.this, MainActivity.class);
                                        startActivity(intent);
                                        LogUtil.i("清理前：" + MActivityStack.getIns().getSize());
                                        MActivityStack.getIns().exitAllActivity();
                                        LogUtil.i("清理后：" + MActivityStack.getIns().getSize());
                                    }
                                });
                                su.setCancelable(false);
                                su.show();
                            } else {
                                // An exception thrown from a subclass's baseHandleMessage is only
                                // logged instead of propagating out of the Handler.
                                try {
                                    baseHandleMessage(httpBean);
                                } catch (Exception e) {// 子类未处理异常情况
                                    Log.e(TAG, "handleMessage: " + e.getMessage());
                                }
                            }
                        } else {
                            // A success message whose obj is not an HttpResultBean only produces
                            // this generic toast ("internal error, contact support").
                            showMToast("内部错误，请联系客服");
                        }
                        break;
                    case MCallback.RSPTYPE_FAIL:
                        showMToast("服务器繁忙");
                        break;
                    case MCallback.RSPTYPE_FINISH_REQUEST:
                        onFinishRequest(msg.arg1);
                        break;
                    case MCallback.RSPTYPE_TIMEOUT:
                        // Timeouts sent by mCallback carry a null obj and show the default text; a
                        // non-null obj is shown as its string form.
                        if (msg.obj != null) {
                            showMToast(msg.obj + "");
                        } else {
                            showMToast("请求超时");
                        }
                        break;
                    case MCallback.RSPTYPE_NET_DISCONNECT:
                        showMToast(getString(R.string.op_tip_net_errot));
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before any content view is set, so it runs before
        // init hands control to the subclass.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Registration and Handler creation come before init, so subclass setup can already send
        // messages, and the activity is on the stack that the 198 confirmation clears.
        MActivityStack.getIns().addActivity(this);
        initHandler();
        init(savedInstanceState);

        MobclickAgent.setDebugMode(true);
        MobclickAgent.openActivityDurationTrack(true);
        MobclickAgent.updateOnlineConfig(this);
    }

    public abstract void init(Bundle savedInstanceState);

    @Override
    public void onClick(View v) {
        click(v);
    }

    public abstract void click(View v);

    @Override
    public void mCallback(int rspType, int mHttpType, HttpResultBean httpBean) {
        // Order matters: the progress dialog is dismissed and RSPTYPE_FINISH_REQUEST is queued
        // before the result message. As a result, onFinishRequest(mHttpType) runs ahead of the
        // response handling for every response type, including failures.
        dismissProgress();
        sendHandlerMessage(MCallback.RSPTYPE_FINISH_REQUEST, mHttpType);
        if (rspType == MCallback.RSPTYPE_SUCCESS) {
            sendHandlerMessage(rspType, httpBean);
        } else if (rspType == MCallback.RSPTYPE_TIMEOUT) {
            // The null literal selects the HttpResultBean overload, because an int parameter
            // cannot take null.
            sendHandlerMessage(MCallback.RSPTYPE_TIMEOUT, null);
        } else if (rspType == MCallback.RSPTYPE_NET_DISCONNECT) {
            // Disconnect and hide-progressbar responses both go through the throttled network
            // toast.
            execNetwork();
        } else if (rspType == MCallback.RSPTYPE_HIDE_PROGRESSBAR) {
            execNetwork();
        } else if (rspType == MCallback.RSPTYPE_FAIL) {
            sendHandlerMessage(MCallback.RSPTYPE_FAIL, null);
        } else {
            // Any other type is only logged, and no toast is shown.
            LogUtil.e("服务器响应失败");
        }
    }

    // 网络异常提示，3秒内只提示一次
    private void execNetwork() {
        long l = System.currentTimeMillis();
        // disTime is updated on every call, even when the toast is skipped. Calls at 0 s, 2 s and
        // 4 s therefore toast once, since each gap is 2000 ms, while a later call at 8 s (gap 4000
        // ms) toasts again.
        if (l - disTime > 3000) {
            sendHandlerMessage(MCallback.RSPTYPE_NET_DISCONNECT, null);
        }
        disTime = l;
    }

    /**
     * 界面跳转
     *
     * @param activity 需要执行跳转的activity
     * @param clss     跳转到的目标activity
     */
    public void toNextActivity(Activity activity, Class<?> clss) {
        // The activity argument only serves as the Intent's context; startActivity runs on this
        // activity, and neither activity is finished.
        Intent intent = new Intent(activity, clss);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    // 释放集合
    public abstract void clearData();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clearData runs after super.onDestroy, once the framework teardown for this activity has
        // run.
        clearData();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back always finishes this screen with the zoom-out exit
        // animation.
        actZoomOut();
    }

    /**
     * 向下退出
     */
    public void actExitToB() {
        finish();
        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    /**
     * 缩小退出
     */
    public void actZoomOut() {
        finish();
        // overridePendingTransition must follow finish to apply to this exit; 0 leaves the screen
        // underneath without an enter animation.
        overridePendingTransition(0, R.anim.zoomout);
    }

    // 放大效果
    public void actZoomIn() {
        // Sets only an enter animation and finishes nothing, so it takes effect only when called
        // right after a startActivity.
        overridePendingTransition(R.anim.zoomin, 0);
    }

    /**
     * [显示进度条] 
     *
     * @param msg 提示信息
     */
    public void showProgressDialog(String msg) {
        try {
            // A dialog that is still showing is reused and only its text changes, so back-to-back
            // requests do not stack dialogs; otherwise a new one is built. Back can close it,
            // touching outside cannot, and any exception is printed and ignored.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.updateMsg(msg);
            } else {
                progressDialog = new ProgressDialogBuilder(this, 0);
                progressDialog.show(this, msg);
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * [显示进度条] 
     *
     * @param msg 提示信息
     */
    public void showProgressDialog(int msg) {
        try {
            // Same flow as the String variant, with msg passed on as an int to updateMsg and show.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.updateMsg(msg);
            } else {
                progressDialog = new ProgressDialogBuilder(this, 0);
                progressDialog.show(this, msg);
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * [取消进度条] 
     */
    public void dismissProgress() {
        try {
            // Does nothing when no dialog exists or it is already hidden, which lets mCallback
            // call it for every response.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Empty hook receiving the request id from each RSPTYPE_FINISH_REQUEST message; subclasses
    // override it to act whenever a request ends.
    public void onFinishRequest(int httpType) {
    }

    /**
     * 简化toast
     */
    public void showMToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showPhotoDialog(GetPhotoPath listener, int cameraRequest, int photoRequest) {
        // The request codes are stored before the permission check because the picker may open
        // later from onRequestPermissionsResult and still needs them.
        CAMERAREQUEST = cameraRequest;
        PHOTOSREQUEST = photoRequest;
        this.listener = listener;//回调接口

        checkCameraPerssion();


    }

    public void showPhotoDialog() {
        // Shows nothing until a listener has been set through the three-argument showPhotoDialog.
        if (listener != null) {
            dia = new PhotoSelectDialog(BaseActivity.this, R.style.customdialog,
                    R.layout.activity_gongying_regist_photodialog, new PhotoSelectDialog.CustomListener() {

                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btn_paizhao:
                            // The camera file path is passed to the listener as soon as the camera
                            // is launched, before any photo is taken; the gallery button does not
                            // call the listener.
                            String photoPath = AndroidOSUtils.openCamera(BaseActivity.this, CAMERAREQUEST);

                            listener.getPhoto(photoPath);

                            // Each button dismisses the dialog and clears dia, so a later call
                            // builds a fresh one.
                            dia.dismiss();
                            dia = null;
                            break;
                        case R.id.btn_photos:
                            AndroidOSUtils.openPhonos(BaseActivity.this, PHOTOSREQUEST);
                            dia.dismiss();
                            dia = null;
                            break;
                        case R.id.btn_cancle:
                            dia.dismiss();
                            dia = null;
                            break;
                        default:
                            break;
                    }
                }

            });
            dia.show();
        }
    }

    //检查拍照权限
    private void checkCameraPerssion() {
        // Camera permission is checked first, and storage only once camera is granted; the picker
        // opens only when both are held. Request code 3 means camera and 4 means storage, matching
        // onRequestPermissionsResult.
        int camear = ActivityCompat.checkSelfPermission(BaseActivity.this, permission.CAMERA);
        int write = ActivityCompat.checkSelfPermission(BaseActivity.this, permission.WRITE_EXTERNAL_STORAGE);

        if (camear != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(BaseActivity.this, new String[]{permission.CAMERA}, 3);
        } else if (write != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(BaseActivity.this, new String[]{permission.WRITE_EXTERNAL_STORAGE,
                    permission.READ_EXTERNAL_STORAGE}, 4);
        } else {
            showPhotoDialog();
        }

    }

    //运行时申请权限的结果
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 3:
                // A camera grant re-runs the check, so storage is requested next, or the picker
                // opens if storage is already granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkCameraPerssion();
                } else {
                    Toast.makeText(BaseActivity.this, "请允许农二哥拍照权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case 4:

                // Only the first result (WRITE_EXTERNAL_STORAGE) decides; on a grant AppInitThread
                // is started before the picker is shown.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new AppInitThread().start();
                    showPhotoDialog();
                } else {
                    Toast.makeText(BaseActivity.this, "请允许农二哥操作sd卡权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void showToastSuccess(String msg, boolean boo) {
        // A null msg shows nothing. Otherwise the custom layout replaces the toast's own view,
        // keeping the layout's icon when boo is true and setting the failure icon as the top
        // drawable when boo is false.
        if (msg != null) {
            View view = LayoutInflater.from(this).inflate(R.layout.toast_layout_custom, null);
            TextView text = (TextView) view
                    .findViewById(R.id.text_msg);


            text.setText(msg);
            if (!boo) {
                text.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(
                        R.drawable.toast_fail), null, null);
            }

            Toast ta = Toast.makeText(this, msg, Toast.LENGTH_SHORT);


            ta.setView(view);
            ta.setGravity(Gravity.CENTER, 0, 0);
            ta.show();
        }
    }

    // Click listener for one image that passes its index and the full imgList to
    // UIHelper.gotoZoomGalleryActivity.
    public class MListener implements OnClickListener {

        int index;
        ArrayList<String> imgList;

        public MListener(ArrayList<String> imgList, int index) {
            this.index = index;
            this.imgList = imgList;
        }

        @Override
        public void onClick(View v) {
            UIHelper.gotoZoomGalleryActivity(BaseActivity.this, index, imgList);
        }

    }

    /**
     * 设置左侧图标
     */
    public void setIconLeft(TextView text, int icon) {
        // setIconLeft and setIconRight replace all four compound drawables, so any other icon
        // already on the TextView is removed.
        text.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(icon), null, null, null);
    }

    /**
     * 设置右侧图标
     */
    public void setIconRight(TextView text, int icon) {
        text.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(icon), null);
    }
}
