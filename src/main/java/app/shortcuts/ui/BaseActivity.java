package app.shortcuts.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The AppCompat base of the app's screens.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Up closes the screen, going back to the one that opened it with the extras it needs.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        // Returning true tells AppCompat that the Up press was handled.
        return true;
    }
}
