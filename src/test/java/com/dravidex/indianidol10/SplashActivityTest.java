/*
 * Runs SplashActivity under Robolectric against a remote config read from a properties file named
 * by the remoteconfig.file system property. The tests cover saving the published ad ids, the
 * update dialog for a newer appVersion, the storage permission answer, the delayed Enter button
 * with its online check, and the share chooser.
 */
package com.dravidex.indianidol10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dravidex.indianidol10.activities.HomeActivity;
import com.dravidex.indianidol10.activities.SplashActivity;
import com.dravidex.indianidol10.utils.SharedPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void unpublish() {
        // The property is cleared after each test, so a later test that passes null reads no
        // earlier file.
        System.clearProperty("remoteconfig.file");
    }

    private SplashActivity start(String published) throws Exception {
        // The config is written to a temp file and the property set before the activity starts,
        // because Splash reads it during setup. Passing null leaves the property unset.
        if (published != null) {
            File file = File.createTempFile("published", ".properties");
            file.deleteOnExit();
            Files.write(file.toPath(), published.getBytes("UTF-8"));
            System.setProperty("remoteconfig.file", file.getPath());
        }
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Runs the work Splash queued on the main looper during setup.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    @Test
    public void savesThePublishedAdIds() throws Exception {
        start("appVersion=1.0\nbanner=ca-banner-1\n");
        // With appVersion 1.0 no update is asked for, and the banner id is stored under the key
        // banner.
        assertEquals("ca-banner-1", SharedPrefs.getString("banner"));
        assertTrue(RuntimeEnvironment.getApplication() instanceof IndianIdol);
    }

    @Test
    public void newerVersionAsksForTheUpdate() throws Exception {
        SplashActivity splash = start("appVersion=2.0\nbanner=ca-banner-2\n");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(splash.getString(R.string.label_download_app),
                ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        // With appVersion 2.0 the update dialog shows and the banner is not saved, so the missing
        // key reads as an empty string.
        assertEquals("", SharedPrefs.getString("banner"));
        // Pressing OK must finish Splash and open this package's store page.
        dialog.findViewById(R.id.btnOk).performClick();
        assertTrue(splash.isFinishing());
        assertEquals("market://details?id=com.dravidex.indianidol10",
                shadowOf(splash).getNextStartedActivity().getDataString());
    }

    @Test
    public void deniedPermissionToasts() throws Exception {
        SplashActivity splash = start(null);
        // Request code 123 with a denied result must show the storage permission toast.
        splash.onRequestPermissionsResult(123, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Need the storage permission"));
    }

    @Test
    public void grantedPermissionShowsEnterThatOpensHomeOnlyOnline() throws Exception {
        // Permission is granted before start so Splash goes on to the timed Enter button.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = start(null);
        View enter = splash.findViewById(R.id.btnEnter);
        assertEquals(View.INVISIBLE, enter.getVisibility());
        // Enter stays invisible until 3 seconds of looper time pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, enter.getVisibility());

        ConnectivityManager manager = (ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored after the offline check.
        android.net.NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        enter.performClick();
        assertEquals(splash.getString(R.string.label_check_internet), ShadowToast.getTextOfLatestToast());
        // While offline, Enter only shows a toast and Splash keeps running.
        assertFalse(splash.isFinishing());

        shadowOf(manager).setActiveNetworkInfo(online);
        enter.performClick();
        // Once online, Enter opens Home and finishes Splash.
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void shareSendsTheStoreLink() throws Exception {
        SplashActivity splash = start(null);
        splash.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(splash).getNextStartedActivity();
        // The chooser wraps the send intent in EXTRA_INTENT, and its text must carry the store
        // link for this package.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.dravidex.indianidol10"));
    }
}
