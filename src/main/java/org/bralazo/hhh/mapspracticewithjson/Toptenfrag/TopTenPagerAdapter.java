/*
 * Supplies the three pages of the top-ten pager. The page count and the page titles both come from
 * tabTitles, and getItem builds a new fragment for the requested position.
 */
package org.bralazo.hhh.mapspracticewithjson.Toptenfrag;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;

public class TopTenPagerAdapter extends FragmentPagerAdapter {

    // The order fixes the positions: 0 top movies, 1 top grossed, 2 cast.
    private String tabTitles[] = new String[]{"Top Movies", "Top Grossed", "Cast"};

    public TopTenPagerAdapter(Toptenfrag toptenfrag, FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 falls to the default branch, so position 2 gives the cast
        // page.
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
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Valid positions are 0 to 2, matching the indexes of tabTitles.
        return tabTitles[position];
    }
}
