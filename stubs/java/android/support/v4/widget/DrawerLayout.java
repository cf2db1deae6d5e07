// Stand-in for the support library's DrawerLayout: the start/left child is the drawer, gone while closed.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        b();
    }

    private View drawer() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((((LayoutParams) child.getLayoutParams()).gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT)
                return child;
        }
        return null;
    }

    public void e(int gravity) {
        drawer().setVisibility(VISIBLE);
    }

    public void f(int gravity) {
        drawer().setVisibility(GONE);
    }

    public boolean g(int gravity) {
        return drawer().getVisibility() == VISIBLE;
    }

    public void b() {
        f(Gravity.START);
    }
}
