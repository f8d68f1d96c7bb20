/*
 * Stand-in for the device's sign-in service, for the example and the tests: a Robolectric shadow of
 * the platform credential manager (Robolectric 4.18.1 has none), loaded with
 * @Config(shadows = ShadowCredentialManager.class). It answers each request with the credential or
 * the error last given to it, and keeps the request. Robolectric does not reset it.
 */
package com.google.android.gms.auth;

import android.content.Context;
import android.credentials.Credential;
import android.credentials.CredentialManager;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialRequest;
import android.credentials.GetCredentialResponse;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.OutcomeReceiver;
import android.util.Base64;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CredentialManager.class, minSdk = 34)
public class ShadowCredentialManager {
    public static GetCredentialRequest lastRequest;
    private static Credential credential;
    private static GetCredentialException error;

    /** The next requests get a Google ID token credential for the account, its token a JWT of sub and email. */
    public static void giveAccount(String sub, String email) {
        try {
            String payload = new JSONObject().put("sub", sub).put("email", email).toString();
            giveGoogleIdToken(email, encode("{\"alg\":\"none\"}") + "." + encode(payload) + ".");
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The next requests get a Google ID token credential for email with this token. */
    public static void giveGoogleIdToken(String email, String idToken) {
        GoogleIdTokenCredential google = new GoogleIdTokenCredential.Builder().setId(email).setIdToken(idToken).build();
        giveCredential(google.getType(), google.getData());
    }

    public static void giveCredential(String type, Bundle data) {
        credential = new Credential(type, data);
        error = null;
    }

    public static void giveError(String type, String message) {
        error = new GetCredentialException(type, message);
        credential = null;
    }

    private static String encode(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    @Implementation
    protected void getCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, OutcomeReceiver<GetCredentialResponse, GetCredentialException> callback) {
        lastRequest = request;
        Credential answer = credential;
        GetCredentialException failure = error;
        executor.execute(() -> {
            if (failure != null) {
                callback.onError(failure);
            } else {
                callback.onResult(new GetCredentialResponse(answer));
            }
        });
    }
}
