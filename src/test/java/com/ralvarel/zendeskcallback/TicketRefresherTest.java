/*
 * Checks TicketRefresher's pushes. Before Support is initialized, a zendesk push sends Unity
 * nothing. After init, a push for an open conversation or from another origin also sends nothing,
 * while a zendesk push for another ticket sends onUnreadMessage. Every push, of any origin, is
 * appended as one JSON line to MessageWriter's file.
 */
package com.ralvarel.zendeskcallback;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.messaging.cpp.MessageWriter;
import com.unity3d.player.UnityMessages;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zendesk.support.Support;

@RunWith(RobolectricTestRunner.class)
public class TicketRefresherTest {
    /**
     * JUnit makes a new instance per test, so each test gets a newly created service.
     */
    private final TicketRefresher refresher = Robolectric.buildService(TicketRefresher.class).create().get();

    private void push(String origin, String ticketId) {
        refresher.onMessageReceived(new RemoteMessage.Builder("sender").addData("origin", origin)
                .addData("ticket_id", ticketId).build());
    }

    @Test
    public void zendeskPushesRefreshTheTicketOrTellUnityAndAllAreStored() throws Exception {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        push("zendesk", "7");
        // await(0) idles the main looper once and returns at once, so this catches only messages
        // posted by then.
        assertEquals(Collections.emptyList(), UnityMessages.await(0));

        Support.INSTANCE.init();
        Support.INSTANCE.showConversation("42");
        push("zendesk", "42");
        push("marketing", "7");
        assertEquals(Collections.emptyList(), UnityMessages.await(0));
        push("zendesk", "7");
        assertEquals(Arrays.asList("ZendeskManager.onUnreadMessage()"), UnityMessages.await(1));

        List<String> stored = Files.readAllLines(new File(refresher.getFilesDir(), MessageWriter.FILE_NAME).toPath());
        assertEquals(4, stored.size());
        JSONObject last = new JSONObject(stored.get(3)).getJSONObject("data");
        assertEquals("zendesk", last.getString("origin"));
        assertEquals("7", last.getString("ticket_id"));
    }
}
