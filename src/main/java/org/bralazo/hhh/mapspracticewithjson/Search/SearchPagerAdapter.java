package org.bralazo.hhh.mapspracticewithjson.Search;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;

public class SearchPagerAdapter extends FragmentPagerAdapter {
    final Search search;

    /**
     * The order fixes the positions: 0 movies, 1 music, 2 person. getCount() returns its length, 3, so
     * getItem() and getPageTitle() are asked only for 0 to 2.
     */
    private String tabTitles[] = new String[]{"Movies","Music","Person"};

    public SearchPagerAdapter(Search search, FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.search=search;
    }

    // fragment shown for the tab at this position
    @Override
    public Fragment getItem(int position) {
        Fragment f;
        switch (position){
            case 0:
                f = new MovieSearchFragment(this,search.greeting,search.themeColor);
                break;

            case 1:
                f = new MusicSearchFragment(this,search.greeting);
                break;

            case 2:
                f = new PersonSearchFragment(this,search.greeting);
                break;

            // Any other position also gets a person fragment, so getItem() never returns null.
            default:
                f = new PersonSearchFragment(this,search.greeting);
                break;
        }
        return f;
    }

    // number of tabs
    @Override
    public int getCount() {
        return tabTitles.length;
    }

    // title of the tab at this position
    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
