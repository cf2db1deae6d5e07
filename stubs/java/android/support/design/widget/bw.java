// Stand-in for the design library's TabLayout.OnTabSelectedListener.
package android.support.design.widget;

public interface bw {
    void a(cb tab);

    void b(cb tab);

    void c(cb tab);
}
