package com.telrotro.smartheating.db;

import android.content.Context;

public class DBManager {

    /**
     * dbService is replaced on every getInstance call, even when dbManager already exists. Holders
     * of an earlier DBService keep their own helper and open handles.
     */
    public static DBManager dbManager;
    public static DBService dbService;

//    Get DBManager object
    public static DBManager getInstance(Context context) {
//        Create a DBService object
        dbService = new DBService(context);
//        Create a DBManager object
        if (dbManager == null) {
            // Only the first call creates the manager. Later calls return the same instance.
            dbManager = new DBManager();
        }
        return dbManager;
    }

    //    MyDB database properties
    public class DBInfo {
        //        The database name and version number
        public static final String DB_NAME = "SMARTH_HEATING";
        /**
         * Raising this value triggers DBHelper.onUpgrade, which is given the stored version as
         * oldVersion.
         */
        public static final int DB_VERSION = 1;
    }

    //    Table name, table fields
    public class EquipmentTable {
        /**
         * DBHelper drops this table on upgrade from version 1. DBService queries use the literal
         * column names, which must stay in step with these constants.
         */
        public static final String TABLE_NAME = "EQUIPMENT_INFO";//Table name

        public static final String TABLE_IP = "IP"; //ip  -> 192.168.1.100
        public static final String TABLE_IP_SEGMENT = "IP_SEGMENT";//ipSegment  -> 192.168.1.xxx
        public static final String TABLE_DEVICE_NAME = "DEVICE_NAME";//Device name
        public static final String TABLE_MAC_STR = "MAC_STR";//the mac
        public static final String TABLE_SN_STR = "SN_STR";//SN
        public static final String TABLE_WIFINAME = "WIFINAME";//WiFi name
        /**
         * The value is written as epoch milliseconds in a text column, not in dateFormatPattern.
         */
        public static final String TABLE_CAMERA_CURRENTTIME = "CAMERA_CURRENTTIME";//Check the current time

        //        table entry
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (_ID INTEGER PRIMARY KEY AUTOINCREMENT,"
                + TABLE_IP + " text,"
                + TABLE_IP_SEGMENT + " text,"
                + TABLE_WIFINAME + " text,"
                + TABLE_MAC_STR + " text," + "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" + ""
                + TABLE_SN_STR + " text,"
                + TABLE_DEVICE_NAME + " text,"
                + TABLE_CAMERA_CURRENTTIME + " text);";

    }
}
