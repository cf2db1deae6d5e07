/*
 * Runs the app's front screen: it decides from the stored weekday and time-of-day group whether to
 * fetch four movie feeds over the network or reuse the JSON cached in the "MyData" preferences.
 * Each load method parses one feed into the shared static parallel arrays and then builds a
 * MovieAdapter from them for one horizontal row. Because every load replaces those arrays, they
 * end up holding whichever feed was parsed last, and that is what openListActivity and the row
 * adapters built later read. loadUpcomingMovies also writes the feeds, day and group back to
 * preferences, and the next launch compares against those values.
 */
package org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.facebook.login.widget.ProfilePictureView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bralazo.hhh.mapspracticewithjson.R;
import org.bralazo.hhh.mapspracticewithjson.Other.ListClas;
import org.bralazo.hhh.mapspracticewithjson.Other.NetworkChecker;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FrontPage extends AppCompatActivity {

    /**
     * Read from the "email" preference in onCreate, with "N/A" when absent, and copied into every
     * Movie that buildMovieList makes.
     */
    public static String userEmail;
    ActionBarDrawerToggle drawerToggle;
    DrawerLayout drawerLayout;
    private RecyclerView datasRecyclerView;
    private RecyclerView upcomingRecyclerView;
    private RecyclerView releasedRecyclerView;
    SearchView searchView;
    Button hamburgerButton;
    NavigationView navigationView;
    ImageView thumbnail;
    ProgressDialog progressDialog;
    String trailerLink;
    String trailerKey;
    String movieJson = "";
    String datasJson = "";
    String upcomingJson = "";
    String trendingJson = "";
    /**
     * Replaced in onCreate by the stored "aisa" colour, with 0xff1f2f68 as the default, and
     * replaced again when a palette colour is taken from the trailer thumbnail.
     */
    int accentColor = 0;
    int savedDay = 9;
    /**
     * Set to 1 on the cache paths in onCreate so that loadTrendingMovies skips taking a colour
     * from the thumbnail. On the fetch path it stays 0.
     */
    int fromCache = 0;
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    /**
     * This start value and currentGroup's are overwritten in onCreate before they are compared,
     * and each holds 0 or 1 once computed.
     */
    int savedGroup = 99;
    int currentGroup = 77;
    int currentDay;
    Bitmap cachedBitmap = null;
    String profileId;
    String extraText;
    String query;
    Button netCheckButton;
    View headerView;
    boolean backPressed = false;
    Button seeAllButton;
    Calendar calendar;
    int hourOfDay;
    /**
     * Parallel arrays: index i across all of them describes the same movie. Each load method
     * replaces them with new arrays sized to its feed, so they are not stable between loads.
     */
    public static String[] titles;
    public static String[] posterPaths;
    public static String[] descriptions;
    public static String[] genres;
    public static String[] releaseDates;
    public static String[] ratings;
    public static String[] ratingCounts;
    public static String[] regions;
    public static String[] runtimes;
    public static String[] trailerLinks;
    public static String[] countries;
    public static String[] censorRatings;
    public static String[] ids;
    /**
     * Copies index i of every shared array into a new Movie. Adapters that are already built keep
     * their own list even after a later load replaces the arrays.
     */
    public static List buildMovieList() {

        List movies = new ArrayList();

        // The loop stops at the shortest array. For example, 10 titles but 9 ids give 9 movies, so
        // a length mismatch drops items instead of throwing.
        for (int i = 0; i < titles.length && i < descriptions.length && i < posterPaths.length && i < trailerLinks.length && i < genres.length && i < releaseDates.length && i < ratings.length && i < ratingCounts.length && i < regions.length && i < runtimes.length && i < censorRatings.length && i < countries.length && i < ids.length; i++) {
            Movie item = new Movie();
            item.title = titles[i];
            item.posterPath = posterPaths[i];
            item.description = descriptions[i];
            item.genres = genres[i];
            item.releaseDate = releaseDates[i];
            item.ratings = ratings[i];
            item.trailerLink = trailerLinks[i];
            item.ratingCounts = ratingCounts[i];
            item.region = regions[i];
            item.runtime = runtimes[i];
            item.censorRating = censorRatings[i];
            item.country = countries[i];
            item.id = ids[i];
            item.email = userEmail;

            movies.add(item);
        }

        return movies;
    }

    /**
     * Hands ListClas five of the shared arrays, wrapped in a Bundle under the extra "b". They
     * contain whichever feed was loaded most recently.
     */
    public void openListActivity() {
        Intent intent = new Intent(this, ListClas.class);
        Bundle bund = new Bundle();

        bund.putStringArray("titlearray", titles);
        bund.putStringArray("poster_path", posterPaths);
        bund.putStringArray("genre", genres);
        bund.putStringArray("ReleaseDate", releaseDates);
        bund.putStringArray("Rating", ratings);

        intent.putExtra("b", bund);
        startActivity(intent);
    }

    /**
     * Parses trendingJson. The entry for today's weekday supplies the header trailer thumbnail and
     * its click handler, and every entry fills the shared arrays for the row with id recyclerview.
     * The method also dismisses the progress dialog that onCreate shows while fetching.
     */
    public void loadTrendingMovies() {
        if (movieJson != null) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            JSONArray original_title;
            try {
                original_title = new JSONArray(trendingJson);

                // DAY_OF_WEEK runs 1–7 (Sunday = 1), so this reads index 0–6; a shorter feed gives
                // its last entry.
                int todayIndex = Math.min(currentDay, original_title.length()) - 1;
                // An empty feed gives min(day, 0) - 1 = -1. getJSONObject then throws
                // JSONException, the catch below takes it, and the thumbnail and row stay unset.
                JSONObject objIndex = original_title.getJSONObject(todayIndex);
                trailerLink = objIndex.getString("TrailerLink");

                String todayTitle = objIndex.getString("OriginalTitle");

                String regExp = "/.*(?:youtu.be\\/|v\\/|u/\\w/|embed\\/|watch\\?.*&?v=)";

                // If the pattern finds nothing, the key stays the whole link and is put into the
                // thumbnail URL as it is.
                trailerKey = trailerLink;

                Pattern pattern = Pattern.compile(regExp);
                Matcher matcher = pattern.matcher(trailerLink);
                if (matcher.find()) {
                    int index = matcher.end();
                    // This needs at least 11 characters after the marker. Fewer would throw
                    // StringIndexOutOfBoundsException, which the JSONException catch does not
                    // cover.
                    trailerKey = trailerKey.substring(index, index + 11);
                }


                //==load trending thumbnail imageview===========
                thumbnail = (ImageView) findViewById(R.id.thumbnail);
                // The high-quality thumbnail for a video is served at this fixed path built from
                // its 11-character key.
                Picasso.with(getApplicationContext())
                        .load("https://i.ytimg.com/vi/" + trailerKey + "/hqdefault.jpg")
                        .into(thumbnail);


                //==set onclick listener on trending thumbnail================
                thumbnail.setOnClickListener(new TrailerClickListener(this, todayTitle));


                //============on below line our code for load trending  and details=====================>
                titles = new String[original_title.length()];
                // New arrays replace the previous feed's arrays, and Movies built earlier keep
                // their old values.
                posterPaths = new String[original_title.length()];
                descriptions = new String[original_title.length()];
                genres = new String[original_title.length()];
                releaseDates = new String[original_title.length()];
                trailerLinks = new String[original_title.length()];
                ratings = new String[original_title.length()];
                ratingCounts = new String[original_title.length()];
                regions = new String[original_title.length()];
                runtimes = new String[original_title.length()];
                censorRatings = new String[original_title.length()];
                countries = new String[original_title.length()];
                ids = new String[original_title.length()];

                String longTrailerLink, regExpShort;

                // Every record must carry all of these keys. getString throws JSONException on a
                // missing key, which stops the whole row from being built.
                for (int i = 0; i < original_title.length(); ++i) {
                    JSONObject rec = original_title.getJSONObject(i);
                    titles[i] = rec.getString("OriginalTitle");
                    posterPaths[i] = rec.getString("PosterPath");
                    genres[i] = rec.getString("Genre");
                    releaseDates[i] = rec.getString("ReleaseDate");
                    ratings[i] = rec.getString("Rating");
                    ratingCounts[i] = rec.getString("RatingCount");
                    regions[i] = rec.getString("Region");
                    runtimes[i] = rec.getString("Runtime");
                    trailerLinks[i] = rec.getString("TrailerLink");
                    censorRatings[i] = rec.getString("CensorRating");
                    countries[i] = rec.getString("Country");
                    ids[i] = rec.getString("Id");

                    // The same extraction as for the header trailer is done per record. On a
                    // match, trailerLinks[i] holds only the 11-character key; otherwise it keeps
                    // the full link.
                    longTrailerLink = trailerLinks[i];


                    regExpShort = "/.*(?:youtu.be\\/|v\\/|u/\\w/|embed\\/|watch\\?.*&?v=)";



                    Pattern patternShort = Pattern.compile(regExpShort);
                    Matcher matcherShort = patternShort.matcher(longTrailerLink);
                    if (matcherShort.find()) {
                        int index = matcherShort.end();
                        // After this line the field holds a key rather than a URL for matched
                        // links, and code reading trailerLinks sees either form.
                        trailerLinks[i] = trailerLinks[i].substring(index, index + 11);
                    }
                    // Read after the key extraction, so a link too short for the substring stops
                    // the loop before the description is stored.
                    descriptions[i] = rec.getString("Description");


                }

                // Only freshly fetched data recolours the screen. The cache paths keep the colour
                // already stored under "aisa".
                if (fromCache == 0) {
                    //============getting color from thumbnail using either bitmap of imageview or url================>
                    Bitmap bitmap = null;
                    Toast.makeText(this, "enter in bitmap", Toast.LENGTH_SHORT).show();
                    // If the image view already has a drawable, its bitmap is used. Otherwise
                    // PosterColourTask downloads today's poster in the background.
                    if (thumbnail.getDrawable() != null) {
                        Log.e("loading from thumbnail", "success");
                        // This cast requires the drawable Picasso placed to be a BitmapDrawable.
                        bitmap = ((BitmapDrawable) thumbnail.getDrawable()).getBitmap();

                    } else {
                        Log.e("loading from url", "nope");
                        // Uses posterPaths[todayIndex], which the loop above has already filled.
                        // The bitmap stays null, so the block below is skipped on this path.
                        new PosterColourTask(this).execute(posterPaths[todayIndex]);
                    }
                    // no bitmap yet, so the stored colour is kept until PosterColourTask sets one
                    if (bitmap != null) {
                        Bitmap cBitmap = Bitmap.createBitmap(bitmap);
                        Palette p = Palette.from(cBitmap).generate();
                        // Falls back to 0xff1f2f68 when the palette finds no vibrant swatch.
                        accentColor = p.getVibrantColor(0xff1f2f68);
                        // Only staged on the editor. It reaches storage when a later commit on
                        // preferencesEditor runs, such as the one in loadUpcomingMovies.
                        preferencesEditor.putInt("aisa", accentColor);
                        // setStatusBarColor exists from API 21 on. On older devices the drawer
                        // background is also left unchanged, because it sits inside this check.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            Window window = getWindow();
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            window.setStatusBarColor(accentColor);
                            drawerLayout.setBackgroundColor(accentColor);
                        }
                    }
                }


                // Turns off every StrictMode check for the calling thread, so disk or network work
                // on it is not reported.
                StrictMode.ThreadPolicy policy =
                        new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);

                //=============on below line our calling of trending  recyclerview and adapter=======================>
                releasedRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
                // The adapter gets its own Movie list from the arrays just filled, before another
                // load replaces them.
                MovieAdapter adapter = new MovieAdapter(this, buildMovieList());
                LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                releasedRecyclerView.setLayoutManager(layout);
                releasedRecyclerView.setAdapter(adapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Stores the current day, the time group and all four JSON strings, which onCreate compares on
     * the next launch, then fills the shared arrays from upcomingJson for the row with id
     * recyclerviewtop.
     */
    public void loadUpcomingMovies() {
        if (trendingJson != null) {

            // Calendar.HOUR is the 12-hour field, 0 to 11. For example, 14:30 gives 2, so group 0,
            // and 19:00 gives 7, so group 1. Group 0 therefore covers 00:00–05:59 and 12:00–17:59.
            hourOfDay = calendar.get(Calendar.HOUR);

            if (hourOfDay < 6) {
                savedGroup = 0;
            } else {
                savedGroup = 1;
            }
            // Taken from the Calendar created in onCreate, so the saved day and group are those of
            // the time the activity was created.
            savedDay = calendar.get(Calendar.DAY_OF_WEEK);
            preferencesEditor.putInt("today", savedDay);
            preferencesEditor.putString("data", movieJson);
            preferencesEditor.putString("datas", datasJson);
            preferencesEditor.putString("upcomingdata", upcomingJson);
            preferencesEditor.putString("toptrending", trendingJson);
            preferencesEditor.putInt("group", savedGroup);
            // commit() writes synchronously and also flushes any colour staged under "aisa"
            // earlier.
            preferencesEditor.commit();


            JSONArray original_title;
            try {
                // A cached default of "N/A" is not a JSON array, so this throws JSONException and
                // the row is left empty.
                original_title = new JSONArray(upcomingJson);

                titles = new String[original_title.length()];
                posterPaths = new String[original_title.length()];
                descriptions = new String[original_title.length()];
                genres = new String[original_title.length()];
                releaseDates = new String[original_title.length()];
                trailerLinks = new String[original_title.length()];
                ratings = new String[original_title.length()];
                ratingCounts = new String[original_title.length()];
                regions = new String[original_title.length()];
                runtimes = new String[original_title.length()];
                censorRatings = new String[original_title.length()];
                countries = new String[original_title.length()];
                ids = new String[original_title.length()];

                String longTrailerLink, regExpShort;

                for (int i = 0; i < original_title.length(); ++i) {
                    JSONObject rec = original_title.getJSONObject(i);
                    titles[i] = rec.getString("OriginalTitle");
                    posterPaths[i] = rec.getString("PosterPath");
                    descriptions[i] = rec.getString("Description");
                    genres[i] = rec.getString("Genre");
                    releaseDates[i] = rec.getString("ReleaseDate");
                    ratings[i] = rec.getString("Rating");
                    ratingCounts[i] = rec.getString("RatingCount");
                    regions[i] = rec.getString("Region");
                    trailerLinks[i] = rec.getString("TrailerLink");
                    runtimes[i] = rec.getString("Runtime");
                    censorRatings[i] = rec.getString("CensorRating");
                    countries[i] = rec.getString("Country");
                    ids[i] = rec.getString("Id");

                    longTrailerLink = trailerLinks[i];


                    regExpShort = "/.*(?:youtu.be\\/|v\\/|u/\\w/|embed\\/|watch\\?.*&?v=)";



                    Pattern patternShort = Pattern.compile(regExpShort);
                    Matcher matcherShort = patternShort.matcher(longTrailerLink);
                    if (matcherShort.find()) {
                        int index = matcherShort.end();
                        // The same 11-character key extraction is applied as in the other loaders.
                        trailerLinks[i] = trailerLinks[i].substring(index, index + 11);
                    }

                }

                // The same thread policy is applied again here, so it holds even when this method
                // runs alone.
                StrictMode.ThreadPolicy policy =
                        new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);

                // This row is filled from upcomingJson.
                upcomingRecyclerView = (RecyclerView) findViewById(R.id.recyclerviewtop);
                MovieAdapter adapter = new MovieAdapter(this, buildMovieList());
                LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                upcomingRecyclerView.setLayoutManager(layout);
                upcomingRecyclerView.setAdapter(adapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Fills the shared arrays from movieJson and shows them in the row with id recyclerview2.
     */
    public void loadReleasedMovies() {
        if (movieJson != null) {
            JSONArray original_title;
            try {
                original_title = new JSONArray(movieJson);
                titles = new String[original_title.length()];
                posterPaths = new String[original_title.length()];
                descriptions = new String[original_title.length()];
                genres = new String[original_title.length()];
                releaseDates = new String[original_title.length()];
                trailerLinks = new String[original_title.length()];
                ratings = new String[original_title.length()];
                ratingCounts = new String[original_title.length()];
                regions = new String[original_title.length()];
                runtimes = new String[original_title.length()];
                censorRatings = new String[original_title.length()];
                countries = new String[original_title.length()];
                ids = new String[original_title.length()];

                String longTrailerLink, regExpShort;

                for (int i = 0; i < original_title.length(); ++i) {
                    JSONObject rec = original_title.getJSONObject(i);
                    titles[i] = rec.getString("OriginalTitle");
                    posterPaths[i] = rec.getString("PosterPath");
                    descriptions[i] = rec.getString("Description");
                    genres[i] = rec.getString("Genre");
                    releaseDates[i] = rec.getString("ReleaseDate");
                    ratings[i] = rec.getString("Rating");
                    ratingCounts[i] = rec.getString("RatingCount");
                    regions[i] = rec.getString("Region");
                    trailerLinks[i] = rec.getString("TrailerLink");
                    runtimes[i] = rec.getString("Runtime");
                    censorRatings[i] = rec.getString("CensorRating");
                    countries[i] = rec.getString("Country");
                    ids[i] = rec.getString("Id");

                    longTrailerLink = trailerLinks[i];


                    regExpShort = "/.*(?:youtu.be\\/|v\\/|u/\\w/|embed\\/|watch\\?.*&?v=)";



                    Pattern patternShort = Pattern.compile(regExpShort);
                    Matcher matcherShort = patternShort.matcher(longTrailerLink);
                    if (matcherShort.find()) {
                        int index = matcherShort.end();
                        // A matched link is replaced by its 11-character key, and an unmatched one
                        // keeps its full text.
                        trailerLinks[i] = trailerLinks[i].substring(index, index + 11);
                    }

                }

                StrictMode.ThreadPolicy policy =
                        new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);

                // This stores the recyclerview2 view in the upcomingRecyclerView field, the same
                // field loadUpcomingMovies sets, so the field refers to whichever of the two ran
                // last.
                upcomingRecyclerView = (RecyclerView) findViewById(R.id.recyclerview2);
                MovieAdapter adapter = new MovieAdapter(this, buildMovieList());
                LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                upcomingRecyclerView.setLayoutManager(layout);
                upcomingRecyclerView.setAdapter(adapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Fills the shared arrays from datasJson, the second URL's feed when fetched or the "datas"
     * preference from the cache, for the row with id recyclerview3.
     */
    public void loadDatasMovies() {
        if (movieJson != null) {
            JSONArray original_title;
            try {
                original_title = new JSONArray(datasJson);
                titles = new String[original_title.length()];
                posterPaths = new String[original_title.length()];
                descriptions = new String[original_title.length()];
                genres = new String[original_title.length()];
                releaseDates = new String[original_title.length()];
                ratings = new String[original_title.length()];
                ratingCounts = new String[original_title.length()];
                trailerLinks = new String[original_title.length()];
                regions = new String[original_title.length()];
                runtimes = new String[original_title.length()];
                censorRatings = new String[original_title.length()];
                countries = new String[original_title.length()];
                ids = new String[original_title.length()];

                String longTrailerLink, regExpShort;

                for (int i = 0; i < original_title.length(); ++i) {
                    JSONObject rec = original_title.getJSONObject(i);
                    titles[i] = rec.getString("OriginalTitle");
                    posterPaths[i] = rec.getString("PosterPath");
                    descriptions[i] = rec.getString("Description");
                    genres[i] = rec.getString("Genre");
                    releaseDates[i] = rec.getString("ReleaseDate");
                    ratings[i] = rec.getString("Rating");
                    ratingCounts[i] = rec.getString("RatingCount");
                    trailerLinks[i] = rec.getString("TrailerLink");
                    regions[i] = rec.getString("Region");
                    runtimes[i] = rec.getString("Runtime");
                    censorRatings[i] = rec.getString("CensorRating");
                    countries[i] = rec.getString("Country");
                    ids[i] = rec.getString("Id");

                    longTrailerLink = trailerLinks[i];


                    regExpShort = "/.*(?:youtu.be\\/|v\\/|u/\\w/|embed\\/|watch\\?.*&?v=)";



                    Pattern patternShort = Pattern.compile(regExpShort);
                    Matcher matcherShort = patternShort.matcher(longTrailerLink);
                    if (matcherShort.find()) {
                        int index = matcherShort.end();
                        // The key is cut the same way as in the other three loaders.
                        trailerLinks[i] = trailerLinks[i].substring(index, index + 11);
                    }

                }

                StrictMode.ThreadPolicy policy =
                        new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);

                // Like the other rows, this uses a horizontal LinearLayoutManager that is not
                // reversed.
                datasRecyclerView = (RecyclerView) findViewById(R.id.recyclerview3);
                MovieAdapter adapter = new MovieAdapter(this, buildMovieList());
                LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                datasRecyclerView.setLayoutManager(layout);
                datasRecyclerView.setAdapter(adapter);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Handles back presses in this order: an open left drawer closes first, then a fragment back
     * stack entry is popped, and only after that does the double-press exit apply.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else if(getSupportFragmentManager().getBackStackEntryCount()>0){
            getSupportFragmentManager().popBackStack();

        }
        else {
            // The first press sets the flag and shows a hint. A second press while the flag is
            // still true falls through to super, which finishes the activity.
            if (!backPressed) {
                backPressed = true;
                Toast.makeText(this, "Please click BACK again to exit.", Toast.LENGTH_SHORT).show();
                // ResetFlagRunnable is posted to run 2000 ms after the first press.
                new Handler().postDelayed(new ResetFlagRunnable(this), 2000);
            } else
                super.onBackPressed();
        }
    }

    /**
     * Sets up the screen, then chooses one of four paths from network availability and from
     * whether the stored day and group match now. If they differ, it fetches (online) or shows a
     * retry button (offline). If they match, it loads from the preference cache, and when offline
     * it also shows the retry button. It then fills the drawer header and attaches the listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FacebookSdk.sdkInitialize(getApplicationContext());
        setContentView(R.layout.activity_front_page);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // These four endpoints feed the trailer task and the three-URL movie task below.
        StringBuilder movieUrl = new StringBuilder("http://api.cinemalytics.in/v2/movie/releasedthisweek" +
                "?auth_token=YOUR_AUTH_TOKEN");

        StringBuilder dailyUrl = new StringBuilder("http://api.cinemalytics.in/v2/movie/nextchange" +
                "?auth_token=YOUR_AUTH_TOKEN");

        StringBuilder upComingUrl = new StringBuilder("http://api.cinemalytics.in/v2/movie/upcoming" +
                "?auth_token=YOUR_AUTH_TOKEN");

        StringBuilder trendingUrl = new StringBuilder("http://api.cinemalytics.in/v2/movie/latest-trailers/?auth_token=YOUR_AUTH_TOKEN");

        // Shown only on the online stale path, and dismissed by loadTrendingMovies.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait....");

        netCheckButton = (Button) findViewById(R.id.netcheck);
        // The retry button is wired here but made visible only on the offline paths.
        netCheckButton.setOnClickListener(new RestartClickListener(this));


        preferences = getSharedPreferences("MyData", Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        String name = preferences.getString("name", "N/A");
        userEmail = preferences.getString("email", "N/A");
        // The value under "password" is used as the profile id for the header picture further
        // down.
        profileId = preferences.getString("password", "N/A");


        calendar = Calendar.getInstance();
        // Uses the same 12-hour split as loadUpcomingMovies, so the two groups compare on equal
        // terms.
        hourOfDay = calendar.get(Calendar.HOUR);

        if (hourOfDay < 6) {
            currentGroup = 0;
        } else {
            currentGroup = 1;
        }

        // The defaults 55 here and 10 for the day can never equal a computed group (0 or 1) or a
        // day (1 to 7), so a first launch with nothing stored always counts as stale.
        savedGroup = preferences.getInt("group", 55);

        currentDay = calendar.get(Calendar.DAY_OF_WEEK);
        savedDay = preferences.getInt("today", 10);
        Toast.makeText(this, "data::" + savedDay + "::" + currentDay + ":::" + savedGroup + "::Groupss::" + currentGroup, Toast.LENGTH_SHORT).show();

        // 0xff1f2f68 is the same fallback colour the palette lookup uses.
        accentColor = preferences.getInt("aisa", 0xff1f2f68);

        Boolean netPresent = new NetworkChecker(getApplicationContext()).isNetworkAvailable();

        if (netPresent) {
            // Data counts as stale when the weekday changed or the time moved into the other
            // 6-hour half.
            if (currentDay != savedDay || savedGroup != currentGroup) {
                Log.e("else", "gameelse" + savedDay);

                progressDialog.show();
                progressDialog.setCancelable(false);

                Log.e("today", "gameelse" + savedDay);

                // The trending URL goes to its own task, and the other three go together as an
                // array in the order released, nextchange, upcoming.
                new TrailerFetchTask(this).execute(trendingUrl.toString());
                new LoadMoviesTask(this).execute(new String[]{movieUrl.toString(), dailyUrl.toString(), upComingUrl.toString()});
            } else {
                // Marks the data as coming from the cache, which stops loadTrendingMovies from
                // recolouring the screen.
                fromCache = 1;
                Log.e("if", "gameif" + savedDay);
                movieJson = preferences.getString("data", "N/A");
                datasJson = preferences.getString("datas", "N/A");
                upcomingJson = preferences.getString("upcomingdata", "N/A");
                trendingJson = preferences.getString("toptrending", "N/A");
                Log.e("check", "color" + accentColor);
                drawerLayout.setBackgroundColor(accentColor);

                // loadUpcomingMovies runs last, so the shared arrays end up holding the upcoming
                // feed, and its save rewrites the cache with the same strings.
                loadTrendingMovies();
                loadReleasedMovies();
                loadDatasMovies();
                loadUpcomingMovies();
            }
        } else {
            // Offline with stale data, nothing is loaded and only the retry button and a toast are
            // shown.
            if (currentDay != savedDay || savedGroup != currentGroup) {
                netCheckButton.setVisibility(View.VISIBLE);
                Toast.makeText(this, "No Internet Access", Toast.LENGTH_SHORT).show();
            } else {
                fromCache = 1;
                Log.e("if", "gameif" + savedDay);
                movieJson = preferences.getString("data", "N/A");
                datasJson = preferences.getString("datas", "N/A");
                upcomingJson = preferences.getString("upcomingdata", "N/A");
                trendingJson = preferences.getString("toptrending", "N/A");

                // This reads the same stored colour that accentColor already holds.
                accentColor = preferences.getInt("aisa", 0xff1f2f68);
                Log.e("check", "color" + accentColor);

                drawerLayout.setBackgroundColor(accentColor);

                loadTrendingMovies();
                loadReleasedMovies();
                loadDatasMovies();
                loadUpcomingMovies();

                // The cached rows are shown, but the retry button still appears because there is
                // no network.
                netCheckButton.setVisibility(View.VISIBLE);
                Toast.makeText(this, "No Internet Access", Toast.LENGTH_SHORT).show();
            }
        }

        // The "one" extra defaults to 2. Only a value of 1 changes the menu below.
        int one = getIntent().getIntExtra("one", 2);


        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        headerView = navigationView.getHeaderView(0);
        // Takes up to 20 off the blue byte: 0xff1f2f68 gives 0xff1f2f54. It stops at 0 rather
        // than borrow from green.
        headerView.setBackgroundColor(accentColor - Math.min(20, Color.blue(accentColor)));

        // Either preference missing ("N/A") leaves the header text untouched and prompts for
        // login.
        if (name.equals("N/A") || userEmail.equals("N/A")) {
            Toast.makeText(this, "Please Log-In", Toast.LENGTH_SHORT).show();
        } else {
            TextView navDrawerName = (TextView) headerView.findViewById(R.id.namedrawer);
            navDrawerName.setText(name);

            TextView navDrawerEmail = (TextView) headerView.findViewById(R.id.emaildrawer);
            navDrawerEmail.setText(userEmail);
            navigationView.getMenu().findItem(R.id.logout).setVisible(true);
            navigationView.getMenu().findItem(R.id.login).setVisible(false);
        }


        // Receives the stored name for the menu and logout handling.
        navigationView.setNavigationItemSelectedListener(new NavigationItemListener(this, name));//navigation setin listenr for menu, logout

        // Shows logout in place of login even when the stored name or email is missing.
        if (one == 1) {
            navigationView.getMenu().findItem(R.id.login).setVisible(false);
            navigationView.getMenu().findItem(R.id.logout).setVisible(true);
        }


        drawerLayout.closeDrawer(Gravity.LEFT);

        // This must be created in onCreate, because onPostCreate calls drawerToggle.syncState()
        // unconditionally.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close);

        // The hamburger button opens the drawer through DrawerOpenListener.
        hamburgerButton = (Button) findViewById(R.id.hamburger);//nav drawer hamburger open
        hamburgerButton.setOnClickListener(new DrawerOpenListener(this));

        // The relaxed thread policy is also applied when no load method ran, as on the offline
        // stale path.
        StrictMode.ThreadPolicy policy =
                new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);


        seeAllButton = (Button) findViewById(R.id.seeAll);//see all and 2,nd see all onclick listener for complete list
        // This listener and the other list buttons below receive the network state measured
        // earlier in onCreate, which does not change if connectivity changes later.
        seeAllButton.setOnClickListener(new CategoryOneListener(this, netPresent));

        Button allButton2 = (Button) findViewById(R.id.seeAl);
        allButton2.setOnClickListener(new SecondListListener(this, netPresent));

        Button seeAlll = (Button) findViewById(R.id.seeAllupcomingbtn);
        seeAlll.setOnClickListener(new ThirdListListener(this, netPresent));

        searchView = (SearchView) findViewById(R.id.searchh);
        final ImageView searchButton = (ImageView) findViewById(R.id.barrr);
        // The search icon view is handed to both listeners so they can act on it.
        searchView.setOnSearchClickListener(new ShowImageListener(this, searchButton));

        searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(this, searchButton));

        // Query submission also gets the network state measured at creation.
        searchView.setOnQueryTextListener(new SearchQueryListener(this, netPresent));

        final Button allBUtton = (Button) findViewById(R.id.seeAllupcomingbtntop);
        allBUtton.setOnClickListener(new CategoryZeroListener(this, netPresent));

        // The header profile picture is set only when the "password" preference is present.
        if (!profileId.equals("N/A")) {
            ProfilePictureView profilePictureView;
            profilePictureView = (ProfilePictureView) headerView.findViewById(R.id.piccc);
            profilePictureView.setProfileId(profileId);
        }

    }


    /**
     * drawerToggle.syncState() needs the toggle created in onCreate, which always runs before this
     * method.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

}
