/*
 * Checks the text each Zendesk callback sends Unity's ZendeskManager. Device registration and
 * unregistration send their success or error, request updates arrive as a JSON map or an empty
 * argument, and each error carries the reason given to ErrorResponse.
 */
package com.ralvarel.zendeskcallback;

import static org.junit.Assert.assertEquals;

import com.unity3d.player.UnityMessages;
import com.zendesk.service.ErrorResponse;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zendesk.support.RequestUpdates;

@RunWith(RobolectricTestRunner.class)
public class ZendeskCallbacksTest {
    @Test
    public void deviceRegistrationAnswersReachUnity() {
        new RegisterDeviceCallback().onSuccess("device-token");
        new RegisterDeviceCallback().onError(new ErrorResponse("Network error"));
        // A null result still gives onDeviceUnregistered with an empty argument.
        new UnregisterDeviceCallback().onSuccess(null);
        new UnregisterDeviceCallback().onError(new ErrorResponse("Not registered"));
        assertEquals(Arrays.asList(
                "ZendeskManager.onDeviceRegistered(device-token)",
                "ZendeskManager.onDeviceRegisteredError(Network error)",
                "ZendeskManager.onDeviceUnregistered()",
                "ZendeskManager.onDeviceUnregisteredError(Not registered)"), UnityMessages.await(4));
    }

    @Test
    public void requestUpdatesReachUnityAsJsonOrEmpty() {
        // LinkedHashMap keeps insertion order, so the expected JSON text {"17":2,"42":1} has a
        // fixed key order.
        Map<String, Integer> updates = new LinkedHashMap<>();
        updates.put("17", 2);
        updates.put("42", 1);
        new RequestUpdatesCallback().onSuccess(new RequestUpdates(updates));
        new RequestUpdatesCallback().onSuccess(new RequestUpdates(Collections.emptyMap()));
        new RequestUpdatesCallback().onError(new ErrorResponse("Unauthorized"));
        assertEquals(Arrays.asList(
                "ZendeskManager.onRequestUpdated({\"17\":2,\"42\":1})",
                "ZendeskManager.onRequestUpdated()",
                "ZendeskManager.onRequestError(Unauthorized)"), UnityMessages.await(3));
    }
}
