// Stand-in for the design library's TabLayout: one clickable TextView per pager page.
package android.support.design.widget;

import android.content.Context;
import android.support.v4.app.ap;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabLayout extends LinearLayout {
    private bw listener;
    private int selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        removeAllViews();
        selected = viewPager.getCurrentItem();
        ap adapter = viewPager.getAdapter();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.b(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.c(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setSelected(i == selected);
            tab.setOnClickListener(v -> select(position));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnTabSelectedListener(bw listener) {
        this.listener = listener;
    }

    private void select(int position) {
        int old = selected;
        selected = position;
        getChildAt(old).setSelected(false);
        getChildAt(position).setSelected(true);
        if (listener == null)
            return;
        if (old == position)
            listener.c(new cb(position));
        else {
            listener.b(new cb(old));
            listener.a(new cb(position));
        }
    }
}
