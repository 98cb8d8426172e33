/*
 * Follows the launcher intent to whatever activity the splash starts, so the printout reflects the
 * manifest and splash as they stand. It prints that screen's title, its tab labels and the button
 * texts on the pager's first page. The run fails only if a step throws.
 */
package com.ralritor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;


import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app inside Robolectric as a phone's launcher would and prints the screen the splash
 * opens. Not a test: it asserts nothing. Run it with `mvn -q test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        Intent next = null;
        // Polls at most 100 times, 100 ms apart, about ten seconds in all. If the splash starts
        // nothing by then, next stays null and activityClass throws on it.
        for (int waited = 0; next == null && waited < 100; waited++) {
            Thread.sleep(100);
            // Reading the next started intent also removes it from the splash's queue.
            next = shadowOf(splash).getNextStartedActivity();
        }
        Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
        // Runs the tasks posted to the main looper, so the pager has built its pages before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Screen: " + screen.getTitle());
        TabLayout tabs = screen.findViewById(res.ViewIds.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab " + (i + 1) + ": " + tabs.getTabAt(i).getText());
        }
        System.out.print("First tab:");
        printButtons(((ViewGroup) screen.findViewById(res.ViewIds.pager)).getChildAt(0));
        System.out.println();
    }

    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // Loads the class named by the intent's component and checks that it is an Activity; a
        // class that is not one fails with ClassCastException.
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    /**
     * Walks the view tree depth first and prints each Button's text, including Button subclasses,
     * in child order.
     */
    private static void printButtons(View view) {
        if (view instanceof Button) {
            System.out.print(" [" + ((Button) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
