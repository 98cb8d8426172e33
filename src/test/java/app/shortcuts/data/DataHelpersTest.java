/*
 * Runs the app.shortcuts.data helpers against the database shipped in assets, under Robolectric,
 * and checks concrete rows. A change to that database's contents can therefore break these tests
 * as surely as a change to a query. Each test builds fresh helpers from the application context.
 */
package app.shortcuts.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import model.Shortcut;
import model.Topic;

/**
 * The helpers' queries against the shipped database.
 */
@RunWith(RobolectricTestRunner.class)
public class DataHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void exactSearchMatchesKeyOrDescriptionWithinOneDepartment() {
        ShortcutSearchHelper helper = new ShortcutSearchHelper(context);
        // Ctrl+C in department "2" yields two programs, and "Copy" in department "1" yields three,
        // so findShortcuts(text, deptId) matches either the key or the description column.
        assertEquals(List.of("AutoCAD", "Solid Works"), programs(helper.findShortcuts("Ctrl+C", "2")));
        assertEquals(List.of("Apple", "Excel", "Windows"), programs(helper.findShortcuts("Copy", "1")));
        // "Cop" finds nothing: the match is on the whole value, not on a prefix.
        assertEquals(0, helper.findShortcuts("Cop", "1").size());
    }

    @Test
    public void departmentSuggestionsLeaveOutTheCodeLists() {
        // An empty text matches every row of department "1", so the set below holds every program
        // the suggestions can name.
        ArrayList all = new ShortcutTopicHelper(context).searchShortcutsExcludingSystems("", "1");
        TreeSet<String> ids = new TreeSet<>();
        for (Object row : all) {
            ids.add(((Shortcut) row).getRemarks());
        }
        assertTrue(ids.contains("Windows") && ids.contains("Eclipse"));
        assertTrue(!ids.contains("Color Codes") && !ids.contains("Ascii Codes") && !ids.contains("Chat Symbols"));
        // A program found under department "2" above must not appear here, so the department
        // filter applies as well.
        assertTrue(!ids.contains("AutoCAD"));
    }

    @Test
    public void programSearchMatchesPartsOfKeyOrDescriptionIgnoringCase() {
        // Argument order is OSID first, then text; the upper-case "CTRL+B" still finds its row,
        // and "ctrl" finds three rows.
        ArrayList found = new ShortcutLikeSearchHelper(context).findShortcutsLike("9", "CTRL+B");
        assertEquals(1, found.size());
        assertEquals("Go to declaration", ((Shortcut) found.get(0)).getDescription());
        assertEquals(3, new ShortcutLikeSearchHelper(context).findShortcutsLike("9", "ctrl").size());
    }

    @Test
    public void topicsAndTheirSuggestionsBelongToOneProgram() {
        ArrayList topics = new TopicHelper(context).findTopics("20", "1");
        assertEquals("Control Characters", ((Topic) topics.get(0)).getTopicName());
        assertEquals("42", ((Topic) topics.get(1)).getTopicId());
        // The same OSID under department "2" gives no topics, so both ids filter the result.
        assertEquals(0, new TopicHelper(context).findTopics("20", "2").size());
        ArrayList strings = new ShortcutTopicHelper(context).findShortcutStrings("35");
        // The result is a flat list of strings, with each shortcut's description before its key,
        // in the order shown.
        assertEquals(List.of("Run analysis", "F5", "New model", "Ctrl+N", "Save", "Ctrl+S"), strings);
    }

    @Test
    public void everyQueryClosesItsCursor() {
        // Clears close-guard reports left by earlier work, so only the queries below count.
        ShadowCloseGuard.reset();
        new ShortcutSearchHelper(context).findShortcuts("Ctrl+C", "1");
        new ShortcutLikeSearchHelper(context).findShortcutsLike("9", "ctrl");
        ShortcutTopicHelper topicShortcuts = new ShortcutTopicHelper(context);
        topicShortcuts.findShortcutsByTopic("1", "41", "1");
        topicShortcuts.findShortcutsSortedByName("19", "140");
        topicShortcuts.findShortcutStrings("35");
        topicShortcuts.searchShortcutsExcludingSystems("cop", "1");
        new TopicHelper(context).findTopics("1", "1");
        assertEquals(List.of(), ShadowCloseGuard.getErrors());
    }

    /**
     * Collects each row's Remarks and sorts them in natural order, so the comparisons do not
     * depend on row order.
     */
    private static List<String> programs(ArrayList rows) {
        List<String> found = new ArrayList<>();
        for (Object row : rows) {
            found.add(((Shortcut) row).getRemarks());
        }
        found.sort(null);
        return found;
    }
}
