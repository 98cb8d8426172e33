/*
 * Department "4" screen with two topic buttons and a search box. onCreateView inflates
 * department_4, calls bindViews, loads department "4" results from ShortcutTopicHelper into the
 * suggestion adapter, and wires the listeners. The buttons open Activity_Topic with "OSID" "27" or
 * "28" and "DeptID" "4". A chosen suggestion opens Activity_CentralSearch with the box text, and
 * the box is then cleared.
 */
package app.shortcuts.ui;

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

public class Department4Fragment extends Fragment {

    View rootView;
    private AutoCompleteTextView searchBox;
    private ArrayList searchResults;
    private ShortcutTopicHelper searchRepository;
    /**
     * Bound to btnTab4Topic27 and btnTab4Topic28. They are null until bindViews runs, and the
     * listener setup throws if either id is not in department_4.
     */
    Button topicButton27, topicButton28;
    public void bindViews() {
        topicButton27 = (Button) rootView.findViewById(ViewIds.btnTab4Topic27);
        topicButton28 = (Button) rootView.findViewById(ViewIds.btnTab4Topic28);
        searchBox = (AutoCompleteTextView) rootView.findViewById(ViewIds.ACTVTabDept4CS);
        searchResults = new ArrayList();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(LayoutIds.department_4, container, false);
        // Must come after the inflate, because bindViews reads rootView.
        bindViews();

        searchRepository = new ShortcutTopicHelper(getActivity());
        searchBox.setImeActionLabel("Search", 0);
        // Read once at creation, before any typing, so the query uses the box's initial text,
        // lowercased.
        String searchText = searchBox.getText().toString().toLowerCase();
        searchResults = searchRepository.searchShortcutsExcludingSystems(searchText, "4");
        SearchResultAdapter searchResultAdapter = new SearchResultAdapter(
                getActivity(),
                LayoutIds.department_list, searchResults);
        searchBox.setAdapter(searchResultAdapter);
        // No suggestions show until 3 characters are typed.
        searchBox.setThreshold(3);
        searchBox.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                Intent i = new Intent(getActivity(), Activity_CentralSearch.class);
                // Read before the box is cleared below, so the selected suggestion's text is sent
                // rather than an empty string.
                i.putExtra("DynamicSearch", searchBox.getText().toString());
                i.putExtra("DeptID", "4");
                startActivity(i);
                searchBox.setText("");

            }
        });
        // Each Intent is built at click time and carries this button's topic number with "DeptID"
        // "4".
        topicButton27.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "27");
                topicIntent.putExtra("DeptID", "4");
                startActivity(topicIntent);
            }
        });
        topicButton28.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "28");
                topicIntent.putExtra("DeptID", "4");
                startActivity(topicIntent);
            }
        });

        return rootView;
    }


}
