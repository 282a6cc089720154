/*
 * Uses the same open, query and close pattern as the pricelist reader, over the theme row that
 * DatabaseHelper inserts at creation.
 */
package gr.fenreno.megalonisos.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Reads the theme: list colours, logo background colour and the background and logo images.
 */
public class ThemeStyleDM {

    private DatabaseHelper helper;
    private SQLiteDatabase database;

    public ThemeStyleDM(Context context) {
        helper = new DatabaseHelper(context);
    }

    public void open() {
        database = helper.getReadableDatabase();
    }

    public void close() {
        helper.close();
    }

    /**
     * The theme row, with the cursor already on it.
     */
    public Cursor getInfo() {
        Cursor cursor = database.query(DatabaseHelper.THEME, null, null, null, null, null, null);
        // onCreate inserts a default row, so a fresh database has one here; the caller reads its
        // columns and closes the cursor.
        cursor.moveToFirst();
        return cursor;
    }
}
