/*
 * Lists color codes for one topic and filters them live as the user types. The steps in onCreate
 * run in a fixed order: initViews finds the views and binds an adapter over an empty list, the
 * watcher and list setup follow, and loadCodes then replaces the list and adapter with data from
 * the database. The watcher always reads allCodes when the text changes, so it filters the loaded
 * data. Sharing follows the same permission check and screenshot path as the other list screens.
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

import adapter.ColorCodeAdapter;
import app.shortcuts.data.ShortcutTopicHelper;
import model.Shortcut;
import res.LayoutIds;
import res.MenuIds;
import res.StringIds;
import res.ViewIds;
import app.shortcuts.ui.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class Activity_ColorCodes extends BaseActivity {

    /**
     * Column headers whose text is set in onCreate.
     */
    TextView codeHeaderView, nameHeaderView;
    EditText searchInput;
    private RecyclerView recyclerView;
    /**
     * Full result set; the filter never changes it, so clearing the search restores every row.
     */
    private ArrayList allCodes;
    /**
     * Rebuilt from allCodes on every text change.
     */
    ArrayList filteredCodes;

    private ColorCodeAdapter codeAdapter;
    File shareFile;


    private void loadCodes() {
        ShortcutTopicHelper dbHelper = new ShortcutTopicHelper(this);
        // The OSID extra selects the topic. The fixed second argument is passed along as is.
        allCodes = dbHelper.findShortcutsSortedByName(getIntent().getStringExtra("OSID"), "140");
        codeAdapter = new ColorCodeAdapter(this, allCodes);
        // Replaces the empty adapter bound in onCreate with one over the loaded list.
        recyclerView.setAdapter(codeAdapter);
    }

    // Saves a picture of the screen layout to external storage and opens a share chooser for it;
    // nothing is shared when no picture could be saved.
    public void shareScreenshot()
    {
        View rootView = findViewById(ViewIds.colorCodesLayout);
        rootView.getRootView();
        String state = Environment.getExternalStorageState();
        // Reset first, so a file saved by an earlier call is not shared when storage is not
        // mounted this time.
        shareFile = null;

        if (Environment.MEDIA_MOUNTED.equals(state)) {
            File createFolder = new File(Environment.getExternalStorageDirectory() + "/myStpi");
            if (!createFolder.exists())
                createFolder.mkdir();
            rootView.setDrawingCacheEnabled(true);
            rootView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            rootView.buildDrawingCache(true);
            // A null cache throws at getWidth inside the try, and the catch clears shareFile.
            Bitmap bitmap = rootView.getDrawingCache();
            // Fixed name, so each share overwrites the previous picture.
            shareFile = new File(createFolder + "/myShortcut.jpg");
            try (FileOutputStream fout = new FileOutputStream(shareFile)) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Keeps the top five sixths of the image. For example, a height of 1200 gives 1000
                // rows.
                int finalHeight = (int) (height / 1.2);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, finalHeight);

                // A false return from compress clears shareFile, so nothing is shared.
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout)) {
                    Toast.makeText(getApplicationContext(), "Image saved to your device Pictures directory!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Image saved Error directory!", Toast.LENGTH_SHORT).show();
                    shareFile = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                shareFile = null;
            }
            // Runs after success and failure alike, releasing the cached bitmap.
            rootView.destroyDrawingCache();
        }
        if (shareFile == null)
            return;
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("image/jpeg");
        // A content URI from the app's FileProvider, which the receiving app is allowed to read.
        sharingIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", shareFile));
        // Without this flag, the chosen app could not open the content URI.
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityColorCodes);
        // Must run right after setContentView. The header, input and list fields it assigns are
        // used in the lines that follow.
        initViews();
        setTitle(StringIds.colorCodes);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This literal title replaces the one set by setTitle just above.
        setTitle("Color Codes");

        nameHeaderView.setText("Color Name");
        codeHeaderView.setText("Code");

        // Only onTextChanged does any work; the other two callbacks are left empty.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Both sides are lowercased, so matching ignores case. An empty query matches
                // every row, because every string contains "".
                String query = searchInput.getText().toString().toLowerCase();
                filteredCodes = new ArrayList<>();
                for (int index = 0; index < allCodes.size(); index++) {
                    // A row matches when its key or its description contains the query. For
                    // example, "re" matches a key "Red" and also any description containing "re".
                    if (((Shortcut) allCodes.get(index)).getShortcutKey().toLowerCase().contains(query) || ((Shortcut) allCodes.get(index)).getDescription().toLowerCase().contains(query)) {
                        filteredCodes.add((Shortcut) allCodes.get(index));
                    }
                }
                // A new adapter is bound on each keystroke instead of updating the old one.
                recyclerView.setAdapter(new ColorCodeAdapter(Activity_ColorCodes.this, filteredCodes));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The layout manager is set once here and kept when adapters are swapped later.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // This binds the empty adapter built in initViews. The loadCodes call below swaps in the
        // real data.
        recyclerView.setAdapter(codeAdapter);
        loadCodes();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuIds.share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == ViewIds.shareItem) {
            // When the permission is missing, this tap only asks for it. The picture is taken on a
            // later tap once it is granted.
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        123);

            } else {
                shareScreenshot();
            }


            // Returning true marks the share item as handled.
            return true;
        }

        // Up reaches BaseActivity's onSupportNavigateUp through the base class.
        return super.onOptionsItemSelected(item);
    }

    public void initViews() {
        // Starts with empty lists, so the watcher and adapter have a list to read before loadCodes
        // runs.
        allCodes = new ArrayList();
        filteredCodes = new ArrayList();
        codeHeaderView = findViewById(ViewIds.codeHeader);
        nameHeaderView = findViewById(ViewIds.nameHeader);
        searchInput = findViewById(ViewIds.searchInput);
        recyclerView = findViewById(ViewIds.colorCodesList);
        // Bound over the still-empty allCodes; loadCodes replaces both the list and this adapter.
        codeAdapter = new ColorCodeAdapter(Activity_ColorCodes.this, allCodes);
    }
}
