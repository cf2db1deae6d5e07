/*
 * Fetches the top movies list in the background and, back on the main thread, fills
 * TopMoviesFrag's parallel arrays and shows them. onPreExecute shows the fragment's progress
 * dialog. doInBackground passes the one URL to download, which returns the body, or "" when the
 * connection fails. onPostExecute hands that string to handleResult, which hides the loading text
 * and the dialog, parses the JSON array, reformats dates and trailer links, and calls
 * populateList. The fragment's isDataReady flag, written from isAdded() during the download, gates
 * every view access in handleResult.
 */
package org.bralazo.hhh.mapspracticewithjson.Toptenfrag;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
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

public class TopMoviesTask extends AsyncTask {

    final TopMoviesFrag fragment;

    public TopMoviesTask(TopMoviesFrag mainActivity) {
        super();
        this.fragment = mainActivity;
    }

    //urlStrings contains only 1 element in it
    //so array will have 1 length
    protected String download(String... urlStrings) {
        // isDataReady ends up as isAdded() at the last checkpoint reached. Here that is just after
        // the stream opens, so a fragment removed while the body is being read still passes.
        fragment.isConnected = fragment.isAdded();
        fragment.isDataReady = fragment.isAdded();
        HttpURLConnection connection = null;
        String answer = "";

        try {
            connection = (HttpURLConnection) new URL(urlStrings[0]).openConnection();
            answer = "";
            fragment.isConnected = fragment.isAdded();
            fragment.isDataReady = fragment.isAdded();
            // If connect or getInputStream throws, as on an error status, the empty catch leaves
            // answer as "".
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
        // A fragment found detached at the last checkpoint gets only a log line, and no view is
        // touched.
        if (!fragment.isDataReady)
            Log.e("app", "crash block");
        else {
            // A text test for the "Id" key before parsing. An empty or failed body ends in the
            // "No movie found." toast.
                if (result.contains("Id")) {
                    //we will hide progress bar here
                    fragment.loadingView.setVisibility(View.GONE);
                    // The isShowing test means a dialog that is already closed is left alone.
                    if (fragment.progressDialog.isShowing()) {
                        fragment.progressDialog.dismiss();
                    }

                    try {
                        // If the body is not a JSON array, the exception is printed and
                        // populateList runs on the arrays of any earlier parse.
                        JSONArray root = new JSONArray(result);

                        // Every array is sized to the row count, so one list position addresses
                        // one movie across all of them.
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


                                // A missing key throws JSONException and ends the loop, so later
                                // rows stay null in each array.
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

                                // Output puts the day first, then a three-letter month in the
                                // default locale and a two-digit year. A parse failure is
                                // printed and the date kept as it came.
                                SimpleDateFormat input = new SimpleDateFormat("MM/dd/yyyy");
                                SimpleDateFormat output =new SimpleDateFormat("dd-MMM-yy");
                                Date oneWayTripDate = null;
                                try {
                                    // Example: 12/04/2015 gives 04-Dec-15 with an English default
                                    // locale.
                                    oneWayTripDate = input.parse(fragment.releaseDates[i]);                 // parse input
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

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

                    // This runs even after a JSONException, so the list is rebuilt from whatever
                    // the arrays hold.
                    fragment.populateList();


                } else {
                    // Reached for an empty body, a failed download or an answer without "Id". Both
                    // loading indicators are hidden before the toast.
                    fragment.loadingView.setVisibility(View.GONE);
                    fragment.progressDialog.dismiss();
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
        // onCreateView sets the dialog before it calls execute, so the dialog is shown here. The
        // null test skips this step when no dialog was set.
        if (fragment.progressDialog != null) {
            fragment.progressDialog.show();
        }
    }

}
