// The app's start in its host here, Robolectric: starts the web-service stand-in, points the JVM at it,
// launches the manifest's launcher activity and prints what the home screen shows.
// Run: mvn -B -q test -Dtest=Start
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.bralazo.hhh.mapspracticewithjson.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        StandInServer.startOnce();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(main, launch).setup().get();
        int[] rows = {R.id.recyclerview, R.id.recyclerview2, R.id.recyclerview3, R.id.recyclerviewtop};
        String[] names = {"Latest trailers", "Released this week", "Next change", "Upcoming"};
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && texts(home.findViewById(rows[3]), R.id.list_text).isEmpty(); Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
        }
        for (int i = 0; i < rows.length; i++) {
            System.out.println(names[i] + ": " + String.join(" | ", texts(home.findViewById(rows[i]), R.id.list_text)));
        }
        System.out.println("Drawer header: " + texts(home.findViewById(R.id.navigation_view), R.id.namedrawer)
                + " " + texts(home.findViewById(R.id.navigation_view), R.id.emaildrawer));
    }

    static java.util.List<String> texts(View view, int id) {
        java.util.List<String> found = new java.util.ArrayList<>();
        if (view instanceof TextView && view.getId() == id) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(texts(((ViewGroup) view).getChildAt(i), id));
        }
        return found;
    }
}
