/*
 * The start: does Unity's part under Robolectric and no more. It makes the calls that the game's C#
 * makes, with the device's services stood in for, and prints every message that Unity receives.
 * Run: mvn -q test -Dtest=UnityExample -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.ralvarel.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.preference.PreferenceFragmentCompat;

import com.google.android.gms.auth.ShadowCredentialManager;
import com.google.android.gms.fonts.FontProvider;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.messaging.cpp.MessageWriter;
import com.ralvarel.downloadablefonts.FontRequest;
import com.ralvarel.downloadablefonts.R;
import com.ralvarel.googlesignin.GoogleSignInBridge;
import com.ralvarel.settings.SettingsActivity;
import com.ralvarel.zendeskcallback.RegisterDeviceCallback;
import com.ralvarel.zendeskcallback.RequestUpdatesCallback;
import com.ralvarel.zendeskcallback.TicketRefresher;
import com.ralvarel.zendeskcallback.UnregisterDeviceCallback;
import com.unity3d.player.UnityMessages;
import com.unity3d.player.UnityPlayer;
import com.zendesk.service.ErrorResponse;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import zendesk.support.RequestUpdates;
import zendesk.support.Support;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCredentialManager.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnityExample {
    /**
     * Count of Unity messages already printed. UnityMessages.await returns the whole "Unity" log,
     * so step uses this count as the offset where new replies begin.
     */
    private int received;

    /** Prints what the game does, runs it, then prints the replies that Unity receives for it. */
    private void step(String what, int replies, Runnable call) {
        System.out.println("game: " + what);
        call.run();
        // Waits for the old total plus the new replies. For example, with received 3 and replies 2
        // it waits until the log holds 5 messages, then prints messages 3 and 4. If fewer arrive
        // within ten seconds, await returns what is there and fewer lines are printed.
        List<String> messages = UnityMessages.await(received + replies);
        for (String message : messages.subList(received, messages.size())) {
            System.out.println("  Unity received " + message);
        }
        // Taken from the log's real size rather than received + replies, so a missing or extra
        // reply does not shift the slices printed by later steps.
        received = messages.size();
    }

    /**
     * Runs the game's calls in order: fonts, then sign-in, then the settings screen, then the
     * Zendesk callbacks, then pushes. Each step waits for its replies before the next step starts,
     * so the printed replies stay grouped under the call that caused them.
     */
    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set before any game call, as each test here does in its own setup.
        UnityPlayer.currentActivity = activity;

        String authority = "com.google.android.gms.fonts";
        String fonts = "com.google.android.gms";
        // Registers a provider for this authority in this package, signed with the first
        // certificate of the array. It answers "name=<family>" from fonts/<family without
        // spaces>-Regular.ttf on the class path. "Nowhere Sans" looks for
        // fonts/NowhereSans-Regular.ttf, and if that file is absent the query returns no row.
        FontProvider.install(activity, authority, fonts, R.array.com_google_android_gms_fonts_certs);
        step("request the font Roboto", 1,
                () -> new FontRequest(authority, fonts, "name=Roboto", "FontManager").RequestFont());
        step("request the font Nowhere Sans", 1,
                () -> new FontRequest(authority, fonts, "name=Nowhere Sans", "FontManager").RequestFont());
        // No provider is installed for com.example.fonts; FontRequestTest expects
        // onTypefaceRequestFailed for this case.
        step("request Roboto from an authority that no provider serves", 1,
                () -> new FontRequest("com.example.fonts", fonts, "name=Roboto", "FontManager").RequestFont());

        // GoogleSignInBridgeTest expects this call to send Unity OnSignInComplete with false and
        // "Not initialized - call initialize() first".
        step("sign in before initialize", 1, GoogleSignInBridge::signIn);
        GoogleSignInBridge.initialize("web-client-id.apps.example");
        // From here on, each credential request is answered with a Google ID token whose payload
        // carries this sub and email. The bridge reports them as the user id and the email.
        ShadowCredentialManager.giveAccount("110248495921238986420", "player@example.com");
        step("sign in (the account picker offers player@example.com)", 1, GoogleSignInBridge::signIn);
        System.out.println("game: signed in " + GoogleSignInBridge.isSignedIn() + " as "
                + GoogleSignInBridge.getUserId() + " <" + GoogleSignInBridge.getUserEmail() + ">");
        // giveError clears the given credential, so every later request fails until another give
        // call. This static state is not reset between runs.
        ShadowCredentialManager.giveError("android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL",
                "No authorized account");
        step("sign in silently (no account authorized yet)", 1, GoogleSignInBridge::signInSilently);
        // GoogleSignInBridgeTest expects signOut to clear the signed-in flag, the token, the id
        // and the email.
        GoogleSignInBridge.signOut();
        System.out.println("game: signed out, signed in " + GoogleSignInBridge.isSignedIn()
                + ", token " + GoogleSignInBridge.getIdToken());

        activity.startActivity(new Intent(activity, SettingsActivity.class));
        // Under Robolectric startActivity only records the intent. getNextStartedActivity takes it
        // back, and buildActivity with that intent creates SettingsActivity.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Runs the pending fragment transaction; without it the fragment list below is still
        // empty.
        shadowOf(settings.getMainLooper()).idle();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) settings.getSupportFragmentManager()
                .getFragments().get(0);
        System.out.println("game: settings show \"" + fragment.getPreferenceScreen().getPreference(0).getTitle()
                + "\"; tapping it");
        // The first row is the notifications switch, which starts unchecked (see
        // SettingsActivityTest). Clicking it stores true under "notifications".
        fragment.getListView().getChildAt(0).performClick();
        System.out.println("game: stored " + PreferenceManager.getDefaultSharedPreferences(settings).getAll());

        step("the SDK answers the push registration", 1, () -> new RegisterDeviceCallback().onSuccess("device-7f3a"));
        step("the SDK fails the push unregistration", 1,
                () -> new UnregisterDeviceCallback().onError(new ErrorResponse("Device not registered")));
        // Two callbacks give two replies: the map as JSON, then an empty argument for the empty
        // map.
        step("the SDK answers request updates", 2, () -> {
            new RequestUpdatesCallback().onSuccess(new RequestUpdates(Collections.singletonMap("17", 3)));
            new RequestUpdatesCallback().onSuccess(new RequestUpdates(Collections.emptyMap()));
        });

        Support.INSTANCE.init();
        // Makes ticket 17 an open conversation. A push for it sends Unity nothing, while the push
        // for 18 sends onUnreadMessage, so the two pushes give one reply.
        Support.INSTANCE.showConversation("17");
        TicketRefresher refresher = Robolectric.buildService(TicketRefresher.class).create().get();
        step("Firebase delivers pushes for tickets 17 (open) and 18", 1, () -> {
            for (String ticket : new String[] {"17", "18"}) {
                refresher.onMessageReceived(new RemoteMessage.Builder("zendesk").addData("origin", "zendesk")
                        .addData("ticket_id", ticket).build());
            }
        });
        // Each push is appended as one JSON line to this file in the app's files folder, including
        // the push that sent Unity nothing.
        for (String line : Files.readAllLines(new File(activity.getFilesDir(), MessageWriter.FILE_NAME).toPath())) {
            System.out.println("game: MessageWriter stored " + line);
        }
    }
}
