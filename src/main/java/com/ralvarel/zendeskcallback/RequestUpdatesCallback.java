/*
 * Reports request updates to the Unity object ZendeskManager, as a JSON object on success or as
 * the error's text on failure.
 */
package com.ralvarel.zendeskcallback;

import com.unity3d.player.UnityPlayer;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import zendesk.support.RequestUpdates;

public class RequestUpdatesCallback extends ZendeskCallback<RequestUpdates> {
    @Override
    public void onSuccess(RequestUpdates updates) {
        if(updates.hasUpdatedRequests()) {
            // Copies each map entry into a JSON object, so a map holding one key with value 2
            // becomes {"key":2}.
            JSONObject update_json = new JSONObject();
            Map<String, Integer> requestUpdates = updates.getRequestUpdates();
            Set<String> keys = requestUpdates.keySet();
            try {
                for (String key : keys) {
                    update_json.put(key, requestUpdates.get(key));
                }
            } catch (org.json.JSONException e){}
            UnityPlayer.UnitySendMessage("ZendeskManager", "onRequestUpdated", update_json.toString());
        } else {
            // With no updated requests an empty string is sent instead of JSON, so the Unity side
            // must accept that case.
            UnityPlayer.UnitySendMessage("ZendeskManager", "onRequestUpdated", "");
        }
    }
    @Override
    public void onError(ErrorResponse error) {
        UnityPlayer.UnitySendMessage("ZendeskManager", "onRequestError", error.toString());
    }
}
