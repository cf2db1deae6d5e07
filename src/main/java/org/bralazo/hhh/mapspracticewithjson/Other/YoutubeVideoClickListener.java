/*
 * Opens Video_view for the tapped search result, passing its video id as extract and its title.
 */
package org.bralazo.hhh.mapspracticewithjson.Other;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class YoutubeVideoClickListener implements AdapterView.OnItemClickListener {
    final YoutubeVideoShow activity;

    YoutubeVideoClickListener(YoutubeVideoShow a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(activity, Video_view.class);
        // i indexes videoIds and titles alike, in the order VideoListAdapter draws the rows.
        intent.putExtra("extract", activity.videoIds[i]);
        intent.putExtra("title", activity.titles[i]);
        activity.startActivity(intent);
    }
}
