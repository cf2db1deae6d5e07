/*
 * Fetches actor or director name suggestions off the main thread for PersonSearchFragment.
 * fetchPeople encodes the query, picks the endpoint from the fragment's roleType, runs a blocking
 * OkHttp call, and parses the JSON array into the fragment's names list. handleResult then
 * rebuilds the fragment's adapter on the main thread. The fragment's responseOk flag, refreshed
 * from isAdded during the fetch, decides whether that rebuild runs.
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

class PersonSearchTask extends AsyncTask {

    final PersonSearchFragment fragment;


    Response response = null;

    PersonSearchTask(PersonSearchFragment personSearchFragment)
    {
        super();
        fragment = personSearchFragment;
    }

    protected String fetchPeople(String[] s)
    {

        // responseOk tracks isAdded at several steps so that handleResult sees the attach state
        // near the end of the fetch.
        fragment.responseOk = fragment.isAdded();
        String query;
        try {
            // For example, "some name" becomes "some+name"; the fallback gives the same result
            // when the only special characters are spaces.
            query = URLEncoder.encode(s[0].trim(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            query = s[0].trim().replace(" ", "+");
        }
        OkHttpClient okHttp = new OkHttpClient();
        fragment.connected = fragment.isAdded();
        String url = "";
        // roleType 1 uses the director endpoint and roleType 0 the actor endpoint. A detached
        // fragment, or any other roleType, gets a fixed URL that ignores the query.
        if ((fragment.roleType == 1) && (fragment.connected))
            url = "http://api.cinemalytics.in/v2/director/name/" + query + "/?auth_token=YOUR_CINEMALYTICS_AUTH_TOKEN";
        else if ((fragment.roleType == 0) && (fragment.connected))
            url = "http://api.cinemalytics.in/v2/actor/name/" + query + "/?auth_token=YOUR_CINEMALYTICS_AUTH_TOKEN";
        else {
            url = "http://api.cinemalytics.in/v2/director/name/xxxxx/?auth_token=YOUR_CINEMALYTICS_AUTH_TOKEN";
        }
        Request request=null;
        try {
            fragment.responseOk = fragment.isAdded();
            request = new Request.Builder().url(url).build();
        }catch (Exception e){Log.w("Error",e.getMessage());}
        try{
            response = okHttp.newCall(request).execute();
            if (response.isSuccessful())
            {
                fragment.responseText = response.body().string();
                fragment.responseOk = fragment.isAdded();
                // Names are reset only on success, so a failed call keeps the previous
                // suggestions.
                fragment.names = new ArrayList<>();

                // A body without the text Id counts as having no results, which leaves names
                // empty.
                if (fragment.responseText.contains("Id"))
                {
                    try {
                        fragment.jsonArray = new JSONArray(fragment.responseText);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        fragment.responseOk = fragment.isAdded();
                        fragment.jsonItems = new JSONArray(fragment.responseText);

                        for (int i = 0; i < fragment.jsonItems.length(); i++) {
                            fragment.jsonItem = fragment.jsonItems.getJSONObject(i);
                            // Each element must carry Name; a JSONException stops the loop but
                            // keeps the names already added.
                            fragment.name = fragment.jsonItem.getString("Name");
                            fragment.names.add(fragment.name);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                fragment.responseOk = fragment.isAdded();
            }
            else {
                // A non-2xx answer becomes an IOException, which is caught below, so the task
                // still finishes.
                throw new IOException("Unexpected code " + response);
            }
        }catch (IOException e) {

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
        if(!fragment.responseOk)
        {
            Log.e("app","crash block");
        }else  fragment.updateAdapter();
    }

    @Override
    protected Object doInBackground(Object[] arr)
    {
        // The params array itself must be a String[] with the query first, or this cast fails.
        return fetchPeople((String[]) arr);
    }
    @Override
   protected void onPostExecute(Object obj)
    {
        handleResult((String)obj);
    }
}
