/*
 * Fetches music suggestions off the main thread for MusicSearchFragment, from one of two services
 * chosen by the fragment's searchType. fetchSongs builds the URL, runs a blocking OkHttp call, and
 * parses either a singer array or a YouTube search response into the fragment's titles list.
 * handleResult then rebuilds the fragment's adapter on the main thread. The fragment's connected
 * flag, refreshed from isAdded during the fetch, decides whether that rebuild happens.
 */
package org.bralazo.hhh.mapspracticewithjson.Search;

import android.os.AsyncTask;
import android.util.Log;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MusicSearchTask extends AsyncTask
{

    final MusicSearchFragment fragment;

    Response response = null;

    MusicSearchTask(MusicSearchFragment musicSearchFragment)
    {
        super();
        fragment = musicSearchFragment;
    }

    protected String fetchSongs(String[] s)
    {
        // connected is overwritten with isAdded several times, and its last value, set near the
        // end of a successful fetch, gates handleResult.
        fragment.connected = fragment.isAdded();

        String query;
        try {
            // For example, "old songs" becomes "old+songs"; the fallback gives the same result
            // when the only special characters are spaces.
            query = URLEncoder.encode(s[0].trim(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            query = s[0].trim().replace(" ", "+");
        }

        OkHttpClient okHttp = new OkHttpClient();

        fragment.responseOk = fragment.isAdded();
        // Singer mode uses the singer-name endpoint. Songs mode searches YouTube with " songs"
        // appended as %20songs, so "old songs" is sent as old+songs%20songs. A detached fragment,
        // or any other searchType, gets a fixed URL that ignores the query.
        if ((fragment.searchType == 12) && (fragment.responseOk))
        {
            fragment.url = "http://api.cinemalytics.in/v2/singer/name/" + query + "/?auth_token=YOUR_CINEMALYTICS_AUTH_TOKEN";
        } else {
            if ((fragment.searchType == 2) && (fragment.responseOk))
            {
                fragment.url = "https://www.googleapis.com/youtube/v3/search?part=snippet&q=" + query + "%20songs&type=video+++++++++&videoDefinition=high&key=YOUR_YOUTUBE_API_KEY";
            } else
            {
                fragment.url = "http://api.cinemalytics.in/v2/director/name/xxxxx/?auth_token=YOUR_CINEMALYTICS_AUTH_TOKEN";
            }
        }
        Request request = null;
        try
        {
            fragment.connected = fragment.isAdded();
            // Keys are masked so they do not end up in the log
            Log.e("check", "url" + fragment.url.replaceAll("(auth_token|key)=[^&]*", "$1=hidden"));
            request = new Request.Builder().url(fragment.url).build();
        } catch (Exception e) {
            Log.w("Error", e.getMessage());
        }
        try
        {
            fragment.connected = fragment.isAdded();
            response = okHttp.newCall(request).execute();
            if (response.isSuccessful())
                {
                String res = response.body().string();
                Log.e("check", "res result in doinbackground" + res);
                fragment.lastQuery = res;
                // Titles are reset only on success, so a failed call keeps the previous
                // suggestions.
                fragment.titles = new ArrayList<>();
                // Either marker counts as having results; without them titles stay empty and the
                // adapter is rebuilt empty.
                if ((res.contains("Id")) || (res.contains("videoId")))
                {
                    // Singer responses are a top-level array of objects, each carrying Name.
                    if (fragment.searchType == 12)
                    {
                        try {
                            fragment.jsonItems = new JSONArray(res);

                            for (int i = 0; i < fragment.jsonItems.length(); i++) {
                                fragment.jsonItem = fragment.jsonItems.getJSONObject(i);
                                fragment.title = fragment.jsonItem.getString("Name");
                                fragment.titles.add(fragment.title);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        try
                        {
                            fragment.connected = fragment.isAdded();
                            // YouTube responses are an object whose items array holds entries with
                            // snippet.title.
                            JSONObject jsonObject = new JSONObject(res);
                            JSONArray jsonArray = jsonObject.getJSONArray("items");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                JSONObject snippet = obj.getJSONObject("snippet");
                                fragment.title = snippet.getString("title");
                                fragment.titles.add(fragment.title);
                            }
                        }  catch (JSONException e) {
                            // A JSONException ends the loop but keeps the titles added before it.
                            e.printStackTrace();
                        }
                    }

                }
                fragment.connected = fragment.isAdded();
            }
            else
            {
                response.body().close();
                // A non-2xx response closes the body and becomes an IOException, which is caught
                // below, so the task ends normally.
                throw new IOException("Unexpected code " + response);
            }
        }

        catch (IOException e)
        {
            e.printStackTrace();
        }
        // Always null; results travel only through the fragment's fields.
        return null;
    }


    protected void handleResult(String s)
    {
        super.onPostExecute(s);
        // Skips updateAdapter when the fragment is detached, since that method needs getActivity
        // and the input view.
        if(!fragment.connected)
        {
            Log.e("app","crash block musicfrag");
        }else fragment.updateAdapter();
        Log.e("check", "check");
    }

    @Override
    protected Object doInBackground(Object[] arr)
    {
        // The params array itself must be a String[] holding the query first, or this cast fails.
        return fetchSongs((String[]) arr);
    }
    @Override
    protected void onPostExecute(Object obj)
    {
        handleResult((String)obj);
    }

}
