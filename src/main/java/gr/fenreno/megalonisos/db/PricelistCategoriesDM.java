/*
 * Wraps a DatabaseHelper for read-only queries. open must be called before getInfo, and close
 * releases the helper's database. getInfo returns one map per matching row, with "catid", "name"
 * and "image".
 */
package gr.fenreno.megalonisos.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads the pricelist categories of a language under a parent category.
 */
public class PricelistCategoriesDM {

    private DatabaseHelper helper;
    private SQLiteDatabase database;

    public PricelistCategoriesDM(Context context) {
        helper = new DatabaseHelper(context);
    }

    public void open() {
        database = helper.getReadableDatabase();
    }

    public void close() {
        helper.close();
    }

    /**
     * catid is matched against the parent column, together with language. Rows (3,1,el), (7,1,el)
     * and (8,1,en), queried with el and 1, give two maps in SQLite's order; no match gives an
     * empty list.
     */
    public ArrayList<HashMap<String, String>> getInfo(String language, String catid) {
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        Cursor cursor = database.query(DatabaseHelper.PRICELIST_CATEGORIES, new String[]{"catid", "name", "image"},
                "language = ? AND parent = ?", new String[]{language, catid}, null, null, null);
        while (cursor.moveToNext()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("catid", cursor.getString(0));
            map.put("name", cursor.getString(1));
            map.put("image", cursor.getString(2));
            list.add(map);
        }
        cursor.close();
        return list;
    }
}
