/*
 * Robolectric tests that drive the app's screens and the JPush stub end to end. Text sent from
 * PushTextActivity is posted and broadcast by the stub, then stored by the app's receiver and
 * listed or opened. The helpers send, broadcast and pushAfterQuietPeriod idle the main looper, so
 * queued broadcasts and handlers finish before any assertion. nextStarted consumes the queue of
 * launched activities one intent at a time.
 */
package com.example.administrator.jiguangpush;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;

import cn.jpush.android.api.JPushInterface;

import java.time.Duration;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);

    @Test
    public void mainScreenFansOutFourButtons() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Activity main = controller.get();
        assertTrue(MainActivity.isForeground);
        int[] buttons = {R.id.btn_01, R.id.btn_02, R.id.btn_03, R.id.btn_04};
        Class<?>[] screens = {NotificationListActivity.class, PushTextActivity.class, SetFreeTimeActivity.class, WebViewActivity.class};
        assertEquals(View.GONE, main.findViewById(R.id.btn_01).getVisibility());
        main.findViewById(R.id.image).performClick();
        for (int i = 0; i < 4; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        // Hidden after the delay (the animations move the clock too)
        main.findViewById(R.id.image).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_04).getVisibility());
        // After this tap plus 250 ms the buttons must still show; only after the next tap and
        // another 250 ms must all four be gone.
        main.findViewById(R.id.image).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_04).getVisibility());
        main.findViewById(R.id.image).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        for (int id : buttons) {
            assertEquals(View.GONE, main.findViewById(id).getVisibility());
        }
        controller.pause();
        assertFalse(MainActivity.isForeground);
    }

    @Test
    public void receivedPushIsStoredOnlyWithArticleAndImage() {
        // Only the first push, with both Article and Image in its extras, may be stored. A missing
        // Image or unparsable extras leaves no row, and the stored title and text come from the T
        // and A extras.
        broadcast(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"Article\":\"http://a\",\"Image\":\"http://i\"}");
        broadcast(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"Article\":\"http://b\"}");
        broadcast(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "not json");
        List<Bean> rows = new SQLOpenHelper(app).find();
        assertEquals(1, rows.size());
        assertEquals("T A http://a", rows.get(0).getTitle() + " " + rows.get(0).getText() + " " + rows.get(0).getArticleUrl());
    }

    @Test
    public void openedPushOpensItsArticle() {
        // Unparsable extras must start nothing, while extras with only an Article suffice to open
        // WebViewActivity.
        broadcast(JPushInterface.ACTION_NOTIFICATION_OPENED, "not json");
        assertNull(nextStarted());
        broadcast(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"Article\":\"http://a\"}");
        Intent started = nextStarted();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://a", started.getStringExtra("articleUrl"));
    }

    @Test
    public void messageListOpensAndDeletesRows() {
        ActivityController<NotificationListActivity> controller = Robolectric.buildActivity(NotificationListActivity.class).setup();
        ListView list = controller.get().findViewById(R.id.list_notification);
        assertEquals(0, list.getCount());
        SQLOpenHelper helper = new SQLOpenHelper(app);
        helper.add("http://a", "http://i", "Text a", "a");
        helper.add("http://b", "http://i", "Text b", "b");
        // Rows added straight through the helper show only after pause and resume, because the
        // list reloads in onResume.
        controller.pause().resume();
        assertEquals("{text=Text b, title=b}", list.getItemAtPosition(1).toString());
        list.performItemClick(null, 1, 0);
        assertEquals("http://b", nextStarted().getStringExtra("articleUrl"));
        // Long-pressing position 0 deletes a, so the list and the table both keep only b.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        assertEquals(1, list.getCount());
        assertEquals("b", helper.find().get(0).getTitle());
    }

    @Test
    public void testPushIsShownStoredAndOpened() throws Exception {
        // Each send posts one notification and stores one row; the row at index 1 is b's, so rows
        // keep send order.
        send("a");
        send("b");
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(2, shown.size());
        assertEquals("Text b", new SQLOpenHelper(app).find().get(1).getText());
        shown.get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://" + shown.get(0).extras.getString(Notification.EXTRA_TITLE), nextStarted().getStringExtra("articleUrl"));
    }

    @Test
    public void pushInsideQuietPeriodComesSilent() {
        // At hour 10 the period runs 12 to 11, wrapping past midnight, so 10 o'clock is inside and
        // the channel is low with no vibration. The period 11 to 12 leaves 10 outside, so the
        // channel is default with vibration.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // From two hours ahead to one hour ahead holds now, and runs past midnight but at 22 o'clock.
        NotificationChannel quiet = pushAfterQuietPeriod(hour + 2, hour + 1);
        assertFalse(quiet.getImportance() > NotificationManager.IMPORTANCE_LOW || quiet.shouldVibrate());
        NotificationChannel loud = pushAfterQuietPeriod(hour + 1, hour + 2);
        assertTrue(loud.getImportance() == NotificationManager.IMPORTANCE_DEFAULT && loud.shouldVibrate());
    }

    @Test
    public void webPageLoadsArticleOrTypedAddress() {
        Intent intent = new Intent(app, WebViewActivity.class).putExtra("articleUrl", "http://a");
        Activity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.web_view);
        assertEquals("http://a", shadowOf(webView).getLastLoadedUrl());
        ((EditText) page.findViewById(R.id.et_url)).setText("http://b");
        page.findViewById(R.id.btn_go).performClick();
        assertEquals("http://b", shadowOf(webView).getLastLoadedUrl());
        // The client must not take over link loading, so links stay inside the WebView.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://c"));

        // Started without the extra, the page leaves the field empty and loads nothing.
        Activity empty = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        assertEquals("", ((EditText) empty.findViewById(R.id.et_url)).getText().toString());
        assertNull(shadowOf((WebView) empty.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /**
     * Saves hours wrapped by % 24 and clears earlier notifications so get(0) is the new push. It
     * then returns the channel that push was posted on.
     */
    private NotificationChannel pushAfterQuietPeriod(int startHour, int endHour) {
        Activity activity = Robolectric.buildActivity(SetFreeTimeActivity.class).setup().get();
        ((TimePicker) activity.findViewById(R.id.tp_start)).setHour(startHour % 24);
        ((TimePicker) activity.findViewById(R.id.tp_end)).setHour(endHour % 24);
        activity.findViewById(R.id.btn_save).performClick();
        manager.cancelAll();
        send("a");
        return manager.getNotificationChannel(shadowOf(manager).getAllNotifications().get(0).getChannelId());
    }

    private void send(String title) {
        // The image field stays empty, yet testPushIsShownStoredAndOpened still expects stored
        // rows, since an empty Image key is still put.
        Activity activity = Robolectric.buildActivity(PushTextActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_title)).setText(title);
        ((EditText) activity.findViewById(R.id.et_text)).setText("Text " + title);
        ((EditText) activity.findViewById(R.id.et_article)).setText("http://" + title);
        activity.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void broadcast(String action, String extras) {
        // setPackage limits delivery to this app's receivers.
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "T")
                .putExtra(JPushInterface.EXTRA_ALERT, "A")
                .putExtra(JPushInterface.EXTRA_EXTRA, extras));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted() {
        // Returns and removes the next started activity intent, or null when none was started.
        return shadowOf(app).getNextStartedActivity();
    }
}
