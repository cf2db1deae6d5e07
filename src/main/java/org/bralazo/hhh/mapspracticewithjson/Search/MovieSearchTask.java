/*
 * Fetches movie title suggestions off the main thread for MovieSearchFragment. doInBackground
 * hands the query to fetchMovies, which calls the title endpoint, parses the JSON array, and
 * writes the raw body and the titles directly into the fragment's fields. onPostExecute then
 * rebuilds the fragment's adapter on the main thread. The fragment's responseOk flag, refreshed
 * from isAdded during the fetch, decides whether that last step runs.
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

class MovieSearchTask extends AsyncTask
{
    final MovieSearchFragment fragment;

    Response response = null;

    MovieSearchTask(MovieSearchFragment movieSearchFragment)
    {
        super();
        fragment = movieSearchFragment;
    }

    protected String fetchMovies(String[] s)
    {
        // responseOk is re-read from isAdded at several steps so that handleResult sees whether
        // the fragment was still attached near the end of the fetch.
        fragment.responseOk = fragment.isAdded();
        String query;
        try {
            // Encoding turns "star wars" into "star+wars"; the fallback gives the same result when
            // the only special characters are spaces.
            query = URLEncoder.encode(s[0].trim(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            query = s[0].trim().replace(" ", "+");
        }
        OkHttpClient okHttp = new OkHttpClient();
        fragment.connected=fragment.isAdded();
        // A detached fragment gets a fixed URL that ignores the query.
        String url = fragment.connected?"http://api.cinemalytics.in/v2/movie/title/?value="+query+"&auth_token=YOUR_CINEMALYTICS_AUTH_TOKEN":
                "http://api.cinemalytics.in/v2/director/name/xxxxx/?auth_token=YOUR_CINEMALYTICS_AUTH_TOKEN";
        Request request=null;
        try {
            request = new Request.Builder().url(url).build();}catch (Exception e){Log.w("Error",e.getMessage());}
        try{
            fragment.responseOk = fragment.isAdded();
            response = okHttp.newCall(request).execute();
            if (response.isSuccessful())
            {
                fragment.responseText = response.body().string();

                // Titles are reset only after a successful response, so a failed call leaves the
                // previous suggestions in place.
                fragment.titles = new ArrayList<>();

                // A body without the text Id is treated as having no results: titles stay empty
                // and the adapter is rebuilt empty.
                if (fragment.responseText.contains("Id"))
                {
                    try {
                        fragment.movieResults = new JSONArray(fragment.responseText);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        fragment.responseOk = fragment.isAdded();
                        fragment.jsonItems = new JSONArray(fragment.responseText);

                        // Each element must carry OriginalTitle; a JSONException stops the loop
                        // but keeps the titles added before it.
                        for (int i = 0; i < fragment.jsonItems.length(); i++) {
                            fragment.jsonItem = fragment.jsonItems.getJSONObject(i);
                            fragment.title = fragment.jsonItem.getString("OriginalTitle");
                            fragment.titles.add(fragment.title);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                fragment.responseOk = fragment.isAdded();
            } else
            {
                response.body().close();
                // A non-2xx answer closes the body and becomes an IOException, which is caught
                // below, so the task still ends normally.
                throw new IOException("Unexpected code " + response);
            }
        }catch (IOException e) {

            e.printStackTrace();
        }
        // Always null, so onPostExecute receives null; results travel only through the fragment's
        // fields.
        return null;
    }


    protected void handleResult(String s)
    {
        super.onPostExecute(s);
        // Skips updateAdapter when the fragment is detached, because that method needs getActivity
        // and the fragment's input view.
        if(!fragment.responseOk)
        {
            Log.e("app","crash block");
        }else fragment.updateAdapter();
    }

    @Override
    protected Object doInBackground(Object[] arr)
    {
       // The params array itself must be a String[] whose first element is the query, or this cast
       // fails.
       return fetchMovies((String[]) arr);
    }
    @Override
    protected void onPostExecute(Object obj)
    {
        handleResult((String)obj);
    }


}
