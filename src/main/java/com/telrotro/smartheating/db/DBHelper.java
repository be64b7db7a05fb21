package com.telrotro.smartheating.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * This is run only by onUpgrade. IF EXISTS keeps the statement from failing when the table is
     * already gone.
     */
    public String dropTableSql = " DROP TABLE IF EXISTS " + DBManager.EquipmentTable.TABLE_NAME;

    /**
     * Opens the database by name and version number
     */
    public DBHelper(Context context) {
        // Passing a null cursor factory uses the default cursor. When DB_VERSION is raised above
        // the stored version, onUpgrade is called with the old number.
        super(context, DBManager.DBInfo.DB_NAME, null,
                DBManager.DBInfo.DB_VERSION);
    }

    /**
     * Create table (called when the database is first built)
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // CREATE_TABLE uses IF NOT EXISTS, so running it against an existing table is a no-op.
        db.execSQL(DBManager.EquipmentTable.CREATE_TABLE);
    }

    /**
     * Used to upgrade the database
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 1://Version 1 of the database


                // Version 1 drops the equipment table and recreates it with the current schema,
                // and any other old version falls through with no change.
                db.execSQL(dropTableSql);
                onCreate(db);
                break;
        }
    }

    /**
     * @param db
     * @param table       table name
     * @param whereClause where clause
     * @param whereArgs   where arguments
     * @return true if at least one row was deleted
     */
    public boolean deleteDB(SQLiteDatabase db, String table,
                            String whereClause, String[] whereArgs) {
        // The delete count is compared with zero, so deleting from an empty table returns false
        // even though nothing failed.
        if (db.delete(table, whereClause, whereArgs) > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @return true if the row was inserted
     */
    public boolean insertDB(SQLiteDatabase db, String table, ContentValues values) {
        // insert returns the new row id, or -1 on failure. Row ids from AUTOINCREMENT start at 1,
        // so any success is greater than 0.
        if (db.insert(table, null, values) > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @return true if at least one row was updated
     */
    public boolean updateDB(SQLiteDatabase db, String table,
                            String whereClause, ContentValues values, String[] whereArgs) {
        if (db.update(table, values, whereClause, whereArgs) > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Queries all columns of the table matching the selection
     */
    public Cursor selectDB(SQLiteDatabase db, String table,
                           String selection, String[] selectionArgs) {

        // Passing null for the column list selects all columns, so callers look columns up by
        // name. The caller owns the cursor and must close it.
        return db.query(table, null, selection, selectionArgs, null, null, null);
    }

}
