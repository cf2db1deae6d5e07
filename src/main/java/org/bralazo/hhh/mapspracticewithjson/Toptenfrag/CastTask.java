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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Unlike the movie tasks, there is no "Id" text test, so any non-empty body reaches the JSON parse.
 */
public class CastTask extends AsyncTask {

    final CastFrag fragment;

    public CastTask(CastFrag mainActivity) {
        super();
        this.fragment = mainActivity;
    }

    //urlStrings contains only 1 element in it
    //so array will have 1 length
    protected String download(String... urlStrings) {
        fragment.isConnected = fragment.isAdded();
        fragment.isDataReady = fragment.isAdded();
        HttpURLConnection connection = null;
        String answer = "";

        try {
            connection = (HttpURLConnection) new URL(urlStrings[0]).openConnection();
            answer = "";
            fragment.isConnected = fragment.isAdded();
            fragment.isDataReady = fragment.isAdded();
            connection.connect();
            InputStream is = connection.getInputStream();
            BufferedReader reader =
                    new BufferedReader(new InputStreamReader(is));
            fragment.isConnected = fragment.isAdded();
            fragment.isDataReady = fragment.isAdded();

            // readLine drops line breaks. answer is set only after the whole body is read, so a
            // failure yields "".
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
        if (!fragment.isDataReady)
            Log.e("app", "crash block");
        else {
            // A failed download or an empty body gives "", which ends in the retry toast.
            if (!result.isEmpty()) {
                //we will hide progress bar here
                    fragment.loadingView.setVisibility(View.GONE);
                // loadingView is hidden before parsing, so it is gone even when parsing fails.
                try {

                    // A body that is not a JSON array throws here. The catch prints it, and
                    // populateList runs with the arrays from any earlier fetch.
                    JSONArray root = new JSONArray(result);

                        // Writes the shared static arrays through the instance. Equal lengths mean
                        // one index is one actor.
                        fragment.names = new String[root.length()];
                        fragment.ratings = new String[root.length()];
                        fragment.profilePaths = new String[root.length()];
                        fragment.ids = new String[root.length()];

                        for (int i = 0; i < root.length(); i++) {

                            JSONObject obj = root.getJSONObject(i);
                            fragment.names[i] = obj.getString("Name");
                            fragment.ratings[i] = obj.getString("Rating");
                            fragment.profilePaths[i] = obj.getString("ProfilePath");
                            fragment.ids[i] = obj.getString("Id");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    fragment.populateList();
                }


                else
                    Toast.makeText(fragment.getActivity(),"Please try later.",Toast.LENGTH_SHORT).show();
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
