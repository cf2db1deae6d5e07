package org.bralazo.hhh.mapspracticewithjson.Search;

import android.support.design.widget.bw;
import android.support.design.widget.cb;

/**
 * Whichever of the three callbacks fires, the pager moves to the index from tab.c(), so the pager
 * always follows the tab.
 */
class PagerTabListener implements bw {
    final Search search;

    PagerTabListener(Search search) {
        this.search=search;
    }

    @Override
    public void a(cb tab) {
        search.viewPager.setCurrentItem(tab.c());
    }

    @Override
    public void b(cb tab) {
        search.viewPager.setCurrentItem(tab.c());
    }

    @Override
    public void c(cb tab) {
        search.viewPager.setCurrentItem(tab.c());
    }
}
