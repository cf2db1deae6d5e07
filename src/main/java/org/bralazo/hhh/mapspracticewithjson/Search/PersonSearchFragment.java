/*
 * Builds the person search tab, where a typed name is looked up as an actor or a director.
 * onCreateView wires the text field, button and radio group to listeners that call search or set
 * roleType. PersonSearchTask fills names and calls updateAdapter to show suggestions. search opens
 * the Personsearch screen only when the field has text and the network is up.
 */
package org.bralazo.hhh.mapspracticewithjson.Search;

import android.annotation.SuppressLint;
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
import org.bralazo.hhh.mapspracticewithjson.R;
import org.json.JSONArray;
import org.json.JSONObject;

public class PersonSearchFragment extends Fragment {
    public String responseText;
    /**
     * Suggestion names; PersonSearchTask swaps in a new list on each successful fetch.
     */
    public List names;
    public AutoCompleteTextView nameInput;
    public ArrayAdapter nameAdapter;
    /**
     * 0 means actor, which is the default, and 1 means director; PersonTypeChangeListener writes
     * it, and both search and the fetch task read it.
     */
    int roleType =0;
    /**
     * PersonSearchTask sets both flags from isAdded, and handleResult reads responseOk.
     */
    boolean responseOk = true,connected=true;
    private RadioGroup typeGroup;
    private RadioButton directorButton,actorButton;
    String name;
    JSONArray jsonItems,jsonArray;
    JSONArray jsonResults=null;
    JSONObject jsonItem;
    // The fragment manager builds it with this one when it restores the screen.
    public PersonSearchFragment() {
    }

    @SuppressLint("ValidFragment")
    public PersonSearchFragment(SearchPagerAdapter adapter,String greeting) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View personFragment = inflater.inflate(R.layout.person, container, false);
        nameInput = (AutoCompleteTextView) personFragment.findViewById(R.id.autoCompleteTextView1);
        nameInput.setOnEditorActionListener(new PersonEditorActionListener(this));
        names = new ArrayList<>();
        nameInput.setOnItemClickListener(new PersonItemClickListener(this));
        nameInput.addTextChangedListener(new PersonTextWatcher(this));
        Button button = (Button) personFragment.findViewById(R.id.searchbtn);
        button.setOnClickListener(new PersonSearchClickListener(this));
        typeGroup = (RadioGroup) personFragment.findViewById(R.id.personn);
        actorButton = (RadioButton) personFragment.findViewById(R.id.actorr);
        directorButton = (RadioButton) personFragment.findViewById(R.id.directorr);
        typeGroup.setOnCheckedChangeListener(new PersonTypeChangeListener(this));
        return personFragment;
    }

    public void updateAdapter(){
        // Rebuilt each time because the task replaces names with a new list, which an adapter
        // built earlier would not see.
        nameAdapter = new ArrayAdapter<String>(getActivity(), R.layout.item, names);
        nameInput.setAdapter(nameAdapter);
    }
    public void search(){
        // Checked when the search is triggered; this local hides the connected field.
        Boolean connected=new NetworkChecker(getActivity()).isConnected();
        // Empty text shows a toast and launches nothing; whitespace-only text still passes.
        if(nameInput.getText().toString().length()>0) {
            if (connected)
            {
                Intent intent = new Intent(getActivity(), Personsearch.class);
                intent.putExtra("data",nameInput.getText().toString());
                // Actor mode sends value "h2" and any other roleType sends "h3", with the typed
                // name under "data".
                if(roleType ==0){
                    intent.putExtra("value","h2");
                }
                else {
                    intent.putExtra("value","h3");
                }
                startActivity(intent);

                }else Toast.makeText(getActivity(),"Please Check your internet Connection.", Toast.LENGTH_SHORT).show();

        }
        else Toast.makeText(getActivity(),"TextView can not be null",Toast.LENGTH_SHORT).show();

    }
}
