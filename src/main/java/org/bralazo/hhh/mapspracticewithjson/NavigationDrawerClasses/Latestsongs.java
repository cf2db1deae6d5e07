/*
 * Lists songs chosen by the "value" intent extra: "s1" fetches the latest songs and "s2" fetches
 * the songs of the singer given in "singerid". onCreate builds the URL and starts
 * LatestSongsLoader. The loader fills videoIds and titles and then calls populateList.
 * LatestSongsClickListener reads the same arrays by tapped position.
 */
package org.bralazo.hhh.mapspracticewithjson.NavigationDrawerClasses;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass.VideoListAdapter;
import org.bralazo.hhh.mapspracticewithjson.R;

public class Latestsongs extends AppCompatActivity {

    /**
     * These are parallel arrays, so the same index names the same song in both.
     */
    String[] videoIds,titles;
    ProgressDialog progressDialog;
    StringBuilder url;
    String dataExtra,singerId;
    int savedColor;
    /**
     * Replaced in onCreate by the intent extra, which must be present because equals is called on
     * it.
     */
    String value="s0";
    TextView loadingText;

    /**
     * Must run only after the loader has filled both arrays, because the adapter and click
     * listener read them.
     */
    public void populateList() {
        ListView listview = (ListView) findViewById(R.id.listsongs);
        listview.setAdapter(new VideoListAdapter(this,videoIds,titles));
        listview.setOnItemClickListener(new LatestSongsClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag3);

        RelativeLayout relativeLayout=(RelativeLayout)findViewById(R.id.frag3layout);
        savedColor=getSharedPreferences("MyData",Context.MODE_PRIVATE).getInt("aisa", 0xff1f2f68);
        // Lightens the saved color's blue channel by up to 20 without passing 255, e.g. blue 240
        // gains 15, so the sum never carries into green.
        relativeLayout.setBackgroundColor(savedColor+Math.min(20, 255-Color.blue(savedColor)));

        loadingText=(TextView)findViewById(R.id.loading);
        loadingText.setVisibility(View.GONE);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait....");
        dataExtra = getIntent().getStringExtra("data");
        value=getIntent().getStringExtra("value");
        singerId=getIntent().getStringExtra("singerid");
        // Only "s1" and "s2" assign url; any other value leaves it null when it is read below.
        if(value.equals("s1")) {

            url = new StringBuilder("http://api.cinemalytics.in/v2/song/latest-songs/?auth_token=YOUR_CINEMALYTICS_AUTH_TOKEN");
        }
        else if(value.equals("s2")){
            url= new StringBuilder("http://api.cinemalytics.in/v2/singer/"+singerId+"/songs/?auth_token=YOUR_CINEMALYTICS_AUTH_TOKEN");

        }
        LatestSongsLoader loader=new  LatestSongsLoader(this);
        loader.execute(new String[]{url.toString()});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity window.
        progressDialog.dismiss();
    }
}
