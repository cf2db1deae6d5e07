/*
 * Opens Video_view to play this movie's trailer.
 */
package org.bralazo.hhh.mapspracticewithjson.DetailFrag;

import android.content.Intent;
import android.view.View;

import org.bralazo.hhh.mapspracticewithjson.Other.Video_view;

class PlayTrailerListener implements View.OnClickListener {
    final MovieDetailsFrag activity;

    PlayTrailerListener(MovieDetailsFrag a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Video_view.class);
        // Video_view appends extract to its embed URL, so here it carries the video key exactly as
        // given in extractURL.
        intent.putExtra("extract", activity.getIntent().getStringExtra("extractURL"));
        intent.putExtra("title", activity.getIntent().getStringExtra("title"));
        activity.startActivity(intent);
    }
}
