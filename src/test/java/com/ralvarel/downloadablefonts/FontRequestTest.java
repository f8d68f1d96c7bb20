/*
 * Checks what Unity receives for font requests. A family the provider holds gives
 * onTypefaceRetrieved, and an unknown family or an unserved authority gives
 * onTypefaceRequestFailed, each carrying the query. Before each test a new activity is made and
 * the provider installed, since install reads the activity's resources and package manager.
 */
package com.ralvarel.downloadablefonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.google.android.gms.fonts.FontProvider;
import com.unity3d.player.UnityMessages;
import com.unity3d.player.UnityPlayer;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FontRequestTest {
    /**
     * Must match the authority and package given to install, or the request finds no provider.
     */
    private static final String AUTHORITY = "com.google.android.gms.fonts";
    private static final String PACKAGE = "com.google.android.gms";

    @Before
    public void installTheFontProvider() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        FontProvider.install(UnityPlayer.currentActivity, AUTHORITY, PACKAGE, R.array.com_google_android_gms_fonts_certs);
    }

    @Test
    public void aFontThatTheProviderHasIsRetrieved() throws InterruptedException {
        new FontRequest(AUTHORITY, PACKAGE, "name=Roboto", "FontManager").RequestFont();
        assertEquals(Arrays.asList("FontManager.onTypefaceRetrieved(name=Roboto)"), UnityMessages.await(1));
        // The request's thread ends once Unity has the answer.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("fonts")) {
                thread.join(10_000);
                assertFalse(thread.isAlive());
            }
        }
    }

    @Test
    public void anUnknownFontOrAuthorityFails() {
        new FontRequest(AUTHORITY, PACKAGE, "name=No Such Font", "FontManager").RequestFont();
        // Waiting here fixes the order, so the failure for the first request is logged before the
        // second request starts.
        UnityMessages.await(1);
        new FontRequest("com.example.nofonts", PACKAGE, "name=Roboto", "FontManager").RequestFont();
        assertEquals(Arrays.asList("FontManager.onTypefaceRequestFailed(name=No Such Font)",
                "FontManager.onTypefaceRequestFailed(name=Roboto)"), UnityMessages.await(2));
    }
}
