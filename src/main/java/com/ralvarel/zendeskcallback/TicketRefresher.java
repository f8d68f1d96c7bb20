package com.ralvarel.zendeskcallback;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.messaging.cpp.MessageWriter;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

import zendesk.support.Support;

/**
 * This class receives and handles a message from Zendesk if your app has Firebase Cloud Messaging configured,
 * the Support SDK has been initialized, and Support push notifications have been enabled
 * for your app. This class should be registered in the app's manifest.
 */
public class TicketRefresher extends FirebaseMessagingService {

    /**
     * Every message, from Zendesk or not, is still handed to the Firebase message writer at the
     * end.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage){

        // Check if the Zendesk Support SDK has been initialized.
        if (Support.INSTANCE.isInitialized()) {
            // Get the data from the push notification.
            Map<String, String> data = remoteMessage.getData();
            // Check if the push notification was sent as part of a Zendesk Ticket Event. If so, refresh the ticket.
            if ((data.get("origin") != null) && (data.get("origin").equals("zendesk"))) {
                // This may be null when the payload has no ticket_id; it is passed on unchecked.
                String tid = data.get("ticket_id");
                // Unity hears of an unread message only when refreshRequest returns false.
                if (!Support.INSTANCE.refreshRequest(tid, this)) {
                    // This callback runs off the main thread, so the Unity message goes through
                    // the current activity's UI thread.
                    UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UnityPlayer.UnitySendMessage("ZendeskManager", "onUnreadMessage", "");
                        }
                    });
                }
            }
        }
        // Pass the message on to the Firebase messaging layer.
        MessageWriter.defaultInstance().writeMessage(this, remoteMessage, false, null);

    }
}
