/*
 * Downloads the top-grossed list off the main thread and loads it into TopGrossedFrag's parallel
 * arrays on the main thread. doInBackground hands the one URL to download, which returns the body
 * as one string, or what it has so far when an exception is thrown. onPostExecute passes that
 * string to handleResult. handleResult parses a JSON array, fills all thirteen arrays row by row,
 * rewrites each release date and trailer link, and then calls populateList.
 */
package org.bralazo.hhh.mapspracticewithjson.Toptenfrag;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopGrossedTask extends AsyncTask {

    final TopGrossedFrag fragment;

    public TopGrossedTask(TopGrossedFrag mainActivity) {
        super();
        this.fragment = mainActivity;
    }

    //urlStrings contains only 1 element in it
    //so array will have 1 length
    protected String download(String... urlStrings) {
        // isDataReady is refreshed from isAdded() at several checkpoints. The last one reached
        // before the return or an exception decides whether handleResult touches the fragment.
        fragment.isConnected = fragment.isAdded();
        fragment.isDataReady = fragment.isAdded();
        HttpURLConnection connection = null;
        String answer = "";

        try {
            connection = (HttpURLConnection) new URL(urlStrings[0]).openConnection();
            answer = "";
            fragment.isConnected = fragment.isAdded();
            fragment.isDataReady = fragment.isAdded();
            // A failure to connect or to read, such as an error response status, goes to the empty
            // catch, so answer stays "" and the result ends in the no-movie toast.
            connection.connect();
            InputStream is = connection.getInputStream();
            BufferedReader reader =
                    new BufferedReader(new InputStreamReader(is));
            fragment.isConnected = fragment.isAdded();
            fragment.isDataReady = fragment.isAdded();

            StringBuffer completeAnswer = new StringBuffer();
            String line = reader.readLine();


            while (line != null) {
                completeAnswer.append(line);
                line = reader.readLine();
            }
            // This last check runs after the whole body is read, so a fragment removed during the
            // download makes handleResult only log.
            fragment.isConnected = fragment.isAdded();
            fragment.isDataReady = fragment.isAdded();
            answer = completeAnswer.toString();
            reader.close();
        } catch (Exception e) {
            //if exception occurs we return what we have so far
        } finally {
            connection.disconnect();
        }

        return answer;
    }


    protected void handleResult(String result) {
        super.onPostExecute(result);
        // When the fragment is no longer added, nothing is parsed and no view is touched.
        if (!fragment.isDataReady)
            Log.e("app", "crash block");
        else {
            // A plain text test for "Id" picks the branch before any parsing. An empty body from a
            // failed download fails it.
            if (result.contains("Id")) {


                try {
                    // A body that contains "Id" but is not a JSON array throws here. The catch
                    // prints it, and populateList still runs with the arrays from any earlier
                    // parse.
                    JSONArray root = new JSONArray(result);

                    // All thirteen arrays get the same length, so one position picks the same row
                    // in each of them, which the click listener relies on.
                    fragment.titles = new String[root.length()];
                    fragment.posterPaths = new String[root.length()];
                    fragment.descriptions = new String[root.length()];
                    fragment.genres = new String[root.length()];
                    fragment.releaseDates = new String[root.length()];
                    fragment.trailerLinks = new String[root.length()];
                    fragment.ratings = new String[root.length()];
                    fragment.ratingCounts = new String[root.length()];
                    fragment.regions = new String[root.length()];
                    fragment.runtimes = new String[root.length()];
                    fragment.censorRatings = new String[root.length()];
                    fragment.countries = new String[root.length()];
                    fragment.ids = new String[root.length()];
                    for (int i = 0; i < root.length(); i++) {


                        // getString throws JSONException when a key is missing, which ends the
                        // loop. Rows from that one on keep null in every array not yet written.
                        JSONObject obj = root.getJSONObject(i);
                        fragment.titles[i] = obj.getString("OriginalTitle");
                        fragment.posterPaths[i] = obj.getString("PosterPath");
                        fragment.genres[i] = obj.getString("Genre");
                        fragment.releaseDates[i] = obj.getString("ReleaseDate");
                        fragment.ratings[i] = obj.getString("Rating");
                        fragment.ratingCounts[i] = obj.getString("RatingCount");
                        fragment.regions[i] = obj.getString("Region");
                        fragment.runtimes[i] = obj.getString("Runtime");
                        fragment.trailerLinks[i] = obj.getString("TrailerLink");
                        fragment.censorRatings[i] = obj.getString("CensorRating");
                        fragment.descriptions[i] = obj.getString("Description");
                        fragment.countries[i] = obj.getString("Country");
                        fragment.ids[i] = obj.getString("Id");

                        // Day-first output with a three-letter month in the default locale and a
                        // two-digit year. A parse failure is printed and the date kept as it came.
                        SimpleDateFormat input = new SimpleDateFormat("MM/dd/yyyy");
                        SimpleDateFormat output =new SimpleDateFormat("dd-MMM-yy");
                        Date oneWayTripDate = null;
                        try {
                            oneWayTripDate = input.parse(fragment.releaseDates[i]);                 // parse input
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // Example: 03/25/2016 parses and becomes 25-Mar-16 under an English
                        // default locale.
                        if (oneWayTripDate != null)
                            fragment.releaseDates[i] = output.format(oneWayTripDate) ;     // format output

                        String youTubeUrlRegEx = "/.*(?:youtu.be\\/|v\\/|u/\\w/|embed\\/|watch\\?.*&?v=)";
                        Pattern compiledPattern = Pattern.compile(youTubeUrlRegEx);
                        Matcher matcher = compiledPattern.matcher(fragment.trailerLinks[i]);

                        if(matcher.find())
                        {
                            fragment.trailerLinks[i] = fragment.trailerLinks[i].substring(matcher.end(),matcher.end()+11);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                fragment.populateList();


            } else {
                // this fragment never creates a progress dialog
                if (fragment.progressDialog != null)
                    fragment.progressDialog.dismiss();
                // Shown whenever the body lacks "Id". That covers an empty or failed download and
                // also an empty array.
                Toast.makeText(fragment.getActivity(), "No movie found.", Toast.LENGTH_SHORT).show();
            }
        }

    }


    @Override
    protected Object doInBackground(Object[] params) {
        return this.download((String) params[0]);
    }
    // passes value of download method to handleResult method


    @Override
    protected void onPostExecute(Object result) {
        handleResult((String) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

}
