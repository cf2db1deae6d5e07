/*
 * Feeds a list of cast members to an AdapterView. Three parallel arrays hold each person's name,
 * rating text and picture URL, and getView builds one cast_row per position from the same index in
 * each array. The fragment constructor only resolves the fragment's activity and then defers to
 * the context constructor.
 */
package org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import org.bralazo.hhh.mapspracticewithjson.R;

public class CastListAdapter extends BaseAdapter {
    /**
     * Parallel with ratings and pictures. Its length sets getCount, so the other two arrays need
     * at least as many entries.
     */
    String[] names;
    String[] ratings;
    String[] pictures;
    LayoutInflater inflater;
    Context context;

    public CastListAdapter(Context context, String[] names, String[] ratings, String[] pictures) {
        this.context = context;
        this.names = names;
        this.ratings = ratings;
        this.pictures = pictures;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public CastListAdapter(Fragment fragment, String[] names, String[] ratings, String[] pictures) {
        // getActivity is null until the fragment is attached, so this constructor expects an
        // attached fragment.
        this(fragment.getActivity(), names, ratings, pictures);
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the cast data.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new cast_row is inflated on each call; the view argument is not reused. Picasso then
        // loads the picture into the row asynchronously.
        View v = inflater.inflate(R.layout.cast_row, viewGroup, false);
        TextView nameText = (TextView) v.findViewById(R.id.cast_name);
        nameText.setText(names[i]);
        TextView ratingText = (TextView) v.findViewById(R.id.cast_rating);
        ratingText.setText(ratings[i]);
        ImageView picture = (ImageView) v.findViewById(R.id.cast_pic);
        Picasso.with(context).load(pictures[i]).into(picture);
        return v;
    }
}
