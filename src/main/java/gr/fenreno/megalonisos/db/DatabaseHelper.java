/*
 * Creates the SQLite schema at version 1: a theme table holding one row of colours and image
 * paths, and a pricelistcategories table with catid, parent, language, name and image text
 * columns. The table names are public so the DM classes and the tests use the same tables.
 */
package gr.fenreno.megalonisos.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: the theme and the pricelist categories that the content server delivered.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String THEME = "themestyle";
    public static final String PRICELIST_CATEGORIES = "pricelistcategories";

    public DatabaseHelper(Context context) {
        // The version stays 1 and onUpgrade is empty, so tables made by onCreate are kept as they
        // are.
        super(context, "megalonisos.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + THEME + " (listbackground TEXT, listtitle TEXT, logobackground TEXT, "
                + "backgroundimage TEXT, logo TEXT)");
        db.execSQL("CREATE TABLE " + PRICELIST_CATEGORIES + " (catid TEXT, parent TEXT, language TEXT, "
                + "name TEXT, image TEXT)");
        // A default theme, so that a fresh install can show the language picker.
        db.execSQL("INSERT INTO " + THEME + " VALUES (?, ?, ?, ?, ?)",
                new Object[]{"#FFFFFF", "#212121", "#1565C0", "", ""});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
