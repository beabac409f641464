/*
 * Drives the app's More tab under Robolectric against an in-memory backend. Seeded messages are
 * read, paged and deleted through the message list. The help, company and feedback items are
 * checked by the URL that each web page loads. The phone, share, follow, rate and version items
 * are checked by the dialogs, intents and views they produce. The shared backend object is seeded
 * before a screen loads and inspected afterwards to confirm what the app sent.
 */
package com.evnolix.neg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evnolix.neg.activity.CommonWebActivity;
import com.evnolix.neg.activity.me.MessageAct;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static com.evnolix.neg.MeJobsTest.layOut;
import static com.evnolix.neg.MeJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The More tab: J50 messages, J51 web pages, J52 phone, share, follow, rate and version. */
public class MoreJobsTest extends AppTestCase {


    @Test
    public void j50ReadAndDeleteMyMessages() {
        Backend.User u = backend.userByTel("13800000002");
        // Eleven messages is one more than the ten rows of a first page, so the oldest only
        // appears after a pull-up.
        for (int i = 1; i <= 11; i++) {
            addMessage(u, "消息" + i);
        }
        // setup() takes the activity through create, start and resume. The controller is kept so
        // the test can pause and resume it later to make the screen reload.
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mc.get();
        click(main, R.id.main_bottom_r3);
        TextView badge = main.findViewById(R.id.more_msgcount_tv);
        // While logged out the unread badge stays hidden.
        assertEquals(View.GONE, badge.getVisibility());

        // Tapping messages while logged out leads to the login screen first.
        click(main, R.id.more_item_1);
        Activity login = next(main);
        assertTrue(login instanceof LoginActivity);
        type(login, R.id.login_edit_name, "13800000002");
        type(login, R.id.login_edit_pass, "123456");
        click(login, R.id.login_btn);
        waitUntil(login::isFinishing);
        // The badge only updates after another resume, so the test cycles the activity rather than
        // waiting on the finished login.
        mc.pause().resume();
        waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        // All eleven seeded messages count as unread.
        assertEquals("11", badge.getText().toString());

        click(main, R.id.more_item_1);
        Activity messages = next(main);
        assertTrue(messages instanceof MessageAct);
        PullToRefreshListView pull = messages.findViewById(R.id.message_listview);
        ListView list = pull.getRefreshableView();
        // The first page holds ten rows, newest first, so the last-added message sits at the top.
        waitUntil(() -> list.getAdapter().getCount() == 10);
        assertEquals("消息11", rowText(messages, list, 0));
        // false is a pull-up from the end, which asks for the next page; the single remaining
        // message makes eleven rows.
        pull(messages, R.id.message_listview, false);
        waitUntil(() -> list.getAdapter().getCount() == 11);
        assertEquals("消息1", rowText(messages, list, 10));

        assertEquals("消息11", rowText(messages, list, 0)); // back at the top
        // The long press targets the second row, which holds message 10.
        row(messages, list, 1).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.delete_text).performClick();
        assertTrue(!dialog.isShowing());
        // The deleted row is gone, so message 9 moves up into the second position.
        waitUntil(() -> list.getAdapter().getCount() == 10);
        assertEquals("消息9", rowText(messages, list, 1));
        assertEquals(10, backend.messages.size());
        // The backend itself no longer holds the deleted message, not just the list.
        assertTrue(backend.messages.stream().noneMatch(m -> m.content.equals("消息10")));

        // Opening the list marked the messages read, so after another resume the badge hides
        // again.
        mc.pause().resume();
        waitUntil(() -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void messagesShowTheEmptyTextAndPullDownLoadsNewOnes() {
        // This user has no seeded messages, so the list first loads empty.
        logIn("13800000003");
        Activity messages = start(MessageAct.class, new Intent());
        PullToRefreshListView pull = messages.findViewById(R.id.message_listview);
        ListView list = pull.getRefreshableView();
        View empty = messages.findViewById(R.id.message_null);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);

        // The message is added after the list has loaded, so it can only show up through a
        // refresh.
        addMessage(backend.userByTel("13800000003"), "您的借款申请已通过审核");
        // true is a pull-down from the top, which reloads the first page.
        pull(messages, R.id.message_listview, true);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals("您的借款申请已通过审核", rowText(messages, list, 0));
    }

