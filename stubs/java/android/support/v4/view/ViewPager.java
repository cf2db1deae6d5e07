// Stand-in for the support library's ViewPager: every page's fragment is a child, the current one alone shown.
package android.support.v4.view;

import android.app.FragmentTransaction;
import android.content.Context;
import android.support.v4.app.ap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    private ap adapter;
    private int current;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ap adapter) {
        this.adapter = adapter;
        if (getId() == NO_ID)
            setId(generateViewId());
        // A page the manager restored with the screen is kept, as the support library's pager adapter does.
        FragmentTransaction transaction = adapter.fm.fm.beginTransaction();
        for (int i = 0; i < adapter.b(); i++)
            if (adapter.fm.fm.findFragmentByTag("android:switcher:" + getId() + ":" + i) == null)
                transaction.add(getId(), adapter.a(i), "android:switcher:" + getId() + ":" + i);
        transaction.commitNow();
    }

    public ap getAdapter() {
        return adapter;
    }

    public void setOffscreenPageLimit(int limit) {
    }

    public void setCurrentItem(int item) {
        current = item;
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).setVisibility(i == item ? VISIBLE : GONE);
    }

    public int getCurrentItem() {
        return current;
    }

    @Override
    public void onViewAdded(View child) {
        child.setVisibility(indexOfChild(child) == current ? VISIBLE : GONE);
    }
}
