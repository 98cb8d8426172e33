package app.shortcuts.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The AppCompat base of the app's screens.
 */
public class BaseActivity extends AppCompatActivity {
}
