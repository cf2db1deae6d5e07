/*
 * An activity that shows the top-ten lists as swipeable pages under tabs and tints its chrome with
 * a stored theme colour. onCreate builds the pager from TopTenPagerAdapter, ties the TabLayout to
 * it and installs TopTenTabListener. It then colours the status bar, the tabs, the pager and two
 * header texts from the "aisa" preference.
 */
package org.bralazo.hhh.mapspracticewithjson.Toptenfrag;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import org.bralazo.hhh.mapspracticewithjson.R;

public class Toptenfrag extends AppCompatActivity {

    TabLayout tabLayout;
    ViewPager viewPager;
    int themeColor;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moviedetails);

        viewPager = (ViewPager) findViewById(R.id.viewPager);

        TopTenPagerAdapter pagerAdapter = new TopTenPagerAdapter(this, getSupportFragmentManager(), getApplicationContext());
        viewPager.setAdapter(pagerAdapter);

        // Up to five pages on each side of the current one stay attached, so swiping between them
        // does not recreate their views.
        viewPager.setOffscreenPageLimit(5);


        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        // setupWithViewPager creates the tabs from the adapter's page count and titles.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.setOnTabSelectedListener(new TopTenTabListener(this));

        Window window = this.getWindow();

// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        TextView toptext = (TextView) findViewById(R.id.toptextfrag);
        TextView viewtext = (TextView) findViewById(R.id.viewtext);
            SharedPreferences sharedPreferences = getSharedPreferences("MyData", MODE_PRIVATE);
            // A stored "aisa" value is used as it is; the default is opaque.
            themeColor = sharedPreferences.getInt("aisa",0XFF1F2F68);
            // setStatusBarColor needs API 21, and the window flag added above is required for this
            // colour to be drawn.
            window.setStatusBarColor(themeColor);
            tabLayout.setBackgroundColor(themeColor);
            // Adds up to 20 to the blue byte: 0xFF1F2F68 gives 0xFF1F2F7C. It stops at 0xFF rather
            // than carry into green.
            viewPager.setBackgroundColor(themeColor + Math.min(20, 255 - Color.blue(themeColor)));
            toptext.setBackgroundColor(themeColor);
            viewtext.setBackgroundColor(themeColor);
    }

}
