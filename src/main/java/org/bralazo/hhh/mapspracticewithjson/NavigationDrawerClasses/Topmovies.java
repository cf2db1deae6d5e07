/*
 * Shows a movie list whose source is chosen by the "value" extra. "v1" lists a given year and "v2"
 * the current year. "v3" and "v5" list an actor's or a director's films sorted by rating, and "v4"
 * runs a title search. Each branch sets the heading and starts a MovieFetchTask with its URL.
 * populateList binds five of the parallel arrays to a MovieListAdapter, and TopMoviesClickListener
 * later reads all thirteen by position. The saved theme color tints both the status bar and the
 * background.
 */
package org.bralazo.hhh.mapspracticewithjson.NavigationDrawerClasses;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;

import org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass.MovieListAdapter;
import org.bralazo.hhh.mapspracticewithjson.R;
import org.json.JSONArray;

public class Topmovies extends AppCompatActivity{
    /**
     * Parallel arrays: index i in each describes the same movie, so every one must have the same
     * length.
     */
    String[] titles;
    String[] imagePaths;
    String[] descriptions;
    String[] genres;
    String[] releaseDates;
    String[] extractUrls;
    String[] ratings;
    String[] ratingCounts;
    String[] regions;
    String[] runtimes;
    String[] censorRatings;
    String[] countries;                        //Creating array for movie details
    String[] movieIds;
    /**
     * encodedSearch is assigned only in the "v4" branch, and actorName only from the intent.
     */
    String encodedSearch,actorName;
    int color;
    /**
     * Static so TopMoviesClickListener can read it without an instance; each onCreate overwrites
     * it.
     */
    public static String userEmail;
    ProgressDialog progressDialog;
    /**
     * Passed to the detail screen under the "xyz" key.
     */
    String extraPlaceholder="xyz";
    JSONArray movieArray;
    String actorId=null;

    /**
     * Must be called only after the arrays are filled; the adapter shows titles, images, genres,
     * release dates and ratings.
     */
    public void populateList(){

        ListView listview = (ListView) findViewById(R.id.userlist);
        MovieListAdapter mylistadapter = new MovieListAdapter(this,titles,imagePaths,genres,releaseDates,ratings);
        listview.setAdapter(mylistadapter);
        listview.setOnItemClickListener(new TopMoviesClickListener(this));
    }

    /**
     * setStatusBarColor is an API 21 method, and the annotation tells lint that this method
     * targets that level.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topmoviesxml);
        LinearLayout linearLayout=(LinearLayout) findViewById(R.id.topmovieslinearlayout);
        SharedPreferences preferences = getSharedPreferences("MyData", Context.MODE_PRIVATE);
        Window window = this.getWindow();

        // The status bar color set below only takes effect while this flag is on.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color
        color=preferences.getInt("aisa", 0xff1f2f68);
        window.setStatusBarColor(color);
        // The status bar keeps the saved color, while the background gets the blue channel raised
        // by up to 20 without carrying, e.g. blue 250 gains 5.
        linearLayout.setBackgroundColor(color + Math.min(20, 255 - Color.blue(color)));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait....");

        //Fetching StringExtras
        userEmail=preferences.getString("email","N/A");
        TextView toptext=(TextView)findViewById(R.id.toptext);
        // Holds the mode code "v1" to "v5"; it must be present because equals is called on it.
        String emailExtra = getIntent().getStringExtra("value");
        actorId=getIntent().getStringExtra("actorid");
        String searchExtra=getIntent().getStringExtra("search");
        // Falls back to 1951 when no year is given, and is used only by the "v1" branch.
        int yearExtra=getIntent().getIntExtra("year",1951);
        actorName=getIntent().getStringExtra("actorname");

        // Any code outside the five handled here starts no fetch, so the list stays empty.
        if(emailExtra.equals("v3")){

            toptext.setText(actorName);
            StringBuilder url = new StringBuilder("http://api.cinemalytics.in/v2/actor/"+actorId+"" +
                    "/movies/?sortby=rating&auth_token=YOUR_CINEMALYTICS_AUTH_TOKEN");
            MovieFetchTask task=new MovieFetchTask(this);
            task.execute(new String[]{url.toString()});
        }

        else if(emailExtra.equals("v4")) {
               toptext.setText("Search Result");
               try {
                   // URLEncoder turns spaces into '+', e.g. "big hero" becomes "big+hero", so the
                   // title fits the query string.
                   encodedSearch=URLEncoder.encode(searchExtra,"utf-8");
               } catch (UnsupportedEncodingException e) {
                   e.printStackTrace();
               }
               StringBuilder url = new StringBuilder("http://api.cinemalytics.in/v2/movie/title/?value="+encodedSearch+ //Setting URL on StringBuilder
                       "&auth_token=YOUR_CINEMALYTICS_AUTH_TOKEN");
               MovieFetchTask task=new MovieFetchTask(this);
               task.execute(new String[]{url.toString()});
        }
        else if(emailExtra.equals("v5")) {

            toptext.setText(actorName);
            StringBuilder url = new StringBuilder("http://api.cinemalytics.in/v2/director/" + actorId + "" +
                    "/movies/?sortby=rating&auth_token=YOUR_CINEMALYTICS_AUTH_TOKEN");

            MovieFetchTask task = new MovieFetchTask(this);
            task.execute(new String[]{url.toString()});
        }

        else if(emailExtra.equals("v1")) {

               toptext.setText("Movies By Year");
               StringBuilder url = new StringBuilder("http://api.cinemalytics.in/v2/movie/year/"+yearExtra+"" +
                       "/?auth_token=YOUR_CINEMALYTICS_AUTH_TOKEN");
               MovieFetchTask task=new MovieFetchTask(this);
               task.execute(new String[]{url.toString()});
           }
        else if(emailExtra.equals("v2")) {

            Calendar calendar = Calendar.getInstance();
            // Uses the device clock, so "Recent Popular" always means the current calendar year.
            int yy =calendar.get(Calendar.YEAR);    //fetching current year
            toptext.setText("Recent Popular");
            StringBuilder url = new StringBuilder("http://api.cinemalytics.in/v2/movie/year/"+yy+"/?auth_token=YOUR_CINEMALYTICS_AUTH_TOKEN");
            MovieFetchTask task=new MovieFetchTask(this);
            task.execute(new String[]{url.toString()});
        }
           }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog so it does not leak past the activity.
        progressDialog.dismiss();
    }
}
