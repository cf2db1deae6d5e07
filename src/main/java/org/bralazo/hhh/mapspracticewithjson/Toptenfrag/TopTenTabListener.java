/*
 * Keeps the pager in step with the tab row: each of the three tab callbacks moves toptenfrag's
 * viewPager to the position of the tab it receives.
 */
package org.bralazo.hhh.mapspracticewithjson.Toptenfrag;

import android.support.design.widget.TabLayout;

class TopTenTabListener implements TabLayout.OnTabSelectedListener {
    /**
     * viewPager is read on every callback, so it must be set before any tab event fires.
     */
    final Toptenfrag toptenfrag;

    TopTenTabListener(Toptenfrag toptenfrag) {
        this.toptenfrag = toptenfrag;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        toptenfrag.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        toptenfrag.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        toptenfrag.viewPager.setCurrentItem(tab.getPosition());
    }
}
