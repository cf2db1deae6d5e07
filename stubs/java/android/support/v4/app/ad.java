// Stand-in for the support library's FragmentManager, on the framework's one.
package android.support.v4.app;

import android.app.FragmentManager;

public class ad {
    public final FragmentManager fm;

    public ad(FragmentManager fm) {
        this.fm = fm;
    }

    public int e() {
        return fm.getBackStackEntryCount();
    }

    public void c() {
        fm.popBackStack();
    }
}
