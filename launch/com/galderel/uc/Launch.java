package com.galderel.uc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ucweb.union.ads.union.InterstitialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Runs the app in Robolectric as Android would and prints its screens. System properties:
 * launch.row (a drawer row to tap, 1-12) and launch.video (a listed video to open, from 0).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchApp.class)
public class Launch {
    /**
     * Each step waits until its screen shows what it should, but never fails when it doesn't:
     * after the wait runs out the screen is printed as it stands.
     */
    @Test
    public void run() throws Exception {
        Main_Dash dash = Robolectric.buildActivity(Main_Dash.class).setup().get();
        // The list and the banner fill in after start-up, so printing before this shows an empty
        // dashboard.
        waitFor(() -> listed(dash) && bannerShown(dash));
        print("Main_Dash", dash);
        interstitial();

        String row = System.getProperty("launch.row");
        if (row != null) {
            ((ViewGroup) dash.findViewById(R.id.tool_bar)).getChildAt(0).performClick();
            RecyclerView rows = (RecyclerView) dash.findViewById(R.id.RecyclerView);
            // The tap below aims by the row's position and height, which stay zero until the list
            // is laid out. An exception thrown inside a condition ends the wait.
            waitFor(() -> rows.getChildAt(1).getHeight() > 0);
            print("Main_Dash, drawer open", dash);
            tap(rows, rows.getChildAt(Integer.parseInt(row)));
            // This takes drawer child n to stand for categories[n - 1]. The first word of that
            // name is what the first listed title must start with.
            String query = dash.categories[Integer.parseInt(row) - 1].split(" ")[0];
            waitFor(() -> listed(dash) && firstVideo(dash).toLowerCase().startsWith(query) && bannerShown(dash));
            print("Main_Dash after tapping drawer row " + row, dash);
        }

        String video = System.getProperty("launch.video");
        if (video != null) {
            PackageInfo youtube = new PackageInfo();
            youtube.packageName = "com.google.android.youtube";
            // Robolectric's package manager starts without this package; this adds one under that
            // name before the video is opened.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(youtube);
            ListView list = (ListView) dash.findViewById(R.id.videos_found);
            list.performItemClick(null, Integer.parseInt(video), 0);
            // Null when the click started no player.
            Intent intent = next(PlayerActivity.class);
            PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
            waitFor(() -> ((TextView) player.findViewById(R.id.player_view)).getText().length() > 0 && bannerShown(player));
            print("PlayerActivity", player);
            interstitial();
        }

        System.out.println("\n== The stand-in server received ==");
        for (String request : LaunchApp.server.received()) {
            // Requests are cut to 300 characters.
            System.out.println(request.length() > 300 ? request.substring(0, 300) + "..." : request);
        }
    }

    private static boolean listed(Main_Dash dash) {
        ListView list = (ListView) dash.findViewById(R.id.videos_found);
        return list != null && list.getAdapter() != null && list.getChildCount() > 0;
    }

    private static String firstVideo(Main_Dash dash) {
        return ((TextView) ((ListView) dash.findViewById(R.id.videos_found)).getChildAt(0).findViewById(R.id.video_title)).getText().toString();
    }

    private static boolean bannerShown(Activity activity) {
        ViewGroup frame = (ViewGroup) activity.findViewById(R.id.adView);
        return frame != null && frame.getChildCount() > 0 && ((ViewGroup) frame.getChildAt(0)).getChildCount() > 0;
    }

    /** The interstitial that the app started, if any: shown and then closed. */
    private static void interstitial() throws Exception {
        // Always true, so this runs one 100 ms step and then everything due, letting a pending
        // interstitial start.
        waitFor(() -> true);
        Intent intent = next(InterstitialActivity.class);
        if (intent == null) {
            System.out.println("\nInterstitial: not shown");
            return;
        }
        InterstitialActivity activity = Robolectric.buildActivity(InterstitialActivity.class, intent).setup().get();
        print("Interstitial shown", activity);
        // Closes it so later screens are not printed from behind it.
        activity.onBackPressed();
    }

    private static Intent next(Class<?> type) {
        // getNextStartedActivity removes each intent it returns. Intents for other activities
        // skipped here are lost to later calls.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        return null;
    }

    private static void tap(View parent, View row) {
        // Coordinates are in the parent's space: 10 px in from the row's left edge, at its
        // vertical middle. For example, top 120 and height 48 give y 144.
        float x = row.getLeft() + 10;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Same down time, and the up comes 50 ms later, well under the long-press timeout, so this
        // is a plain tap.
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Up to 100 rounds of 100 ms, about 10 s of looper time and 10 s of real time. The sleep lets
     * background threads such as image downloads finish.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Time moves on as it would on a device, so delayed work (Picasso's batches) runs too.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            if (condition.call()) {
                break;
            }
        }
        // Runs what the last round made due, whether or not the condition held.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(String title, Activity activity) {
        System.out.println("\n== " + title + " ==");
        print(activity.getWindow().getDecorView(), "");
    }

    /** The visible views that show something: texts, images, web pages, banners and lists. */
    private static void print(View view, String indent) {
        // A hidden view is skipped with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = view.getClass().getSimpleName();
        // An empty TextView falls through to the checks below.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + name + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            System.out.println(indent + name + (drawable != null ? ": image " + drawable.getIntrinsicWidth() + "x" + drawable.getIntrinsicHeight() : ": empty"));
        } else if (view.getBackground() != null && view.getClass() == View.class) {
            System.out.println(indent + "control: " + view.getContentDescription());
        } else if (view instanceof ViewGroup && (view.getId() == R.id.adView || view instanceof ListView || view instanceof RecyclerView
                || view.getClass().getName().startsWith("com.ucweb") || view.getClass().getName().startsWith("android.webkit"))) {
            System.out.println(indent + name + (view.getId() == R.id.adView ? " (banner)" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
