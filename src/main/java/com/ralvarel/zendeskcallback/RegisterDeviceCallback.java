/*
 * Relays the outcome of a device registration to the Unity object ZendeskManager: the result
 * string on success, or the error's text on failure.
 */
package com.ralvarel.zendeskcallback;

import com.unity3d.player.UnityPlayer;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

public class RegisterDeviceCallback extends ZendeskCallback<String> {
    @Override
    public void onSuccess(String result) {
		UnityPlayer.UnitySendMessage("ZendeskManager", "onDeviceRegistered", result);
    }
    @Override
    public void onError(ErrorResponse error) {
		UnityPlayer.UnitySendMessage("ZendeskManager", "onDeviceRegisteredError", error.toString());
    }
}
