/*
 * Searches YouTube for the text passed by YoutubeVideoShow and fills that activity's videoIds and
 * titles from the reply. onPreExecute shows the progress dialog, and fetchVideos calls the YouTube
 * Data API search off the main thread. parseResult then runs on the main thread: it dismisses the
 * dialog, reads one id and title per item and calls populateList. It shows a toast instead when
 * the reply has no videoId.
 */
package org.bralazo.hhh.mapspracticewithjson.Other;

import android.os.AsyncTask;
import android.widget.Toast;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class VideoSearchTask extends AsyncTask {
    final YoutubeVideoShow activity;

    VideoSearchTask(YoutubeVideoShow a) {
        activity = a;
    }

    protected String fetchVideos(String... data) {
        String videos = "";
        try {
            // The query is trimmed, URL-encoded and suffixed with songs, so " star wars " becomes
            // q=star+wars%20songs. Only high-definition videos are requested.
            Response response = new OkHttpClient().newCall(new Request.Builder().url("https://www.googleapis.com/youtube/v3/search?part=snippet&q="
                    + URLEncoder.encode(data[0].trim(), "UTF-8")
                    + "%20songs&type=video&videoDefinition=high&key=YOUR_YOUTUBE_API_KEY").build()).execute();
            // A failed status or an IOException leaves an empty string, which parseResult reports
            // as no data.
            if (response.isSuccessful()) videos = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return videos;
    }

    protected void parseResult(String videos) {
        activity.progressDialog.dismiss();
        if (videos.contains("videoId")) {
            try {
                JSONArray items = new JSONObject(videos).getJSONArray("items");
                // Both arrays take the item count, so index i pairs a video id with its title.
                activity.videoIds = new String[items.length()];
                activity.titles = new String[items.length()];
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    activity.videoIds[i] = item.getJSONObject("id").getString("videoId");
                    activity.titles[i] = item.getJSONObject("snippet").getString("title");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            activity.populateList();
        } else {
            Toast.makeText(activity.getApplicationContext(), "No data found.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchVideos((String[]) params);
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
