/*
 * Collects a supplier registration form (shop name, business scope, contact, phone, city, address
 * and up to six photos), checks it, uploads the photos, and then sends the registration request.
 * Photos come back from the camera or the gallery through onActivityResult and go into the static
 * list, which the horizontal list's adapter displays. The adapter also receives mHandler, and a
 * SHOW_CAMERA message shows the add-photo button again. The form values, city parts, pending
 * camera path and photo list are written in onSaveInstanceState and read back in init. A 200
 * response marks the cached user as a supplier and moves to the success screen.
 */
package com.evnolix.neg.activity.gongying;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.ListManager.CitysActivity;
import com.evnolix.neg.adapter.GongYingRegistListViewAdaper;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.bean.UserInfoBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.constant.UserInfoManager;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.util.MatchesUtil;
import com.evnolix.neg.util.PhotoSelectDialog;
import com.evnolix.neg.util.PhotoUtil;
import com.evnolix.neg.widget.HorizontalListView;

import java.util.ArrayList;

/**
 * 供应商注册
 */
public class GongYingRegistActivity extends BaseActivity {
    /**
     * Request codes passed to showPhotoDialog; onActivityResult tells a camera result from a
     * gallery result by these.
     */
    private static final int CAMERAREQUEST = 1;
    private static final int PHOTOSREQUEST = 2;
    /**
     * The only message code mHandler acts on; it is public so code holding the handler can send
     * it.
     */
    public static final int SHOW_CAMERA=3;//显示相机按钮
    private static final int UpdateError = 3;
    @Bind(R.id.dj_back)
    ImageView back;
    @Bind(R.id.lin_photos)
    LinearLayout linPhotos;

