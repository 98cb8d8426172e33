/*
 * Shows shortcut matches for a term from the launching intent in a vertical list, and lets the
 * user share a picture of the screen. onCreate must create the search helper and find the list
 * view before loadSearchResults runs, because that method uses both. Sharing starts at the share
 * menu item, passes a storage-permission check, and ends in shareScreenshot. That method writes
 * one JPEG file and hands it to a chooser through a content URI.
 */
package com.ralritor.Design;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.CentralSearchAdapter;
import app.shortcuts.data.ShortcutSearchHelper;
import res.LayoutIds;
import res.MenuIds;
import res.StringIds;
import res.ViewIds;
import app.shortcuts.ui.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class Activity_CentralSearch extends BaseActivity {

    private RecyclerView recyclerView;
    private CentralSearchAdapter resultAdapter;
    /**
     * Raw list filled by findShortcuts; replaced on each load.
     */
    private ArrayList searchResults;
    private ShortcutSearchHelper dbHelper;
    /**
     * Holds the file written by the last successful save, or null. The null check decides whether
     * a share intent is sent.
     */
    File shareFile;

    private void loadSearchResults() {
        String searchText = getIntent().getStringExtra("DynamicSearch");
        // Turns the display form into lines so only the first part is searched. For example, "Copy
        // - Ctrl+C" becomes "Copy\nCtrl+C", and parts[0] is "Copy". Text with no separator is used
        // whole.
        searchText = searchText.replace(" - ", "\n");
        String[] parts = searchText.split("\n");
        // The DeptID extra is passed unchanged as the second filter for the lookup.
        searchResults = dbHelper.findShortcuts(parts[0], getIntent().getStringExtra("DeptID"));

        // With no matches the list gets no layout manager or adapter, so it stays blank.
        if (searchResults.size() > 0) {
            resultAdapter = new CentralSearchAdapter(this, searchResults);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(resultAdapter);
        }
    }

    // Saves a picture of the screen layout to external storage and opens a share chooser for it;
    // nothing is shared when no picture could be saved.
    public void shareScreenshot()
    {
        View rootView = findViewById(ViewIds.centralSearchLayout);
        rootView.getRootView();
        String state = Environment.getExternalStorageState();
        // Reset first, so a file saved by an earlier call is not shared when storage is not
        // mounted this time.
        shareFile = null;

        if (Environment.MEDIA_MOUNTED.equals(state)) {
            File createFolder = new File(Environment.getExternalStorageDirectory() + "/myStpi");
            if (!createFolder.exists())
                createFolder.mkdir();
            // The drawing cache yields a bitmap of the view as it is currently drawn, at high
            // quality.
            rootView.setDrawingCacheEnabled(true);
            rootView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            rootView.buildDrawingCache(true);
            // A null cache is not checked here. getWidth then throws inside the try below, and the
            // catch clears shareFile.
            Bitmap bitmap = rootView.getDrawingCache();
            // Fixed name, so each share overwrites the previous picture.
            shareFile = new File(createFolder + "/myShortcut.jpg");
            try (FileOutputStream fout = new FileOutputStream(shareFile)) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Keeps the top five sixths of the image. For example, a height of 1000 gives 1000
                // / 1.2 = 833.33, truncated to 833 rows.
                int finalHeight = (int) (height / 1.2);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, finalHeight);

                // Quality 100 is the highest JPEG setting. A false return clears shareFile, so
                // nothing is shared.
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
        // Without this flag, the app picked in the chooser could not open the content URI.
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityCentralSearch);
        setTitle(StringIds.centralSearch);

        // Shows the Up arrow; the tap is handled through the base class.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dbHelper = new ShortcutSearchHelper(this);
        recyclerView = findViewById(ViewIds.centralSearchList);
        loadSearchResults();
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
            // When the permission is missing, this tap only asks for it. No picture is taken until
            // the user taps share again with the permission granted.
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        123);

            } else {
                shareScreenshot();
            }


            // Returning true marks the share item as handled, so the base class never sees it.
            return true;
        }

        // Up reaches BaseActivity's onSupportNavigateUp through the base class.
        return super.onOptionsItemSelected(item);
    }

}
