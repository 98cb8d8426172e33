/*
 * Main screen with a toolbar and five tabs, each backed by a department fragment from a pager
 * adapter. onCreate calls initViews before setSupportActionBar, because the toolbar field is
 * assigned there. The tabs take their count and labels from the adapter through
 * setupWithViewPager. The overflow menu's developer item opens the developer screen.
 */
package com.ralritor.Design;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import res.ColorIds;
import res.LayoutIds;
import res.MenuIds;
import res.StringIds;
import res.ViewIds;
import app.shortcuts.ui.BaseActivity;
import app.shortcuts.ui.Department1Fragment;
import app.shortcuts.ui.Department2Fragment;
import ui.Department3Fragment;
import app.shortcuts.ui.Department4Fragment;
import app.shortcuts.ui.Department5Fragment;

public class Activity_Dashboard extends BaseActivity {

    /**
     * Created in initViews; it supplies both the fragments and the tab titles.
     */
    private DashboardPagerAdapter pagerAdapter;

    Toolbar toolbar;


    /**
     * The {@link ViewPager} that will host the section contents.
     */
    private ViewPager viewPager;

    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityDashboard);

        initViews();

        // Uses the toolbar found by initViews, so this call depends on initViews running first.
        setSupportActionBar(toolbar);
        setTitle(StringIds.dashboard);


        // Status bar coloring needs API 21 or later. The system-bar-backgrounds flag lets the
        // window draw that bar, so the color takes effect.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getApplication().getResources().getColor(ColorIds.statusBar));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuIds.dashboard, menu);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == ViewIds.developerItem) {
            // Opens the developer screen and consumes the tap; other items go to the base class.
            startActivity(new Intent(this, Activity_Developer.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    public void initViews() {
        toolbar = findViewById(ViewIds.toolbar);
        pagerAdapter = new DashboardPagerAdapter(getSupportFragmentManager());
        tabLayout = findViewById(ViewIds.tabs);
        viewPager = findViewById(ViewIds.pager);

        viewPager.setAdapter(pagerAdapter);
        // Builds one tab per page from getCount and labels each one with getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    public class DashboardPagerAdapter extends FragmentPagerAdapter {

        public DashboardPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Maps position to fragment: 0 and 1 give the first two departments, 2 gives
         * Department5Fragment and 3 gives Department4Fragment. Position 4, or any other value,
         * falls through to Department3Fragment.
         */
        @Override
        public Fragment getItem(int i) {
            if (i == 0) {
                return new Department1Fragment();

            } else if (i == 1) {
                return new Department2Fragment();
            }


            else if (i == 2) {
                    return new Department5Fragment();
                }



            else if (i == 3) {
                return new Department4Fragment();
            } else {
                return new Department3Fragment();
            }

        }

        @Override
        public int getCount() {
            // Fixes the page count at five, so the pager only asks for positions 0 to 4.
            return 5;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // One label per position from 0 to 4; any other position gets null.
            switch (position) {
                case 0:
                    return "Computer";
                case 1:
                    return "Mechanical";
                case 2:
                    return "Electrical";
                case 3:
                    return "Ele. & Com.";
                case 4:
                    return " Civil ";
            }
            return null;
        }

    }
}
