// Stand-in for the design library's TabLayout.Tab.
package android.support.design.widget;

public class cb {
    private final int position;

    cb(int position) {
        this.position = position;
    }

    public int c() {
        return position;
    }
}
