/*
 * Lists the topics defined for one OSID and department. It reads every column of MST_Topic but
 * keeps only the numeric ID, as text, and the name in each Topic.
 */
package app.shortcuts.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import config.DatabaseConfig;
import model.Topic;

import java.util.ArrayList;

public class TopicHelper extends SQLiteAssetHelper {

    public TopicHelper(Context context) {
        super(context, DatabaseConfig.DATABASE_NAME, null, DatabaseConfig.DATABASE_VERSION);
    }

    public ArrayList findTopics(String osID, String deptID) {
        ArrayList list = new ArrayList();
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "Select * from MST_Topic where OSID = ? and DeptID = ? ";
        // Rows come back in SQLite's natural order. When nothing matches, moveToFirst is false and
        // an empty list is returned.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(osID), String.valueOf(deptID)});
        if (cursor.moveToFirst()) {
            do {
                Topic tempTopic = new Topic();
                // A TopicID of 12 becomes the string "12".
                tempTopic.setTopicId(""+cursor.getInt(cursor.getColumnIndex("TopicID")));
                tempTopic.setTopicName(cursor.getString(cursor.getColumnIndex("TopicName")));
                list.add(tempTopic);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }
}
