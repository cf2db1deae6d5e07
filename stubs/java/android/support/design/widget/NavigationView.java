// Stand-in for the design library's NavigationView: header, then a TextView row per visible menu item.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends LinearLayout {
    private final Menu menu;
    private View header;
    private at listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        menu = new PopupMenu(context, this).getMenu();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if (name.equals("headerLayout"))
                addView(header = LayoutInflater.from(context).inflate(attrs.getAttributeResourceValue(i, 0), this, false), 0);
            else if (name.equals("menu"))
                new MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
        }
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setPadding(padding, padding, padding, padding);
            row.setTag(item);
            row.setOnClickListener(v -> {
                if (listener != null)
                    listener.a(item);
            });
            addView(row);
        }
        showVisibleItems();
    }

    private void showVisibleItems() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getTag() instanceof MenuItem)
                child.setVisibility(((MenuItem) child.getTag()).isVisible() ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        showVisibleItems();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public View c(int index) {
        return header;
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(at listener) {
        this.listener = listener;
    }
}