    @Bind(R.id.edit_categoryName)
    EditText editCategoryName;
    @Bind(R.id.edit_categoryType)
    EditText editCategoryType;
    @Bind(R.id.edit_contact)
    EditText editContact;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.text_city)
    TextView textCity;
    @Bind(R.id.edit_adress)
    EditText editAdress;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Request code for CitysActivity; its result carries a "city" extra that is split on '|'.
     */
    private final int CITY_REQUEST = 5;
    @Bind(R.id.srollPhoto)
    LinearLayout srollPhoto;
    @Bind(R.id.camera1)
    ImageView camera1;
    GongYingRegistListViewAdaper gridAdaper;
    // 选取城市
    private String[] strs = new String[3];//市区 取值数组
    /**
     * Filled from the views only in submit, and these fields (not the live view text) are what
     * onSaveInstanceState stores.
     */
    String name, type, contact, phone, city, adress;
    /**
     * Photo paths in the order they were added. The list is replaced with a new one on every init.
     * submit needs at least one path, and the add button is hidden once there are six.
     */
    public static ArrayList<String> list;
    /**
     * Set by the photo dialog callback and read when a CAMERAREQUEST result arrives; it is saved
     * in the bundle so a recreated activity still has it.
     */
    private String photoPath;
    @Bind(R.id.hLisView)
    HorizontalListView gridView;
    PhotoSelectDialog dia;

    @Override
    public void baseHandleMessage(HttpResultBean httpResultBean) {
        // Only GONGYING_REGIST responses are handled; other request types fall through unchanged.
        switch (httpResultBean.getReqType()) {
            case MConstants.M_HTTP.GONGYING_REGIST: {
                // On 200 the cached user's isSupplier is set to "1" and stored back, then the
                // success screen opens and this one finishes. Any other result shows the server's
                // message.
                if (httpResultBean.getResult() == 200) {
                    // 覆盖userInfo
                    UserInfoBean userInfo = UserInfoManager.getIns().getUserInfo();
                    userInfo.setIsSupplier("1");
                    UserInfoManager.getIns().setUserInfo(userInfo);

                    toNextActivity(GongYingRegistActivity.this, GongYingRegistSuccessActivity.class);
                    finish();
                } else {
                    showMToast(httpResultBean.getMessage());
                }
            }
            break;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gongyingshangdengji);
        // The bound fields stay null until this call, so it must come before the listener setup
        // below.
        ButterKnife.bind(this);

        // Each of these five ids has a case in click().
        back.setOnClickListener(this);
        linPhotos.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        camera1.setOnClickListener(this);
        textCity.setOnClickListener(this);
        // 联系人获取用户信息
        editContact.setText(UserInfoManager.getIns().getUserInfo().getRealName());
        list=new ArrayList<>();
        if (savedInstanceState != null) {
            name = savedInstanceState.getString("name");
            type = savedInstanceState.getString("type");
            contact = savedInstanceState.getString("contact");
            phone = savedInstanceState.getString("phone");
            strs = savedInstanceState.getStringArray("strs");
            adress = savedInstanceState.getString("adress");
            photoPath = savedInstanceState.getString("photo");

            editCategoryName.setText(name);
            editCategoryType.setText(type);
            editContact.setText(contact);
            editPhone.setText(phone);
            // Null parts become "" so no "null" text appears; e.g. {"A", null, null} shows "A".
            textCity.setText((strs[0] == null ? "" : strs[0]) + (strs[1] == null ? "" : strs[1]) + (strs[2] == null ? "" : strs[2]));
            editAdress.setText(adress);
            linPhotos.setVisibility(View.GONE);
            srollPhoto.setVisibility(View.VISIBLE);
            // Restores the photo paths into the fresh list object, which the adapter created below
            // will share.
            ArrayList<String> list2 = (ArrayList<String>) savedInstanceState
                    .getSerializable("list");
            list.clear();
            list.addAll(list2);
            // Keeps the six-photo cap after a restore.
            if (list.size() >= 6) {
                camera1.setVisibility(View.GONE);
            }
        }
        // The adapter holds this same list object, so a list.add followed by notifyDataSetChanged
        // is enough to refresh the strip.
        gridAdaper = new GongYingRegistListViewAdaper(this,list,mHandler);
        gridView.setAdapter(gridAdaper);
    }
    /**
     * Handler() binds to the looper of the thread that creates the activity. On SHOW_CAMERA it
     * shows the add button and refreshes the list; other codes are ignored.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case SHOW_CAMERA:
                    camera1.setVisibility(View.VISIBLE);
                    gridAdaper.notifyDataSetChanged();
                    break;
            }
        };
    };

    @Override
    public void clearData() {

    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.dj_back://返回
                actZoomOut();
                break;
            case R.id.btn_submit://提交
                submit();
                break;
            case R.id.text_city://选择所在城市
                Intent intent = new Intent(this, CitysActivity.class);
                // The chosen city comes back in onActivityResult under CITY_REQUEST.
                startActivityForResult(intent, CITY_REQUEST);
                break;
            // Both the empty-state area and the camera button open the same photo dialog.
            case R.id.lin_photos:
            case R.id.camera1://添加图片
                showDialog(v);
                break;
        }
    }

    /**
     * 点击提交
     */
    private void submit() {
        // Values go into member fields so the upload callback below and onSaveInstanceState can
        // use them.
        name = editCategoryName.getText().toString();
        type = editCategoryType.getText().toString();
        contact = editContact.getText().toString();
        phone = editPhone.getText().toString();
        city = textCity.getText().toString();
        adress = editAdress.getText().toString();
        boolean bo = true;
        // Checks run in order, and only the first failure is shown; e.g. no photos and an empty
        // name shows only the photo-count message.
        if (list.size() < 1) {
            showMToast(getResources().getString(R.string.gongying_photo_count));
        } else if (name.equals("")) {
            showMToast("请填写店铺名称");
        } else if (type.equals("")) {
            showMToast("请填写经营范围");
        } else if (contact.equals("")) {
            showMToast("请填写联系人");
        } else if (!MatchesUtil.checkPhone(phone)) {
            showMToast("联系电话格式不正确");
        } else if (city.equals("")) {
            showMToast("请选择地址");
        } else if (adress.equals("")) {
            showMToast("请填写详细地址");
        } else {
            showProgressDialog("提交中...");
            if (bo) {
                // Uploads all photo paths; the listener receives a single mpath, which is sent
                // with the form values and the three city parts.
                PhotoUtil.uploadPhoto(this, list, new PhotoUtil.PhotoUploadListener() {

                    @Override
                    public void setMpath(String mpath) {
                        // A null mpath sends no registration request.
                        if (mpath != null) {
                            MRequestUtil.reqGongyingRegist(GongYingRegistActivity.this, name, type, contact, phone, strs[0], strs[1], strs[2], adress, mpath);
                        }
                    }
                });
            }
        }
    }

    /**
     * 显示选择图片对话框
     *
     * @param v 选择图片view
     */
    private void showDialog(View v) {
        // The callback stores the chosen path in photoPath, which the CAMERAREQUEST branch later
        // adds to the list.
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
        // When photoPath is null the photo strip is still shown but nothing is added, and the
        // return skips the six-photo check.
        if (requestCode == CAMERAREQUEST && resultCode == RESULT_OK) {
            linPhotos.setVisibility(View.GONE);
            srollPhoto.setVisibility(View.VISIBLE);
            if (photoPath == null) {
                return;
            }
            list.add(photoPath);
            gridAdaper.notifyDataSetChanged();
        } else if (requestCode == PHOTOSREQUEST && resultCode == RESULT_OK && data != null) {
            linPhotos.setVisibility(View.GONE);
            srollPhoto.setVisibility(View.VISIBLE);
            Uri selectedImage = data.getData();
            String photoPath = PhotoUtil.getPath(this, selectedImage);
            if (photoPath == null) {
                showMToast("未识别的图片");
                return;
            }
            list.add(photoPath);
            gridAdaper.notifyDataSetChanged();
        } else if (requestCode == CITY_REQUEST && resultCode == RESULT_OK && data != null) {//获取选择的地址
            // split takes a regex, so the pipe is escaped; e.g. "X|Y|Z" gives three parts, and the
            // view shows "XYZ".
            strs = data.getStringExtra("city").split("\\|");
            textCity.setText(strs[0] + strs[1] + strs[2]);
        }
        // Runs after every result, including a city result, and hides the add button once six
        // photos are in the list.
        if (list.size() >= 6) {
            camera1.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("name", name);
        outState.putString("type", type);
        outState.putString("contact", contact);
        outState.putString("phone", phone);
        outState.putStringArray("strs", strs);
        outState.putString("adress", adress);
        outState.putString("photo", photoPath);
        // ArrayList is Serializable, which lets the whole photo list go into the bundle.
        outState.putSerializable("list", list);
    }
}
