/*
 * Department "2" screen. It inflates department_2, binds five topic buttons and a search box, and
 * sends the user to another activity on a tap. onCreateView runs bindViews on the new rootView,
 * fetches department "2" results from ShortcutTopicHelper for the search box's suggestion adapter,
 * and then sets the listeners. Each button opens Activity_Topic with its topic number, 22 to 26,
 * as "OSID" and with "DeptID" "2". Picking a suggestion opens Activity_CentralSearch with the box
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

public class Department2Fragment extends Fragment {
    /**
     * Button fields matching btnTab2Topic22 to btnTab2Topic26 and the "OSID" values "22" to "26".
     * They stay null until bindViews runs.
     */
    Button topicButton22,topicButton23,topicButton24,topicButton25,topicButton26;
    View rootView;
    private AutoCompleteTextView searchBox;
    private ArrayList searchResults;
    private ShortcutTopicHelper searchRepository;
    /**
     * rootView must be set first. If findViewById returns null for any id, the listener setup in
     * onCreateView throws.
     */
    public void bindViews() {
        topicButton22 = (Button) rootView.findViewById(ViewIds.btnTab2Topic22);
        topicButton23 = (Button) rootView.findViewById(ViewIds.btnTab2Topic23);
        topicButton24 = (Button) rootView.findViewById(ViewIds.btnTab2Topic24);
        topicButton25 = (Button) rootView.findViewById(ViewIds.btnTab2Topic25);
        topicButton26 = (Button) rootView.findViewById(ViewIds.btnTab2Topic26);
        searchBox = (AutoCompleteTextView) rootView.findViewById(ViewIds.ACTVTabDept2CS);
        // Empty list only until onCreateView replaces it with the query result.
        searchResults = new ArrayList();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(LayoutIds.department_2, container, false);
        // Runs after the inflate because it searches rootView.
        bindViews();
        searchRepository = new ShortcutTopicHelper(getActivity());
        searchBox.setImeActionLabel("Search", 0);
        // Read before the user can type, so the query uses the box's initial text, lowercased.
        String searchText = searchBox.getText().toString().toLowerCase();
        // Department "2" is passed as a string, matching the "DeptID" extras. This is the only
        // call to the helper in this class.
        searchResults = searchRepository.searchShortcutsExcludingSystems(searchText, "2");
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
                i.putExtra("DeptID", "2");
                startActivity(i);
                searchBox.setText("");
            }
        });
        // Each listener creates its Intent on click; for example, topicButton22 sends "OSID" "22"
        // and "DeptID" "2".
        topicButton22.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "22");
                topicIntent.putExtra("DeptID", "2");
                startActivity(topicIntent);
            }
        });
        topicButton23.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "23");
                topicIntent.putExtra("DeptID", "2");
                startActivity(topicIntent);
            }
        });
        topicButton24.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "24");
                topicIntent.putExtra("DeptID", "2");
                startActivity(topicIntent);
            }
        });
        topicButton25.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "25");
                topicIntent.putExtra("DeptID", "2");
                startActivity(topicIntent);
            }
        });
        topicButton26.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "26");
                topicIntent.putExtra("DeptID", "2");
                startActivity(topicIntent);
            }
        });
        return rootView;
    }
}
