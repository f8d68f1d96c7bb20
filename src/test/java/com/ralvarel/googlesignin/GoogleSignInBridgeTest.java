/*
 * Checks what GoogleSignInBridge sends Unity as OnSignInComplete(success|token or error|user
 * id|email), and what it keeps. It covers the sign-in and sign-out state, the authorized-accounts
 * filter that the silent sign-in sets, calls made before initialize, provider errors, and
 * credentials that are odd or of another type. Answers come from ShadowCredentialManager, whose
 * static credential, error and last request carry over between tests. For that reason each test
 * gives its answer before signing in.
 */
package com.ralvarel.googlesignin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.auth.ShadowCredentialManager;
import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.unity3d.player.UnityMessages;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCredentialManager.class)
public class GoogleSignInBridgeTest {
    @Before
    public void startTheGame() throws Exception {
        // Each test starts as a new game process would: the bridge not yet initialized.
        Field wrapper = GoogleSignInBridge.class.getDeclaredField("credentialManager");
        wrapper.setAccessible(true);
        wrapper.set(null, null);
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Rebuilds the Google ID option from the first credential option of the last request and
     * returns its authorized-accounts filter. A request must have been made first, or lastRequest
     * is stale or null.
     */
    private static boolean askedForAuthorizedAccountsOnly() {
        return GetGoogleIdOption.Companion.createFrom(ShadowCredentialManager.lastRequest.getCredentialOptions().get(0)
                .getCredentialRetrievalData()).getFilterByAuthorizedAccounts();
    }

    @Test
    public void signInDeliversTheAccountAndSignOutClearsIt() {
        GoogleSignInBridge.initialize("web-client-id");
        ShadowCredentialManager.giveAccount("1234567890", "player@example.com");
        GoogleSignInBridge.signIn();
        String message = UnityMessages.await(1).get(0);

        // The token is the unsigned JWT built by giveAccount; it is read back to build the
        // expected message.
        String token = GoogleSignInBridge.getIdToken();
        assertEquals("GoogleSignInHelper.OnSignInComplete(true|" + token + "|1234567890|player@example.com)", message);
        // An interactive signIn asks for all accounts, not only authorized ones.
        assertFalse(askedForAuthorizedAccountsOnly());
        assertTrue(GoogleSignInBridge.isSignedIn());
        assertEquals("1234567890", GoogleSignInBridge.getUserId());
        assertEquals("player@example.com", GoogleSignInBridge.getUserEmail());

        GoogleSignInBridge.signOut();
        assertFalse(GoogleSignInBridge.isSignedIn());
        assertNull(GoogleSignInBridge.getIdToken());
        assertNull(GoogleSignInBridge.getUserId());
        assertNull(GoogleSignInBridge.getUserEmail());
    }

    @Test
    public void signInSilentlyAsksForAuthorizedAccountsOnly() {
        GoogleSignInBridge.initialize("web-client-id");
        ShadowCredentialManager.giveAccount("42", "known@example.com");
        GoogleSignInBridge.signInSilently();
        assertTrue(UnityMessages.await(1).get(0).endsWith("|42|known@example.com)"));
        assertTrue(askedForAuthorizedAccountsOnly());
    }

    @Test
    public void beforeInitializeSignInFailsAndNothingIsSignedIn() {
        GoogleSignInBridge.signIn();
        GoogleSignInBridge.signInSilently();
        // Each failure carries its reason in the second field and leaves the id and email fields
        // empty.
        assertEquals(Arrays.asList(
                "GoogleSignInHelper.OnSignInComplete(false|Not initialized - call initialize() first||)",
                "GoogleSignInHelper.OnSignInComplete(false|Not initialized - call initialize() first||)"),
                UnityMessages.await(2));
        assertFalse(GoogleSignInBridge.isSignedIn());
        assertNull(GoogleSignInBridge.getIdToken());
    }

    @Test
    public void providerErrorsAndOddCredentialsReachUnity() {
        GoogleSignInBridge.initialize("web-client-id");
        ShadowCredentialManager.giveError("android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL",
                "No account");
        GoogleSignInBridge.signIn();
        // Each wait keeps the answers in the order of the calls. The shadow copies the given
        // answer when the request is made, so giving the next answer does not change a pending
        // one.
        UnityMessages.await(1);
        ShadowCredentialManager.giveGoogleIdToken("odd@example.com", "not-a-jwt");
        GoogleSignInBridge.signIn();
        UnityMessages.await(2);
        ShadowCredentialManager.giveCredential("com.example.PASSKEY", new Bundle());
        GoogleSignInBridge.signIn();
        // "not-a-jwt" still succeeds: the token is passed through, the id is empty and the email
        // comes from the credential's id. A credential of another type fails and names its type.
        assertEquals(Arrays.asList(
                "GoogleSignInHelper.OnSignInComplete(false|CredentialManager error: NoCredentialException - No account||)",
                "GoogleSignInHelper.OnSignInComplete(true|not-a-jwt||odd@example.com)",
                "GoogleSignInHelper.OnSignInComplete(false|Unexpected credential type: com.example.PASSKEY||)"),
                UnityMessages.await(3));
    }
}
