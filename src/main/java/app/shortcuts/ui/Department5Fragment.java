/*
 * Department "5" screen. It inflates department_5, binds five topic buttons and a search box, and
 * routes taps to other activities. onCreateView calls bindViews on the new rootView, fetches
 * department "5" results from ShortcutTopicHelper to back the search box's suggestion adapter, and
 * then sets the listeners. Each button opens Activity_Topic with its topic number, 29 to 33, as
 * "OSID" and with "DeptID" "5". Picking a suggestion opens Activity_CentralSearch with the box
 * text and then empties the box.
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

public class Department5Fragment extends Fragment {
    /**
     * Button fields matching btnTab5Topic29 to btnTab5Topic33 and the "OSID" values "29" to "33".
     * They stay null until bindViews runs.
     */
    Button topicButton29,topicButton30,topicButton31,topicButton32,topicButton33;
    View rootView;
    private AutoCompleteTextView searchBox;
    private ArrayList searchResults;
    private ShortcutTopicHelper searchRepository;

    /**
     * Requires rootView to be set. If findViewById returns null for any id, the listener setup in
     * onCreateView throws.
     */
    public void bindViews() {
        topicButton29 = (Button) rootView.findViewById(ViewIds.btnTab5Topic29);
        topicButton30 = (Button) rootView.findViewById(ViewIds.btnTab5Topic30);
        topicButton31 = (Button) rootView.findViewById(ViewIds.btnTab5Topic31);
        topicButton32 = (Button) rootView.findViewById(ViewIds.btnTab5Topic32);
        topicButton33 = (Button) rootView.findViewById(ViewIds.btnTab5Topic33);
        searchBox = (AutoCompleteTextView) rootView.findViewById(ViewIds.ACTVTabDept5CS);
        // Empty list only until onCreateView replaces it with the query result.
        searchResults = new ArrayList();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(LayoutIds.department_5, container, false);
        // Follows the inflate because it searches rootView.
        bindViews();
        searchRepository = new ShortcutTopicHelper(getActivity());
        searchBox.setImeActionLabel("Search", 0);
        // Read before the user can type, so the query uses the box's initial text, lowercased.
        String searchText = searchBox.getText().toString().toLowerCase();
        // Department "5" is passed as a string, matching the "DeptID" extras. This is the only
        // call to the helper in this class.
        searchResults = searchRepository.searchShortcutsExcludingSystems(searchText, "5");
        SearchResultAdapter searchResultAdapter = new SearchResultAdapter(
                getActivity(),
                LayoutIds.department_list, searchResults);
        searchBox.setAdapter(searchResultAdapter);
        // Suggestions show from the third typed character on; two characters bring up no list.
        searchBox.setThreshold(3);
        searchBox.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                Intent i = new Intent(getActivity(), Activity_CentralSearch.class);
                // Taken before the setText below, so it holds the selected suggestion's text,
                // which AutoCompleteTextView puts in the box on selection. Reading it after
                // clearing would send an empty search.
                i.putExtra("DynamicSearch", searchBox.getText().toString());
                i.putExtra("DeptID", "5");
                startActivity(i);
                searchBox.setText("");

            }
        });
        // Each listener creates its Intent on click; for example, topicButton29 sends "OSID" "29"
        // and "DeptID" "5".
        topicButton29.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "29");
                topicIntent.putExtra("DeptID", "5");
                startActivity(topicIntent);
            }
        });
        topicButton30.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "30");
                topicIntent.putExtra("DeptID", "5");
                startActivity(topicIntent);
            }
        });
        topicButton31.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "31");
                topicIntent.putExtra("DeptID", "5");
                startActivity(topicIntent);
            }
        });
        topicButton32.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "32");
                topicIntent.putExtra("DeptID", "5");
                startActivity(topicIntent);
            }
        });
        topicButton33.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "33");
                topicIntent.putExtra("DeptID", "5");
                startActivity(topicIntent);
            }
        });
        // The host shows this returned view, and the listeners set above stay attached to its
        // widgets.
        return rootView;
    }
}
