/*
 * Part of the Unity stand-in, for the example and the tests: reads the messages that UnityPlayer
 * handed on to the log, as "object.method(message)".
 */
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLog;

public final class UnityMessages {
    private UnityMessages() {
    }

    /** Waits up to ten seconds, running the main looper's work, until Unity has received count messages. */
    public static List<String> await(int count) {
        long end = System.currentTimeMillis() + 10_000;
        List<String> messages = new ArrayList<>();
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            messages.clear();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
                messages.add(item.msg);
            }
            if (messages.size() >= count || System.currentTimeMillis() > end) {
                return messages;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
