/*
 * Hosts the search tabs: a ViewPager fed by SearchPagerAdapter, with a TabLayout bound to it and a
 * tab listener attached. A theme color read from shared preferences tints the status bar, the
 * tabs, the title text and the pager background.
 */
package org.bralazo.hhh.mapspracticewithjson.Search;

import android.annotation.TargetApi;
import android.content.Context;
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

public class Search extends AppCompatActivity {

    TabLayout tabLayout;
    ViewPager viewPager;
    String greeting;
    int themeColor;

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        greeting = "hello";
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        SearchPagerAdapter adapter = new SearchPagerAdapter(this, getSupportFragmentManager(),getApplicationContext());

        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side alive, so the tab fragments keep their views and
        // typed text when the user switches tabs.
        viewPager.setOffscreenPageLimit(3);

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setOnTabSelectedListener(new PagerTabListener(this));

        Window w = getWindow();
        // Without this flag, setStatusBarColor below has no visible effect.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        TextView textView = (TextView) findViewById(R.id.viewtext);
        SharedPreferences sharedPreferences = getSharedPreferences("MyData", Context.MODE_PRIVATE);
        // Falls back to the literal default color when the key "aisa" has never been written.
        themeColor = sharedPreferences.getInt("aisa", 0xff1f2f68);
        w.setStatusBarColor(themeColor);
        tabLayout.setBackgroundColor(themeColor);
        textView.setBackgroundColor(themeColor);
        // Adding to the packed ARGB int raises only the low blue byte. The amount is capped so
        // blue never passes 255 and carries into green: blue 250 gets +5, and blue 100 gets +20.
        viewPager.setBackgroundColor(themeColor+Math.min(20, 255-Color.blue(themeColor)));

    }
}
