package com.example.bustransport;

import static com.example.bustransport.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.example.bustransport.activity.MessageManagerActivity;
import com.example.bustransport.fragment.AlreadyFragment;
import com.example.bustransport.fragment.CarrierMessageFragment;
import com.example.bustransport.fragment.NotReadFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.host.Phone;

/**
 * J43 system messages, J44 activity messages: through the app's screens against the backend stand-in.
 * The stand-in writes a message at registration and at the platform's review of the verification.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    private static final String WELCOME = "欢迎注册！请尽快完成身份认证，认证通过后即可查找货源、派车运货。";
    private static final String APPROVED = "您的身份认证已审核通过，现在可以查找货源、派车运货了。";

    @BeforeClass
    public static void startBackend() {
        server = Phone.backend(0);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void systemMessagesUnreadCountListsAndDetail() {
        signUp("13400000001", "secret1");
        server.review("13400000001", 1);
        View tab = fragment(logIn("13400000001", "secret1", true), CarrierMessageFragment.class).getView();
        awaitText(tab.findViewById(R.id.notred_system_num), "2");

        Activity messages = Phone.open(clickToNextScreen(tab.findViewById(R.id.system_message)));
        ListView unread = list(messages, NotReadFragment.class, 2);
        assertEquals(APPROVED, text(row(unread, 0), R.id.message_context));
        assertEquals(WELCOME, text(row(unread, 1), R.id.message_context));
        Activity detail = Phone.open(clickToNextScreen(row(unread, 0).findViewById(R.id.message_cardview)));
        awaitText(detail.findViewById(R.id.content), APPROVED);
        assertFalse(text(detail, R.id.mDetailed_time).isEmpty());

        // Read once, the message has moved from the unread list to the read one.
        messages = Phone.open(clickToNextScreen(tab.findViewById(R.id.system_message)));
        assertEquals(WELCOME, text(row(list(messages, NotReadFragment.class, 1), 0), R.id.message_context));
        assertEquals(APPROVED, text(row(list(messages, AlreadyFragment.class, 1), 0), R.id.message_context));
    }

    @Test
    public void activityMessagesListAndDetail() {
        signUp("13400000002", "secret1");
        View tab = fragment(logIn("13400000002", "secret1", true), CarrierMessageFragment.class).getView();
        // The seed holds three activities; two of them run now, and the badge counts those.
        awaitText(tab.findViewById(R.id.notred_act__num), "2");

        Activity activities = Phone.open(clickToNextScreen(tab.findViewById(R.id.activity_message)));
        ListView rows = activities.findViewById(R.id.hd_lv);
        Phone.await(() -> rows.getAdapter().getCount() == 3);
        assertEquals("安全驾驶月", text(row(rows, 0), R.id.act_title));
        Activity detail = Phone.open(clickToNextScreen(row(rows, 0).findViewById(R.id.message_cardview)));
        awaitText(detail.findViewById(R.id.content), "本月内无事故完成10单的司机可领取安全驾驶奖励。");
    }

    /**
     * The carrier reaches the same lists from MineFragment's 消息管理, whose badges count unread messages (registration,
     * review, his vehicle's audit and his card's binding: the gate lets only such a carrier in) and running activities.
     */
    @Test
    public void carriersMessageHubCountsUnreadAndRunning() {
        readyCarrier("13400000003", "晋A00003", "15900010003");
        Activity hub = mineGridItem("13400000003", 7);
        assertTrue(hub instanceof MessageManagerActivity);
        awaitText(hub.findViewById(R.id.notred_system_num), "4");
        awaitText(hub.findViewById(R.id.notred_act__num), "2");
    }

    /** The list of a message tab, once it holds the given number of rows. */
    private static ListView list(Activity messages, Class<? extends android.support.v4.app.Fragment> tab, int rows) {
        ListView list = fragment(messages, tab).getView().findViewById(R.id.listview);
        Phone.await(() -> list.getAdapter().getCount() == rows);
        return list;
    }

    /** A row as the list shows it (the list lays its rows out once its data has arrived). */
    private static View row(ListView list, int i) {
        Phone.await(() -> list.getChildCount() > i);
        return list.getChildAt(i);
    }
}
