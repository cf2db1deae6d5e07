/*
 * Searches people by name, with the kind chosen by the "value" extra: "h1" singers, "h2" actors,
 * "h3" directors. onCreate encodes the "data" extra into the URL path and starts
 * PersonSearchLoader, which fills the static arrays and calls populateList.
 * PersonSearchClickListener reads searchType and the same arrays to decide where a tap leads.
 */
package org.bralazo.hhh.mapspracticewithjson.NavigationDrawerClasses;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass.CastListAdapter;
import org.bralazo.hhh.mapspracticewithjson.R;

public class Personsearch extends AppCompatActivity {

    /**
     * Static so the click listener can read them by class; the most recent search overwrites them
     * for all instances.
     */
    public static   String[] names, ratings, profilePaths,ids;
    /**
     * Overwritten from the intent, which must supply it because equals is called on it.
     */
    String searchType="h0";
    ProgressDialog progressDialog;
    StringBuilder url;
    int color;

    public void populateList() {
        ListView listView=(ListView)findViewById(R.id.listcast);
        listView.setAdapter(new CastListAdapter(this,names,ratings,profilePaths));
        listView.setOnItemClickListener(new PersonSearchClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag4);

        TextView loadingText=(TextView)findViewById(R.id.loading4);
        loadingText.setVisibility(View.GONE);

        RelativeLayout relativeLayout=(RelativeLayout)findViewById(R.id.frag4layout);
        color=getSharedPreferences("MyData",Context.MODE_PRIVATE).getInt("aisa", 0xff1f2f68);
        // Raises the blue channel by at most 20 and never past 255, so no carry reaches green.
        relativeLayout.setBackgroundColor(color + Math.min(20, 255 - Color.blue(color)));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait....");
        // Uri.encode makes the name safe as a path segment, e.g. "A R" becomes "A%20R".
        String dataExtra = Uri.encode(getIntent().getStringExtra("data"));
        searchType =getIntent().getStringExtra("value");
        // Only h1 to h3 assign url; any other value leaves it null for the execute call.
        if(searchType.equals("h1")) {
            url= new StringBuilder("http://api.cinemalytics.in/v2/singer/name/"+dataExtra+"/?auth_token=YOUR_CINEMALYTICS_AUTH_TOKEN");
        }

        else if(searchType.equals("h2")){
            url= new StringBuilder("http://api.cinemalytics.in/v2/actor/name/"+dataExtra+"/?auth_token=YOUR_CINEMALYTICS_AUTH_TOKEN");

        }
        else if(searchType.equals("h3")){
            url= new StringBuilder("http://api.cinemalytics.in/v2/director/name/"+dataExtra+"/?auth_token=YOUR_CINEMALYTICS_AUTH_TOKEN");

        }
        PersonSearchLoader loader=new  PersonSearchLoader(this);
        loader.execute(new String[]{url.toString()});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog so it is not left attached to a destroyed window.
        progressDialog.dismiss();
    }


}
