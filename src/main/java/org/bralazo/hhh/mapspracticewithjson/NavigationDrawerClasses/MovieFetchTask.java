/*
 * Loads a JSON array of movies for Topmovies and spreads it over that activity's parallel arrays.
 * onPreExecute shows the activity's progress dialog, and fetchMovies downloads the text at the URL
 * in params[0] off the main thread. parseResult then runs on the main thread: it dismisses the
 * dialog, fills one array entry per movie, cuts each trailer link down to its video key and calls
 * populateList. A reply that does not contain the text Id gets a toast instead.
 */
package org.bralazo.hhh.mapspracticewithjson.NavigationDrawerClasses;

import android.os.AsyncTask;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MovieFetchTask extends AsyncTask {
    final Topmovies activity;

    public MovieFetchTask(Topmovies a) {
        activity = a;
    }

    protected String fetchMovies(String... locs) {
        HttpURLConnection urlConnection = null;
        String movies = "";
        try {
            urlConnection = (HttpURLConnection) new URL(locs[0]).openConnection();
            urlConnection.connect();
            BufferedReader bReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            String temp;
            StringBuffer sb1 = new StringBuffer();
            // Lines are joined with no separator, which JSON parsing does not need.
            while ((temp = bReader.readLine()) != null) {
                sb1.append(temp);
            }
            movies = sb1.toString();
            bReader.close();
        } catch (Exception e) {
        } finally {
            urlConnection.disconnect();
        }
        // Any exception while connecting or reading leaves an empty string, which parseResult
        // treats as no movies.
        return movies;
    }

    protected void parseResult(String movies) {
        // Dismissed first, so the dialog closes on every outcome.
        activity.progressDialog.dismiss();
        if (movies.contains("Id")) {
            try {
                // All thirteen arrays are replaced with length n, so index i in each one describes
                // element i of the JSON array.
                activity.movieArray = new JSONArray(movies);
                int n = activity.movieArray.length();
                activity.titles = new String[n];
                activity.imagePaths = new String[n];
                activity.descriptions = new String[n];
                activity.genres = new String[n];
                activity.releaseDates = new String[n];
                activity.extractUrls = new String[n];
                activity.ratings = new String[n];
                activity.ratingCounts = new String[n];
                activity.regions = new String[n];
                activity.runtimes = new String[n];
                activity.censorRatings = new String[n];
                activity.countries = new String[n];
                activity.movieIds = new String[n];
                for (int i = 0; i < n; i++) {
                    JSONObject object = activity.movieArray.getJSONObject(i);
                    activity.titles[i] = object.getString("OriginalTitle");
                    activity.imagePaths[i] = object.getString("PosterPath");
                    activity.descriptions[i] = object.getString("Description");
                    activity.genres[i] = object.getString("Genre");
                    activity.releaseDates[i] = object.getString("ReleaseDate");
                    activity.extractUrls[i] = object.getString("TrailerLink");
                    activity.ratings[i] = object.getString("Rating");
                    activity.ratingCounts[i] = object.getString("RatingCount");
                    activity.regions[i] = object.getString("Region");
                    activity.runtimes[i] = object.getString("Runtime");
                    activity.censorRatings[i] = object.getString("CensorRating");
                    activity.countries[i] = object.getString("Country");
                    activity.movieIds[i] = object.getString("Id");
                    Matcher matcher = Pattern.compile("/.*(?:youtu.be\\/|v\\/|u/\\w/|embed\\/|watch\\?.*&?v=)").matcher(activity.extractUrls[i]);
                    if (matcher.find()) {
                        activity.extractUrls[i] = activity.extractUrls[i].substring(matcher.end(), matcher.end() + 11);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Called after the try, so it runs whether or not parsing threw.
            activity.populateList();
        } else {
            Toast.makeText(activity.getApplicationContext(), "No movie found.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The cast holds only when execute is given a String[].
        return fetchMovies((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        parseResult((String) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.progressDialog.show();
    }
}
