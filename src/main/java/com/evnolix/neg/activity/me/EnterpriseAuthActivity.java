/*
 * Collects an enterprise name, an enterprise id and three to six document photos, uploads the
 * photos, then sends an enterprise authentication request. Photos come back through
 * onActivityResult from the camera or the gallery. They are appended to the static list and shown
 * by gridAdaper. The camera button hides at six photos and reappears when the handler gets
 * SHOW_CAMERA. photoPath and list go into the saved state and are read back in init, so a
 * recreated activity keeps them.
 */
package com.evnolix.neg.activity.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.adapter.GongYingRegistListViewAdaper;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.bean.UserInfoBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.constant.UserInfoManager;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.util.PhotoSelectDialog;
import com.evnolix.neg.util.PhotoUtil;
import com.evnolix.neg.util.ToastUtil;
import com.evnolix.neg.widget.HorizontalListView;

import java.util.ArrayList;

public class EnterpriseAuthActivity extends BaseActivity {
    @Bind(R.id.base_title)
    TextView title;
    @Bind(R.id.base_left)
    ImageView left;
    @Bind(R.id.edt_enterprise_name)
    EditText edtEnterpriseName;
    @Bind(R.id.edt_enterprise_id)
    EditText edtEnterpriseId;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.camera1)
    ImageView camera1;
    @Bind(R.id.hLisView)
    HorizontalListView gridView;
    /**
     * Photo paths shared with the adapter as the same list instance, so adding here shows up after
     * notifyDataSetChanged; init replaces it with a new list each time the activity is created.
     */
    public static ArrayList<String> list;
    PhotoSelectDialog dia;
    GongYingRegistListViewAdaper gridAdaper;
    /**
     * CAMERAREQUEST and PHOTOSREQUEST are passed to the photo dialog as request codes and matched
     * again in onActivityResult.
     */
    private final static int CAMERAREQUEST = 1;
    private static final int PHOTOSREQUEST = 2;
    /**
     * Target path for a camera capture, set by the dialog callback before the camera returns; it
     * is saved in the bundle because the activity can be recreated while the camera is open.
     */
    private String photoPath;
    public static final int SHOW_CAMERA = 3;
    private static final int UpdateError = 3;

    @Override
    public void baseHandleMessage(HttpResultBean httpResultBean) {
        switch (httpResultBean.getReqType()) {
            case MConstants.M_HTTP.USER:
                try {
                    // A USER reply carries the user profile JSON; it replaces the cached user and
                    // closes the screen, while a parse failure leaves the screen open.
                    UserInfoBean user = JSONObject.parseObject(httpResultBean.getBody(), UserInfoBean.class);
                    UserInfoManager.getIns().setUserInfo(user);
                    finish();
                } catch (Exception e) {
                }
                break;
            case MConstants.M_HTTP.USER_CHANGE_COMPANY:
                if (httpResultBean.getResult() == 200) {

                    actZoomOut();
                } else {
                    actZoomOut();
                }
                break;
        }
    }

    @Override
    public void init(Bundle saverInstanceState) {
        setContentView(R.layout.activity_enterprise_auth);
        ButterKnife.bind(this);
        initViews();
        // A fresh list is made on each init and refilled from the bundle; for example, six
        // restored paths hide the camera button at once, as onActivityResult would.
        list = new ArrayList<>();
        if (null != saverInstanceState) {
            photoPath = saverInstanceState.getString("photo");
            ArrayList<String> savedList = (ArrayList<String>) saverInstanceState.getSerializable("list");
            list.clear();
            list.addAll(savedList);
            if (list.size() >= 6) {
                camera1.setVisibility(View.GONE);
            }
        }
        gridAdaper = new GongYingRegistListViewAdaper(EnterpriseAuthActivity.this, list, mHandler);
        gridView.setAdapter(gridAdaper);
    }

    private void initViews() {
        left.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        camera1.setOnClickListener(this);
    }

    @Override
    public void click(final View view) {
        switch (view.getId()) {
            case R.id.base_left:
                finish();
                break;
            case R.id.btn_submit:
                final String name = edtEnterpriseName.getText().toString();
                final String id = edtEnterpriseId.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showMessageShort(this, R.string.warning_null_enterprise_name);
                } else if (TextUtils.isEmpty(id)) {
                    ToastUtil.showMessageShort(this, R.string.warning_null_enterprise_id);
                } else if (list.size() < 3) {
                    showMToast("请上传3张证件照");
                } else {
                    showProgressDialog("提交中");
                    // The authentication request is sent only when the upload calls back with a
                    // non-null path string, which becomes its photo argument.
                    PhotoUtil.uploadPhoto(this, list, new PhotoUtil.PhotoUploadListener() {
                        @Override
                        public void setMpath(String mpath) {
                            if (mpath != null)
                                MRequestUtil.reqEnterpriseAuth(EnterpriseAuthActivity.this, name, id, mpath);

                        }
                    });
                }
                break;
            case R.id.camera1:
                showDialog(view);
                break;
        }
    }

    private void showDialog(View view) {
        showPhotoDialog(new GetPhotoPath() {
            @Override
            public void getPhoto(String path) {
                photoPath = path;
            }
        }, CAMERAREQUEST, PHOTOSREQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera result reuses the path chosen before capture, while a gallery result turns the
        // returned content Uri into a file path; an unresolvable path shows a toast and adds
        // nothing.
        if (requestCode == CAMERAREQUEST && resultCode == RESULT_OK) {
            if (photoPath == null)
                return;
            list.add(photoPath);
            gridAdaper.notifyDataSetChanged();
        } else if (requestCode == PHOTOSREQUEST && resultCode == RESULT_OK && data != null) {
            String photoPath;
            Uri selectedImage = data.getData();
            photoPath = PhotoUtil.getPath(this, selectedImage);
            if (photoPath == null) {
                showMToast("未识别的图片");
                return;
            }
            list.add(photoPath);
            gridAdaper.notifyDataSetChanged();
        }
        // Runs after either branch, so the sixth photo hides the camera button and no more can be
        // added through it.
        if (list.size() >= 6) {
            camera1.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photo", photoPath);
        outState.putSerializable("list", list);
    }

    @Override
    public void clearData() {
    }

    /**
     * The adapter is given this handler; a SHOW_CAMERA message makes the camera button visible
     * again and refreshes the grid.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_CAMERA:
                    camera1.setVisibility(View.VISIBLE);
                    gridAdaper.notifyDataSetChanged();
                    break;
            }
        }
    };
}
