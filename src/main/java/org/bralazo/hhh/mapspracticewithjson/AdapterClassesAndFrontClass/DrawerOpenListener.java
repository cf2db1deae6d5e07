/*
 * On click, opens FrontPage's navigation drawer from the left edge, so the page's drawerLayout
 * must be set before any click arrives.
 */
package org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass;

import android.view.Gravity;
import android.view.View;

class DrawerOpenListener implements View.OnClickListener {
    final FrontPage frontPage;

    DrawerOpenListener(FrontPage frontPage) {
        this.frontPage = frontPage;
    }

    @Override
    public void onClick(View v) {
        frontPage.drawerLayout.openDrawer(Gravity.LEFT);
    }
}
