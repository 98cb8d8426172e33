/*
 * Holds several read-only queries over the shortcut columns of the asset database. They filter by
 * OSID, topic and department, list one OSID's shortcuts in name order or as flat strings, and run
 * a department-wide substring search. Each method opens the database, walks a cursor row by row
 * into a new list, then closes both the cursor and the database before returning. An empty result
 * is therefore an empty list, and no state is kept between calls.
 */
package app.shortcuts.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import config.DatabaseConfig;
import model.Shortcut;

import java.util.ArrayList;

public class ShortcutTopicHelper extends SQLiteAssetHelper {

    public ShortcutTopicHelper(Context context) {
        super(context, DatabaseConfig.DATABASE_NAME, null, DatabaseConfig.DATABASE_VERSION);
    }

    /**
     * Matches rows on all three keys at once. Without ORDER BY, the list follows whatever order
     * SQLite returns.
     */
    public ArrayList findShortcutsByTopic(String parentID, String topicID, String deptID) {
        ArrayList list = new ArrayList();
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "Select Shortcut,Description from MST_Shortcut where OSID = ? and TopicID = ? and DeptID = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(parentID), String.valueOf(topicID),
                String.valueOf(deptID)});
        if (cursor.moveToFirst()) {
            do {
                Shortcut tempShortcut = new Shortcut();
                tempShortcut.setShortcut("" + cursor.getString(cursor.getColumnIndex("Shortcut")));
                tempShortcut.setDescription(cursor.getString(cursor.getColumnIndex("Description")));
                list.add(tempShortcut);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }

    public ArrayList findShortcutsSortedByName(String parentID, String topicID ) {
        ArrayList list = new ArrayList();
        SQLiteDatabase db = this.getReadableDatabase();
        // Unlike findShortcutsByTopic, no department filter applies here. ORDER BY uses SQLite's
        // default binary collation, so "Zoom" sorts before "copy" because uppercase letters come
        // first.
        String query = "Select Shortcut ,Description from MST_Shortcut  where OSID = ? and TopicID = ? ORDER BY Shortcut ASC";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(parentID), String.valueOf(topicID)});
        if (cursor.moveToFirst()) {
            do {
                Shortcut tempShortcut = new Shortcut();
                tempShortcut.setShortcut("" + cursor.getString(cursor.getColumnIndex("Shortcut")));
                tempShortcut.setDescription(cursor.getString(cursor.getColumnIndex("Description")));
                list.add(tempShortcut);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }

    public ArrayList findShortcutStrings(String osID) {
        ArrayList list = new ArrayList();
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "Select Shortcut,Description from MST_Shortcut where OSID = ? ";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(osID)});
        if (cursor.moveToFirst()) {
            do {
                // The list holds plain strings, two per row with the description first. For two
                // rows it is [desc1, short1, desc2, short2], so even indexes are descriptions.
                list.add(cursor.getString(cursor.getColumnIndex("Description")));
                list.add(cursor.getString(cursor.getColumnIndex("Shortcut")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }

    public ArrayList searchShortcutsExcludingSystems(String keyWord, String deptID) {
        ArrayList list = new ArrayList();
        SQLiteDatabase db = this.getReadableDatabase();
        // LIKE without wildcards acts as a case-insensitive equality test on OSID's text, so these
        // clauses drop rows whose OSID is 19, 20 or 21. The other placeholders give a substring
        // match on the description or the shortcut within the department.
        String query = "Select Shortcut,Description,OSID,Remarks from MST_Shortcut where Description LIKE '%' || ? || '%' and DeptID = ? AND OSID NOT LIKE '19' AND OSID NOT LIKE '20' AND OSID NOT LIKE '21' \n" +
                "UNION\n" +
                "Select Shortcut,Description,OSID,Remarks from MST_Shortcut where  Shortcut LIKE '%' || ? || '%' and DeptID = ? AND OSID NOT LIKE '19' AND OSID NOT LIKE '20' AND OSID NOT LIKE '21' ";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(keyWord), String.valueOf(deptID),
                String.valueOf(keyWord), String.valueOf(deptID)});
        if (cursor.moveToFirst()) {
            do {
                Shortcut tempShortcut = new Shortcut();

                tempShortcut.setOsId("" + cursor.getInt(cursor.getColumnIndex("OSID")));
                tempShortcut.setShortcut("" + cursor.getString(cursor.getColumnIndex("Shortcut")));
                // Here every text column is prefixed with "", so a NULL description or NULL
                // remarks become "null" instead of null, unlike the other methods.
                tempShortcut.setDescription("" + cursor.getString(cursor.getColumnIndex("Description")));
                tempShortcut.setRemarks("" + cursor.getString(cursor.getColumnIndex("Remarks")));
                list.add(tempShortcut);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }
}
