/*
 * Stores three fixed wallpaper lists in a SQLite database, one table per list, and loads each list
 * back as OverallItem objects. All three tables share one schema: an integer id that is the
 * primary key, an integer type and an image column declared TEXT. Callers run each
 * onCreateTable*Default method to seed its table once, when that table is empty, and then read it
 * with the matching getAllTable* method. The private insert and count helpers each open their own
 * database handle for each call. The insert helpers close that handle after every row.
 */
package smart.wallpaper.sw.data;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import smart.wallpaper.sw.item.OverallItem;
import smart.wallpaper.sw.s23ultrawallpaper.R;

public class OverallData extends SQLiteOpenHelper {
    public OverallData(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Raising this value makes onUpgrade drop and recreate all three tables, which erases every
     * stored row.
     */
    private final static int DATABASE_VERSION = 1;
    private final static String DATABASE_NAME = "sw_database_name";
    private final static String TABLE_FIRST = "first";
    private final static String TABLE_SECOND = "second";
    private final static String TABLE_THIRD = "third";

    /**
     * Column order matters: the read methods fetch columns by index, so id must stay at 0, type at
     * 1 and image at 2.
     */
    private static final String WALLPAPER_ID = "id_wallpaper";
    private final static String WALLPAPER_TYPE = "type_wallpaper";
    private final static String WALLPAPER_IMAGE = "image_wallpaper";

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id column is declared INTEGER PRIMARY KEY, so a second row with the same id in the
        // same table is a constraint conflict.
        db.execSQL("CREATE TABLE " + TABLE_FIRST + "("
                + WALLPAPER_ID + " INTEGER PRIMARY KEY,"
                + WALLPAPER_TYPE + " INTEGER,"
                + WALLPAPER_IMAGE + " TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_SECOND + "("
                + WALLPAPER_ID + " INTEGER PRIMARY KEY,"
                + WALLPAPER_TYPE + " INTEGER,"
                + WALLPAPER_IMAGE + " TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_THIRD + "("
                + WALLPAPER_ID + " INTEGER PRIMARY KEY,"
                + WALLPAPER_TYPE + " INTEGER,"
                + WALLPAPER_IMAGE + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Nothing is migrated and the tables come back empty, so the onCreateTable*Default methods
        // must run again to fill them.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FIRST);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SECOND);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_THIRD);
        onCreate(db);
    }

    /**
     * Writes one item as a row of the first table, putting its id, type and image value into the
     * three columns by name.
     */
    private void onAddToTableFirst(OverallItem mItem) {
        SQLiteDatabase mSQLiteDatabase = this.getWritableDatabase();
        ContentValues mContentValues = new ContentValues();
        mContentValues.put(WALLPAPER_ID, mItem.getIdOverall());
        mContentValues.put(WALLPAPER_TYPE, mItem.getTypeOverall());
        mContentValues.put(WALLPAPER_IMAGE, mItem.getImageOverall());
        // SQLiteDatabase.insert reports a failure such as a duplicate id by returning -1 instead
        // of throwing, and that result is ignored here, so a failed row is skipped without notice.
        mSQLiteDatabase.insert(TABLE_FIRST, null, mContentValues);
        // The handle is closed after each row, so seeding 30 rows opens and closes the database 30
        // times.
        mSQLiteDatabase.close();
    }

    /**
     * Works like onAddToTableFirst but writes to the second table.
     */
    private void onAddToTableSecond(OverallItem mItem) {
        SQLiteDatabase mSQLiteDatabase = this.getWritableDatabase();
        ContentValues mContentValues = new ContentValues();
        mContentValues.put(WALLPAPER_ID, mItem.getIdOverall());
        mContentValues.put(WALLPAPER_TYPE, mItem.getTypeOverall());
        mContentValues.put(WALLPAPER_IMAGE, mItem.getImageOverall());
        mSQLiteDatabase.insert(TABLE_SECOND, null, mContentValues);
        mSQLiteDatabase.close();
    }

    /**
     * Works like onAddToTableFirst but writes to the third table.
     */
    private void onAddToTableThird(OverallItem mItem) {
        SQLiteDatabase mSQLiteDatabase = this.getWritableDatabase();
        ContentValues mContentValues = new ContentValues();
        mContentValues.put(WALLPAPER_ID, mItem.getIdOverall());
        mContentValues.put(WALLPAPER_TYPE, mItem.getTypeOverall());
        mContentValues.put(WALLPAPER_IMAGE, mItem.getImageOverall());
        mSQLiteDatabase.insert(TABLE_THIRD, null, mContentValues);
        mSQLiteDatabase.close();
    }

    /**
     * Finds the row count by fetching every row and reading the cursor's count. The seeding
     * methods need this to decide whether to insert.
     */
    private int getCountTableFirst() {
        String CountQuery = "SELECT *FROM " + TABLE_FIRST;
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(CountQuery, null);
        // getCount walks the whole result set, so the cost grows with the table size; on an empty
        // table it returns 0.
        int Count = cursor.getCount();
        cursor.close();
        return Count;
    }

    /**
     * Works like getCountTableFirst but counts the second table.
     */
    private int getCountTableSecond() {
        String CountQuery = "SELECT *FROM " + TABLE_SECOND;
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(CountQuery, null);
        int Count = cursor.getCount();
        cursor.close();
        return Count;
    }

    /**
     * Works like getCountTableFirst but counts the third table.
     */
    private int getCountTableThird() {
        String CountQuery = "SELECT *FROM " + TABLE_THIRD;
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(CountQuery, null);
        int Count = cursor.getCount();
        cursor.close();
        return Count;
    }

    /**
     * Builds a new list with one OverallItem per row of the first table; an empty table gives an
     * empty list, not null.
     */
    @SuppressLint("Range")
    public ArrayList<OverallItem> getAllTableFirst() {
        ArrayList<OverallItem> mArrayList = new ArrayList<>();
        String allQuery = "SELECT *FROM " + TABLE_FIRST;
        // The handle is closed at the end, so each call opens the database again.
        SQLiteDatabase mSQLiteDatabase = this.getWritableDatabase();
        Cursor mCursor = mSQLiteDatabase.rawQuery(allQuery, null);
        // moveToFirst returns false when there are no rows, which skips the do-while loop; without
        // this check the loop body would read from an empty cursor.
        if (mCursor.moveToFirst()) {
            do {
                OverallItem mItem = new OverallItem();
                // Each column is read as a string and parsed to int, so a value that is not
                // numeric text makes Integer.parseInt throw NumberFormatException.
                mItem.setIdOverall(Integer.parseInt(mCursor.getString(0)));
                mItem.setTypeOverall(Integer.parseInt(mCursor.getString(1)));
                // The image column is declared TEXT, yet the value read from it must parse as an
                // int before it is passed to setImageOverall.
                mItem.setImageOverall(Integer.parseInt(mCursor.getString(2)));
                mArrayList.add(mItem);
            } while (mCursor.moveToNext());
        }
        // The cursor is closed before the database, and the list is complete before either is
        // closed.
        mCursor.close();
        mSQLiteDatabase.close();
        return mArrayList;
    }

    /**
     * Works like getAllTableFirst, reading the second table.
     */
    @SuppressLint("Range")
    public ArrayList<OverallItem> getAllTableSecond() {
        ArrayList<OverallItem> mArrayList = new ArrayList<>();
        String allQuery = "SELECT *FROM " + TABLE_SECOND;
        SQLiteDatabase mSQLiteDatabase = this.getWritableDatabase();
        Cursor mCursor = mSQLiteDatabase.rawQuery(allQuery, null);
        if (mCursor.moveToFirst()) {
            do {
                OverallItem mItem = new OverallItem();
                mItem.setIdOverall(Integer.parseInt(mCursor.getString(0)));
                mItem.setTypeOverall(Integer.parseInt(mCursor.getString(1)));
                mItem.setImageOverall(Integer.parseInt(mCursor.getString(2)));
                mArrayList.add(mItem);
            } while (mCursor.moveToNext());
        }
        mCursor.close();
        mSQLiteDatabase.close();
        return mArrayList;
    }

    /**
     * Works like getAllTableFirst, reading the third table.
     */
    @SuppressLint("Range")
    public ArrayList<OverallItem> getAllTableThird() {
        ArrayList<OverallItem> mArrayList = new ArrayList<>();
        String allQuery = "SELECT *FROM " + TABLE_THIRD;
        SQLiteDatabase mSQLiteDatabase = this.getWritableDatabase();
        Cursor mCursor = mSQLiteDatabase.rawQuery(allQuery, null);
        if (mCursor.moveToFirst()) {
            do {
                OverallItem mItem = new OverallItem();
                mItem.setIdOverall(Integer.parseInt(mCursor.getString(0)));
                mItem.setTypeOverall(Integer.parseInt(mCursor.getString(1)));
                mItem.setImageOverall(Integer.parseInt(mCursor.getString(2)));
                mArrayList.add(mItem);
            } while (mCursor.moveToNext());
        }
        mCursor.close();
        mSQLiteDatabase.close();
        return mArrayList;
    }

    /**
     * Seeds the first table with 30 rows, ids 1 to 30 and type 1, but only when the table is
     * empty. This makes repeated calls harmless once the rows exist. If the table holds any row,
     * nothing is added, even when rows are missing.
     */
    public void onCreateTableFirstDefault() {
        if (getCountTableFirst() == 0) {
            // Each item's third argument is a drawable resource id, so each row's image column
            // holds that id.
            onAddToTableFirst(new OverallItem(1, 1, R.drawable.sw_theme_x_01));
            onAddToTableFirst(new OverallItem(2, 1, R.drawable.sw_theme_x_02));
            onAddToTableFirst(new OverallItem(3, 1, R.drawable.sw_theme_x_03));
            onAddToTableFirst(new OverallItem(4, 1, R.drawable.sw_theme_x_04));
            onAddToTableFirst(new OverallItem(5, 1, R.drawable.sw_theme_x_05));
            onAddToTableFirst(new OverallItem(6, 1, R.drawable.sw_theme_x_06));
            onAddToTableFirst(new OverallItem(7, 1, R.drawable.sw_theme_x_07));
            onAddToTableFirst(new OverallItem(8, 1, R.drawable.sw_theme_x_08));
            onAddToTableFirst(new OverallItem(9, 1, R.drawable.sw_theme_x_09));
            onAddToTableFirst(new OverallItem(10, 1, R.drawable.sw_theme_x_10));
            onAddToTableFirst(new OverallItem(11, 1, R.drawable.sw_theme_x_11));
            onAddToTableFirst(new OverallItem(12, 1, R.drawable.sw_theme_x_12));
            onAddToTableFirst(new OverallItem(13, 1, R.drawable.sw_theme_x_13));
            onAddToTableFirst(new OverallItem(14, 1, R.drawable.sw_theme_x_14));
            onAddToTableFirst(new OverallItem(15, 1, R.drawable.sw_theme_x_15));
            onAddToTableFirst(new OverallItem(16, 1, R.drawable.sw_theme_x_16));
            onAddToTableFirst(new OverallItem(17, 1, R.drawable.sw_theme_x_17));
            onAddToTableFirst(new OverallItem(18, 1, R.drawable.sw_theme_x_18));
            onAddToTableFirst(new OverallItem(19, 1, R.drawable.sw_theme_x_19));
            onAddToTableFirst(new OverallItem(20, 1, R.drawable.sw_theme_x_20));
            onAddToTableFirst(new OverallItem(21, 1, R.drawable.sw_theme_x_21));
            onAddToTableFirst(new OverallItem(22, 1, R.drawable.sw_theme_x_22));
            onAddToTableFirst(new OverallItem(23, 1, R.drawable.sw_theme_x_23));
            onAddToTableFirst(new OverallItem(24, 1, R.drawable.sw_theme_x_24));
            onAddToTableFirst(new OverallItem(25, 1, R.drawable.sw_theme_x_25));
            onAddToTableFirst(new OverallItem(26, 1, R.drawable.sw_theme_x_26));
            onAddToTableFirst(new OverallItem(27, 1, R.drawable.sw_theme_x_27));
            onAddToTableFirst(new OverallItem(28, 1, R.drawable.sw_theme_x_28));
            onAddToTableFirst(new OverallItem(29, 1, R.drawable.sw_theme_x_29));
            onAddToTableFirst(new OverallItem(30, 1, R.drawable.sw_theme_x_30));
        }
    }

    /**
     * Seeds the second table with 28 rows, ids 1 to 28 and type 2, following the same empty-table
     * rule as onCreateTableFirstDefault.
     */
    public void onCreateTableSecondDefault() {
        if (getCountTableSecond() == 0) {
            onAddToTableSecond(new OverallItem(1, 2, R.drawable.sw_theme_y_01));
            onAddToTableSecond(new OverallItem(2, 2, R.drawable.sw_theme_y_02));
            onAddToTableSecond(new OverallItem(3, 2, R.drawable.sw_theme_y_03));
            onAddToTableSecond(new OverallItem(4, 2, R.drawable.sw_theme_y_04));
            onAddToTableSecond(new OverallItem(5, 2, R.drawable.sw_theme_y_05));
            onAddToTableSecond(new OverallItem(6, 2, R.drawable.sw_theme_y_06));
            onAddToTableSecond(new OverallItem(7, 2, R.drawable.sw_theme_y_07));
            onAddToTableSecond(new OverallItem(8, 2, R.drawable.sw_theme_y_08));
            onAddToTableSecond(new OverallItem(9, 2, R.drawable.sw_theme_y_09));
            onAddToTableSecond(new OverallItem(10, 2, R.drawable.sw_theme_y_10));
            onAddToTableSecond(new OverallItem(11, 2, R.drawable.sw_theme_y_11));
            onAddToTableSecond(new OverallItem(12, 2, R.drawable.sw_theme_y_12));
            onAddToTableSecond(new OverallItem(13, 2, R.drawable.sw_theme_y_13));
            onAddToTableSecond(new OverallItem(14, 2, R.drawable.sw_theme_y_14));
            onAddToTableSecond(new OverallItem(15, 2, R.drawable.sw_theme_y_15));
            onAddToTableSecond(new OverallItem(16, 2, R.drawable.sw_theme_y_16));
            onAddToTableSecond(new OverallItem(17, 2, R.drawable.sw_theme_y_17));
            onAddToTableSecond(new OverallItem(18, 2, R.drawable.sw_theme_y_18));
            onAddToTableSecond(new OverallItem(19, 2, R.drawable.sw_theme_y_19));
            onAddToTableSecond(new OverallItem(20, 2, R.drawable.sw_theme_y_20));
            onAddToTableSecond(new OverallItem(21, 2, R.drawable.sw_theme_y_21));
            onAddToTableSecond(new OverallItem(22, 2, R.drawable.sw_theme_y_22));
            onAddToTableSecond(new OverallItem(23, 2, R.drawable.sw_theme_y_23));
            onAddToTableSecond(new OverallItem(24, 2, R.drawable.sw_theme_y_24));
            onAddToTableSecond(new OverallItem(25, 2, R.drawable.sw_theme_y_25));
            onAddToTableSecond(new OverallItem(26, 2, R.drawable.sw_theme_y_26));
            onAddToTableSecond(new OverallItem(27, 2, R.drawable.sw_theme_y_27));
            onAddToTableSecond(new OverallItem(28, 2, R.drawable.sw_theme_y_28));
        }
    }

    /**
     * Seeds the third table with 22 rows, ids 1 to 22 and type 3, following the same empty-table
     * rule as onCreateTableFirstDefault.
     */
    public void onCreateTableThirdDefault() {
        if (getCountTableThird() == 0) {
            onAddToTableThird(new OverallItem(1, 3, R.drawable.sw_theme_z_01));
            onAddToTableThird(new OverallItem(2, 3, R.drawable.sw_theme_z_02));
            onAddToTableThird(new OverallItem(3, 3, R.drawable.sw_theme_z_03));
            onAddToTableThird(new OverallItem(4, 3, R.drawable.sw_theme_z_04));
            onAddToTableThird(new OverallItem(5, 3, R.drawable.sw_theme_z_05));
            onAddToTableThird(new OverallItem(6, 3, R.drawable.sw_theme_z_06));
            onAddToTableThird(new OverallItem(7, 3, R.drawable.sw_theme_z_07));
            onAddToTableThird(new OverallItem(8, 3, R.drawable.sw_theme_z_08));
            onAddToTableThird(new OverallItem(9, 3, R.drawable.sw_theme_z_09));
            onAddToTableThird(new OverallItem(10, 3, R.drawable.sw_theme_z_10));
            onAddToTableThird(new OverallItem(11, 3, R.drawable.sw_theme_z_11));
            onAddToTableThird(new OverallItem(12, 3, R.drawable.sw_theme_z_12));
            onAddToTableThird(new OverallItem(13, 3, R.drawable.sw_theme_z_13));
            onAddToTableThird(new OverallItem(14, 3, R.drawable.sw_theme_z_14));
            onAddToTableThird(new OverallItem(15, 3, R.drawable.sw_theme_z_15));
            onAddToTableThird(new OverallItem(16, 3, R.drawable.sw_theme_z_16));
            onAddToTableThird(new OverallItem(17, 3, R.drawable.sw_theme_z_17));
            onAddToTableThird(new OverallItem(18, 3, R.drawable.sw_theme_z_18));
            onAddToTableThird(new OverallItem(19, 3, R.drawable.sw_theme_z_19));
            onAddToTableThird(new OverallItem(20, 3, R.drawable.sw_theme_z_20));
            onAddToTableThird(new OverallItem(21, 3, R.drawable.sw_theme_z_21));
            onAddToTableThird(new OverallItem(22, 3, R.drawable.sw_theme_z_22));
        }
    }
}
