// Stand-in for the support library's SearchView.OnQueryTextListener.
package android.support.v7.widget;

public interface fx {
    boolean a(String query);

    boolean b(String newText);
}
