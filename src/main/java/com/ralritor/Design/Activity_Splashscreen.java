package com.ralritor.Design;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralritor.R;

/**
 * Shows the splash layout for three seconds and then opens the dashboard.
 */
public class Activity_Splashscreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        Thread thread = new Thread() {

            @Override
            public void run() {
                try {
                    sleep(3000);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Sitting in finally, the dashboard is started even if the sleep is
                    // interrupted, but not once Back or Home has closed the splash.
                    Intent i = new Intent(Activity_Splashscreen.this, Activity_Dashboard.class);
                    if (!isFinishing())
                        startActivity(i);
                }
            }
        };
        thread.start();
    }

    /**
     * finish in onPause removes the splash from the back stack once the dashboard covers it, so
     * Back cannot return here.
     */
    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }
}
