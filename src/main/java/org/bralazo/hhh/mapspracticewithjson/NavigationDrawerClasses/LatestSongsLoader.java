/*
 * Downloads a song-list JSON over HttpURLConnection on a worker thread and turns it into the
 * videoIds and titles arrays on Latestsongs, then calls populateList. The dialog shown in
 * onPreExecute is dismissed in the fetch's finally block and again in parseResult. Any fetch
 * exception is swallowed, and the empty result leads to the "No data found." toast.
 */
package org.bralazo.hhh.mapspracticewithjson.NavigationDrawerClasses;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LatestSongsLoader extends AsyncTask {
    final Latestsongs activity;

    public LatestSongsLoader(Latestsongs a)
    {
        activity=a;
    }

    protected String fetchSongs(String... locs) {
        HttpURLConnection urlConnection = null;
        String song = "";
        try {
            URL url = new URL(locs[0]);

            urlConnection = (HttpURLConnection) url
                    .openConnection();
            urlConnection.connect();


            InputStream inStream = urlConnection.getInputStream();
            BufferedReader bReader = new BufferedReader(new InputStreamReader(inStream));

            String temp;
            StringBuffer sb1 = new StringBuffer();
            // readLine drops line terminators, so the lines are joined without newlines, which
            // JSON parsing does not need.
            while ((temp = bReader.readLine()) != null) {

                sb1.append(temp);

            }
            song= sb1.toString();
            bReader.close();

        } catch (Exception e) {
        } finally {
            activity.progressDialog.dismiss();
            urlConnection.disconnect();
        }

        return song;

    }

    protected void parseResult(String song) {
        super.onPostExecute(song);
        Log.e("check","data"+song);

        // The body counts as data if it contains "Id" or "kind"; anything else, including "" from
        // a failed fetch, goes to the no-data branch.
        if(song.contains("Id")||song.contains("kind")){
            if (song != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
             try {
                 JSONArray moviesArray = new JSONArray(song);
                 activity.videoIds = new String[moviesArray.length()];
                 activity.titles = new String[moviesArray.length()];
                 // Each element must carry "Title" and "YouTubeVideoId"; a missing key throws,
                 // leaves later slots null, and populateList still runs.
                 for (int i = 0; i < moviesArray.length(); i++) {
                     JSONObject object = moviesArray.getJSONObject(i);
                     activity.titles[i] = object.getString("Title");
                     activity.videoIds[i] = object.getString("YouTubeVideoId");
                 }
             } catch (JSONException e) {
                 e.printStackTrace();
             }
            activity.populateList();
        }
        else {
            activity.progressDialog.dismiss();
            Toast.makeText(activity.getApplicationContext(), "No data found.", Toast.LENGTH_SHORT).show();
        }

    }

   @Override
    protected Object doInBackground(Object[] params) {
        // The URL arrives as params[0], so execute must receive a String[].
        return fetchSongs((String[]) params);
    }

   @Override
     protected void onPostExecute(Object result) {
        parseResult((String) result);
    }

   @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (activity.progressDialog != null)
            activity.progressDialog.show();

    }
}
