package org.bralazo.hhh.mapspracticewithjson.Toptenfrag;

import android.support.design.widget.bw;
import android.support.design.widget.cb;

class TopTenTabListener implements bw {
    final Toptenfrag toptenfrag;

    TopTenTabListener(Toptenfrag toptenfrag) {
        this.toptenfrag = toptenfrag;
    }

    @Override
    public void a(cb tab) {
        toptenfrag.viewPager.setCurrentItem(tab.c());
    }

    @Override
    public void b(cb tab) {
        toptenfrag.viewPager.setCurrentItem(tab.c());
    }

    @Override
    public void c(cb tab) {
        toptenfrag.viewPager.setCurrentItem(tab.c());
    }
}
