// Stand-in for the support library's RecyclerView: a scrolling row holding one bound item view per position.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class RecyclerView extends HorizontalScrollView {
    private LinearLayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setAdapter(dy adapter) {
        removeAllViews();
        LinearLayout items = new LinearLayout(getContext());
        items.setOrientation(layoutManager.orientation);
        for (int i = 0; i < adapter.a(); i++) {
            ey holder = adapter.b(this, 0);
            holder.position = i;
            adapter.a(holder, i);
            items.addView(holder.itemView);
        }
        addView(items);
    }
}
