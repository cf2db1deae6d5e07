package org.bralazo.hhh.mapspracticewithjson.Search;

import android.support.design.widget.TabLayout;

/**
 * Whichever of the three callbacks fires, the pager moves to the index from tab.getPosition(), so
 * the pager always follows the tab.
 */
class PagerTabListener implements TabLayout.OnTabSelectedListener {
    final Search search;

    PagerTabListener(Search search) {
        this.search=search;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        search.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        search.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        search.viewPager.setCurrentItem(tab.getPosition());
    }
}
