package prefs;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void payloadTableKeepsOneRowPerMac() {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        for (String data : new String[]{"{\"eq\":1}", "{\"eq\":2}"}) {
            ContentValues row = new ContentValues();
            row.put(DatabaseHelper.COLUMN_MAC, "AA:BB:CC:DD:EE:FF");
            row.put(DatabaseHelper.COLUMN_DATA, data);
            db.insertWithOnConflict(DatabaseHelper.TABLE_PAYLOAD, null, row, SQLiteDatabase.CONFLICT_REPLACE);
        }
        try (Cursor c = db.query(DatabaseHelper.TABLE_PAYLOAD, new String[]{DatabaseHelper.COLUMN_DATA},
                DatabaseHelper.COLUMN_MAC + " = ?", new String[]{"AA:BB:CC:DD:EE:FF"}, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("{\"eq\":2}", c.getString(0));
        }
        db.close();
    }
}
