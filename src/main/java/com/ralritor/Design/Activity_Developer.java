package com.ralritor.Design;

import android.os.Bundle;

import app.shortcuts.ui.BaseActivity;
import res.LayoutIds;
import res.StringIds;

/**
 * About the app's developer, opened from the dashboard's menu.
 */
public class Activity_Developer extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityDeveloper);
        // setTitle(int) looks up the string resource, so the title follows the locale.
        setTitle(StringIds.developer);
    }
}
