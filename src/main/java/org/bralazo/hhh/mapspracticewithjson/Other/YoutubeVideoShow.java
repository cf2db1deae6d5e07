/*
 * Shows YouTube search results for the data extra, tinted with the stored accent colour.
 * VideoSearchTask fills videoIds and titles and then calls populateList, which binds them to the
 * list along with the click listener.
 */
package org.bralazo.hhh.mapspracticewithjson.Other;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass.VideoListAdapter;
import org.bralazo.hhh.mapspracticewithjson.R;

public class YoutubeVideoShow extends AppCompatActivity {

    String[] videoIds, titles;
    ProgressDialog progressDialog;

    public void populateList() {
        ListView listview = (ListView) findViewById(R.id.listsongs);
        listview.setAdapter(new VideoListAdapter(this, videoIds, titles));
        listview.setOnItemClickListener(new YoutubeVideoClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag3);

        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.frag3layout);
        int color = getSharedPreferences("MyData", Context.MODE_PRIVATE).getInt("aisa", 0xff1f2f68);
        // Raises only the blue channel, by up to 20, without carrying into green. The default
        // 0xff1f2f68 has blue 104, so 20 is added; a blue of 250 gets 5 and reaches 255.
        relativeLayout.setBackgroundColor(color + Math.min(20, 255 - Color.blue(color)));
        findViewById(R.id.loading).setVisibility(View.GONE);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait....");
        new VideoSearchTask(this).execute(new String[]{getIntent().getStringExtra("data")});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed so the dialog does not outlive the activity's window.
        progressDialog.dismiss();
    }
}
