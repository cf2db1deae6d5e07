/*
 * Plays one YouTube video in a WebView; PlayTrailerListener and YoutubeVideoClickListener both
 * start it.
 */
package org.bralazo.hhh.mapspracticewithjson.Other;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.TextView;

import org.bralazo.hhh.mapspracticewithjson.R;

/**
 * Plays the YouTube video whose key comes as "extract" in its embed page, under the "title".
 */
public class Video_view extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_view);
        TextView titleView = (TextView) findViewById(R.id.videotitle);
        titleView.setText(getIntent().getStringExtra("title"));
        WebView webView = (WebView) findViewById(R.id.videoweb);
        // JavaScript is switched on for the embedded player page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("extract"));
    }
}
