/*
 * Builds the movie search tab, which has a text field with autocomplete suggestions and a year
 * spinner, each of which can open the Topmovies screen. The listeners created in onCreateView call
 * back into search, and the spinner calls onItemSelected. The suggestion list is filled by
 * MovieSearchTask, which writes titles into this fragment and then calls updateAdapter. search
 * launches only when the field has text and the network is up, and picking any spinner entry but
 * the first launches a year query. The color passed to the three-argument constructor tints the
 * spinner and the year label.
 */
package org.bralazo.hhh.mapspracticewithjson.Search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.bralazo.hhh.mapspracticewithjson.NavigationDrawerClasses.Topmovies;
import org.bralazo.hhh.mapspracticewithjson.Other.NetworkChecker;
import org.bralazo.hhh.mapspracticewithjson.R;
import org.json.JSONArray;
import org.json.JSONObject;

public class MovieSearchFragment extends Fragment implements AdapterView.OnItemSelectedListener {
    /**
     * Raw body of the latest successful suggestion response, written by MovieSearchTask.
     */
    public String responseText;
    /**
     * Suggestion titles, which MovieSearchTask replaces with a new list on each successful fetch
     * and which updateAdapter reads.
     */
    public List titles ;
    public ArrayAdapter titleAdapter;
    public AutoCompleteTextView movieInput;

    JSONArray jsonItems, movieResults;
    JSONObject jsonItem;
    String title;
    JSONArray jsonResults=null;
    /**
     * Read once in onCreateView; onItemSelected needs it to turn a spinner position back into a
     * year.
     */
    int currentYear;
    int position = 0;
    boolean responseOk = true,connected=true;
    /**
     * Stays 0, which is transparent, when the no-argument constructor is used.
     */
    int backgroundColor;

    // The fragment manager builds it with this one when it restores the screen.
    public MovieSearchFragment() {
    }

    @SuppressLint("ValidFragment")
    public MovieSearchFragment(SearchPagerAdapter adapter, String greeting,int color) {
        backgroundColor = color;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View movieFragment = inflater.inflate(R.layout.movies, container, false);
        movieInput = (AutoCompleteTextView) movieFragment.findViewById(R.id.autoCompleteTextView1movie);
        movieInput.setOnEditorActionListener(new MovieEditorActionListener(this));
        titles = new ArrayList<>();
        movieInput.setOnItemClickListener(new MovieItemClickListener(this));
        movieInput.addTextChangedListener(new MovieTextWatcher(this));
        TextView yeartext = (TextView) movieFragment.findViewById(R.id.textyear);
        Button button = (Button) movieFragment.findViewById(R.id.searchbtn);
        button.setOnClickListener(new MovieSearchClickListener(this));
        ArrayList<String> yearList = new ArrayList<String>();
        currentYear = Calendar.getInstance().get(Calendar.YEAR);

        // Years run from two past the current year down to 1951, newest first, so position p maps
        // to currentYear + 2 - p and the list holds currentYear - 1948 entries.
        for (int i = currentYear+2; i >= 1951; i--) {
            yearList.add(Integer.toString(i));
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, yearList);

        Spinner spinnerr = (Spinner) movieFragment.findViewById(R.id.spinnerr);
        spinnerr.setAdapter(dataAdapter);

        spinnerr.setOnItemSelectedListener(this);
        spinnerr.setBackgroundColor(backgroundColor);
        yeartext.setBackgroundColor(backgroundColor);
        return movieFragment;
    }

    public void updateAdapter(){
        // A new adapter is built on every call because the task replaces titles with a new list
        // rather than refilling the old one, and an adapter built earlier would keep showing the
        // old titles.
        titleAdapter = new ArrayAdapter<String>(getActivity(), R.layout.item, titles);
        movieInput.setAdapter(titleAdapter);
    }
    public void search(){
        // Network state is checked when the search is triggered; this local hides the connected
        // field, which search leaves untouched.
        Boolean connected=new NetworkChecker(getActivity()).isConnected();
        // Empty text shows a toast and launches nothing, while whitespace-only text still counts
        // as non-empty.
        if(movieInput.getText().toString().length()>0) {
            if (connected)
            {
                Intent intent = new Intent(getActivity(), Topmovies.class);
                // Sends value "v4" together with the raw typed text under the "search" key.
                intent.putExtra("value", "v4");
                intent.putExtra("search",movieInput.getText().toString());
                startActivity(intent);
                }else Toast.makeText(getActivity(),"Please Check your internet Connection.", Toast.LENGTH_SHORT).show();

        }
        else Toast.makeText(getActivity(),"TextView can not be null",Toast.LENGTH_SHORT).show();

    }
    @Override
    public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
        // The spinner lists years from currentYear + 2 downwards
        int yearNumber=currentYear+2-position;
       // Position 0 never launches, because a spinner reports its initial selection of position 0
       // when it is first laid out, and this guard stops the screen from opening on its own. As a
       // result the newest year cannot be picked. For example, position 3 gives currentYear - 1.
       if(position>0)
        {
            Intent intent = new Intent(getActivity(), Topmovies.class);
            intent.putExtra("value", "v1");
            // The year goes as an int extra, next to value "v1".
            intent.putExtra("year",yearNumber);
            getActivity().startActivity(intent);
            Toast.makeText(getActivity(),yearNumber+"",Toast.LENGTH_SHORT).show();
        }

    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

}
