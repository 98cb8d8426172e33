/*
 * Finds shortcuts in one department whose description or shortcut text equals a given string
 * exactly, and returns Shortcut objects that also carry the remarks and the OSID.
 */
package app.shortcuts.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import config.DatabaseConfig;
import model.Shortcut;

import java.util.ArrayList;

public class ShortcutSearchHelper extends SQLiteAssetHelper {

    public ShortcutSearchHelper(Context context) {
        super(context, DatabaseConfig.DATABASE_NAME, null, DatabaseConfig.DATABASE_VERSION);
    }

    public ArrayList findShortcuts(String shortcutName, String deptID) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList list = new ArrayList();

        // Both branches bind the same name and department. With UNION, a row whose description and
        // shortcut both equal the name is returned once, and the result has no guaranteed order.
        String query = "Select Shortcut,Description,Remarks,OSID from MST_Shortcut where Description = ? and DeptID = ?  \n" +
                "UNION\n" +
                "Select Shortcut,Description,Remarks,OSID from MST_Shortcut where Shortcut = ? and DeptID = ? ";

        // String.valueOf on a null argument yields the text "null", so a null name searches for
        // that literal word instead of failing.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(shortcutName), String.valueOf(deptID),
                String.valueOf(shortcutName), String.valueOf(deptID)});
        if (cursor.moveToFirst()) {
            do {
                Shortcut tempShortcut = new Shortcut();
                tempShortcut.setShortcut("" + cursor.getString(cursor.getColumnIndex("Shortcut")));
                tempShortcut.setDescription(cursor.getString(cursor.getColumnIndex("Description")));
                tempShortcut.setRemarks(cursor.getString(cursor.getColumnIndex("Remarks")));
                // OSID is read as an integer and turned into decimal text, so 7 becomes "7".
                tempShortcut.setOsId("" + cursor.getInt(cursor.getColumnIndex("OSID")));
                list.add(tempShortcut);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return list;
    }
}
