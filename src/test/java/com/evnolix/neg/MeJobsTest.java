/*
 * Robolectric tests for enterprise certification, delivery addresses (managing them and picking
 * one at payment) and the full-screen picture gallery. Screens started for a result are not run by
 * Robolectric, so the helpers take the recorded intent, start the target activity with it by hand,
 * drive it, and pass its result code and intent back with receiveResult. Activities that must
 * reload are held through an ActivityController and paused then resumed. Many helpers force a
 * fixed 480×800 layout so lists, pagers and recycler views create child views that can be tapped
 * or swiped.
 */
package com.evnolix.neg;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evnolix.neg.activity.ListManager.AddAdressActivity;
import com.evnolix.neg.activity.ListManager.AdressManagerActivity;
import com.evnolix.neg.activity.ListManager.CitysActivity;
import com.evnolix.neg.activity.ZoomGalleryActivity;
import com.evnolix.neg.activity.gongying.GongYingInfoActivity;
import com.evnolix.neg.activity.gongying.GongYingPayActivity;
import com.evnolix.neg.activity.licai.LicaiInfoActivity;
import com.evnolix.neg.activity.me.EnterpriseAuthActivity;
import com.evnolix.neg.activity.me.PersonalActivity;
import com.evnolix.neg.activity.pay.PayTypeActivity;
import com.evnolix.neg.bean.GongYingBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J48 enterprise certification, J49 delivery addresses, J53 pictures full screen. */
public class MeJobsTest extends AppTestCase {

    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    /**
     * Counts picked photos within one test so each one gets a new file name;
     * TemporaryFolder.newFile fails if the name already exists. JUnit creates a new instance for
     * each test, so the count starts at zero.
     */
    private int photos;

