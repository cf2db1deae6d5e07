// Stand-in for the support library's RecyclerView.Adapter.
package android.support.v7.widget;

import android.view.ViewGroup;

public abstract class dy<VH extends ey> {

    public abstract int a();

    public abstract VH b(ViewGroup parent, int viewType);

    public abstract void a(VH holder, int position);
}
