/*
 * Relays the outcome of unregistering the device to the Unity object ZendeskManager: an empty
 * message on success, or the error's text on failure.
 */
package com.ralvarel.zendeskcallback;

import com.unity3d.player.UnityPlayer;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

public class UnregisterDeviceCallback extends ZendeskCallback<Void> {
    @Override
    public void onSuccess(Void result) {
		UnityPlayer.UnitySendMessage("ZendeskManager", "onDeviceUnregistered", "");
    }
    @Override
    public void onError(ErrorResponse error) {
		UnityPlayer.UnitySendMessage("ZendeskManager", "onDeviceUnregisteredError", error.toString());
    }
}
