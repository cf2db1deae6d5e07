/*
 * Feeds YouTube search results to a list. Each custom_row shows the title at a position and the
 * thumbnail of the video id at the same index. The count comes from titles, so videoIds must be at
 * least as long.
 */
package org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import org.bralazo.hhh.mapspracticewithjson.R;

public class VideoListAdapter extends BaseAdapter {
    String[] videoIds;
    String[] titles;
    LayoutInflater inflater;
    AppCompatActivity context;

    public VideoListAdapter(AppCompatActivity context, String[] videoIds, String[] titles) {
        this.context = context;
        this.videoIds = videoIds;
        this.titles = titles;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the video.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View v = inflater.inflate(R.layout.custom_row, viewGroup, false);
        TextView titleText = (TextView) v.findViewById(R.id.list_text);
        titleText.setText(titles[i]);
        ImageView imView = (ImageView) v.findViewById(R.id.list_icon);
        Picasso.with(context).load("https://i.ytimg.com/vi/" + videoIds[i] + "/hqdefault.jpg").into(imView);
        return v;
    }
}
