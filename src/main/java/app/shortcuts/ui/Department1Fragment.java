/*
 * Builds one department's screen: it inflates the layout, finds the topic buttons and the search
 * box, and wires each one to open another screen. onCreateView drives all of it. It calls
 * bindViews to fill the view fields from rootView, asks ShortcutTopicHelper for department "1"
 * results to back the search box's suggestion adapter, and then attaches one click listener per
 * button. Every button listener starts an activity with the string extras "OSID" (its topic
 * number) and "DeptID" "1". Picking a suggestion starts the central search screen with the box
 * text. The view fields hold values only after onCreateView has run bindViews on the newly
 * inflated rootView.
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
import com.ralritor.Design.Activity_ColorCodes;
import com.ralritor.Design.Activity_Topic;

import adapter.SearchResultAdapter;
import app.shortcuts.data.ShortcutTopicHelper;
import res.LayoutIds;
import res.ViewIds;

import java.util.ArrayList;

/**
 * Fragment for department "1". Its buttons cover topic numbers 1 to 21 and 36 to 40, and each
 * button sends its number as the "OSID" extra.
 */
public class Department1Fragment extends Fragment {
    /**
     * One field per topic button. The number in each name matches both the ViewIds entry bound to
     * it and the "OSID" string its listener sends; for example, topicButton36 is bound to
     * btnTab1Topic36 and sends "36". The order in this declaration has no effect.
     */
    Button topicButton3,topicButton1,topicButton2,topicButton4,topicButton5,topicButton6,topicButton7,
           topicButton8,topicButton9,topicButton10,topicButton11,topicButton12,topicButton13,topicButton14,
           topicButton15,topicButton16,topicButton17,topicButton18,topicButton19,topicButton20,topicButton21,
           topicButton40,topicButton36,topicButton37,topicButton38,topicButton39;
    /**
     * Root of the inflated department_1 layout. bindViews searches only inside it, so it must be
     * assigned before bindViews runs.
     */
    View rootView;
    private AutoCompleteTextView searchBox;
    /**
     * Raw list that holds the suggestions given to the adapter. bindViews starts it as an empty
     * list, and onCreateView replaces it with the helper's result.
     */
    private ArrayList searchResults;
    /**
     * Created anew on each view creation in onCreateView, with the host activity as context.
     */
    private ShortcutTopicHelper searchRepository;

