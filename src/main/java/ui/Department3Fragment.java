/*
 * Builds the department "3" dashboard tab. onCreateView inflates its layout, bindViews looks up
 * the two topic buttons and the search box, and the rest of onCreateView wires them. The search
 * box gets its whole suggestion list from one query run at creation; later typing is matched in
 * memory by the adapter, not by new queries. Picking a suggestion opens the central search, and
 * each button opens its program's topic list, all with DeptID "3".
 */
package ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.ralritor.Design.Activity_CentralSearch;
import com.ralritor.Design.Activity_Topic;

import adapter.SearchResultAdapter;
import app.shortcuts.data.ShortcutTopicHelper;
import res.LayoutIds;
import res.ViewIds;

import java.util.ArrayList;

/**
 * Tab fragment for department "3": two topic buttons (Revit, ETab) and a search box limited to department "3".
 */
public class Department3Fragment extends Fragment {

    View rootView;
    private AutoCompleteTextView searchBox;
    private ArrayList searchResults;
    private ShortcutTopicHelper searchRepository;
    Button topicButton34, topicButton35;
    /**
     * Reads from rootView, so it must run after the inflation in onCreateView; before that,
     * rootView is null.
     */
    public void bindViews() {
        topicButton34 = (Button) rootView.findViewById(ViewIds.btnTab3Topic34);
        topicButton35 = (Button) rootView.findViewById(ViewIds.btnTab3Topic35);
        searchBox = (AutoCompleteTextView) rootView.findViewById(ViewIds.ACTVTabDept3CS);
        // Placeholder only: onCreateView replaces it with the query's result before the adapter
        // sees it.
        searchResults = new ArrayList();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(LayoutIds.department_3, container, false);
        bindViews();

        // The setup follows the same order as the other department tabs; the "3" passed to the
        // search and sent as "DeptID" must agree.
        searchRepository = new ShortcutTopicHelper(getActivity());
        searchBox.setImeActionLabel("Search", 0);
        // Runs once, on the freshly inflated box's text. With "" the helper returns the
        // department's whole list minus the code lists, as DataHelpersTest shows for department
        // "1".
        String searchText = searchBox.getText().toString().toLowerCase();
        searchResults = searchRepository.searchShortcutsExcludingSystems(searchText, "3");
        SearchResultAdapter searchResultAdapter = new SearchResultAdapter(
                getActivity(),
                LayoutIds.department_list, searchResults);
        searchBox.setAdapter(searchResultAdapter);
        // Suggestions appear from the third character on: "co" is not enough, "cop" is.
        searchBox.setThreshold(3);
        searchBox.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                Intent i = new Intent(getActivity(), Activity_CentralSearch.class);
                // By now the adapter has replaced the typed text with the picked Shortcut's
                // toString, for example "Ctrl+S - Save" after typing "sav".
                i.putExtra("DynamicSearch", searchBox.getText().toString());
                i.putExtra("DeptID", "3");
                startActivity(i);
                // Clearing after startActivity leaves the box empty when the user comes back to
                // this tab.
                searchBox.setText("");

            }
        });
        // "OSID" values 34 and 35 belong to this tab; the same ids are not used in the other tabs.
        topicButton34.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "34");
                topicIntent.putExtra("DeptID", "3");
                startActivity(topicIntent);
            }
        });
        topicButton35.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "35");
                topicIntent.putExtra("DeptID", "3");
                startActivity(topicIntent);
            }
        });

        return rootView;
    }


}
