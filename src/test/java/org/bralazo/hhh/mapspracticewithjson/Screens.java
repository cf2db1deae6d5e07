package org.bralazo.hhh.mapspracticewithjson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import org.bralazo.hhh.mapspracticewithjson.DetailFrag.MovieDetailsFrag;
import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Test helper: starts screens the way the app does, against the web-service stand-in, and reads them. */
public final class Screens {

    /** Launches the manifest's launcher activity, as the device would. */
    public static Activity start() {
        Context context = RuntimeEnvironment.getApplication();
        return launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    public static Activity launch(Intent intent) {
        StandInServer.startOnce();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity the app started last, taken off the list of started ones. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Launches the activity the app started last. */
    public static Activity follow() {
        Intent intent = started();
        if (intent == null) fail("nothing was started");
        return launch(intent);
    }

    /** Runs the main looper, letting background work finish, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) fail("timed out");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Texts of the TextViews with this id under the view, in order. */
    public static List<String> texts(View view, int id) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView && view.getId() == id && view.isShown()) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(texts(((ViewGroup) view).getChildAt(i), id));
        }
        return found;
    }

    /** The first shown view under root whose text is this text. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** What the stand-in server answers for this URL, read as the app reads it. */
    public static String get(String url) {
        StandInServer.startOnce();
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString("UTF-8");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the drawer of this home screen and taps the row with this title, when one is given. */
    public static View drawer(Activity home, String item) {
        home.findViewById(R.id.hamburger).performClick();
        slideDrawer(home);
        View nav = home.findViewById(R.id.navigation_view);
        if (item != null) ((View) withText(nav, item).getParent()).performClick();
        ShadowLooper.idleMainLooper();
        return nav;
    }

    /** The view of this tab of the screen's tab row, the one a tap selects. */
    public static View tabView(Activity screen, int tab) {
        return ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(tab);
    }

    /** The view of the pager's page at this position. */
    public static View page(Activity screen, int position) {
        return ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position).getView();
    }

    /** Runs the drawer's slide to its end: Robolectric draws nothing, so the test moves the animation on. */
    public static void slideDrawer(Activity home) {
        DrawerLayout layout = home.findViewById(R.id.drawer_layout);
        for (int frame = 0; frame < 60; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            layout.computeScroll();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Waits until every AsyncTask queued so far has run. */
    public static void settle() {
        CountDownLatch tasks = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(tasks::countDown);
        waitFor(() -> tasks.getCount() == 0);
    }

    public static final String API = "http://api.cinemalytics.in/v2/";

    /** Taps this drawer row on a fresh home screen and opens what it started. */
    public static Activity open(String item) {
        drawer(start(), item);
        return follow();
    }

    /** Texts with this id of every row of the list, once it is filled. */
    public static List<String> rows(ListView list, int id) {
        waitFor(() -> list.getAdapter() != null);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++)
            rows.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        return rows;
    }

    public static List<String> values(String json, String key) throws Exception {
        JSONArray array = new JSONArray(json);
        List<String> values = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) values.add(array.getJSONObject(i).getString(key));
        return values;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void opensDetails(ListView list, int i, JSONObject movie) throws Exception {
        list.performItemClick(null, i, i);
        Intent intent = started();
        assertEquals(MovieDetailsFrag.class.getName(), intent.getComponent().getClassName());
        String link = movie.getString("TrailerLink");
        assertEquals(link.substring(link.indexOf("v=") + 2), intent.getStringExtra("extractURL"));
        assertEquals(movie.getString("Id"), intent.getStringExtra("Id"));
        assertEquals(movie.getString("OriginalTitle"), text(launch(intent), R.id.detailtitle));
    }

    public static void plays(ListView list, int i, String key, String title) {
        list.performItemClick(null, i, i);
        Activity video = follow();
        assertEquals(title, text(video, R.id.videotitle));
        assertEquals("https://www.youtube.com/embed/" + key, shadowOf((WebView) video.findViewById(R.id.videoweb)).getLastLoadedUrl());
    }
}