    /**
     * Looks up each widget by id under rootView and caches it in a field. findViewById returns
     * null for an id that is not in department_1, and that would surface later as a
     * NullPointerException when onCreateView sets that button's listener. If rootView is still
     * null, this method fails on its first line.
     */
    public void bindViews() {
        topicButton3 = (Button) rootView.findViewById(ViewIds.btnTab1Topic3);
        topicButton1 = (Button) rootView.findViewById(ViewIds.btnTab1Topic1);
        topicButton2 = (Button) rootView.findViewById(ViewIds.btnTab1Topic2);
        topicButton4 = (Button) rootView.findViewById(ViewIds.btnTab1Topic4);
        topicButton5 = (Button) rootView.findViewById(ViewIds.btnTab1Topic5);
        topicButton6 = (Button) rootView.findViewById(ViewIds.btnTab1Topic6);
        topicButton7 = (Button) rootView.findViewById(ViewIds.btnTab1Topic7);
        topicButton8 = (Button) rootView.findViewById(ViewIds.btnTab1Topic8);
        topicButton9 = (Button) rootView.findViewById(ViewIds.btnTab1Topic9);
        topicButton10 = (Button) rootView.findViewById(ViewIds.btnTab1Topic10);
        topicButton11 = (Button) rootView.findViewById(ViewIds.btnTab1Topic11);
        topicButton12 = (Button) rootView.findViewById(ViewIds.btnTab1Topic12);
        topicButton13 = (Button) rootView.findViewById(ViewIds.btnTab1Topic13);
        topicButton14 = (Button) rootView.findViewById(ViewIds.btnTab1Topic14);
        topicButton15 = (Button) rootView.findViewById(ViewIds.btnTab1Topic15);
        topicButton16 = (Button) rootView.findViewById(ViewIds.btnTab1Topic16);
        topicButton17 = (Button) rootView.findViewById(ViewIds.btnTab1Topic17);
        topicButton18 = (Button) rootView.findViewById(ViewIds.btnTab1Topic18);
        topicButton19 = (Button) rootView.findViewById(ViewIds.btnTab1Topic19);
        topicButton20 = (Button) rootView.findViewById(ViewIds.btnTab1Topic20);
        topicButton21 = (Button) rootView.findViewById(ViewIds.btnTab1Topic21);
        topicButton36 = (Button) rootView.findViewById(ViewIds.btnTab1Topic36);
        topicButton37 = (Button) rootView.findViewById(ViewIds.btnTab1Topic37);
        topicButton38 = (Button) rootView.findViewById(ViewIds.btnTab1Topic38);
        topicButton39 = (Button) rootView.findViewById(ViewIds.btnTab1Topic39);
        topicButton40 = (Button) rootView.findViewById(ViewIds.btnTab1Topic40);

        searchBox = (AutoCompleteTextView) rootView.findViewById(ViewIds.ACTVTabDept1CS);
        // Keeps the field non-null between binding and the query in onCreateView, which replaces
        // it.
        searchResults = new ArrayList();
    }
    /**
     * The framework re-creates fragments through a public no-argument constructor, so this
     * constructor must stay and must take no parameters.
     */
    public Department1Fragment() {
        // Required empty public constructor
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Passing false leaves it to the fragment machinery to add the returned view to container.
        rootView = inflater.inflate(LayoutIds.department_1, container, false);
        // Must come after the inflate, because bindViews reads rootView.
        bindViews();

        // getActivity() supplies the context for the helper, the adapter and every Intent in this class.
        searchRepository = new ShortcutTopicHelper(getActivity());
        // Sets the keyboard's action button label to "Search" with action id 0. No editor action
        // listener is set in this class, so pressing that button has no handler here.
        searchBox.setImeActionLabel("Search", 0);
        // The text is read once, right after inflation and before the user can type. The query
        // below therefore runs with whatever text the layout puts in the box at creation,
        // lowercased.
        String searchText = searchBox.getText().toString().toLowerCase();
        // Department "1" is passed as a string, the same form the "DeptID" extras use below. This
        // is the only place the query runs in this class, so later typing does not call it again
        // from here.
        searchResults = searchRepository.searchShortcutsExcludingSystems(searchText, "1");
        // The adapter gets the host activity, the department_list row layout and the result list
        // fetched just above.
        SearchResultAdapter searchResultAdapter = new SearchResultAdapter(
                getActivity(),
                LayoutIds.department_list, searchResults);
        searchBox.setAdapter(searchResultAdapter);
        // Suggestions appear only after at least 3 characters are typed. With 2 characters, for
        // example "ct", no drop-down shows.
        searchBox.setThreshold(3);
        // Each listener below builds an explicit Intent when the button is pressed, so
        // getActivity() is called at click time, not when the listener is set. The topic number
        // goes into "OSID" as a string (topicButton1 sends "1"), and "DeptID" is "1" for every
        // button in this fragment.
        topicButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "1");
                topicIntent.putExtra("DeptID", "1");
                startActivity(topicIntent);
            }
        });
        topicButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "2");
                topicIntent.putExtra("DeptID", "1");
                startActivity(topicIntent);
            }
        });
        topicButton3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "3");
                topicIntent.putExtra("DeptID", "1");
                startActivity(topicIntent);
            }
        });
        topicButton4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "4");
                topicIntent.putExtra("DeptID", "1");
                startActivity(topicIntent);
            }
        });
        topicButton5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "5");
                topicIntent.putExtra("DeptID", "1");
                startActivity(topicIntent);
            }
        });
        topicButton6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "6");
                topicIntent.putExtra("DeptID", "1");
                startActivity(topicIntent);
            }
        });
        topicButton7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "7");
                topicIntent.putExtra("DeptID", "1");
                startActivity(topicIntent);
            }
        });
        topicButton8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "8");
                topicIntent.putExtra("DeptID", "1");
                startActivity(topicIntent);
            }
        });
        topicButton9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "9");
                topicIntent.putExtra("DeptID", "1");
                startActivity(topicIntent);
            }
        });
        topicButton10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "10");
                topicIntent.putExtra("DeptID", "1");
                startActivity(topicIntent);
            }
        });
        topicButton11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "11");
                topicIntent.putExtra("DeptID", "1");
                startActivity(topicIntent);
            }
        });
        topicButton12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "12");
                topicIntent.putExtra("DeptID", "1");
                startActivity(topicIntent);
            }
        });
        topicButton13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "13");
                topicIntent.putExtra("DeptID", "1");
                startActivity(topicIntent);
            }
        });
        topicButton14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "14");
                topicIntent.putExtra("DeptID", "1");
                startActivity(topicIntent);
            }
        });
        topicButton15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "15");
                topicIntent.putExtra("DeptID", "1");
                startActivity(topicIntent);
            }
        });
        topicButton16.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "16");
                topicIntent.putExtra("DeptID", "1");
                startActivity(topicIntent);
            }
        });
        topicButton17.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "17");
                topicIntent.putExtra("DeptID", "1");
                startActivity(topicIntent);
            }
        });
        topicButton18.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "18");
                topicIntent.putExtra("DeptID", "1");
                startActivity(topicIntent);
            }
        });
        topicButton19.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Topic 19 is the only button here that opens Activity_ColorCodes instead of
                // Activity_Topic. It still sends the same two extras.
                Intent topicIntent = new Intent(getActivity(), Activity_ColorCodes.class);
                topicIntent.putExtra("OSID", "19");
                topicIntent.putExtra("DeptID", "1");
                startActivity(topicIntent);
            }
        });
        topicButton20.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "20");
                topicIntent.putExtra("DeptID", "1");
                startActivity(topicIntent);
            }
        });
        topicButton21.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "21");
                topicIntent.putExtra("DeptID", "1");
                startActivity(topicIntent);
            }
        });
        // Topics 36 to 40 also belong to this department, so their "DeptID" stays "1" even though
        // their numbers skip past 21.
        topicButton36.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "36");
                topicIntent.putExtra("DeptID", "1");
                startActivity(topicIntent);
            }
        });
        topicButton37.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "37");
                topicIntent.putExtra("DeptID", "1");
                startActivity(topicIntent);
            }
        });
        topicButton38.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "38");
                topicIntent.putExtra("DeptID", "1");
                startActivity(topicIntent);
            }
        });
        topicButton39.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "39");
                topicIntent.putExtra("DeptID", "1");
                startActivity(topicIntent);
            }
        });
        topicButton40.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent topicIntent = new Intent(getActivity(), Activity_Topic.class);
                topicIntent.putExtra("OSID", "40");
                topicIntent.putExtra("DeptID", "1");
                startActivity(topicIntent);
            }
        });
        // Fires when the user picks a suggestion. By then AutoCompleteTextView has replaced the
        // box text with the chosen item's string, so "DynamicSearch" carries that item's text
        // rather than only the typed characters.
        searchBox.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                Intent i = new Intent(getActivity(), Activity_CentralSearch.class);
                // Read before the reset below. Clearing the box first would send an empty search.
                i.putExtra("DynamicSearch", searchBox.getText().toString());
                i.putExtra("DeptID", "1");
                startActivity(i);
                // Clears the box after the launch, so the query is not left in it when the user
                // returns to this screen.
                searchBox.setText("");

            }
        });
        // The host shows this returned view, and the listeners set above stay attached to its
        // widgets.
        return rootView;
    }



}
