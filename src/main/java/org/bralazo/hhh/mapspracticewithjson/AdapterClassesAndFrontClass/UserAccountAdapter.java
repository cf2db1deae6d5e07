/*
 * List adapter for a signed-in user's favourites screen. Each row shows a title, poster, genre,
 * release date and rating from five parallel arrays and has a remove button. If the device is
 * online when a row is drawn, the button gets a RemoveFavouriteListener for that row. That
 * listener calls removeFavourite with this adapter's email and the row's title. removeFavourite
 * then runs a RemoveFavouriteTask with those two strings.
 */
package org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import org.bralazo.hhh.mapspracticewithjson.LoginRegistrationAndFavroit.UserAccount;
import org.bralazo.hhh.mapspracticewithjson.Other.NetworkChecker;
import org.bralazo.hhh.mapspracticewithjson.R;

public class UserAccountAdapter extends BaseAdapter {
    String[] titles;
    String[] images;
    String[] genres;
    String[] releaseDates;
    String[] imdbRatings;
    /**
     * The user's email, sent with every removal request.
     */
    String email;
    LayoutInflater inflater;
    AppCompatActivity context;
    ProgressDialog loadingDialog;
    String selectedKey;


    public UserAccountAdapter(UserAccount v2, String[] titles, String[] images, String[] genres, String[] releaseDates, String[] imdbRatings, String userEmail) {
        this.context = v2;
        this.titles = titles;
        this.images = images;
        this.genres = genres;
        this.releaseDates = releaseDates;
        this.imdbRatings = imdbRatings;
        this.email = userEmail;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The row count follows titles, so the other four arrays must be at least as long.
        return titles.length;
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        View v = inflater.inflate(R.layout.customlistviewuser, viewGroup, false);
        // A new ProgressDialog replaces loadingDialog for each row drawn, so the field holds the
        // one from the most recent row.
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setMessage("Please wait....");
        TextView titleText = (TextView) v.findViewById(R.id.list_text);
        titleText.setText(titles[i]);
        ImageView imView = (ImageView) v.findViewById(R.id.imglist);
        Picasso.with(context).load(images[i]).into(imView);
        TextView trendList = (TextView) v.findViewById(R.id.listgenre);
        trendList.setText(genres[i]);

        TextView releaseList = (TextView) v.findViewById(R.id.listreleasedate);
        releaseList.setText(releaseDates[i]);

        TextView ratingList = (TextView) v.findViewById(R.id.listimdb);
        ratingList.setText(imdbRatings[i]);

        Button remove = (Button) v.findViewById(R.id.remove);
        // Connectivity is checked for each row as it is drawn; an offline row keeps a button with
        // no listener and shows a toast, once for each such row.
        Boolean net = (new NetworkChecker(context)).isConnected();
        if (net) {
            remove.setOnClickListener(new RemoveFavouriteListener(this, i));
        } else {

            Toast.makeText(context, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        }

        return v;
    }


    final void removeFavourite(String email, String id) {
        RemoveFavouriteTask task = new RemoveFavouriteTask(this);
        // The task receives the email at index 0 and the title, passed in as id, at index 1.
        String[] params = new String[2];
        params[0] = email;
        params[1] = id;
        task.execute(params);

    }


}
