/*
 * Gives the screens one place to name their generated layout resources; each constant repeats an
 * R.layout value.
 */
package res;

import com.ralritor.R;

/**
 * Layout resources named by the screens and tabs.
 */
public final class LayoutIds {
    public static final int activityDashboard = R.layout.activity_dashboard;
    public static final int activitySearch = R.layout.activity_search;
    public static final int activityCentralSearch = R.layout.activity_central_search;
    public static final int activityColorCodes = R.layout.activity_color_codes;
    public static final int activityDeveloper = R.layout.activity_developer;
    /**
     * The five department tab pages; Department3Fragment inflates department_3.
     */
    public static final int department_1 = R.layout.department_1;
    public static final int department_2 = R.layout.department_2;
    public static final int department_3 = R.layout.department_3;
    public static final int department_4 = R.layout.department_4;
    public static final int department_5 = R.layout.department_5;
    /**
     * Row layout of search suggestions; SearchResultAdapter needs it to hold suggestionText and
     * suggestionProgram.
     */
    public static final int department_list = R.layout.department_list;
}
