/*
 * Builds the music search tab, where the user types a name and uses a radio group to choose
 * between songs and singer. The listeners wired in onCreateView route Enter, suggestion picks and
 * the button to search. The radio listener sets searchType, which both search and MusicSearchTask
 * read to choose a screen or an endpoint. Suggestions arrive through MusicSearchTask, which writes
 * titles and then calls updateAdapter.
 */
package org.bralazo.hhh.mapspracticewithjson.Search;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.bralazo.hhh.mapspracticewithjson.NavigationDrawerClasses.Personsearch;
import org.bralazo.hhh.mapspracticewithjson.Other.NetworkChecker;
import org.bralazo.hhh.mapspracticewithjson.Other.YoutubeVideoShow;
import org.bralazo.hhh.mapspracticewithjson.R;
import org.json.JSONArray;
import org.json.JSONObject;

public class MusicSearchFragment extends Fragment {
    /**
     * Holds the raw body of the latest suggestion response, not the text the user typed.
     */
    public String lastQuery;
    public AutoCompleteTextView searchInput;
    public ArrayAdapter titleAdapter;
    public List titles;
    ProgressDialog progressDialog;
    /**
     * 2 means songs, which is the default, and 12 means singer; MusicTypeChangeListener writes it.
     */
    int searchType=2;
    /**
     * MusicSearchTask sets these from isAdded, not from the network state, and handleResult reads
     * connected.
     */
    boolean responseOk=true,connected=true;
    private RadioGroup typeGroup;
    private RadioButton singerButton,songsButton;
    String title,url="";
    /**
     * search cancels this task, so it must be assigned before a search runs with text and a
     * network.
     */
    MusicSearchTask searchTask;
    JSONArray jsonItems;
    JSONArray jsonResults=null;
    JSONObject jsonItem;
    // The fragment manager builds it with this one when it restores the screen.
    public MusicSearchFragment() {
    }

    @SuppressLint("ValidFragment")
    public MusicSearchFragment(SearchPagerAdapter adapter,String greeting) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View musicFragment = inflater.inflate(R.layout.music, container, false);
        progressDialog=new ProgressDialog(musicFragment.getContext());
        progressDialog.setMessage("Please wait....");
        searchInput = (AutoCompleteTextView) musicFragment.findViewById(R.id.autoCompleteTextView1music);

        searchInput.setOnEditorActionListener(new MusicEditorActionListener(this));
        titles = new ArrayList<>();
        searchInput.setOnItemClickListener(new MusicItemClickListener(this));
        searchInput.addTextChangedListener(new MusicTextWatcher(this));
        Button searchButton = (Button) musicFragment.findViewById(R.id.searchbtn);
        searchButton.setOnClickListener(new MusicSearchClickListener(this));
        typeGroup = (RadioGroup) musicFragment.findViewById(R.id.music);
        songsButton = (RadioButton) musicFragment.findViewById(R.id.songs);
        singerButton = (RadioButton) musicFragment.findViewById(R.id.singer);
        typeGroup.setOnCheckedChangeListener(new MusicTypeChangeListener(this));
        return musicFragment;
    }

    public void updateAdapter(){
        // A new adapter is built each time because the task swaps titles for a new list instead of
        // refilling the old one.
        titleAdapter = new ArrayAdapter<>(getActivity(), R.layout.item, titles);
        searchInput.setAdapter(titleAdapter);
    }
    public void search(){
        // Checked when the search is triggered; this local hides the connected field, which search
        // leaves alone.
        Boolean connected=new NetworkChecker(getActivity()).isConnected();
        if(searchInput.getText().toString().length()>0) {
            if (connected){
                // cancel(true) stops a pending or running suggestion fetch, interrupting it,
                // before another screen opens.
                searchTask.cancel(true);
                // Singer mode opens Personsearch with value "h1", and any other searchType opens
                // YoutubeVideoShow with value "s3"; both pass the typed text under "data".
                if(searchType==12)
                {
                    Intent intent = new Intent(getActivity(), Personsearch.class);
                    intent.putExtra("data",searchInput.getText().toString());
                    intent.putExtra("value","h1");
                    startActivity(intent);
                }
              else{
                    Intent intent = new Intent(getActivity(), YoutubeVideoShow.class);
                    intent.putExtra("value","s3");
                    intent.putExtra("data",searchInput.getText().toString());
                    startActivity(intent);
                }
            }
            else {
                Toast.makeText(getActivity(),"Please Check your internet Connection.", Toast.LENGTH_SHORT).show();
            }
        }
        else Toast.makeText(getActivity(),"TextView can not be null", Toast.LENGTH_SHORT).show();

    }
}
