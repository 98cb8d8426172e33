/*
 * Shows the shortcut rows that ShortcutTopicHelper returns for the OSID, TOPICID and DeptID intent
 * extras in a RecyclerView, and narrows them as the user types. onCreate looks up the views, picks
 * the title from OSID and attaches the search watcher. It then calls loadShortcuts, which fills
 * the items field; on every keystroke the watcher copies the matching rows from items into
 * filteredItems. The share menu item saves a cropped picture of one view to external storage and
 * hands it to a share chooser, but only once the storage write permission is held.
 */
package com.ralritor.Design;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralritor.R;

import adapter.ShortcutAdapter;
import app.shortcuts.ui.BaseActivity;
import app.shortcuts.data.ShortcutTopicHelper;
import model.Shortcut;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class Activity_Shortcuts extends BaseActivity {

    /**
     * Rebuilt from items on every text change; a raw list of the Shortcut rows that match the
     * current query.
     */
    ArrayList filteredItems;

    /**
     * The last JPEG written by shareScreenshot, or null when that call saved nothing; the share
     * intent is built only when it is non-null.
     */
    File screenshotFile;
    EditText searchInput;
    TextView headerLabel;
    private RecyclerView recyclerView;
    ShortcutTopicHelper databaseHelper;
    private ShortcutAdapter adapter;
    /**
     * The full result of the database query. The search filter always reads from it, never from
     * the filtered list, so deleting characters widens the results again.
     */
    private ArrayList<Shortcut> items;
    private String osId;

    private void loadShortcuts() {

        // initViews runs again here, so items, filteredItems, adapter and databaseHelper are all
        // recreated before the query. The views are looked up again but are the same objects, so
        // the watcher attached in onCreate keeps working.
        initViews();
        // Assigning items here is what lets the TextWatcher filter the loaded rows instead of the
        // empty list from initViews.
        items = databaseHelper.findShortcutsByTopic(getIntent().getStringExtra("OSID"), getIntent().getStringExtra("TOPICID"), getIntent().getStringExtra("DeptID"));
        adapter = new ShortcutAdapter(this, items);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Captures the view with id screenshotView as a JPEG in "myStpi" under external storage, then
     * opens a share chooser for it; nothing is shared when no screenshot could be saved.
     */
    public void shareScreenshot() {
        Bitmap bitmap;
        View view = findViewById(R.id.screenshotView);
        view.getRootView();

        String state = Environment.getExternalStorageState();
        // A screenshot saved by an earlier call is not shared again when this one saves none.
        screenshotFile = null;
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // The folder is created one level under the external storage root. If mkdir fails,
            // opening the stream below throws and the catch clears screenshotFile.
            File dirs = new File(Environment.getExternalStorageDirectory() + "/myStpi");
            if (!dirs.exists()) {
                dirs.mkdir();
            }
            view.setDrawingCacheEnabled(true);
            view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            // getDrawingCache can return null, for example for a view with zero size.
            // bitmap.getWidth then throws inside the try, which clears screenshotFile.
            view.buildDrawingCache(true);
            bitmap = view.getDrawingCache();
            // The same file name is reused, so each share overwrites the previous screenshot.
            screenshotFile = new File(dirs + "/myShortcut.jpg");
            try (OutputStream fout = new FileOutputStream(screenshotFile)) {

                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // only the upper part of the captured view is saved
                double trimSize = height / 1.20;
                // The cast truncates: a 1200-pixel-tall capture gives 1000.0 and keeps rows 0 to
                // 999, while a 5-pixel one gives 4.166 and keeps 4 rows.
                int calcHeight = (int) trimSize;
                // Quality 100 is the highest JPEG setting. A false result from compress is handled
                // like an exception, leaving nothing to share.
                if (Bitmap.createBitmap(bitmap, 0, 0, width, calcHeight).compress(Bitmap.CompressFormat.JPEG, 100, fout))

                    Toast.makeText(getApplicationContext(), "Image saved to your device Pictures directory!", Toast.LENGTH_SHORT).show();
                else {
                    Toast.makeText(getApplicationContext(), "Image saved Error directory!", Toast.LENGTH_SHORT).show();
                    screenshotFile = null;
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                screenshotFile = null;
            }
            // Runs after the try has closed the stream, so the cached bitmap is released only
            // after compress has read it. It also runs when saving failed.
            view.destroyDrawingCache();

        }

        if (screenshotFile == null)
            return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        // A content URI from the app's FileProvider, which the receiving app is allowed to read.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", screenshotFile));
        // Without this flag the app picked in the chooser could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "Share via");
        startActivity(chooser);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shortcuts);
        initViews();
        setTitle(R.string.toolbarTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Integer.parseInt below throws NumberFormatException when OSID is missing or not a
        // number, which ends onCreate before the list is built.
        osId = getIntent().getStringExtra("OSID");
        // Ids from 1 to 40 each get a fixed title; any other number leaves the default title set
        // through setTitle(int).
        switch (Integer.parseInt(osId)) {

            case 1:
                setTitle("Windows Shortcuts");
                break;
            case 2:
                setTitle("Linux Shortcuts");
                break;
            case 3:
                setTitle("Apple Shortcuts");
                break;
            case 4:
                setTitle("Ubuntu Shortcuts");
                break;
            case 5:
                setTitle("Excel Shortcuts");
                break;
            case 6:
                setTitle("Word Shortcuts");
                break;
            case 7:
                setTitle("Outlook Shortcuts");
                break;
            case 8:
                setTitle("Chrome Shortcuts");
                break;
            case 9:
                setTitle("Android Studio Shortcuts");
                break;
            case 10:
                setTitle("Powerpoint Shortcuts");
                break;
            case 11:
                setTitle("Firefox Shortcuts");
                break;
            case 12:
                setTitle("Flash Shortcuts");
                break;
            case 13:
                setTitle("Notepad Shortcuts");
                break;
            case 14:
                setTitle("PhotoShop Shortcuts");
                break;
            case 15:
                setTitle("Tally Shortcuts");
                break;
            case 16:
                setTitle("Internet Explorer Shortcuts");
                break;
            case 17:
                setTitle("Dreamweaver Shortcuts");
                break;
            case 18:
                setTitle("Corel Draw Shortcuts");
                break;
            case 19:
                setTitle("Color Codes");
                break;
            case 20:
                setTitle("Ascii Codes");
                // Ids 20 and 21 are the only ones that relabel the header column; all others keep
                // the layout's text.
                headerLabel.setText("Code");
                break;
            case 21:
                setTitle("Chat Symbols");
                headerLabel.setText("Symbol");
                break;
            case 22:
                setTitle("AutoCAD Shortcuts");
                break;
            case 23:
                setTitle("Creo Shortcuts");
                break;
            case 24:
                setTitle("Ansys Shortcuts");
                break;
            case 25:
                setTitle("Solid Works Shortcuts");
                break;
            case 26:
                setTitle("Catia Shortcuts");
                break;
            case 27:
                setTitle("Keil Shortcuts");
                break;
            case 28:
                setTitle("Visio Shortcuts");
                break;
            case 29:
                setTitle("ASPN Shortcuts");
                break;
            case 30:
                setTitle("EasyEDA Shortcuts");
                break;
            case 31:
                setTitle("KiCAD Shortcuts");
                break;
            case 32:
                setTitle("PSCAD Shortcuts");
                break;
            case 33:
                setTitle("Staad.Pro Shortcuts");
                break;
            case 34:
                setTitle("Revit Shortcuts");
                break;
            case 35:
                setTitle("ETab Shortcuts");
                break;
            case 36:
                setTitle("Atom Shortcuts");
                break;
            case 37:
                setTitle("GitLab Shortcuts");
                break;
            case 38:
                setTitle("Brackets Shortcuts");
                break;
            case 39:
                setTitle("IntelIJ Idea Shortcuts");
                break;
            case 40:
                setTitle("Eclipse Shortcuts");
                break;
        }
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Lowercasing both the query and each field makes the match case-insensitive. An
                // empty query matches every row because contains("") is true.
                String filterString = searchInput.getText().toString().toLowerCase();
                filteredItems = new ArrayList();

                for (int i = 0; i < items.size(); i++) {
                    // A row matches when its key or its description contains the query. For
                    // example, the query "copy" keeps a row whose description is "Copy text".
                    if (items.get(i).getShortcutKey().toLowerCase().contains(filterString) || items.get(i).getDescription().toLowerCase().contains(filterString)) {
                        filteredItems.add(items.get(i));
                    }
                }
                // A new adapter is created per keystroke. The full list comes back only when the
                // query is cleared, because the empty string matches every row.
                recyclerView.setAdapter(new ShortcutAdapter(Activity_Shortcuts.this, filteredItems));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // Runs after the watcher and layout manager are in place, and replaces the adapter set
        // just above with one over the queried rows.
        loadShortcuts();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.shortcut_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.share) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 123 identifies this request in any result callback. This branch
                // only asks for the permission; shareScreenshot is called here only when it is
                // already held.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
            } else {
                shareScreenshot();
            }
            // The share item is reported as handled in both branches, so the base class never sees
            // it.
            return true;
        }

        // Up reaches BaseActivity's onSupportNavigateUp through the base class.
        return super.onOptionsItemSelected(item);
    }

    public void initViews() {
        // Called from onCreate and again from loadShortcuts. Each call swaps in empty lists, a new
        // adapter over the empty items and a new ShortcutTopicHelper, so anything loaded earlier
        // is dropped.
        items = new ArrayList<Shortcut>();
        filteredItems = new ArrayList<Shortcut>();
        // These lookups return null unless setContentView with the shortcuts layout has already
        // run.
        searchInput = findViewById(R.id.searchInput);
        headerLabel = findViewById(R.id.headerLabel);
        recyclerView = findViewById(R.id.shortcutList);
        adapter = new ShortcutAdapter(this, items);
        databaseHelper = new ShortcutTopicHelper(this);
    }

}
