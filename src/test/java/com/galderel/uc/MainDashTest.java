/*
 * Drives the Main_Dash dashboard and PlayerActivity under Robolectric against a StandInServer. The
 * tests check the category drawer, the video list, playback intents, the offline alert, the
 * double-back exit and failed searches. Each test calls TestSupport.reset and starts a server,
 * which tearDown stops. Asynchronous results are waited for with await on a named condition.
 */
package com.galderel.uc;

import static com.ucweb.union.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ucweb.union.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MainDashTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static ListView videoList(Main_Dash dash) {
        return (ListView) dash.findViewById(R.id.videos_found);
    }

    /**
     * Builds row 0 through the adapter rather than reading the screen, and returns it as "title /
     * description".
     */
    private static String firstTitle(Main_Dash dash) {
        ListView list = videoList(dash);
        View row = list.getAdapter().getView(0, null, list);
        return ((TextView) row.findViewById(R.id.video_title)).getText() + " / " + ((TextView) row.findViewById(R.id.video_description)).getText();
    }

    /**
     * Launches the dashboard and waits until the list has an adapter whose first row starts with
     * firstVideo.
     */
    private static Main_Dash launch(String firstVideo) throws Exception {
        Main_Dash dash = Robolectric.buildActivity(Main_Dash.class).setup().get();
        await("videos", () -> videoList(dash).getAdapter() != null && firstTitle(dash).startsWith(firstVideo));
        return dash;
    }

    @Test
    public void launchListsTheCategoriesAndTheFirstCategorysVideos() throws Exception {
        Main_Dash dash = launch("Akshay Kumar");
        // getChildCount counts only the rows the RecyclerView has attached, so all 13 must be laid
        // out.
        assertEquals(13, ((RecyclerView) dash.findViewById(R.id.RecyclerView)).getChildCount());
        assertEquals(3, videoList(dash).getAdapter().getCount());
        assertEquals("Akshay Kumar - Action Hit / An action hit with Akshay Kumar.", firstTitle(dash));
    }

    private static void tap(View row, RecyclerView rows) {
        // Touches 10 px in from the row's left edge at its vertical middle; e.g. a row with top
        // 100 and height 48 gets y = 124.
        float x = row.getLeft() + 10;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point 50 ms apart make a tap, not a long press.
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void tappingDrawerRowThreeListsTheThirdCategoryAndTheHeaderNone() throws Exception {
        Main_Dash dash = launch("Akshay Kumar");
        DrawerLayout drawer = (DrawerLayout) dash.findViewById(R.id.DrawerLayout);
        ((ViewGroup) dash.findViewById(R.id.tool_bar)).getChildAt(0).performClick();
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        RecyclerView rows = (RecyclerView) dash.findViewById(R.id.RecyclerView);
        // Row 3 needs a height before it is tapped, because tap aims by the row's bounds.
        await("drawer laid out", () -> rows.getChildAt(3).getHeight() > 0);
        // Tapping row 0 keeps the first category, so the list still starts with the same video.
        tap(rows.getChildAt(0), rows);
        TestSupport.settle();
        assertEquals("Akshay Kumar - Action Hit / An action hit with Akshay Kumar.", firstTitle(dash));

        tap(rows.getChildAt(3), rows);
        // The drawer closes right on the tap, while the third category's videos arrive later, so
        // that part is awaited.
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        await("third category", () -> firstTitle(dash).startsWith("John Abraham"));
    }

    @Test
    public void withoutNetworkTheAlertsOkFinishes() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the dashboard see no connection when it launches.
        shadowOf(manager).setActiveNetworkInfo(null);
        Main_Dash dash = Robolectric.buildActivity(Main_Dash.class).setup().get();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet", shadowOf(alert).getTitle().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the button click, after which the activity must be
        // finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dash.isFinishing());
    }

    @Test
    public void tappingAVideoPlaysIt() throws Exception {
        Main_Dash dash = launch("Akshay Kumar");
        videoList(dash).performItemClick(null, 1, 1);
        Intent intent;
        // The click may start other activities first, so the loop skips intents until the one for
        // PlayerActivity.
        do {
            intent = shadowOf(dash).getNextStartedActivity();
        } while (!intent.getComponent().getClassName().equals(PlayerActivity.class.getName()));
        String videoId = ((VideoItem) videoList(dash).getAdapter().getItem(1)).getVideoId();
        assertEquals(videoId, intent.getStringExtra("VIDEO_ID"));

        // Unlike the failure test below, this one installs com.google.android.youtube before the
        // player is built.
        PackageInfo youtube = new PackageInfo();
        youtube.packageName = "com.google.android.youtube";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(youtube);
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        TestSupport.settle();
        assertEquals("Cued video: " + videoId, ((TextView) player.findViewById(R.id.player_view)).getText().toString());
    }

    @Test
    public void playerInitializationFailureShowsTheFailedToast() throws Exception {
        // No YouTube package is installed here, and with that setup the player must show the
        // failed toast.
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, new Intent().putExtra("VIDEO_ID", "x")).setup().get();
        TestSupport.settle();
        assertEquals(player.getString(R.string.failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSecondBackWithinTwoSecondsFinishesTheDashboard() throws Exception {
        Main_Dash dash = launch("Akshay Kumar");
        dash.onBackPressed();
        // Two seconds pass after the first Back, so the next Back counts as a first press again
        // and must not finish; a third press right after it does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        dash.onBackPressed();
        assertFalse(dash.isFinishing());
        dash.onBackPressed();
        assertTrue(dash.isFinishing());
    }

    @Test
    public void aFailedSearchShowsItsToast() throws Exception {
        // Binding and then closing a ServerSocket on port 0 yields a free port that nothing
        // listens on, so requests to it fail to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("youtube.root.url", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
        Main_Dash dash = Robolectric.buildActivity(Main_Dash.class).setup().get();
        await("toast", () -> dash.getString(R.string.searchFailed).equals(ShadowToast.getTextOfLatestToast()));
        // A failed search leaves the list without an adapter.
        assertNull(videoList(dash).getAdapter());
    }

    @Test
    public void searchClientTurnsTheResponseIntoVideoItemsOrNull() throws Exception {
        List<VideoItem> items = new YouTubeSearchClient(RuntimeEnvironment.getApplication()).search("deepika full movies");
        assertEquals(3, items.size());
        assertEquals("Deepika - Family Drama", items.get(1).getTitle());
        // The thumbnail points back at the server by video id; e.g. id abc gives the server's url
        // for /img/abc.png.
        assertEquals(server.url("/img/" + items.get(1).getVideoId() + ".png"), items.get(1).getThumbnailUrl());
        // The first request the server received must ask for 50 results.
        assertTrue(server.received().get(0).contains("maxResults=50"));

        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("youtube.root.url", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
        // Once the root URL points at the closed port, search returns null instead of throwing.
        assertNull(new YouTubeSearchClient(RuntimeEnvironment.getApplication()).search("deepika"));
    }
}
