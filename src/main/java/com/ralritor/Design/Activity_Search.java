/*
 * Lists the shortcuts of one topic chosen by the OSID extra, matched against the Search extra, and
 * lets the user share a picture of the screen. onCreate runs in a fixed order: initViews creates
 * the helper and finds the views, osId is read, the switch sets the title, and then
 * loadSearchResults queries with osId. Moving the query earlier would run it with a null osId.
 * Sharing goes through a storage-permission check to shareScreenshot, which writes one JPEG and
 * offers it through a chooser.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ShortcutAdapter;
import app.shortcuts.data.ShortcutLikeSearchHelper;
import res.LayoutIds;
import res.MenuIds;
import res.StringIds;
import res.ViewIds;
import app.shortcuts.ui.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class Activity_Search extends BaseActivity {

    private RecyclerView recyclerView;
    private ShortcutAdapter resultAdapter;
    private ArrayList searchResults;
    private ShortcutLikeSearchHelper dbHelper;
    /**
     * Column header that only topics 20 and 21 relabel; all others keep the layout's text.
     */
    TextView codeHeaderView;
    File shareFile;
    /**
     * Topic id from the intent. It feeds both the title switch and the query, so it must be set
     * before loadSearchResults.
     */
    private String osId;

    private void loadSearchResults() {
        // Searches the chosen topic using the raw Search extra.
        searchResults = dbHelper.findShortcutsLike(osId, getIntent().getStringExtra("Search"));
        // With no matches, the list gets no layout manager or adapter and stays blank.
        if (searchResults.size() > 0) {
            resultAdapter = new ShortcutAdapter(this, searchResults);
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
        View rootView = findViewById(ViewIds.searchLayout);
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
                // Keeps the top five sixths of the image. For example, a height of 600 gives 500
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
        setContentView(LayoutIds.activitySearch);
        // Must follow setContentView, since it finds views and creates the helper used by
        // loadSearchResults.
        initViews();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(StringIds.search);
        // The extra must be a decimal integer string. Integer.parseInt throws
        // NumberFormatException otherwise, and throws on null.
        osId = getIntent().getStringExtra("OSID");
        // Each number picks only the title; ids outside 1 to 40 keep the title set by setTitle.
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
                // Besides the title, this topic relabels the code column.
                codeHeaderView.setText("Code");
                break;
            case 21:
                setTitle("Chat Symbols");
                // Besides the title, this topic relabels the code column.
                codeHeaderView.setText("Symbol");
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


        // Runs last, because the query needs both osId and the helper created in initViews.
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
        // An empty placeholder until loadSearchResults replaces it with the query result.
        searchResults = new ArrayList();
        recyclerView = findViewById(ViewIds.searchList);
        // Created here because loadSearchResults calls it directly, without a null check.
        dbHelper = new ShortcutLikeSearchHelper(this);
        codeHeaderView = findViewById(ViewIds.codeHeader);
    }
}
