/*
 * Fetches a person search JSON on a worker thread and fills Personsearch's static names, ratings,
 * profilePaths and ids arrays, then calls populateList. onPreExecute shows the dialog, and
 * parseResult dismisses it on both outcomes. Any fetch exception is swallowed, so the empty result
 * shows "No data found".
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
import org.json.JSONObject;

public class PersonSearchLoader extends AsyncTask {
    final Personsearch activity;

    public PersonSearchLoader(Personsearch a)
    {
        activity=a;
    }

    protected String fetchPersons(String... locs) {
        HttpURLConnection urlConnection = null;
        String person = "";
        try {

            URL url = new URL(locs[0]);
            urlConnection = (HttpURLConnection) url
                    .openConnection();
            urlConnection.connect();


            InputStream inStream = urlConnection.getInputStream();
            BufferedReader bReader = new BufferedReader(new InputStreamReader(inStream));

            String temp;
            StringBuffer sb1 = new StringBuffer();
            // Lines are concatenated without separators, which is enough for a JSON array.
            while ((temp = bReader.readLine()) != null) {

                sb1.append(temp);

            }
            person = sb1.toString();
            bReader.close();

        } catch (Exception e) {
        } finally {
            // The finally block runs after both success and failure, so the connection is released
            // either way.
            Log.e("check","enter finally");
            urlConnection.disconnect();
        }


        return person;
    }

    protected void parseResult(String person) {
        super.onPostExecute(person);
        Log.e("data", "person" + person);

        // Only a body containing "Id" is treated as results; "" from a failed fetch reaches the
        // else branch.
        if(person.contains("Id")){
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            Toast.makeText(activity.getApplicationContext(), "Touch on Item", Toast.LENGTH_SHORT).show();
            try {
                JSONArray moviesArray = new JSONArray(person);
                 // Static fields are written through the instance, so each search replaces the
                 // arrays every Personsearch and its listener read.
                 activity.names = new String[moviesArray.length()];
                 activity.ratings = new String[moviesArray.length()];
                 activity.profilePaths = new String[moviesArray.length()];
                 activity.ids =new String[moviesArray.length()];
                for (int i = 0; i < moviesArray.length(); i++) {
                    JSONObject object = moviesArray.getJSONObject(i);
                    activity.names[i]= object.getString("Name");
                    activity.ratings[i] = object.getString("Rating");
                    activity.profilePaths[i]= object.getString("ProfilePath");
                    activity.ids[i] = object.getString("Id");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even after a parse failure, so the adapter may receive partly filled arrays.
            activity.populateList();

        }
        else {
            activity.progressDialog.dismiss();
            Toast.makeText(activity.getApplicationContext(), "No data found", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Expects the URL as params[0] of a String[].
        return fetchPersons((String[]) params);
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
