package org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.v7.graphics.Palette;
import android.view.WindowManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads today's poster off the main thread for loadTrendingMovies, when the thumbnail has no
 * bitmap yet, and takes the accent colour from it.
 */
class PosterColourTask extends AsyncTask {

    final FrontPage get;

    PosterColourTask(FrontPage frontPage) {
        get = frontPage;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        try {
            URLConnection connection = new URL((String) params[0]).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException ex) {
            // On a download failure the stored colour is kept.
            System.out.println(ex);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object bitmap) {
        if (bitmap != null) {
            get.accentColor = Palette.from((Bitmap) bitmap).generate().getVibrantColor(0xff1f2f68);
            // Committed here, as loadUpcomingMovies has already written the rest.
            get.preferencesEditor.putInt("aisa", get.accentColor).commit();
            get.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            get.getWindow().setStatusBarColor(get.accentColor);
            get.drawerLayout.setBackgroundColor(get.accentColor);
        }
    }
}
