/*
 * Gives screens and tests one place to name view and menu item ids; each constant repeats an R.id
 * value. The department buttons are named btnTab<tab>Topic<n>, and the tests show each one sending
 * OSID n and DeptID equal to its tab. For example, btnTab5Topic33 sends "33" and "5". The n values
 * are spread across tabs rather than numbered per tab, so a button's number says nothing about its
 * position within the tab.
 */
package res;

import com.ralritor.R;

/**
 * View and menu item ids named by the screens and tabs.
 */
public final class ViewIds {
    public static final int toolbar = R.id.toolbar;
    public static final int tabs = R.id.tabs;
    public static final int pager = R.id.pager;
    public static final int developerItem = R.id.developerItem;
    public static final int searchLayout = R.id.searchLayout;
    public static final int searchList = R.id.searchList;
    public static final int centralSearchLayout = R.id.centralSearchLayout;
    public static final int centralSearchList = R.id.centralSearchList;
    public static final int colorCodesLayout = R.id.colorCodesLayout;
    /**
     * Header of the colour list's name column; the colour screen's test reads "Color Name" from
     * it.
     */
    public static final int nameHeader = R.id.nameHeader;
    /**
     * Filter box shared by the shortcut and colour screens; both lists narrow as text is set into
     * it.
     */
    public static final int searchInput = R.id.searchInput;
    public static final int colorCodesList = R.id.colorCodesList;
    /**
     * Named codeHeader but bound to R.id.headerLabel, the header that the code lists relabel to
     * "Code" or "Symbol".
     */
    public static final int codeHeader = R.id.headerLabel;
    /**
     * Bound to R.id.share, so the share click on every screen goes through this one id.
     */
    public static final int shareItem = R.id.share;
    public static final int btnTab1Topic1 = R.id.btnTab1Topic1;
    public static final int btnTab1Topic2 = R.id.btnTab1Topic2;
    public static final int btnTab1Topic3 = R.id.btnTab1Topic3;
    public static final int btnTab1Topic4 = R.id.btnTab1Topic4;
    public static final int btnTab1Topic5 = R.id.btnTab1Topic5;
    public static final int btnTab1Topic6 = R.id.btnTab1Topic6;
    public static final int btnTab1Topic7 = R.id.btnTab1Topic7;
    public static final int btnTab1Topic8 = R.id.btnTab1Topic8;
    public static final int btnTab1Topic9 = R.id.btnTab1Topic9;
    public static final int btnTab1Topic10 = R.id.btnTab1Topic10;
    public static final int btnTab1Topic11 = R.id.btnTab1Topic11;
    public static final int btnTab1Topic12 = R.id.btnTab1Topic12;
    public static final int btnTab1Topic13 = R.id.btnTab1Topic13;
    public static final int btnTab1Topic14 = R.id.btnTab1Topic14;
    public static final int btnTab1Topic15 = R.id.btnTab1Topic15;
    public static final int btnTab1Topic16 = R.id.btnTab1Topic16;
    public static final int btnTab1Topic17 = R.id.btnTab1Topic17;
    public static final int btnTab1Topic18 = R.id.btnTab1Topic18;
    /**
     * Topic 19 is the one tab-1 button that opens the colour list instead of a topic list.
     */
    public static final int btnTab1Topic19 = R.id.btnTab1Topic19;
    public static final int btnTab1Topic20 = R.id.btnTab1Topic20;
    public static final int btnTab1Topic21 = R.id.btnTab1Topic21;
    /**
     * Tab 1 jumps from 21 to 36, because 22 to 35 belong to the other tabs' buttons below.
     */
    public static final int btnTab1Topic36 = R.id.btnTab1Topic36;
    public static final int btnTab1Topic37 = R.id.btnTab1Topic37;
    public static final int btnTab1Topic38 = R.id.btnTab1Topic38;
    public static final int btnTab1Topic39 = R.id.btnTab1Topic39;
    public static final int btnTab1Topic40 = R.id.btnTab1Topic40;
    /**
     * Each ACTVTabDept<n>CS id is the autocomplete search box on tab n, whose picks carry DeptID
     * n.
     */
    public static final int ACTVTabDept1CS = R.id.ACTVTabDept1CS;
    public static final int btnTab2Topic22 = R.id.btnTab2Topic22;
    public static final int btnTab2Topic23 = R.id.btnTab2Topic23;
    public static final int btnTab2Topic24 = R.id.btnTab2Topic24;
    public static final int btnTab2Topic25 = R.id.btnTab2Topic25;
    public static final int btnTab2Topic26 = R.id.btnTab2Topic26;
    public static final int ACTVTabDept2CS = R.id.ACTVTabDept2CS;
    public static final int btnTab3Topic34 = R.id.btnTab3Topic34;
    public static final int btnTab3Topic35 = R.id.btnTab3Topic35;
    public static final int ACTVTabDept3CS = R.id.ACTVTabDept3CS;
    public static final int btnTab4Topic27 = R.id.btnTab4Topic27;
    public static final int btnTab4Topic28 = R.id.btnTab4Topic28;
    public static final int ACTVTabDept4CS = R.id.ACTVTabDept4CS;
    public static final int btnTab5Topic29 = R.id.btnTab5Topic29;
    public static final int btnTab5Topic30 = R.id.btnTab5Topic30;
    public static final int btnTab5Topic31 = R.id.btnTab5Topic31;
    public static final int btnTab5Topic32 = R.id.btnTab5Topic32;
    public static final int btnTab5Topic33 = R.id.btnTab5Topic33;
    public static final int ACTVTabDept5CS = R.id.ACTVTabDept5CS;
}
