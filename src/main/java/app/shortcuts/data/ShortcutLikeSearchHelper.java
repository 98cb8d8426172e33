/*
 * Looks up shortcuts whose description or shortcut text contains a search term within one OSID,
 * reading the asset-backed database named in DatabaseConfig and returning Shortcut objects that
 * hold only the shortcut and the description.
 */
package app.shortcuts.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import config.DatabaseConfig;
import model.Shortcut;

import java.util.ArrayList;

public class ShortcutLikeSearchHelper extends SQLiteAssetHelper {

    public ShortcutLikeSearchHelper(Context context) {
        super(context, DatabaseConfig.DATABASE_NAME, null, DatabaseConfig.DATABASE_VERSION);
    }

    public ArrayList findShortcutsLike(String parentID, String shortcutName) {
        ArrayList list = new ArrayList();

        SQLiteDatabase db = this.getReadableDatabase();

        // Each ? is wrapped in % by SQL concatenation, so the term "cop" matches "Copy". UNION
        // merges the rows found through either column and drops exact duplicates, so a row that
        // matches both columns appears once.
        String query = "Select Shortcut,Description from MST_Shortcut where OSID = ? AND Description LIKE '%' || ? || '%'\n" +
                "UNION\n" +
                "Select Shortcut,Description from MST_Shortcut where OSID = ? AND Shortcut LIKE '%' || ? || '%'";


        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(parentID), String.valueOf(shortcutName),
                String.valueOf(parentID), String.valueOf(shortcutName)});
        if (cursor.moveToFirst()) {
            do {
                Shortcut tempShortcut = new Shortcut();
                // Prefixing "" turns a NULL shortcut into the text "null" rather than a null
                // reference.
                tempShortcut.setShortcut("" + cursor.getString(cursor.getColumnIndex("Shortcut")));
                tempShortcut.setDescription(cursor.getString(cursor.getColumnIndex("Description")));
                list.add(tempShortcut);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }
}
