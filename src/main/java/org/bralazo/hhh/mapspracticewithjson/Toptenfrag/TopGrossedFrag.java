package org.bralazo.hhh.mapspracticewithjson.Toptenfrag;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass.MovieListAdapter;
import org.bralazo.hhh.mapspracticewithjson.R;

/**
 * Same parallel arrays as TopMoviesFrag, filled by TopGrossedTask. Unlike there, no progress
 * dialog or loading view is set up here.
 */
public class TopGrossedFrag extends Fragment {

    ProgressDialog progressDialog;
    String[] titles;
    String[] posterPaths;
    String[] descriptions;
    String[] ratingCounts;
    String[] ratings;
    String[] regions;
    String[] runtimes;
    String[] ids;
    String[] genres;
    String[] countries;
    String[] releaseDates;
    String[] trailerLinks;
    String[] censorRatings;
    /**
     * Static and separate from TopMoviesFrag.userEmail, though both read "email" from "MyData". It
     * is "N/A" when that key is absent.
     */
    public static String userEmail;
    String extraValue = "xyz";
    boolean isConnected = true;
    boolean isDataReady = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.topten2, container, false);
        // Every creation starts the download, a restored one too, as the rows are not kept in
        // the state.
        StringBuilder urlString = new StringBuilder();

        urlString.append("https://api.cinemalytics.in/v2/analytics/TopGrossedMovies/?auth_token=YOUR_AUTH_TOKEN");

        // we made a separete class for connecting HTTP
        TopGrossedTask myRequest = new TopGrossedTask(this);
        myRequest.execute(urlString.toString());

        SharedPreferences preferences = getActivity().getSharedPreferences("MyData", Context.MODE_PRIVATE);

        userEmail = preferences.getString("email", "N/A");




        return v;
    }


    public void populateList() {

        ListView list = (ListView) getActivity().findViewById(R.id.userlist2);

        MovieListAdapter ad = new MovieListAdapter(TopGrossedFrag.this, titles, posterPaths, genres, releaseDates, ratings);
        list.setAdapter(ad);

        // Adding Listener on Item of ListView for redirection on Another Activity

        list.setOnItemClickListener(new TopGrossedClickListener(this));

    }
}