    /**
     * JUnit requires a rule field to be public; the folder and the photo files in it are deleted
     * after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();


    @Test
    public void j48CertifyMyEnterprise() throws Exception {
        logIn("13800000003");
        // Built through a controller so the test can pause and resume it later and make it reload
        // the certification status.
        ActivityController<PersonalActivity> pc = Robolectric.buildActivity(PersonalActivity.class).setup();
        PersonalActivity personal = pc.get();
        TextView status = personal.findViewById(R.id.per_item_2_value);
        waitUntil(() -> "点击认证".equals(status.getText().toString()));

        click(personal, R.id.per_item_2);
        Activity auth = next(personal);
        assertTrue(auth instanceof EnterpriseAuthActivity);
        type(auth, R.id.edt_enterprise_name, "章丘丰收农业合作社");
        type(auth, R.id.edt_enterprise_id, "91370181MA3ABCDE12");
        pickPhoto(auth);
        pickPhoto(auth);
        pickPhoto(auth);
        click(auth, R.id.btn_submit);
        waitUntil(auth::isFinishing);

        Backend.User u = backend.userByTel("13800000003");
        // The user is marked as pending review, with the name, licence number and three uploaded
        // pictures saved. Each picture path must be a key in the backend's file store.
        assertEquals("-1", u.companyChecked);
        assertEquals("章丘丰收农业合作社", u.companyName);
        assertEquals("91370181MA3ABCDE12", u.companyNumber);
        assertEquals(3, u.enterprisePic.split("\\|").length);
        for (String path : u.enterprisePic.split("\\|")) {
            assertTrue(backend.files.containsKey(path));
        }
        // Resuming reloads the status. A second tap while pending only shows a toast and does not
        // open the form again.
        pc.pause().resume();
        waitUntil(() -> "审核中...".equals(status.getText().toString()));
        click(personal, R.id.per_item_2);
        waitForToast("审核中...");
    }

    @Test
    public void enterpriseFormChecksNameNumberAndThreePhotos() throws Exception {
        logIn("13800000002");
        Activity auth = start(EnterpriseAuthActivity.class, new Intent());
        // Each submit reports the first missing field, in the order name, licence number, then
        // three photos. Two photos are not enough, and the user's checked flag stays unchanged.
        click(auth, R.id.btn_submit);
        waitForToast("请输入企业名称");
        type(auth, R.id.edt_enterprise_name, "章丘丰收农业合作社");
        click(auth, R.id.btn_submit);
        waitForToast("请输入营业执照号");
        type(auth, R.id.edt_enterprise_id, "91370181MA3ABCDE12");
        pickPhoto(auth);
        pickPhoto(auth);
        click(auth, R.id.btn_submit);
        waitForToast("请上传3张证件照");
        assertEquals("0", backend.userByTel("13800000002").companyChecked);
    }

    @Test
    public void j49ManageDeliveryAddresses() {
        logIn("13800000003");
        Activity personal = start(PersonalActivity.class, new Intent());
        click(personal, R.id.per_item_7);
        // The manager screen is built from its recorded intent through a controller, so that pause
        // and resume can make it reload the list after the add and edit screens close.
        ActivityController<?> mc = open(personal);
        Activity manager = mc.get();
        ListView list = manager.findViewById(R.id.adress_list);

        click(manager, R.id.btn_add);
        Activity add = next(manager);
        assertEquals("新增收货地址", ((TextView) add.findViewById(R.id.public_title)).getText().toString());
        type(add, R.id.id_buyer_name, "张三");
        type(add, R.id.id_buyer_phone, "13900000009");
        // List positions, not names, select the region; the assertion below fixes which names they
        // map to.
        pickRegion(add, 2, 0, 1); // 山东省 济南市 市中区
        type(add, R.id.id_buyer_addr_detail, "经十路100号");
        click(add, R.id.btn_save);
        waitForToast("新增成功");
        assertTrue(add.isFinishing());
        Backend.Address a = addresses("13800000003").get(0);
        assertEquals("张三|13900000009|山东省|济南市|市中区|经十路100号",
                String.join("|", a.name, a.tel, a.province, a.market, a.distinguish, a.street));

        mc.pause().resume();
        waitUntil(() -> list.getAdapter().getCount() == 1);
        View row = row(manager, list, 0);
        assertEquals("山东省济南市市中区经十路100号", ((TextView) row.findViewById(R.id.text_adress)).getText().toString());

        row.findViewById(R.id.btn_edit).performClick();
        Activity edit = next(manager);
        assertEquals("修改收货地址", ((TextView) edit.findViewById(R.id.public_title)).getText().toString());
        assertEquals("张三", ((TextView) edit.findViewById(R.id.id_buyer_name)).getText().toString());
        type(edit, R.id.id_buyer_addr_detail, "经十路200号");
        click(edit, R.id.btn_save);
        waitForToast("修改成功");
        // The Address object fetched after the add is checked again here, so the edit must update
        // that stored entry in place rather than replace it. Fields not retyped, such as the city,
        // are kept.
        assertEquals("经十路200号", a.street);
        assertEquals("济南市", a.market);

        mc.pause().resume();
        waitUntil(() -> ((TextView) row(manager, list, 0).findViewById(R.id.text_adress)).getText().toString().endsWith("200号"));
        row(manager, list, 0).findViewById(R.id.btn_del).performClick();
        // Delete opens a confirm dialog first; only its sure button removes the address from both
        // the backend and the list.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否删除？", ((TextView) confirm.findViewById(R.id.text_message)).getText().toString());
        confirm.findViewById(R.id.btn_sure).performClick();
        waitForToast("删除成功");
        assertTrue(addresses("13800000003").isEmpty());
        waitUntil(() -> list.getAdapter().getCount() == 0);
    }

    @Test
    public void j49AddressChosenInThePaymentGoesToTheOrder() {
        logIn("13800000002");
        // Seeds exactly one address for this user so the picker list has one row.
        Backend.Address a = new Backend.Address();
        a.id = "9001";
        a.uid = backend.userByTel("13800000002").userId;
        a.name = "李丰收";
        a.tel = "13800000002";
        a.province = "山东省";
        a.market = "济南市";
        a.distinguish = "章丘区";
        a.street = "明水街道农业合作社";
        backend.addresses.put(a.id, a);

        Activity info = start(GongYingInfoActivity.class, new Intent().putExtra("data", shop()));
        ListView goods = info.findViewById(R.id.gongying_categpry_list);
        // The shop's three goods must load before the row's add button exists; one item is added
        // so that pay can proceed.
        waitUntil(() -> goods.getAdapter().getCount() == 3);
        row(info, goods, 0).findViewById(R.id.btn_jia).performClick();
        click(info, R.id.id_pay_btn);
        Activity pay = next(info);
        assertTrue(pay instanceof GongYingPayActivity);
        click(pay, R.id.id_btn_confirm_pay);
        waitForToast("请选择收货地址");

        click(pay, R.id.text_adress);
        Intent pick = shadowOf(pay).getNextStartedActivityForResult().intent;
        // Started with the for-result intent, the manager acts as a picker: tapping a row finishes
        // it with a result instead of opening an editor.
        Activity manager = start(AdressManagerActivity.class, pick);
        ListView list = manager.findViewById(R.id.adress_list);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(row(manager, list, 0), 0, 0);
        assertTrue(manager.isFinishing());
        // The picker's result is handed back to the payment screen, which then shows the chosen
        // address.
        shadowOf(pay).receiveResult(pick, shadowOf(manager).getResultCode(), shadowOf(manager).getResultIntent());
        assertTrue(((TextView) pay.findViewById(R.id.text_adress)).getText().toString().contains("章丘区明水街道农业合作社"));

        click(pay, R.id.id_btn_confirm_pay);
        waitUntil(pay::isFinishing);
        assertEquals(PayTypeActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // The test starts with no orders, so the only order is the one just placed, and its
        // delivery fields are copied from the chosen address.
        Backend.Order o = backend.orders.values().iterator().next();
        assertEquals("李丰收|13800000002|山东省|济南市|章丘区|明水街道农业合作社", String.join("|", o.express_userName,
                o.express_telephone, o.express_province, o.express_city, o.express_distinct, o.express_address));
    }

    @Test
    public void addressFormChecksNamePhoneRegionAndStreet() {
        logIn("13800000001");
        Activity add = start(AddAdressActivity.class, new Intent());
        click(add, R.id.btn_save);
        waitForToast("请填写收货人姓名");
        type(add, R.id.id_buyer_name, "张三");
        // Rejected by the phone check; the valid mobile number typed next passes it.
        type(add, R.id.id_buyer_phone, "2390000000");
        click(add, R.id.btn_save);
        waitForToast("请填写正确的电话号码");
        type(add, R.id.id_buyer_phone, "13900000009");
        click(add, R.id.btn_save);
        waitForToast("请选择收货地址");
        // Positions 0, 1 and 2 in the three region lists give the province, city and district text
        // asserted below.
        pickRegion(add, 0, 1, 2);
        assertEquals("广东省深圳市罗湖区", ((TextView) add.findViewById(R.id.id_buyer_addr)).getText().toString());
        click(add, R.id.btn_save);
        waitForToast("请填写具体收货地址");
        // No save step succeeded, so the user still has no addresses.
        assertTrue(addresses("13800000001").isEmpty());
    }

    @Test
    public void j53ViewPicturesFullScreen() {
        logIn("13800000002");
        Activity info = start(GongYingInfoActivity.class, new Intent().putExtra("data", shop()));
        ViewGroup gallery = info.findViewById(R.id.id_gallery);
        // The shop shows two pictures; the second one opens the gallery at index 1.
        waitUntil(() -> gallery.getChildCount() == 2);
        gallery.getChildAt(1).performClick();
        Activity zoom = next(info);
        assertTrue(zoom instanceof ZoomGalleryActivity);
        ViewGroup pager = zoom.findViewById(R.id.vpg_zoom_gallery_content);
        assertEquals(1, currentItem(pager));
        waitUntil(() -> currentPicture(pager).getDrawable() != null);
        // Dragging right shows the previous picture and dragging left the next, per the swipe
        // helper.
        swipe(pager, +1);
        assertEquals(0, currentItem(pager));
        swipe(pager, -1);
        assertEquals(1, currentItem(pager));
        // Tapping a page closes the gallery.
        pager.getChildAt(0).performClick();
        assertTrue(zoom.isFinishing());
    }

    @Test
    public void zoomGalleryOpensFromTheAvatarAndFromProjectEvidence() {
        backend.userByTel("13800000001").headIco = "/upload/images/seed/shop1.png";
        logIn("13800000001");
        MainActivity main = launchToMain();
        click(main, R.id.main_bottom_r2);
        click(main, R.id.me_head);
        Activity zoom = next(main);
        // A single avatar path becomes a one-item list that opens at index 0.
        assertEquals("[/upload/images/seed/shop1.png]", zoom.getIntent().getSerializableExtra("EXTRA_IMAGE_LIST").toString());
        assertEquals(0, currentItem(zoom.findViewById(R.id.vpg_zoom_gallery_content)));

        Backend.Project p = backend.projects.values().iterator().next();
        p.user_evidences = "/upload/images/seed/product1.png|/upload/images/seed/product2.png|/upload/images/seed/product3.png";
        Activity licai = start(LicaiInfoActivity.class, new Intent().putExtra("projectId", Integer.parseInt(p.projectId)));
        ViewGroup strip = licai.findViewById(R.id.rcv_licai_info_evidences);
        // The recycler creates its thumbnail views only during a layout pass, so each poll lays
        // the screen out before counting children.
        waitUntil(() -> {
            layOut(licai);
            return strip.getChildCount() == 3;
        });
        // The third thumbnail opens the gallery at index 2, and one drag right steps back to 1.
        strip.getChildAt(2).performClick();
        zoom = next(licai);
        assertEquals(3, ((java.util.List<?>) zoom.getIntent().getSerializableExtra("EXTRA_IMAGE_LIST")).size());
        ViewGroup pager = zoom.findViewById(R.id.vpg_zoom_gallery_content);
        assertEquals(2, currentItem(pager));
        swipe(pager, +1);
        assertEquals(1, currentItem(pager));
    }


    private static java.util.List<Backend.Address> addresses(String tel) {
        String uid = backend.userByTel(tel).userId;
        // Filters the whole address map by owner on each call, so it reflects deletions and
        // additions made since the last call.
        return backend.addresses.values().stream().filter(a -> a.uid.equals(uid)).collect(java.util.stream.Collectors.toList());
    }

    /** The shop of the seed supplier as the supply list hands it on. */
    private static GongYingBean shop() {
        // Only the owner id is set, which is what the info screen uses to load the goods and
        // pictures in these tests.
        GongYingBean shop = new GongYingBean();
        shop.setUserId(backend.userByTel("13800000001").userId);
        return shop;
    }

