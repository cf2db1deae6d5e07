/*
 * Downloads three JSON feeds on a background thread and hands them to FrontPage. onPreExecute
 * shows the page's progress dialog, and doInBackground passes the URL array to fetchData.
 * fetchData stores the second and third feeds in datasJson and upcomingJson and returns the first.
 * onPostExecute then gives that first feed to showResult on the main thread. showResult either
 * runs the page's four list loaders or, when the feed lacks "OriginalTitle", switches the page to
 * its retry state.
 */
package org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public class LoadMoviesTask extends AsyncTask {

    /**
     * The page whose dialog, retry button and JSON fields this task reads and writes.
     */
    final FrontPage get;

    public LoadMoviesTask(FrontPage frontPage) {
        get = frontPage;
    }

    protected void showResult(String result) {
        super.onPostExecute(result);
        // movieJson is set before the check, so even an empty or failed response replaces the
        // previous value.
        get.movieJson = result;

        // An empty string, which fetchData returns when a step fails before result is set, lacks
        // this marker and takes the else branch.
        if (result.contains("OriginalTitle")) {

            get.loadTrendingMovies();
            get.loadReleasedMovies();
            get.loadDatasMovies();
            get.loadUpcomingMovies();

        } else {
            // Failure path: the dialog is dismissed and netCheckButton is made visible, alongside
            // a prompt to try again.
            get.progressDialog.dismiss();
            get.netCheckButton.setVisibility(View.VISIBLE);
            Toast.makeText(get.getApplicationContext(), "Please Try again.", Toast.LENGTH_SHORT).show();

        }
    }

    // Reads the three feeds line by line together; the first is returned, the other two are stored on the page
    protected String fetchData(String... param) {
        // param must hold at least three URLs; a shorter array throws inside the try and the
        // method returns an empty result.
        InputStream inputStream = null, inputStream2 = null;
        HttpURLConnection conn = null, conn1 = null,ongoingCon = null;
        BufferedReader reader = null, reader2 = null;
        String result = "";
        try {
            java.net.URL url = new java.net.URL(param[0]);
            java.net.URL url2= new java.net.URL(param[1]);
            java.net.URL ongoingUrl= new java.net.URL(param[2]);
            conn = (HttpURLConnection) url.openConnection();
            conn1 = (HttpURLConnection)url2.openConnection();
            ongoingCon = (HttpURLConnection)ongoingUrl.openConnection();
            // All three connections connect before any body is read, and the bodies are then read
            // one after another.
            conn.connect();
            conn1.connect();
            ongoingCon.connect();
            inputStream = conn.getInputStream();
            reader = new BufferedReader(new InputStreamReader(inputStream));
            inputStream2 = conn1.getInputStream();
            reader2 = new BufferedReader(new InputStreamReader(inputStream2));
            InputStream inputStream3 = ongoingCon.getInputStream();
            BufferedReader reader3 = new BufferedReader(new InputStreamReader(inputStream3));
            StringBuffer sbuffer = new StringBuffer();
            StringBuffer sbuffer2 = new StringBuffer();
            StringBuffer sbuffer3 = new StringBuffer();

            String lineStr, lineStr2, lineStr3;
            // Each feed is read to its end; readLine drops the line breaks.
            while ((lineStr = reader.readLine()) != null) {
                sbuffer.append(lineStr);
            }
            while ((lineStr2 = reader2.readLine()) != null) {
                sbuffer2.append(lineStr2);
            }
            while ((lineStr3 = reader3.readLine()) != null) {
                sbuffer3.append(lineStr3);
            }
            // datasJson and upcomingJson are assigned only after all three feeds were read; if
            // anything fails earlier, they keep their previous values.
            result = sbuffer.toString();
            get.datasJson = sbuffer2.toString();
            get.upcomingJson = sbuffer3.toString();

            reader.close();
            reader2.close();
            reader3.close();

        } catch (Exception ex) {

        } finally {
            // The inner finally dismisses the progress dialog and disconnects each connection that
            // was opened, whether reading succeeded or not.
            try {
                if (reader != null && reader2 != null) {
                    reader.close();
                    reader2.close();
                } else {
                    get.progressDialog.dismiss();
                    if (conn != null) conn.disconnect();
                    if (conn1 != null) conn1.disconnect();
                    if (ongoingCon != null) ongoingCon.disconnect();
                }
                if (inputStream != null && inputStream2 != null)
                    inputStream.close();

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                get.progressDialog.dismiss();
                if (conn != null) conn.disconnect();
                if (conn1 != null) conn1.disconnect();
                if (ongoingCon != null) ongoingCon.disconnect();
            }
        }
        // Returns "" when the try body threw before result was assigned.
        return result;
    }

    @Override
    protected Object doInBackground(Object[] params) {

        // FrontPage passes a String[]; separate string arguments would arrive as an Object[] and
        // fail this cast.
        return fetchData((String[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        showResult((String) o);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (get.progressDialog != null) {
            get.progressDialog.show();
        }
    }
}