    @Test
    public void j51OpenHelpCompanyAndFeedbackPages() {
        MainActivity main = launchToMain();
        click(main, R.id.main_bottom_r3);
        // Each id is stored as a string so that it fits in one String[][] beside its page name; it
        // is parsed back before the click.
        String[][] pages = {{"" + R.id.more_item_2, "helpCenter"}, {"" + R.id.more_item_6, "firmShow"},
                {"" + R.id.more_item_7, "feedback"}};
        for (String[] page : pages) {
            click(main, Integer.parseInt(page[0]));
            Activity web = next(main);
            assertTrue(web instanceof CommonWebActivity);
            WebView view = web.findViewById(R.id.webview_wv);
            // The expected URL ends in the page name from the pair followed by ".html".
            assertEquals("https://www.farm-app.example/html5/agreement/" + page[1] + ".html", shadowOf(view).getLastLoadedUrl());
        }
    }

    @Test
    public void j52PhoneShareFollowRateAndVersion() {
        MainActivity main = launchToMain();
        click(main, R.id.main_bottom_r3);
        assertEquals("v1.0", ((TextView) main.findViewById(R.id.more_item_8_value)).getText().toString());

        click(main, R.id.more_item_3);
        Dialog dial = ShadowDialog.getLatestDialog();
        assertEquals("拨打：400-800-1234", ((TextView) dial.findViewById(R.id.text_message)).getText().toString());
        dial.findViewById(R.id.btn_sure).performClick();
        // Confirming the dialog starts a dial intent whose number is the displayed one without its
        // hyphens.
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:4008001234", call.getDataString());

        click(main, R.id.more_item_4);
        Dialog share = ShadowDialog.getLatestDialog();
        GridView platforms = share.findViewById(R.id.share_paltform_gv);
        // The grid has one cell per entry of the share_name array.
        assertEquals(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.share_name).length,
                platforms.getAdapter().getCount());
        // performItemClick needs a row view, so the adapter builds one for position 0.
        platforms.performItemClick(platforms.getAdapter().getView(0, null, platforms), 0, 0);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the subject followed by a fixed suffix and the download link.
        assertEquals(send.getStringExtra(Intent.EXTRA_SUBJECT) + "-农业供应链金融服务 https://www.farm-app.example/upload/app.apk",
                send.getStringExtra(Intent.EXTRA_TEXT));

        click(main, R.id.more_item_5);
        Activity follow = next(main);
        assertTrue(follow instanceof MoreGuanZhuAct);
        // The picture is found by layout position: the second child of the back button's
        // grandparent. Moving either view in the layout breaks this lookup.
        ImageView picture = (ImageView) ((ViewGroup) follow.findViewById(R.id.back).getParent().getParent()).getChildAt(1);
        // getCreatedFromResId tells which drawable resource the image was loaded from.
        assertEquals(R.drawable.icon_guanzhu_img, shadowOf(picture.getDrawable()).getCreatedFromResId());
        click(follow, R.id.back);
        assertTrue(follow.isFinishing());

        // No app can handle the market intent yet, so the app shows a toast and starts nothing.
        click(main, R.id.more_item_9);
        waitForToast("本地没有应用市场");
        assertNull(shadowOf(main).getNextStartedActivity());
        // Registering a resolver for this exact intent makes the package manager report a handler
        // for the second tap.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.evnolix.neg"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "market.app";
        store.activityInfo.name = "market.app.Details";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(market, store);
        // Clears the recorded toasts so that earlier toasts do not carry over into the second tap.
        ShadowToast.reset();
        click(main, R.id.more_item_9);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.evnolix.neg", rate.getDataString());
    }

    /**
     * Appends a message for the given user straight into the backend list. The id joins the list's
     * current size with the content's hash, so each call in a test gets a different id even when
     * the texts repeat.
     */
    private static void addMessage(Backend.User u, String content) {
        Backend.Message m = new Backend.Message();
        m.messageId = "m" + backend.messages.size() + content.hashCode();
        m.userId = u.userId;
        m.content = content;
        m.time = "2024-03-01 08:00:00";
        backend.messages.add(m);
    }

    /**
     * Lays the list out and scrolls to the position so that a child view exists for it, then reads
     * that row's text1.
     */
    private static String rowText(Activity a, ListView list, int position) {
        layOut(a);
        list.setSelection(position);
        return ((TextView) row(a, list, position).findViewById(R.id.text1)).getText().toString();
    }
}
