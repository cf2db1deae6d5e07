// Stand-in for the support library's FragmentPagerAdapter.
package android.support.v4.app;

public abstract class ap {
    public final ad fm;

    public ap(ad fm) {
        this.fm = fm;
    }

    public abstract t a(int position);

    public abstract int b();

    public CharSequence c(int position) {
        return null;
    }
}
