/*
 * Robolectric tests that drive the app's login, registration, profile, password and update screens
 * against the local test backend held by AppTestCase. They check both what the screens show and
 * the users, sessions and files the backend stores. Most tests start from the main screen or a
 * fresh login screen and act through view ids. Replies arrive asynchronously, so the tests poll
 * with waitUntil. The private helpers at the end chain common steps, for example loggedIn followed
 * by openProfile.
 */
package com.evnolix.neg;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnolix.neg.activity.gongying.GongYingInfoActivity;
import com.evnolix.neg.activity.me.PersonalActivity;
import com.evnolix.neg.constant.UserInfoManager;
import com.evnolix.neg.network.MRequest;
import com.evnolix.neg.thirdconfig.AppConfig;
import com.evnolix.neg.util.ConfigApp;
import com.evnolix.neg.util.CurrencyDialog;
import com.evnolix.neg.util.Encryption;
import com.evnolix.neg.util.FileUtils;
import com.evnolix.neg.util.SureDialog;
import com.squareup.okhttp.Interceptor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.Backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, session and account jobs: J02-J08, J45-J47. */
public class AccountTest extends AppTestCase {

    /**
     * The hash that the app stores and sends for the seed password 123456, which every seed login
     * here uses.
     */
    private static final String PW = Encryption.MD5("123456", 32);


