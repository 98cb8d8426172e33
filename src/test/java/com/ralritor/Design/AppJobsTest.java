/*
 * Drives the app's screens under Robolectric. Each test starts from the screen a user would be on
 * and asserts the intent it fires and what the next screen shows. The helpers carry the shared
 * mechanics: start builds and idles an activity, nextStarted pops the next launched intent, and
 * showTabHolding pages the dashboard. pickSuggestion drives an autocomplete box to a click, and
 * rowTexts forces a list to lay out so its rows can be read. Started intents queue on the
 * application's shadow, so each test must consume them in launch order.
 */
package com.ralritor.Design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralritor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import res.ViewIds;

/**
 * Each of the app's jobs, followed from the screen that leads to it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    @Test
    public void launcherSplashOpensDashboardWithFiveDepartmentTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher entry must be the splash screen.
        assertEquals(Activity_Splashscreen.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(Activity_Splashscreen.class, launch).setup();
        Intent next = null;
        // The next start may come after setup returns, so poll up to 100 times, 100 ms apart,
        // before giving up.
        for (int waited = 0; next == null && waited < 100; waited++) {
            Thread.sleep(100);
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(Activity_Dashboard.class.getName(), next.getComponent().getClassName());

        Activity dashboard = start(next);
        TabLayout tabs = dashboard.findViewById(ViewIds.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        // Titles are compared exactly, including the spaces around " Civil ".
        assertEquals(List.of("Computer", "Mechanical", "Electrical", "Ele. & Com.", " Civil "), titles);
    }

    @Test
    public void eachTabButtonOpensTopicsOfItsProgramAndTab() {
        Activity dashboard = start(new Intent().setClass(RuntimeEnvironment.getApplication(), Activity_Dashboard.class));
        // Each row holds a button id, the OSID it must send and the DeptID of its tab; the order
        // moves back and forth across tabs.
        int[][] buttons = {{ViewIds.btnTab1Topic1, 1, 1}, {ViewIds.btnTab1Topic40, 40, 1},
                {ViewIds.btnTab2Topic22, 22, 2}, {ViewIds.btnTab5Topic33, 33, 5}, {ViewIds.btnTab4Topic28, 28, 4},
                {ViewIds.btnTab3Topic34, 34, 3}};
        for (int[] button : buttons) {
            // findViewById may not find a button on a page the pager has not built or shown, so
            // page there first.
            showTabHolding(dashboard, button[0]);
            dashboard.findViewById(button[0]).performClick();
            // nextStarted consumes the intent, so each loop pass reads only its own click's start.
            Intent topics = nextStarted(Activity_Topic.class);
            assertEquals(String.valueOf(button[1]), topics.getStringExtra("OSID"));
            assertEquals(String.valueOf(button[2]), topics.getStringExtra("DeptID"));
        }
        showTabHolding(dashboard, ViewIds.btnTab1Topic19);
        dashboard.findViewById(ViewIds.btnTab1Topic19).performClick();
        // Button 19 leads to the colour list rather than a topic list, still carrying its OSID.
        assertEquals("19", nextStarted(Activity_ColorCodes.class).getStringExtra("OSID"));
    }

    @Test
    public void topicListLeadsToItsShortcutsWhichFilterAsTyped() {
        // Topic screen for OSID "1" in department "1", as the first tab's first button would start
        // it.
        Activity topics = start(topicIntent("1", "1"));
        assertEquals("Windows Topic List", topics.getTitle().toString());
        RecyclerView topicList = topics.findViewById(R.id.topicList);
        assertEquals(List.of("General", "Windows Key"), rowTexts(topicList, R.id.topicName));

        // Tapping the second row must send TOPICID "41" and forward DeptID "1" from this screen's
        // own intent.
        topicList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent shortcutsIntent = nextStarted(Activity_Shortcuts.class);
        assertEquals("41", shortcutsIntent.getStringExtra("TOPICID"));
        assertEquals("1", shortcutsIntent.getStringExtra("DeptID"));

        Activity shortcuts = start(shortcutsIntent);
        assertEquals("Windows Shortcuts", shortcuts.getTitle().toString());
        RecyclerView list = shortcuts.findViewById(R.id.shortcutList);
        assertEquals(List.of("Win+D", "Win+E", "Win+L", "Win+R"), rowTexts(list, R.id.rowKey));
        ((EditText) shortcuts.findViewById(R.id.searchInput)).setText("LOCK");
        // Upper-case "LOCK" still narrows the list to one row, so the filter ignores case and
        // checks the description.
        assertEquals(List.of("Lock the PC"), rowTexts(list, R.id.rowDescription));
        ((EditText) shortcuts.findViewById(R.id.searchInput)).setText("");
        // Clearing the box brings back all four rows.
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void codeListsRelabelTheirFirstColumn() {
        // OSID and topic "20" relabel the key column's header to "Code", and "21" relabels it to
        // "Symbol".
        Activity ascii = start(shortcutsIntent("20", "20", "1"));
        assertEquals("Code", ((TextView) ascii.findViewById(R.id.headerLabel)).getText().toString());
        assertTrue(rowTexts(ascii.findViewById(R.id.shortcutList), R.id.rowDescription).contains("Escape"));
        Activity symbols = start(shortcutsIntent("21", "21", "1"));
        assertEquals("Symbol", ((TextView) symbols.findViewById(R.id.headerLabel)).getText().toString());
    }

    @Test
    public void topicSuggestionOpensSearchWithinTheProgram() {
        Activity topics = start(topicIntent("8", "1"));
        AutoCompleteTextView box = topics.findViewById(R.id.topicSearch);
        // The suggestion text picked here has no " - " part, unlike the tab boxes' items.
        pickSuggestion(box, "incog", "New Incognito window");
        Intent searchIntent = nextStarted(Activity_Search.class);
        assertEquals("8", searchIntent.getStringExtra("OSID"));
        // The topic box is cleared after the pick, and the search intent carries the program's
        // OSID.
        assertEquals("", box.getText().toString());

        Activity search = start(searchIntent);
        assertEquals("Chrome Shortcuts", search.getTitle().toString());
        RecyclerView results = search.findViewById(ViewIds.searchList);
        // A single hit, narrowed to this program.
        assertEquals(List.of("Ctrl+Shift+N"), rowTexts(results, R.id.rowKey));
    }

    @Test
    public void tabSuggestionOpensCentralSearchWithHitsFromEveryProgramOfTheTab() {
        Activity dashboard = start(new Intent().setClass(RuntimeEnvironment.getApplication(), Activity_Dashboard.class));
        AutoCompleteTextView box = dashboard.findViewById(ViewIds.ACTVTabDept1CS);
        box.setText("co");
        // Two letters are below the threshold of three, so no filtering happens yet.
        assertFalse(box.enoughToFilter());
        pickSuggestion(box, "cop", "Ctrl+C - Copy");
        Intent central = nextStarted(Activity_CentralSearch.class);
        assertEquals("1", central.getStringExtra("DeptID"));

        Activity hits = start(central);
        RecyclerView list = hits.findViewById(ViewIds.centralSearchList);
        // Remarks are sorted before comparing because row order is not part of the check; all
        // three hits share the key.
        assertEquals(List.of("Excel", "Linux", "Windows"), sorted(rowTexts(list, R.id.rowRemarks)));
        assertEquals(List.of("Ctrl+C", "Ctrl+C", "Ctrl+C"), rowTexts(list, R.id.rowKey));
    }

    @Test
    public void civilTabSearchesOnlyItsOwnDepartment() {
        Activity dashboard = start(new Intent().setClass(RuntimeEnvironment.getApplication(), Activity_Dashboard.class));
        // The department "3" box sits on another page, so the pager must show it before typing.
        showTabHolding(dashboard, ViewIds.ACTVTabDept3CS);
        AutoCompleteTextView box = dashboard.findViewById(ViewIds.ACTVTabDept3CS);
        pickSuggestion(box, "sav", "Ctrl+S - Save");
        Intent central = nextStarted(Activity_CentralSearch.class);
        assertEquals("3", central.getStringExtra("DeptID"));
        RecyclerView list = start(central).findViewById(ViewIds.centralSearchList);
        // Only programs of department "3" appear, two of them.
        assertEquals(List.of("ETab", "Revit"), sorted(rowTexts(list, R.id.rowRemarks)));
    }

    @Test
    public void colorCodesAreSortedByNameAndFilterOnNameOrCode() {
        Activity colors = start(new Intent().setClass(RuntimeEnvironment.getApplication(), Activity_ColorCodes.class)
                .putExtra("OSID", "19").putExtra("DeptID", "1"));
        assertEquals("Color Codes", colors.getTitle().toString());
        assertEquals("Color Name", ((TextView) colors.findViewById(ViewIds.nameHeader)).getText().toString());
        RecyclerView list = colors.findViewById(ViewIds.colorCodesList);
        List<String> names = rowTexts(list, R.id.rowKey);
        // Rows already come out in name order, so the list equals its own sorted copy.
        assertEquals(sorted(names), names);
        ((EditText) colors.findViewById(ViewIds.searchInput)).setText("#ff0000");
        // Typing a code finds its colour by the code column.
        assertEquals(List.of("Red"), rowTexts(list, R.id.rowKey));
        ((EditText) colors.findViewById(ViewIds.searchInput)).setText("NAV");
        // Upper-case "NAV" matches a name regardless of case, and the row's code column is
        // checked.
        assertEquals(List.of("#000080"), rowTexts(list, R.id.rowDescription));
    }

    @Test
    public void shareSavesTheScreenshotAndOffersItOnceStorageMayBeWritten() {
        Activity shortcuts = start(shortcutsIntent("1", "1", "1"));
        // Without the storage permission, share only asks for it; Robolectric records that request
        // as a started activity with the REQUEST_PERMISSIONS action.
        shadowOf(shortcuts).clickMenuItem(R.id.share);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(shortcuts).getLastRequestedPermission().requestedPermissions[0]);
        // Passing null skips the class check, since this intent is matched by its action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(null).getAction());
        // Nothing else, such as a chooser, is started before the permission is granted.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // With the permission granted, each of the four screens that has a share item goes through
        // the same three cases.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (Activity screen : new Activity[]{shortcuts, start(searchIntent("1", "copy")),
                start(new Intent().setClass(RuntimeEnvironment.getApplication(), Activity_ColorCodes.class).putExtra("OSID", "19")),
                start(new Intent().setClass(RuntimeEnvironment.getApplication(), Activity_CentralSearch.class)
                        .putExtra("DynamicSearch", "Ctrl+C - Copy").putExtra("DeptID", "1"))}) {
            // With storage unmounted, share starts nothing.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
            shadowOf(screen).clickMenuItem(ViewIds.shareItem);
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            // With storage mounted, share must offer a JPEG through a chooser, with read access
            // granted on a content URI.
            shadowOf(screen).clickMenuItem(ViewIds.shareItem);
            Intent chooser = nextStarted(null);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("image/jpeg", send.getType());
            assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("content", shared.getScheme());
            // Querying the shared URI must give a row with a positive SIZE, so a non-empty image
            // was written.
            try (Cursor image = screen.getContentResolver().query(shared, null, null, null, null)) {
                assertTrue(image.moveToFirst());
                assertTrue(image.getLong(image.getColumnIndex(OpenableColumns.SIZE)) > 0);
            }
            File saved = new File(Environment.getExternalStorageDirectory(), "myStpi/myShortcut.jpg");
            // delete returns true only if the file existed, and removing it keeps the next pass
            // from finding a file left over.
            assertTrue(saved.delete());

            // A screenshot left from an earlier share is not offered again once storage is gone.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
            shadowOf(screen).clickMenuItem(ViewIds.shareItem);
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    @Test
    public void upClosesEachScreenThatShowsIt() {
        for (Activity screen : new Activity[]{start(shortcutsIntent("1", "1", "1")), start(searchIntent("1", "copy")),
                start(new Intent().setClass(RuntimeEnvironment.getApplication(), Activity_ColorCodes.class).putExtra("OSID", "19")),
                start(new Intent().setClass(RuntimeEnvironment.getApplication(), Activity_CentralSearch.class)
                        .putExtra("DynamicSearch", "Ctrl+C").putExtra("DeptID", "1"))}) {
            // On a screen showing Up, the home item reaches onSupportNavigateUp, which
            // BaseActivity answers with finish.
            shadowOf(screen).clickMenuItem(android.R.id.home);
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void developerMenuItemOpensTheDeveloperScreen() {
        Activity dashboard = start(new Intent().setClass(RuntimeEnvironment.getApplication(), Activity_Dashboard.class));
        shadowOf(dashboard).clickMenuItem(ViewIds.developerItem);
        // The menu item must start the developer screen, whose title is then checked.
        Activity developer = start(nextStarted(Activity_Developer.class));
        assertEquals("Developer", developer.getTitle().toString());
    }

    /**
     * setup runs the activity's lifecycle through resume and makes it visible; idling afterwards
     * delivers the work it posted.
     */
    private static Activity start(Intent intent) {
        Activity activity;
        try {
            activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Turns a missing class into a test failure without putting a throws clause on every
            // caller.
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent topicIntent(String osId, String deptId) {
        return new Intent().setClass(RuntimeEnvironment.getApplication(), Activity_Topic.class)
                .putExtra("OSID", osId).putExtra("DeptID", deptId);
    }

    /**
     * The same extras that a topic row's tap sends: OSID, TOPICID and DeptID.
     */
    private static Intent shortcutsIntent(String osId, String topicId, String deptId) {
        return new Intent().setClass(RuntimeEnvironment.getApplication(), Activity_Shortcuts.class)
                .putExtra("OSID", osId).putExtra("TOPICID", topicId).putExtra("DeptID", deptId);
    }

    /**
     * Search screen intent with its OSID and the text under the "Search" extra.
     */
    private static Intent searchIntent(String osId, String search) {
        return new Intent().setClass(RuntimeEnvironment.getApplication(), Activity_Search.class)
                .putExtra("OSID", osId).putExtra("Search", search);
    }

    private static Intent nextStarted(Class<?> expected) {
        // Takes the next intent started from anywhere in the app off the application's queue; each
        // call consumes one intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        // Passing null skips the class check, for intents that are matched by their action.
        if (expected != null) {
            assertEquals(expected.getName(), intent.getComponent().getClassName());
        }
        return intent;
    }

    /** Pages the dashboard to the tab whose layout holds the view. */
    private static void showTabHolding(Activity dashboard, int viewId) {
        ViewPager pager = dashboard.findViewById(ViewIds.pager);
        // Tries pages from 0 upward until the view exists and is shown. There is no page limit, so
        // the id must be in some tab's layout.
        for (int page = 0; dashboard.findViewById(viewId) == null || !dashboard.findViewById(viewId).isShown(); page++) {
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Types into the box as a user would, then taps the suggestion that shows the given text. */
    private static void pickSuggestion(AutoCompleteTextView box, String typed, String suggestion) {
        box.requestFocus();
        box.setText(typed);
        // ArrayAdapter filters on a thread of its own and posts the result to the main looper.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        ListAdapter suggestions = box.getAdapter();
        for (int i = 0; i < suggestions.getCount(); i++) {
            // Items are compared by toString, which for a Shortcut is "key - description".
            if (suggestions.getItem(i).toString().equals(suggestion)) {
                box.showDropDown();
                shadowOf(Looper.getMainLooper()).idle();
                // With the drop-down shown and row i selected, performCompletion puts that item's
                // text in the box and fires the box's item click listener, as a tap would.
                box.setListSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                box.performCompletion();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails with a message naming both texts when no suggestion matches.
        throw new AssertionError("no suggestion " + suggestion + " for " + typed);
    }

    private static List<String> rowTexts(RecyclerView list, int textId) {
        // An exact 480 by 20000 layout lets the RecyclerView bind every row at once; a row beyond
        // that height would have no holder, and the lookup below would fail.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(textId))
                    .getText().toString());
        }
        return texts;
    }

    private static List<String> sorted(List<String> texts) {
        // Sorts a copy in natural order, leaving the caller's list in the order shown on screen.
        List<String> copy = new ArrayList<>(texts);
        copy.sort(null);
        return copy;
    }
}