    /** The activity that the given one started last, with its controller (to resume it later). */
    private static ActivityController<?> open(Activity from) {
        // Robolectric only records the started intent, so the class named in it is loaded by
        // reflection and run through setup with that same intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Measures the window's root view at exactly 480×800 and lays it out at the origin. Views that
     * create children during layout then have them, along with real sizes and positions.
     */
    static void layOut(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /** The list's row at that position as laid out on the screen. */
    static View row(Activity a, ListView list, int position) {
        // Lays out first so the list has child views, then turns the adapter position into a child
        // index by subtracting the first visible position. Rows outside the visible range return
        // null.
        layOut(a);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Taps the region field and picks province, city and district in the region screen it opens. */
    private static void pickRegion(Activity form, int province, int city, int district) {
        // The region screen is started with the form's recorded intent and driven through the
        // province, city and district lists in turn. Each pick is made on a freshly laid-out row,
        // because later lists fill only after the earlier pick. The region screen finishes by
        // itself after the district, and its result is forwarded to the form.
        click(form, R.id.id_buyer_addr);
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity citys = start(CitysActivity.class, pick);
        for (Object[] step : new Object[][]{{R.id.shengListView, province}, {R.id.shiListView, city}, {R.id.quListView, district}}) {
            ListView lv = citys.findViewById((Integer) step[0]);
            int pos = (Integer) step[1];
            lv.performItemClick(row(citys, lv, pos), pos, pos);
        }
        assertTrue(citys.isFinishing());
        shadowOf(form).receiveResult(pick, shadowOf(citys).getResultCode(), shadowOf(citys).getResultIntent());
    }

    /** Taps the screen's add-photo view, picks the gallery and answers with a PNG file as the gallery would. */
    private void pickPhoto(Activity a) throws Exception {
        // Permissions are granted first so the camera and storage checks do not stop the flow
        // before the source dialog. Choosing the photos button must send a GET_CONTENT request.
        // The test answers it with RESULT_OK and a file URI to a new PNG, the way a gallery app
        // would.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(a, R.id.camera1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_photos).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File f = tmp.newFile("photo" + (++photos) + ".png");
        Files.write(f.toPath(), PNG);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /**
     * The helpers take a ViewGroup and cast here, so callers can pass the result of findViewById
     * without naming the support pager class.
     */
    private static int currentItem(ViewGroup pager) {
        return ((android.support.v4.view.ViewPager) pager).getCurrentItem();
    }

    /** The picture the pager shows: the page scrolled into view. */
    private static ImageView currentPicture(ViewGroup pager) {
        // After a layout pass, the shown page is the child whose left edge equals the pager's
        // horizontal scroll offset.
        layOut((Activity) pager.getContext());
        for (int i = 0; ; i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return (ImageView) pager.getChildAt(i);
            }
        }
    }

    /** A finger drags across the pager: direction +1 to the right (previous picture), -1 to the left (next). */
    private static void swipe(ViewGroup pager, int direction) {
        // Sends down, eight moves and up events 10 ms apart. The drag starts at 10% of the width
        // for a rightward drag or 90% for a leftward one, and travels 80% of the width. With w =
        // 480 and direction +1, it goes from 48 through 96…432 and lifts at 48 + 384 = 432. The
        // fixed y of 100 keeps the drag horizontal.
        layOut((Activity) pager.getContext());
        int w = pager.getWidth();
        float from = direction > 0 ? w * 0.1f : w * 0.9f;
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 100, 0));
        for (int i = 1; i <= 8; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, from + direction * w * 0.1f * i, 100, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, from + direction * w * 0.8f, 100, 0));
    }
}
