// Stand-in for the support library's ActionBarDrawerToggle (no action-bar indicator to sync).
package android.support.v7.a;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;

public class e {

    public e(Activity activity, DrawerLayout drawerLayout, int openRes, int closeRes) {
    }

    public void a() {
    }
}
