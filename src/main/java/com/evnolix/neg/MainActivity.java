/*
 * Hosts the three bottom tabs (main, me, more) as fragments that are added once and then shown or
 * hidden. On start it logs in again with the phone and password hash saved by LoginActivity and
 * asks whether a newer version exists. baseHandleMessage handles the LOGIN, USER and
 * VERSION_UPDATE replies itself and passes any other request type to the fragment of the current
 * tab. A version update first needs storage permission; the update URL is kept in apkUrl across
 * the permission request. Pressing back twice within three seconds finishes every activity and
 * ends the process.
 */
package com.evnolix.neg;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.evnolix.neg.activity.BaseFragment;
import com.evnolix.neg.activity.MainFragment;
import com.evnolix.neg.activity.MeFragment;
import com.evnolix.neg.activity.MoreFragment;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.bean.UserInfoBean;
import com.evnolix.neg.bean.VersionBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.constant.UserInfoManager;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.network.downLoad.ApkDownload;
import com.evnolix.neg.thirdconfig.AppConfig;
import com.evnolix.neg.util.AppInfoUtils;
import com.evnolix.neg.util.CurrencyDialog;
import com.evnolix.neg.util.DeviceUtil;
import com.evnolix.neg.util.StatusBarUtils;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    public static String text;
    public static String firmPhone;

    private ApkDownload apkDownload;
    /**
     * Request code that onRequestPermissionsResult checks for to find the storage permission
     * reply.
     */
    public static final int WRITE_PERMSSION = 0x0011;
    /**
     * Keeps the update URL while the permission dialog is open, so the grant callback can start
     * the same download.
     */
    private String apkUrl = "";

    @Bind(R.id.main_bottom_img_1)
    ImageView mainBottomImg1;
    @Bind(R.id.main_bottom_text_1)
    TextView mainBottomText1;
    @Bind(R.id.main_bottom_img_2)
    ImageView mainBottomImg2;
    @Bind(R.id.main_bottom_text_2)
    TextView mainBottomText2;
    @Bind(R.id.main_bottom_img_3)
    ImageView mainBottomImg3;
    @Bind(R.id.main_bottom_text_3)
    TextView mainBottomText3;

    private MainFragment mainFragment;
    private MeFragment meFragment;
    private MoreFragment moreFragment;

    public BaseFragment fragment;

    @Override
    public void baseHandleMessage(HttpResultBean httpResultBean) {
        switch (httpResultBean.getReqType()) {

            case MConstants.M_HTTP.LOGIN:
                if (httpResultBean.getResult() == 200) {
                    // An automatic login from initData succeeded, so fetch the user; the USER
                    // reply refreshes the tabs.
                    MRequestUtil.reqUser(MainActivity.this);
                } else {
                    showMToast(httpResultBean.getMessage());
                }
                break;

            case MConstants.M_HTTP.USER:
                try {
                    if (httpResultBean.getResult() == 200) {
                        UserInfoBean user = JSONObject.parseObject(httpResultBean.getBody(), UserInfoBean.class);
                        UserInfoManager.getIns().setUserInfo(user);
                        // Both user-facing tabs are refreshed here, whichever tab is showing.
                        meFragment.updateUserInfoViews();
                        moreFragment.updateUserInfoViews();
                    } else {
                        showMToast(httpResultBean.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case MConstants.M_HTTP.VERSION_UPDATE:
                try {
                    if (httpResultBean.getResult() == 200) {
                        final VersionBean mVersion = JSONObject.parseObject(httpResultBean.getBody(), VersionBean.class);
                        // The dialog appears only when the server marks an update; a parse failure
                        // is ignored and no dialog appears.
                        if (mVersion.isUpdateStatus()) {
                            mDialingDialog = new CurrencyDialog(MainActivity.this, mVersion.getUpdateLog(), "升级", null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The URL is saved before the permission check, because the
                                    // grant may arrive in a later callback.
                                    apkUrl = mVersion.getUpdateUrl();
                                    showApkProgress(mVersion.getUpdateUrl());
                                    mDialingDialog.dismiss();
                                }
                            });
                            mDialingDialog.show();
                        }
                    }
                } catch (Exception e) {
                }
                break;
            default:
                // Goes to the tab chosen last in clickIcon, which starts as mainFragment.
                fragment.baseHandler(httpResultBean);
                break;

        }
    }

    private void showApkProgress(String url) {
        // Only write permission is checked, but write and read are both requested.
        int write = ActivityCompat.checkSelfPermission(MainActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE");
        if (write != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, WRITE_PERMSSION);
        } else {
            apkDownload.showDownloadDialog(url);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        StatusBarUtils.setWindowStatusBarColor(MainActivity.this);

        setContentView(R.layout.activity_main);
        // Binding must come before clickIcon or anything else that uses the bound bar views.
        ButterKnife.bind(this);

        mainFragment = new MainFragment();
        meFragment = new MeFragment();
        moreFragment = new MoreFragment();

        // All three fragments sit in the same container and are only shown or hidden from then on,
        // so each tab keeps its state when the user switches.
        addFragment(mainFragment);
        addFragment(meFragment);
        addFragment(moreFragment);

        fragment = mainFragment;
        showFragment(mainFragment);
        hideFragment(meFragment);
        hideFragment(moreFragment);

        initComp();
        initData();

        apkDownload = new ApkDownload(MainActivity.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When logged in, the user is fetched again and the USER reply refreshes the tabs;
        // otherwise the tabs are refreshed at once to show the logged-out state.
        if (UserInfoManager.getIns().checkLoginStatus()) {
            MRequestUtil.reqUser(MainActivity.this);
        } else {
            meFragment.updateUserInfoViews();
            moreFragment.updateUserInfoViews();
        }
    }

    private void initComp() {

    }

    private void initData() {
        String telephone = AppConfig.getString(this, "telephone");
        String passwordMd5 = AppConfig.getString(this, "passwordMd5");
        // Both values must be present. The stored password is already hashed, so it is sent as it
        // is.
        if (!TextUtils.isEmpty(telephone) && !TextUtils.isEmpty(passwordMd5)) {
            String phoneInfo = DeviceUtil.getPhoneInfo(MainActivity.this);
            MRequestUtil.reqLogin(MainActivity.this, telephone, passwordMd5, AppInfoUtils.getVersionCode(MainActivity.this), phoneInfo);
        }
        // The version code is sent as a string so the server can compare it.
        MRequestUtil.reqVersionUpdate(MainActivity.this, "" + AppInfoUtils.getVersionCode(MainActivity.this));
    }

    // 查询版本弹窗
    CurrencyDialog mDialingDialog = null;

    @Override
    @OnClick({R.id.main_bottom_r1, R.id.main_bottom_r2, R.id.main_bottom_r3})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.main_bottom_r1:
                clickIcon(0);
                break;
            case R.id.main_bottom_r2:
                clickIcon(1);
                break;
            case R.id.main_bottom_r3:
                clickIcon(2);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case WRITE_PERMSSION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Starts the download with the URL saved before the permission request.
                    apkDownload.showDownloadDialog(apkUrl);
                } else {
                    Toast.makeText(this, "请允许农二哥操作sd卡权限", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    private void clickIcon(int pos) {
        // All three tabs are reset to grey and unpressed, and then only the chosen one is set to
        // orange; for example, pos 1 highlights the second tab and makes meFragment current.
        mainBottomText1.setTextColor(Color.parseColor("#898989"));
        mainBottomText2.setTextColor(Color.parseColor("#898989"));
        mainBottomText3.setTextColor(Color.parseColor("#898989"));

        mainBottomImg1.setImageResource(R.drawable.main_icon_1_n);
        mainBottomImg2.setImageResource(R.drawable.main_icon_2_n);
        mainBottomImg3.setImageResource(R.drawable.main_icon_3_n);

        if (pos == 0) {
            mainBottomText1.setTextColor(Color.parseColor("#fb9026"));
            mainBottomImg1.setImageResource(R.drawable.main_icon_1_p);
            fragment = mainFragment;
            showFragment(mainFragment);
            hideFragment(meFragment);
            hideFragment(moreFragment);
        } else if (pos == 1) {
            mainBottomText2.setTextColor(Color.parseColor("#fb9026"));
            mainBottomImg2.setImageResource(R.drawable.main_icon_2_p);
            fragment = meFragment;
            // The me tab reloads its user views each time it is chosen.
            meFragment.updateUserInfoViews();
            showFragment(meFragment);
            hideFragment(mainFragment);
            hideFragment(moreFragment);
        } else if (pos == 2) {
            mainBottomText3.setTextColor(Color.parseColor("#fb9026"));
            mainBottomImg3.setImageResource(R.drawable.main_icon_3_p);
            fragment = moreFragment;
            showFragment(moreFragment);
            hideFragment(mainFragment);
            hideFragment(meFragment);
        }
    }

    public void replaceFragment(int resId, Fragment fragment) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(resId, fragment);
        ft.commit();
    }

    /**
     * Each helper commits its own transaction, so in init the add, show and hide steps run as
     * separate commits in call order.
     */
    public void addFragment(BaseFragment fragment) {
        if (fragment != null) {
            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.lin_fragment, fragment);
            ft.commit();
        }
    }

    public void showFragment(BaseFragment fragment) {
        if (fragment != null) {
            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.show(fragment);
            ft.commit();
        }
    }

    public void hideFragment(BaseFragment fragment) {
        if (fragment != null) {
            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.hide(fragment);
            ft.commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results reach the me tab only while it is the current tab.
        if (fragment instanceof MeFragment) {
            ((MeFragment)fragment).onActivityResult(requestCode, resultCode, data);
        }
    }

    private long backClickTimeMills = 0;

    @Override
    public void onBackPressed() {
        // The first press always shows the tip, since the time starts at 0. A second press within
        // 3000 ms exits: with a press at t and another at t+2000, the app exits; at t+3500 the tip
        // shows again and the timer restarts.
        if (System.currentTimeMillis() - backClickTimeMills > 3000) {
            showMToast(getString(R.string.exit_tip));
            backClickTimeMills = System.currentTimeMillis();
        } else {
            MActivityStack.getIns().exitApp();
        }
    }

    @Override
    public void clearData() {
    }
}
