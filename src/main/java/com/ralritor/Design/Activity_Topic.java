/*
 * Lists the topics that TopicHelper returns for the OSID and DeptID intent extras, and offers an
 * auto-complete search box over the strings that ShortcutTopicHelper returns for OSID. onCreate
 * builds the views and fills the suggestion list. It wires the search box to open Activity_Search
 * with the chosen text and picks the title from OSID. Finally it calls loadTopics, which installs
 * an adapter over the real topic list. Any toolbar item closes the screen.
 */
package com.ralritor.Design;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralritor.R;

import adapter.TopicAdapter;
import app.shortcuts.ui.BaseActivity;
import app.shortcuts.data.ShortcutTopicHelper;
import app.shortcuts.data.TopicHelper;

import java.util.ArrayList;

public class Activity_Topic extends BaseActivity {
    /**
     * Topic rows shown in the list; empty until loadTopics replaces it with the query result.
     */
    private ArrayList items;
    /**
     * Suggestion strings for the search box; the ArrayAdapter is built over the list returned by
     * the query.
     */
    private ArrayList topics;
    private AutoCompleteTextView topicSearch;
    private RecyclerView recyclerView;
    private ShortcutTopicHelper databaseHelper;
    private TopicAdapter adapter;
    private String osId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topic_activity);
        initViews();
        setTitle(R.string.topicTitle);
        // A threshold of 1 shows suggestions after the first typed character.
        topicSearch.setThreshold(1);
        topicSearch.setImeActionLabel("Search", 0);
        // OSID alone selects the suggestions, while the topic list in loadTopics also uses DeptID.
        topics = databaseHelper.findShortcutStrings(getIntent().getStringExtra("OSID"));
        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, topics);
        topicSearch.setAdapter(arrayAdapter);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Highlighting an entry in the dropdown does nothing; choosing a suggestion is handled by
        // the click listener below.
        topicSearch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Logs to standard output when the dropdown loses its selection.
                System.out.println("Nothing selected");
            }
        });
        topicSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // By the time AutoCompleteTextView calls this, it has already replaced the field's
                // text with the chosen suggestion, so that text is what Activity_Search receives.
                Intent intent = new Intent(Activity_Topic.this, Activity_Search.class);
                intent.putExtra("OSID", getIntent().getStringExtra("OSID"));
                intent.putExtra("Search", topicSearch.getText().toString());
                startActivity(intent);
                // Clearing the box after startActivity leaves it empty when the user returns; the
                // intent extra already holds the string.
                topicSearch.setText("");
            }
        });

        osId = getIntent().getStringExtra("OSID");
        // Integer.parseInt throws when "OSID" is missing or not a number; ids outside 1 to 40 keep
        // the title set by setTitle.
        switch (Integer.parseInt(osId)) {
            case 1:
                setTitle("Windows Topic List");
                break;
            case 2:
                setTitle("Linux Topic List");
                break;
            case 3:
                setTitle("Apple Topic List");
                break;
            case 4:
                setTitle("Ubuntu Topic List");
                break;
            case 5:
                setTitle("Excel Topic List");
                break;
            case 6:
                setTitle("Word Topic List");
                break;
            case 7:
                setTitle("Outlook Topic List");
                break;
            case 8:
                setTitle("Chrome Topic List");
                break;
            case 9:
                setTitle("Android Studio Topic List");
                break;
            case 10:
                setTitle("Powerpoint Topic List");
                break;
            case 11:
                setTitle("Firefox Topic List");
                break;
            case 12:
                setTitle("Flash Topic List");
                break;
            case 13:
                setTitle("Notepad Topic List");
                break;
            case 14:
                setTitle("PhotoShop Topic List");
                break;
            case 15:
                setTitle("Tally Topic List");
                break;
            case 16:
                setTitle("Internet Explorer Topics");
                break;
            case 17:
                setTitle("Dreamweaver Topic List");
                break;
            case 18:
                setTitle("Corel Draw Topics");
                break;
            case 19:
                setTitle("Color Codes");
                break;
            case 20:
                setTitle("Ascii Codes");
                break;
            case 21:
                setTitle("Chat Symbols");
                break;
            case 22:
                setTitle("AutoCAD Topic List");
                break;
            case 23:
                setTitle("Creo Topic List");
                break;
            case 24:
                setTitle("Ansys Topic List");
                break;
            case 25:
                setTitle("Solid Works Topic List");
                break;
            case 26:
                setTitle("Catia Topic List");
                break;
            case 27:
                setTitle("Keil Topic List");
                break;
            case 28:
                setTitle("Visio Topic List");
                break;
            case 29:
                setTitle("ASPN Topic List");
                break;
            case 30:
                setTitle("EasyEDA Topic List");
                break;
            case 31:
                setTitle("KiCAD Topic List");
                break;
            case 32:
                setTitle("PSCAD Topic List");
                break;
            case 33:
                setTitle("Staad.Pro Topic List");
                break;
            case 34:
                setTitle("Revit Topic List");
                break;
            case 35:
                setTitle("ETab Topic List");
                break;
            case 36:
                setTitle("Atom Topic List");
                break;
            case 37:
                setTitle("GitLab Topic List");
                break;
            case 38:
                setTitle("Brackets Topic List");
                break;
            case 39:
                setTitle("IntelIJ Idea Topics");
                break;
            case 40:
                setTitle("Eclipse Topic List");
                break;

        }
        // Without a layout manager the RecyclerView shows no rows. The adapter set next still
        // wraps the empty list from initViews until loadTopics runs.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        loadTopics();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, including the Up arrow, finishes this activity and is reported as handled,
        // so the base class never receives it.
        finish();
        return true;
    }

    /**
     * Must run after setContentView so the ids resolve. The adapter it creates wraps an empty
     * list.
     */
    public void initViews() {
        items = new ArrayList<>();
        topics = new ArrayList<String>();
        topicSearch = findViewById(R.id.topicSearch);
        databaseHelper = new ShortcutTopicHelper(this);
        recyclerView = findViewById(R.id.topicList);
        adapter = new TopicAdapter(this, items);
    }

    private void loadTopics() {

        TopicHelper topicHelper = new TopicHelper(this);
        // Replaces items with the query result. The earlier adapter still wraps the old empty
        // list, so a new TopicAdapter over the returned list is installed next.
        items = topicHelper.findTopics(getIntent().getStringExtra("OSID"),getIntent().getStringExtra("DeptID"));
        adapter = new TopicAdapter(this, items);
        recyclerView.setAdapter(adapter);
    }

}
