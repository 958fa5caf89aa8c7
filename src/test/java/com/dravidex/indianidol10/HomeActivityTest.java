/*
 * Drives HomeActivity, VideoActivity and MoreAppsActivity under Robolectric, with a MockWebServer
 * on port 8089 answering the episode request. Each online test queues a JSON answer, starts Home
 * and idles the main looper until the progress dialog closes. It then checks the rows, the request
 * body, playback or the queued download. Offline cases clear the active network so no request is
 * sent, and the last test makes unresolved intents throw to reach the fallbacks.
 */
package com.dravidex.indianidol10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.applovin.adview.AppLovinAdView;
import com.dravidex.indianidol10.activities.HomeActivity;
import com.dravidex.indianidol10.activities.MoreAppsActivity;
import com.dravidex.indianidol10.activities.VideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** Home's list, playback, download and menu, with a local episode server on the base_url port, and the More apps screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class HomeActivityTest {
    /**
     * Two episodes, so a test can tell row 1 from row 0. The last path segment of each URL,
     * one.mp4 or two.mp4, becomes the download file name.
     */
    private static final String TWO = "{\"episodeData\":[{\"title\":\"One\",\"videoName\":\"http://h/m/one.mp4\"},"
            + "{\"title\":\"Two\",\"videoName\":\"http://h/m/two.mp4\"}]}";
    private final Application app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    private HomeActivity home;
    private RecyclerView list;

    @Before
    public void startServer() throws Exception {
        // The server is started before and shut down after each test, so every test gets an empty
        // queue and request count and the fixed port is free for the next one.
        server.start(8089);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Starts Home and waits until the answer has come and the progress dialog is gone. */
    private void startHome(String answer) throws Exception {
        // The answer is queued before the activity starts, because Home sends its request while it
        // is being set up.
        server.enqueue(new MockResponse().setBody(answer));
        home = Robolectric.setupActivity(HomeActivity.class);
        list = home.findViewById(R.id.rvWallList);
        // Retrofit delivers its callback through the main looper, so the loop sleeps and idles up
        // to 500 times, about 5 seconds at most, and stops once the dialog hides.
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void listsTheServersEpisodes() throws Exception {
        startHome(TWO);
        // The body is form-encoded: the episode list action for serial 1.
        assertEquals("action=get_episode_list&fk_serial=1", server.takeRequest().getBody().readUtf8());
        // Both rows count as children only because the h1000dp qualifier makes the screen tall
        // enough to lay them all out.
        assertEquals(2, list.getChildCount());
        assertEquals("Two", ((TextView) list.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void emptyListShowsNoData() throws Exception {
        startHome("{\"episodeData\":[]}");
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvNoData).getVisibility());
    }

    @Test
    public void offlineToastsAndSendsNothing() {
        HomeActivity home = offlineHome();
        assertEquals(home.getString(R.string.label_check_internet), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void tapPlaysTheEpisode() throws Exception {
        startHome(TWO);
        // Tapping row 1 must start VideoActivity with the second episode's URL in the Url extra.
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("http://h/m/two.mp4", intent.getStringExtra("Url"));
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        ShadowVideoView player = shadowOf((VideoView) video.findViewById(R.id.videoView));
        assertEquals("http://h/m/two.mp4", player.getVideoURIString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Calling the prepared listener must hide the loading dialog and start playback.
        player.getOnPreparedListener().onPrepared(null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        player.getOnCompletionListener().onCompletion(null);
        // Completion is fired and queued work is run before the back press, which must then finish
        // the activity.
        shadowOf(Looper.getMainLooper()).idle();
        video.onBackPressed();
        assertTrue(video.isFinishing());
    }

    @Test
    public void downloadEnqueuesTheFile() throws Exception {
        startHome(TWO);
        list.getChildAt(0).findViewById(R.id.btnDownload).performClick();
        assertEquals("Downloading Started", ShadowToast.getTextOfLatestToast());
        ShadowDownloadManager manager = shadowOf((DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, manager.getRequestCount());
        String destination = shadowOf(manager.getRequest(0)).getDestination().getPath();
        assertTrue(destination, destination.endsWith("/" + home.getString(R.string.app_name) + "/one.mp4"));
    }

    private HomeActivity offlineHome() {
        // A null active network makes isNetConnectionAvailable false, so Home shows a toast
        // instead of calling the server.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        return Robolectric.setupActivity(HomeActivity.class);
    }

    private RecyclerView list(MoreAppsActivity more) {
        // Runs queued main-thread work so the rows are laid out before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        return more.findViewById(R.id.rvMoreApps);
    }

    @Test
    public void menuOpensMoreAppsThatListsAndOpensTheApps() {
        HomeActivity home = offlineHome();
        shadowOf(home).clickMenuItem(R.id.item3);
        MoreAppsActivity more = Robolectric.buildActivity(MoreAppsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = list(more);
        // Ten apps fit on the tall screen, and the tenth is Gujju Master.
        assertEquals(10, list.getChildCount());
        assertEquals("Gujju Master", ((TextView) list.getChildAt(9).findViewById(R.id.tvName)).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ViewGroup container = more.findViewById(R.id.rlContainer);
        assertTrue(container.getChildAt(container.getChildCount() - 1) instanceof AppLovinAdView);

        list.getChildAt(2).performClick();
        assertEquals("market://details?id=com.dravidex.bbvsab", shadowOf(more).getNextStartedActivity().getDataString());
        more.findViewById(R.id.ivBack).performClick();
        assertTrue(more.isFinishing());
    }

    @Test
    public void withoutStoreOrWhatsAppFallsBack() {
        // From here on, an intent that no activity resolves makes startActivity throw
        // ActivityNotFoundException, which drives the fallbacks.
        shadowOf(app).checkActivities(true);
        String page = "https://play.google.com/store/apps/details?id=com.dravidex.bbvsab";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web page resolves, to a made-up browser, so the market link throws and the
        // store's web site opens instead.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        MoreAppsActivity more = Robolectric.setupActivity(MoreAppsActivity.class);
        list(more).getChildAt(2).performClick();
        assertEquals(page, shadowOf(more).getNextStartedActivity().getDataString());

        HomeActivity home = offlineHome();
        // item4 shares to WhatsApp, which nothing resolves here, so the no-WhatsApp toast appears.
        shadowOf(home).clickMenuItem(R.id.item4);
        assertEquals(home.getString(R.string.label_no_whatsapp), ShadowToast.getTextOfLatestToast());
    }
}
