/*
 * Opens the video player for a tapped song. It passes the video id and title found at the tapped
 * position in Latestsongs' parallel arrays, which LatestSongsLoader fills before the list is
 * built.
 */
package org.bralazo.hhh.mapspracticewithjson.NavigationDrawerClasses;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.bralazo.hhh.mapspracticewithjson.Other.Video_view;

class LatestSongsClickListener implements AdapterView.OnItemClickListener {
    final Latestsongs activity;
    LatestSongsClickListener(Latestsongs a)
    {
        activity=a;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent =new Intent(activity.getApplication(),Video_view.class);
        intent.putExtra("extract",activity.videoIds[i]);
        intent.putExtra("title",activity.titles[i]);
        activity.startActivity(intent);
    }
}
