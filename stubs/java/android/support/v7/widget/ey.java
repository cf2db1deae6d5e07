// Stand-in for the support library's RecyclerView.ViewHolder.
package android.support.v7.widget;

import android.view.View;

public class ey {
    public final View itemView;
    int position;

    public ey(View itemView) {
        this.itemView = itemView;
    }

    public int e() {
        return position;
    }
}
