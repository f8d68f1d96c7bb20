/*
 * Gives Unity static entry points for Google sign-in through one shared CredentialManagerWrapper,
 * and reports each sign-in outcome back as one pipe-delimited string. initialize must run before
 * signIn or signInSilently; until then those two report a failure, and the getters return null or
 * false. Both sign-in paths share the same pair of senders, which call UnitySendMessage on a fixed
 * game object and method. signOut only clears the wrapper's cached values.
 */
package com.ralvarel.googlesignin

import android.util.Log
import com.unity3d.player.UnityPlayer

/**
 * Unity bridge for Google Sign-In using Android Credential Manager.
 *
 * Unity calls flow:
 * Unity → GoogleSignInBridge → CredentialManagerWrapper
 *
 * Response flow:
 * CredentialManagerWrapper → UnitySendMessage("GoogleSignInHelper", "OnSignInComplete")
 */
object GoogleSignInBridge {
    private const val TAG = "GoogleSignInBridge"
    /**
     * Replaced on every initialize call, which drops any cached sign-in data and binds the wrapper
     * to whatever activity is current at that moment.
     */
    private var credentialManager: CredentialManagerWrapper? = null

    @JvmStatic
    fun initialize(webClientId: String) {
        Log.d(TAG, "Initializing with Web Client ID: $webClientId")
        val activity = UnityPlayer.currentActivity
        credentialManager = CredentialManagerWrapper(activity, webClientId)
    }

    @JvmStatic
    fun signIn() {
        Log.d(TAG, "signIn() called")

        // Without this check the safe call below would do nothing, and Unity would never receive
        // OnSignInComplete.
        if (credentialManager == null) {
            Log.e(TAG, "CredentialManager not initialized - call initialize() first")
            sendSignInFailure("Not initialized - call initialize() first")
            return
        }

        // false makes the request interactive, so an account picker may be shown.
        credentialManager?.signIn(false, object : CredentialManagerWrapper.SignInCallback {
            override fun onSuccess(idToken: String, userId: String, email: String) {
                Log.d(TAG, "Sign-in successful - userId: $userId")
                sendSignInSuccess(idToken, userId, email)
            }

            override fun onFailure(error: String) {
                Log.e(TAG, "Sign-in failed: $error")
                sendSignInFailure(error)
            }
        })
    }

    @JvmStatic
    fun signInSilently() {
        Log.d(TAG, "signInSilently() called")

        if (credentialManager == null) {
            Log.e(TAG, "CredentialManager not initialized - call initialize() first")
            sendSignInFailure("Not initialized - call initialize() first")
            return
        }

        // true limits the request to already authorized accounts, so a user who never signed in
        // gets a credential manager error here instead of a picker.
        credentialManager?.signIn(true, object : CredentialManagerWrapper.SignInCallback {
            override fun onSuccess(idToken: String, userId: String, email: String) {
                Log.d(TAG, "Silent sign-in successful - userId: $userId")
                sendSignInSuccess(idToken, userId, email)
            }

            override fun onFailure(error: String) {
                Log.e(TAG, "Silent sign-in failed: $error")
                sendSignInFailure(error)
            }
        })
    }

    @JvmStatic
    fun signOut() {
        Log.d(TAG, "signOut() called")
        // Nothing is sent to Unity, and an uninitialized bridge simply ignores the call.
        credentialManager?.signOut()
    }

    @JvmStatic
    fun getIdToken(): String? {
        if (credentialManager == null) {
            Log.w(TAG, "getIdToken() - not initialized")
            return null
        }
        return credentialManager?.idToken
    }

    @JvmStatic
    fun isSignedIn(): Boolean {
        // Unlike the string getters, an uninitialized bridge yields false here without logging a
        // warning.
        return credentialManager?.isSignedIn ?: false
    }

    @JvmStatic
    fun getUserId(): String? {
        if (credentialManager == null) {
            Log.w(TAG, "getUserId() - not initialized")
            return null
        }
        return credentialManager?.userId
    }

    @JvmStatic
    fun getUserEmail(): String? {
        if (credentialManager == null) {
            Log.w(TAG, "getUserEmail() - not initialized")
            return null
        }
        return credentialManager?.userEmail
    }

    // =============================================================================
    // CALLBACK TO UNITY
    // =============================================================================

    private const val UNITY_GAME_OBJECT = "GoogleSignInHelper"
    private const val UNITY_CALLBACK_METHOD = "OnSignInComplete"

    private fun sendSignInSuccess(idToken: String, userId: String, email: String) {
        val message = "true|$idToken|$userId|$email"
        unitySendMessage(UNITY_GAME_OBJECT, UNITY_CALLBACK_METHOD, message)
    }

    private fun sendSignInFailure(error: String) {
        // The trailing "||" keeps the four-field shape, so the missing user id and email come
        // through as empty fields.
        val message = "false|$error||"
        unitySendMessage(UNITY_GAME_OBJECT, UNITY_CALLBACK_METHOD, message)
    }

    private fun unitySendMessage(gameObject: String, method: String, message: String) {
        // Exceptions are logged and swallowed, so a failed delivery does not propagate into the
        // credential callback.
        try {
            UnityPlayer.UnitySendMessage(gameObject, method, message)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to send message to Unity: ${e.message}")
        }
    }
}
