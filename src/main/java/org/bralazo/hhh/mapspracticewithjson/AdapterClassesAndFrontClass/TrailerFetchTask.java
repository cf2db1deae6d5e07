package org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

/**
 * Downloads the latest-trailers feed into trendingJson. FrontPage starts it just before
 * LoadMoviesTask; both run on the serial executor, so the feed is stored before that task's
 * result runs the loads.
 */
class TrailerFetchTask extends AsyncTask {

    final FrontPage get;

    TrailerFetchTask(FrontPage frontPage) {
        get = frontPage;
    }

    protected String fetchData(String param) {
        HttpURLConnection conn = null;
        StringBuffer sbuffer = new StringBuffer();
        try {
            conn = (HttpURLConnection) new java.net.URL(param).openConnection();
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String lineStr;
            while ((lineStr = reader.readLine()) != null) {
                sbuffer.append(lineStr);
            }
            reader.close();
            get.trendingJson = sbuffer.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (conn != null) conn.disconnect();
        }
        return get.trendingJson;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // FrontPage passes the URL as a single argument, so it arrives as params[0].
        return fetchData((String) params[0]);
    }
}
