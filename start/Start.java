// The app's start in its host here, Robolectric: starts the web-service stand-in, points the JVM at it,
// launches the manifest's launcher activity and prints what the home screen shows.
// Run: mvn -B -q test -Dtest=Start
import static org.bralazo.hhh.mapspracticewithjson.Screens.*;

import android.app.Activity;

import org.bralazo.hhh.mapspracticewithjson.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void homeScreen() {
        Activity home = start();
        int[] rows = {R.id.recyclerview, R.id.recyclerview2, R.id.recyclerview3, R.id.recyclerviewtop};
        String[] names = {"Latest trailers", "Released this week", "Next change", "Upcoming"};
        waitFor(() -> !texts(home.findViewById(rows[3]), R.id.list_text).isEmpty());
        for (int i = 0; i < rows.length; i++) {
            System.out.println(names[i] + ": " + String.join(" | ", texts(home.findViewById(rows[i]), R.id.list_text)));
        }
        drawer(home, null);
        System.out.println("Drawer header: " + texts(home.findViewById(R.id.navigation_view), R.id.namedrawer)
                + " " + texts(home.findViewById(R.id.navigation_view), R.id.emaildrawer));
    }
}
