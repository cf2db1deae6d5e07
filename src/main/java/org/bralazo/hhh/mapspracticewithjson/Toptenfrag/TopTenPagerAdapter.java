package org.bralazo.hhh.mapspracticewithjson.Toptenfrag;

import android.content.Context;
import android.support.v4.app.ad;
import android.support.v4.app.ap;
import android.support.v4.app.t;

public class TopTenPagerAdapter extends ap {

    // The order fixes the positions: 0 top movies, 1 top grossed, 2 cast.
    private String tabTitles[] = new String[]{"Top Movies", "Top Grossed", "Cast"};

    public TopTenPagerAdapter(Toptenfrag toptenfrag, ad fragmentManager, Context context) {
        super(fragmentManager);
    }

    @Override
    public t a(int position) {
        switch (position) {
            case 0:
                return new TopMoviesFrag();
            case 1:
                return new TopGrossedFrag();
            default:
                return new CastFrag();
        }
    }

    @Override
    public int b() {
        return tabTitles.length;
    }

    @Override
    public CharSequence c(int position) {
        return tabTitles[position];
    }
}
