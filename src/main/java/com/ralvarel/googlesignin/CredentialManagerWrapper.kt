package com.ralvarel.googlesignin

import android.app.Activity
import android.os.CancellationSignal
import android.util.Base64
import android.util.Log
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.json.JSONObject

/**
 * Wrapper for Android Credential Manager API.
 */
class CredentialManagerWrapper(
    private val activity: Activity,
    private val webClientId: String
) {
    private val credentialManager: CredentialManager = CredentialManager.create(activity)
    /**
     * Results arrive on this one background thread, not the UI thread, so both callbacks and
     * everything they trigger run off the main thread.
     */
    private val executor: Executor = Executors.newSingleThreadExecutor()

    // Cached sign-in data
    var idToken: String? = null
        private set
    var userId: String? = null
        private set
    var userEmail: String? = null
        private set
    var isSignedIn: Boolean = false
        private set

    init {
        Log.d(TAG, "CredentialManagerWrapper initialized with Web Client ID: $webClientId")
    }

    /**
     * Starts the sign-in flow; when silent, only already authorized accounts are offered.
     */
    fun signIn(silent: Boolean, callback: SignInCallback) {
        Log.d(TAG, "signIn() - silent: $silent")

        // Silent mode offers only accounts already authorized for this app. Auto-select lets a
        // single match be returned without showing a picker.
        val googleIdOption = GetGoogleIdOption.Builder()
            .setServerClientId(webClientId)
            .setAutoSelectEnabled(true)
            .setFilterByAuthorizedAccounts(silent)
            .build()

        if (silent) {
            Log.d(TAG, "Silent sign-in - filtering by authorized accounts")
        } else {
            Log.d(TAG, "Interactive sign-in - showing account picker if needed")
        }

        val request = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()

        val cancellationSignal = CancellationSignal()

        credentialManager.getCredentialAsync(
            activity,
            request,
            cancellationSignal,
            executor,
            object : CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {
                override fun onResult(result: GetCredentialResponse) {
                    Log.d(TAG, "Credential request successful")
                    handleSignInResult(result, callback)
                }

                override fun onError(e: GetCredentialException) {
                    // The exception's simple class name is kept in the message so callers can tell
                    // failure kinds apart from the text alone.
                    val errorMsg = "CredentialManager error: ${e.javaClass.simpleName} - ${e.message}"
                    Log.e(TAG, errorMsg, e)
                    callback.onFailure(errorMsg)
                }
            }
        )
    }

    /**
     * Handles the sign-in result from CredentialManager callback.
     */
    private fun handleSignInResult(result: GetCredentialResponse, callback: SignInCallback) {
        try {
            Log.d(TAG, "Processing credential response - type: ${result.credential.type}")

            val credential = result.credential
            // Only a Google ID token credential is accepted. Any other credential type is reported
            // through onFailure.
            if (credential is CustomCredential &&
                credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {

                Log.d(TAG, "Found Google ID Token credential")
                // createFrom throws on malformed credential data, and the catch below turns that
                // into onFailure.
                val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)

                val idTokenValue = googleIdTokenCredential.idToken
                // This may be an empty string if the token cannot be decoded. Success is still
                // reported in that case.
                val userIdValue = extractSubFromIdToken(idTokenValue)
                // For a Google ID token credential, id holds the account email.
                val emailValue = googleIdTokenCredential.id

                Log.d(TAG, "Extracted user data - userId (sub): $userIdValue, email: $emailValue")
                Log.d(TAG, "ID Token length: ${idTokenValue?.length ?: 0} chars")

                // Update cached values
                idToken = idTokenValue
                // The cache is filled before the callback runs, so getters called from inside
                // onSuccess already see the new values.
                userId = userIdValue
                userEmail = emailValue
                isSignedIn = true

                callback.onSuccess(idTokenValue, userIdValue, emailValue)
            } else {
                val errorMsg = "Unexpected credential type: ${credential.type}"
                Log.e(TAG, errorMsg)
                callback.onFailure(errorMsg)
            }
        } catch (e: Exception) {
            val errorMsg = "Failed to process credential: ${e.message}"
            Log.e(TAG, errorMsg, e)
            callback.onFailure(errorMsg)
        }
    }

    /**
     * Clears cached credentials.
     */
    fun signOut() {
        // Only the fields held in this object are reset. Nothing is sent to CredentialManager.
        Log.d(TAG, "signOut() - clearing cached data")
        idToken = null
        userId = null
        userEmail = null
        isSignedIn = false
    }

    /**
     * Extracts the 'sub' (subject/user ID) claim from a Google ID token JWT.
     *
     * The ID token is a JWT (JSON Web Token) and this function:
     * 1. Splits the JWT into its three parts (header.payload.signature)
     * 2. Base64-decodes the payload section
     * 3. Parses the JSON payload
     * 4. Extracts the 'sub' claim
     *
     * @param idToken The ID token from Google Sign-In
     * @return The 'sub' claim value (Google user ID), or empty string if parsing fails
     */
    private fun extractSubFromIdToken(idToken: String): String {
        return try {
            // JWT structure: header.payload.signature
            val parts = idToken.split(".")

            // For example, "h.p.s" splits into 3 parts. A token with 2 or 4 segments yields "".
            if (parts.size != 3) {
                Log.e(TAG, "Invalid ID token format - expected 3 segments, got ${parts.size}")
                return ""
            }

            // The payload is the second part
            val payloadBase64 = parts[1]

            // JWT uses Base64 URL encoding with no padding
            // Android's Base64 decoder needs the URL_SAFE and NO_PADDING flags
            val payloadBytes = Base64.decode(payloadBase64, Base64.URL_SAFE or Base64.NO_PADDING)
            // For example, the payload "eyJzdWIiOiIxMjMifQ" decodes to {"sub":"123"}, which gives
            // "123".
            val payloadJson = String(payloadBytes, Charsets.UTF_8)

            // Parse JSON and extract 'sub' claim
            val jsonObject = JSONObject(payloadJson)
            // A missing "sub" key falls back to "" rather than throwing.
            val sub = jsonObject.optString("sub", "")

            if (sub.isEmpty()) {
                Log.e(TAG, "ID token payload missing 'sub' claim")
            } else {
                Log.d(TAG, "Successfully extracted user ID from JWT sub claim: $sub")
            }

            sub
        } catch (e: Exception) {
            // Bad Base64 or bad JSON both end here, so the result is always a string and never an
            // exception.
            Log.e(TAG, "Failed to decode ID token: ${e.message}", e)
            ""
        }
    }

    // =============================================================================
    // CALLBACK INTERFACE
    // =============================================================================

    interface SignInCallback {
        fun onSuccess(idToken: String, userId: String, email: String)
        fun onFailure(error: String)
    }

    companion object {
        private const val TAG = "CredentialManagerWrapper"
    }
}