    @Test
    public void j02RestoreSessionAtStart() {
        // The phone and hash are stored before launch, so the app has to log in by itself at
        // startup without any screen input.
        AppConfig.putString(RuntimeEnvironment.getApplication(), "telephone", "13800000002");
        AppConfig.putString(RuntimeEnvironment.getApplication(), "passwordMd5", PW);
        MainActivity main = launchToMain();
        click(main, R.id.main_bottom_r2);
        waitUntil(() -> "13800000002".equals(text(main, R.id.tv_main_user_phone)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.lyt_main_user_info).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.me_login_register).getVisibility());
        // A live backend session for user 10002, the account behind this phone, proves that the
        // restored login reached the server.
        assertTrue(hasSession("10002"));
    }

    @Test
    public void j03UpdateTheApp() throws Exception {
        MainActivity main = launchToMain();
        // The update dialog appears on launch, with the backend's update log as its message.
        Dialog update = waitForDialog(CurrencyDialog.class);
        assertEquals(backend.version.getString("updateLog"), text(update, R.id.text_message));
        assertEquals("升级", text(update, R.id.btn_sure));
        update.findViewById(R.id.btn_sure).performClick();
        assertFalse(update.isShowing());
        // Tapping upgrade first asks for storage; the download goes on only after grantStorage
        // reports the permission granted.
        assertEquals(MainActivity.WRITE_PERMSSION, shadowOf(main).getLastRequestedPermission().requestCode);
        grantStorage(main, MainActivity.WRITE_PERMSSION);

        waitUntil(() -> {
            Intent last = shadowOf(main).peekNextStartedActivity();
            return last != null && Intent.ACTION_VIEW.equals(last.getAction());
        });
        // The install intent must open the downloaded package, which must match the seed apk the
        // backend serves byte for byte.
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        try (InputStream apk = getClass().getResourceAsStream("/backend/seed/upload/app.apk")) {
            assertArrayEquals(apk.readAllBytes(), Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        }
    }

    @Test
    public void updateCanBeCancelledAndNeedsStorage() {
        // The first launch covers cancelling; a second launch gets a fresh dialog for the case
        // where permission is denied.
        launchToMain();
        Dialog update = waitForDialog(CurrencyDialog.class);
        update.findViewById(R.id.btn_cancle).performClick();
        assertFalse(update.isShowing());

        MainActivity main = launchToMain();
        waitForDialog(CurrencyDialog.class).findViewById(R.id.btn_sure).performClick();
        // The result is delivered by hand, because Robolectric does not answer permission requests
        // by itself.
        main.onRequestPermissionsResult(MainActivity.WRITE_PERMSSION,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("操作sd卡权限"));
        // After the denial toast, the latest dialog must still be an update dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CurrencyDialog);
    }

    @Test
    public void j04HomeDashboard() {
        MainActivity main = launchToMain();
        ViewGroup pages = main.findViewById(R.id.ad_viewpager_id);
        waitUntil(() -> {
            // Advancing the main looper by 50 ms on each poll lets the banner pager build and
            // rotate its pages.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return firstBanner(pages) != null;
        });
        Activity shop;
        // Everything inside the block runs while the test holds the backend's monitor, so the taps
        // are checked before the shop's details arrive.
        synchronized (backend) { // the shop's details are not back yet: the banner knows the shop's id alone
            firstBanner(pages).performClick();
            shop = next(main);
            click(shop, R.id.id_contact_btn);
            click(shop, R.id.id_pay_btn);
            waitForToast("请选择要购买的商品");
        }
        assertTrue(shop instanceof GongYingInfoActivity);
        // The first banner's url is its supplier's key in the backend, so the shop name can be
        // looked up from it.
        String name = backend.suppliers.get(backend.banners.getJSONObject(0).getString("url")).supplierName;
        waitUntil(() -> name.equals(text(shop, R.id.shop_name)));

        assertEquals(backend.welcome.getString("text"), text(main, R.id.tv_notification_content));
        click(main, R.id.iv_notify_close);
        assertEquals(View.GONE, main.findViewById(R.id.lyt_notification_container).getVisibility());

        // Tile i must open screens[i]. getNextStartedActivity consumes each intent, so each pass
        // sees only the start caused by its own tile.
        int[] tiles = {R.id.main_menu_1, R.id.main_menu_2, R.id.main_menu_3, R.id.main_menu_4};
        Class<?>[] screens = {LiCaiActivity.class, LoginActivity.class, CaiGouActivity.class, GongYingActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(main, tiles[i]);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void j05LogInFromTheMeTab() {
        MainActivity main = launchToMain();
        click(main, R.id.main_bottom_r2);
        click(main, R.id.me_login_register);
        // logIn finds the login intent that the Me tab just started and hands its result back to
        // main.
        logIn(main, "13800000002", "123456");

        assertEquals("13800000002", text(main, R.id.tv_main_user_phone));
        assertEquals(View.GONE, main.findViewById(R.id.me_login_register).getVisibility());
        // A successful login stores the phone and the password hash for the next start, which is
        // the state j02 restores.
        assertEquals("13800000002", AppConfig.getString(main, "telephone"));
        assertEquals(PW, AppConfig.getString(main, "passwordMd5"));
        assertTrue(hasSession("10002"));
    }

    @Test
    public void loginChecksAndWrongPassword() {
        LoginActivity login = start(LoginActivity.class, null);
        // The toasts follow the app's check order: phone empty, password empty, phone format (ten
        // digits fail), password length (five characters fail), and then the server's
        // wrong-password reply.
        click(login, R.id.login_btn);
        waitForToast("请输入手机号");
        type(login, R.id.login_edit_name, "1380000000");
        click(login, R.id.login_btn);
        waitForToast("请输入密码");
        type(login, R.id.login_edit_pass, "123456");
        click(login, R.id.login_btn);
        waitForToast("请输入正确的手机号");
        type(login, R.id.login_edit_name, "13800000002");
        type(login, R.id.login_edit_pass, "12345");
        click(login, R.id.login_btn);
        waitForToast("密码长度为6-18位");
        type(login, R.id.login_edit_pass, "654321");
        click(login, R.id.login_btn);
        waitForToast("密码错误");
        // A failed login keeps the screen open and creates no session.
        assertFalse(login.isFinishing());
        assertFalse(hasSession("10002"));
    }

    @Test
    public void loginScreenClearsOldHeadPhotosOnceAMonth() throws Exception {
        start(LoginActivity.class, null);
        File head = new File(FileUtils.getSDCardPath() + FileUtils.FILES_DIR_HEAD, "head.jpg");
        head.getParentFile().mkdirs();
        assertTrue(head.createNewFile());
        // This start comes soon after the first one, so it must leave the file in place.
        start(LoginActivity.class, null);
        assertTrue(head.exists());
        // 31 days in milliseconds is 2,678,400,000, which is beyond the int range, so the long
        // literal 31L keeps the product from overflowing.
        ConfigApp.setPhotoUpdateTime(System.currentTimeMillis() - 31L * 24 * 3600 * 1000);
        start(LoginActivity.class, null);
        assertFalse(head.exists());
    }

    @Test
    public void j06RegisterThroughRegisterView() {
        String tel = "13900000006";
        LoginActivity login = start(LoginActivity.class, null);
        // The login screen's top-right button opens the register panel.
        click(login, R.id.login_top_right_btn);
        type(login, R.id.reg_phone_edit, tel);
        click(login, R.id.reg_rlayout1_btn1);
        // The backend must have issued a code for the number, and the panel must be on step two by
        // then.
        waitUntil(() -> backend.smsCode(tel) != null && shown(login, R.id.reg_rlayout2));
        assertEquals("验证码已发送至 " + tel, text(login, R.id.reg_rlayout2_text1_1));
        type(login, R.id.reg_rlayout2_edit1, backend.smsCode(tel));
        click(login, R.id.reg_rlayout2_btn1);
        waitUntil(() -> shown(login, R.id.reg_rlayout3));
        type(login, R.id.new_pwd_edit1, "abc123");
        type(login, R.id.new_pwd_edit2, "abc123");
        click(login, R.id.reg_rlayout3_btn1);

        waitUntil(login::isFinishing);
        // Registering finishes the login screen with LOGIN_SUCC and leaves the new user logged in
        // with a live session.
        assertEquals(LoginActivity.LOGIN_SUCC, shadowOf(login).getResultCode());
        Backend.User u = backend.userByTel(tel);
        // The backend stores the MD5 of the chosen password, which is the form RegisterView sends.
        assertEquals(Encryption.MD5("abc123", 32), u.passwordMd5);
        assertEquals(u.userId, UserInfoManager.getIns().getUserInfo().getUserId());
        assertTrue(hasSession(u.userId));
    }

    @Test
    public void registerRefusesRegisteredPhoneWrongCodeAndMismatch() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.login_top_right_btn);
        type(login, R.id.reg_phone_edit, "13800000001");
        click(login, R.id.reg_rlayout1_btn1);
        // This seed number is already registered, so the toast appears and step one must stay
        // visible.
        waitForToast("该手机号已注册");
        assertTrue(shown(login, R.id.reg_rlayout1));

        String tel = "13900000007";
        type(login, R.id.reg_phone_edit, tel);
        click(login, R.id.reg_rlayout1_btn1);
        waitUntil(() -> backend.smsCode(tel) != null);
        // The wrong code is chosen so that it differs from the real one: 000000, unless that is
        // the issued code, in which case 111111.
        type(login, R.id.reg_rlayout2_edit1, "000000".equals(backend.smsCode(tel)) ? "111111" : "000000");
        click(login, R.id.reg_rlayout2_btn1);
        waitForToast("验证码错误或已过期");
        type(login, R.id.reg_rlayout2_edit1, backend.smsCode(tel));
        click(login, R.id.reg_rlayout2_btn1);
        waitUntil(() -> shown(login, R.id.reg_rlayout3));
        type(login, R.id.new_pwd_edit1, "abc123");
        type(login, R.id.new_pwd_edit2, "abc124");
        click(login, R.id.reg_rlayout3_btn1);
        waitForToast("两次输入的密码不一致");
        // The mismatch is caught before any request is sent, so no user exists for the new number.
        assertNull(backend.userByTel(tel));
    }

    @Test
    public void j07ResetTheLoginPassword() {
        String tel = "13800000003";
        LoginActivity login = start(LoginActivity.class, null);
        // The forgot-password link opens the reset panel on the login screen.
        click(login, R.id.login_text_wang);
        type(login, R.id.fp_rlayout2_edit1, tel);
        click(login, R.id.fp_rlayout2_text4);
        // Right after sending, the resend countdown must read 58 or 59 seconds, which shows that
        // it started on time.
        waitUntil(() -> backend.smsCode(tel) != null && text(login, R.id.fp_rlayout2_text4).matches("5[89]秒后重新获取"));
        type(login, R.id.fp_rlayout2_edit2, backend.smsCode(tel));
        type(login, R.id.fp_rlayout2_edit3, "654321");
        type(login, R.id.fp_rlayout2_edit4, "654321");
        click(login, R.id.fp_rlayout2_btn1);
        waitForToast("密码已重置，请使用新密码登录");

        // The old password must now fail with the server's wrong-password toast, and the new one
        // must log in.
        assertLoginFails(login, tel, "123456");
        type(login, R.id.login_edit_pass, "654321");
        click(login, R.id.login_btn);
        waitUntil(login::isFinishing);
        assertEquals(tel, UserInfoManager.getIns().getUserInfo().getTelephone());
    }

    @Test
    public void j08LogOutFromPersonalActivity() {
        MainActivity main = loggedIn("13800000002");
        PersonalActivity personal = openProfile(main);
        click(personal, R.id.exit_btn);
        // The exit button finishes the profile screen at once; the backend session ends
        // afterwards, hence the wait.
        assertTrue(personal.isFinishing());
        waitUntil(() -> !hasSession("10002"));
        assertEquals("", AppConfig.getString(personal, "telephone"));
        assertEquals("", AppConfig.getString(personal, "passwordMd5"));

        // Robolectric does not pass results between activities by itself, so the profile's result
        // is handed to main to refresh the Me tab.
        shadowOf(main).receiveResult(new Intent(main, PersonalActivity.class), shadowOf(personal).getResultCode(), null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.me_login_register).getVisibility());
        assertEquals("", text(main, R.id.tv_main_user_phone));
    }

    @Test
    public void forcedLogoutWhenTheAccountLogsInElsewhere() throws Exception {
        MainActivity main = loggedIn("13800000002");
        // Logging the same user in directly over HTTP with a different phoneInfo ends the app's
        // session, so the app's next request gets the logged-elsewhere reply.
        new URL("http://127.0.0.1:" + backend.port() + "/interface/user_login.php?tel=13800000002&pwdMd5=" + PW
                + "&version=1&phoneInfo=other").openStream().close();
        click(main, R.id.me_head_layout);
        Activity personal = next(main);

        Dialog downLine = waitForDialog(SureDialog.class);
        assertEquals(main.getString(R.string.down_line), text(downLine, R.id.text_message));
        // Confirming the notice logs the user out, clears the stored hash, restarts the main
        // screen and finishes both open screens.
        downLine.findViewById(R.id.btn_sure).performClick();
        assertFalse(UserInfoManager.getIns().isLogin());
        assertEquals("", AppConfig.getString(main, "passwordMd5"));
        assertEquals(MainActivity.class.getName(), shadowOf(personal).getNextStartedActivity().getComponent().getClassName());
        assertTrue(personal.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void loggedOutHeadTapOpensOneLoginScreen() {
        MainActivity main = launchToMain();
        click(main, R.id.main_bottom_r2);
        click(main, R.id.me_head_layout);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A second poll returns null, so one tap starts exactly one login screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void clearingThePhoneFieldForgetsTheStoredPhone() {
        // Logging in on a fresh login screen stores the phone number, which the next login screen
        // fills in.
        logIn(null, "13800000002", "123456");
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        assertEquals("13800000002", text(c.get(), R.id.login_edit_name));
        type(c.get(), R.id.login_edit_name, "");
        // Tearing the screen down must save the now empty field over the stored phone.
        c.pause().stop().destroy();
        assertEquals("", AppConfig.getString(RuntimeEnvironment.getApplication(), "telephone"));
        assertEquals("", text(start(LoginActivity.class, null), R.id.login_edit_name));
    }

    @Test
    public void j45ViewMyProfile() {
        PersonalActivity personal = openProfile(loggedIn("13800000001"));
        // The identity and company rows come from the seed data for this user.
        assertEquals("王建农（370102198003151233）", text(personal, R.id.per_item_1_value));
        assertEquals("济南绿源农资有限公司", text(personal, R.id.per_item_2_value));
    }

    @Test
    public void profileOfUnverifiedUserWithPendingCompany() {
        // A companyChecked value of -1 makes the company row show the pending text, while the
        // identity row stays empty for this user.
        backend.userByTel("13800000003").companyChecked = "-1";
        PersonalActivity personal = openProfile(loggedIn("13800000003"));
        assertEquals("", text(personal, R.id.per_item_1_value));
        assertEquals("审核中...", text(personal, R.id.per_item_2_value));
    }

    @Test
    public void j46ChangeMyAvatar() throws Exception {
        PersonalActivity personal = openProfile(loggedIn("13800000002"));
        click(personal, R.id.text_update_ico);
        // The avatar button first asks for the camera with code 3; once that is granted, it asks
        // for storage with code 4.
        assertEquals(3, shadowOf(personal).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        personal.onRequestPermissionsResult(3, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(4, shadowOf(personal).getLastRequestedPermission().requestCode);
        grantStorage(personal, 4);
        // With both granted, a dialog for choosing the picture source appears, and choosing the
        // gallery must start a get-content pick.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_photos).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(personal).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        File picture = new File(personal.getCacheDir(), "face.jpg");
        byte[] bytes = "a picture from the gallery".getBytes();
        Files.write(picture.toPath(), bytes);
        // Returning a file URI as the pick result makes the app upload that file as the new
        // avatar.
        shadowOf(personal).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        Backend.User u = backend.userByTel("13800000002");
        // The wait ends once the backend and the local user info hold the same non-empty path.
        waitUntil(() -> !u.headIco.isEmpty() && u.headIco.equals(UserInfoManager.getIns().getUserInfo().getHeadIco()));
        assertTrue(u.headIco.startsWith("/upload/images/"));
        // The stored upload must be the exact bytes of the picked file.
        assertArrayEquals(bytes, backend.files.get(u.headIco));
    }

    @Test
    public void j47ChangeTheLoginPassword() {
        PersonalActivity personal = openProfile(loggedIn("13800000001"));
        // The profile's fourth row opens the change-password panel.
        click(personal, R.id.per_item_4);
        assertEquals("修改密码", text(personal, R.id.title));
        changePassword(personal, "123456", "654321", "654321");
        waitForToast("修改密码成功！");
        // A successful change hides the panel again.
        assertFalse(shown(personal, R.id.rlayout_updpass));

        LoginActivity login = start(LoginActivity.class, null);
        assertLoginFails(login, "13800000001", "123456");
        type(login, R.id.login_edit_pass, "654321");
        click(login, R.id.login_btn);
        waitUntil(login::isFinishing);
    }

    @Test
    public void loginAndPasswordChangeSendTheHashesInTheBody() {
        // A model name containing an ampersand would split a query parameter, so it shows whether
        // the device info arrives intact.
        ShadowBuild.setModel("M&1");
        // A copy-on-write list, because the interceptor runs on OkHttp's call threads while the
        // test reads the list.
        List<String> urls = new CopyOnWriteArrayList<>();
        Interceptor seen = chain -> {
            urls.add(chain.request().urlString());
            return chain.proceed(chain.request());
        };
        MRequest.getInstance().getClient().interceptors().add(seen);
        PersonalActivity personal = openProfile(loggedIn("13800000001"));
        click(personal, R.id.per_item_4);
        changePassword(personal, "123456", "654321", "654321");
        waitForToast("修改密码成功！");
        // The interceptor is removed only after no call is running, so no request from the change
        // can slip past it.
        waitUntil(() -> MRequest.getInstance().getClient().getDispatcher().getRunningCallCount() == 0);
        MRequest.getInstance().getClient().interceptors().remove(seen);
        // No URL may contain the text Md5, so the hashes must travel in request bodies.
        assertTrue(urls.toString(), urls.stream().noneMatch(u -> u.contains("Md5")));
        // The stored device info must keep the full model name M&1, which shows that the ampersand
        // came through.
        assertTrue(backend.userByTel("13800000001").phoneInfo.startsWith("_Model:M&1_Brand:"));
    }

    @Test
    public void changePasswordPanelChecks() {
        PersonalActivity personal = openProfile(loggedIn("13800000001"));
        click(personal, R.id.per_item_4);
        // Each row holds the old password, the new one, the repeat and the expected toast. Each
        // row breaks one rule: empty old password, new one too short, mismatch, new equal to old,
        // and a wrong old password that only the server can catch.
        String[][] tries = {{"", "654321", "654321", "原密码不能为空！"}, {"123456", "65432", "65432", "新密码长度为6-18位"},
                {"123456", "654321", "654322", "新密码不一致！"}, {"123456", "123456", "123456", "新旧密码不能相同！"},
                {"111111", "654321", "654321", "原密码错误"}};
        for (String[] t : tries) {
            changePassword(personal, t[0], t[1], t[2]);
            waitForToast(t[3]);
        }
        assertTrue(shown(personal, R.id.rlayout_updpass));
        // After all the failures, the panel stays open and the stored hash is still that of
        // 123456.
        assertEquals(PW, backend.userByTel("13800000001").passwordMd5);
    }

    // ---- helpers ----

    /** Logs in on the login screen that from started (a fresh one when from is null) and hands its result back. */
    private static void logIn(Activity from, String tel, String password) {
        Intent intent = from == null ? null : shadowOf(from).getNextStartedActivity();
        LoginActivity login = start(LoginActivity.class, intent);
        type(login, R.id.login_edit_name, tel);
        type(login, R.id.login_edit_pass, password);
        click(login, R.id.login_btn);
        waitUntil(login::isFinishing);
        // Without from, the result goes nowhere, but the stored phone and the session from the
        // login still remain.
        if (from != null) {
            shadowOf(from).receiveResult(intent, shadowOf(login).getResultCode(), null);
        }
    }

    /** The main screen on the Me tab with that seed user logged in there. */
    private static MainActivity loggedIn(String tel) {
        MainActivity main = launchToMain();
        click(main, R.id.main_bottom_r2);
        click(main, R.id.me_login_register);
        // Every seed user used here logs in with 123456, the password that PW is built from.
        logIn(main, tel, "123456");
        return main;
    }

    private static PersonalActivity openProfile(MainActivity main) {
        click(main, R.id.me_head_layout);
        PersonalActivity personal = (PersonalActivity) next(main);
        String tel = UserInfoManager.getIns().getUserInfo().getTelephone();
        // Waiting for the phone row makes sure the profile has loaded the current user before the
        // test acts on it.
        waitUntil(() -> tel.equals(text(personal, R.id.per_item_3_value)));
        return personal;
    }

    private static void assertLoginFails(LoginActivity login, String tel, String password) {
        type(login, R.id.login_edit_name, tel);
        type(login, R.id.login_edit_pass, password);
        click(login, R.id.login_btn);
        waitForToast("密码错误");
        assertFalse(login.isFinishing());
    }

    private static void changePassword(PersonalActivity personal, String old, String pw, String again) {
        type(personal, R.id.upd_edit_1, old);
        type(personal, R.id.upd_edit_2, pw);
        type(personal, R.id.upd_edit_3, again);
        click(personal, R.id.upd_btn);
    }

    private static void grantStorage(Activity a, int requestCode) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // The permissions are granted in the shadow app and the callback is then called by hand,
        // because Robolectric does not invoke it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        a.onRequestPermissionsResult(requestCode, perms, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    }

    /** The picture of the first banner among the pager's pages (the rotation reorders them). */
    private static View firstBanner(ViewGroup pages) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            View img = pages.getChildAt(i).findViewById(R.id.ad_img);
            // The tag stored under ad_img holds the banner's index, and index 0 marks the first
            // banner.
            if (img != null && Integer.valueOf(0).equals(img.getTag(R.id.ad_img))) {
                return img;
            }
        }
        return null;
    }

    private static Dialog waitForDialog(Class<? extends Dialog> type) {
        // The latest dialog must be of the given type and showing; an older dialog of that type
        // that has been closed does not count.
        waitUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private boolean hasSession(String userId) {
        // Reading under the backend's lock keeps the session map from changing during the scan.
        synchronized (backend) {
            // Only sessions that are not marked as kicked count as live.
            return backend.sessions.values().stream().anyMatch(s -> s.userId.equals(userId) && !s.kicked);
        }
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
