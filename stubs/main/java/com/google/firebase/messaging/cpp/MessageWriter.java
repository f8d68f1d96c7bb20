/*
 * Stand-in for Firebase's Unity messaging layer (not served): stores each message, one JSON line
 * a message, in a file of the app's files folder, where the game reads it.
 */
package com.google.firebase.messaging.cpp;

import android.content.Context;
import android.net.Uri;

import com.google.firebase.messaging.RemoteMessage;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageWriter {
    public static final String FILE_NAME = "firebase_messages.json";

    private static final MessageWriter DEFAULT_INSTANCE = new MessageWriter();

    public static MessageWriter defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public void writeMessage(Context context, RemoteMessage message, boolean notificationOpened, Uri linkUri) {
        try (Writer writer = new FileWriter(new File(context.getFilesDir(), FILE_NAME), true)) {
            JSONObject json = new JSONObject()
                    .put("from", message.getFrom())
                    .put("message_id", message.getMessageId())
                    .put("data", new JSONObject(message.getData()))
                    .put("notification_opened", notificationOpened)
                    .put("link", linkUri == null ? null : linkUri.toString());
            writer.write(json + "\n");
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Could not store the message", e);
        }
    }
}
