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
import android.widget.TextView;

import org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass.MovieListAdapter;
import org.bralazo.hhh.mapspracticewithjson.R;

/**
 * Each index holds one movie across all the parallel String arrays. TopMoviesTask fills them and
 * calls populateList, and TopMoviesClickListener reads them by row position.
 */
public class TopMoviesFrag extends Fragment {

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
     * Static, so every TopMoviesFrag shares it, and each fresh creation overwrites it.
     */
    public static String userEmail;
    String extraValue = "xyz";
    TextView loadingView;
    boolean isConnected = true;
    boolean isDataReady = true;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.topten1, container, false);
        // Every creation starts the download, a restored one too, as the rows are not kept in
        // the state.
        StringBuilder urlString = new StringBuilder();

        urlString.append("https://api.cinemalytics.in/v2/analytics/TopMovies/?auth_token=YOUR_AUTH_TOKEN");

        //we will show a progress bar that user should wait for loading of his results


        progressDialog = new ProgressDialog(getActivity());

        progressDialog.setMessage("Please wait....");

        // we made a separete class for connecting HTTP
        TopMoviesTask myRequest = new TopMoviesTask(this);
        // execute() runs onPreExecute before it returns, so the dialog is assigned before this
        // call for onPreExecute to show it.
        myRequest.execute(urlString.toString());
        loadingView = (TextView) v.findViewById(R.id.topten1frag);

        SharedPreferences preferences = getActivity().getSharedPreferences("MyData", Context.MODE_PRIVATE);

        // "N/A" when no email was stored in "MyData".
        userEmail = preferences.getString("email", "N/A");




        return v;
    }


    public void populateList() {

        ListView list = (ListView) getActivity().findViewById(R.id.userlist1);

        MovieListAdapter ad = new MovieListAdapter(TopMoviesFrag.this, titles, posterPaths, genres, releaseDates, ratings);
        list.setAdapter(ad);

        // Adding Listener on Item of ListView for redirection on Another Activity

        list.setOnItemClickListener(new TopMoviesClickListener(this));

    }
}
