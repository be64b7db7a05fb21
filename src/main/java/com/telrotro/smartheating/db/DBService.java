/*
 * Stores Equipment records in the equipment table through DBHelper and reads them back, with the
 * pair of IP segment and WiFi name used as the lookup key for single-row reads and all updates.
 * updateEquipment is the upsert entry point: it looks the pair up, then either inserts a new row
 * or overwrites the matched rows. The MAC and SN updaters also check that a matching row exists
 * before changing their one column. All operations share the cached handles from getReadDB and
 * getWriteDB, so after a close call the next operation reopens through the helper.
 */
package com.telrotro.smartheating.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.telrotro.smartheating.bean.Equipment;
import com.telrotro.smartheating.http.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The database handles are cached and reused until a close method nulls them. Every
 * public operation catches its exceptions and reports failure through its return value.
 */
public class DBService {
    /**
     * Instance handed out by getInstance; the constructor is public as well, and
     * DBManager.getInstance builds a fresh DBService on each call, so this field is not the only
     * instance in use.
     */
    public static DBService dbService;
    /**
     * Overwritten by every constructor and getInstance call, so it holds the context from the most
     * recent caller.
     */
    public static Context context;
    /**
     * Both stay null until their getter is first called; they may refer to the same database
     * object, which closeReadDB accounts for.
     */
    public SQLiteDatabase readDB, writeDB;
    public DBHelper dbHelper;
    public String dateFormatPattern = "yyyy-MM-dd HH:mm:ss";

    public DBService(Context context) {
        DBService.context = context;
//        Custom db time format
        SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatPattern);
//       DBHelper object
        if (dbHelper == null) {
            // Constructing the helper does not open the database; that happens on the first
            // getReadDB or getWriteDB call.
            dbHelper = new DBHelper(context);
        }
    }

    /**
     * The first call creates the shared instance; later calls return it unchanged but still
     * replace the static context.
     */
    public static DBService getInstance(Context context) {
        DBService.context = context;
        if (dbService == null) {
            dbService = new DBService(context);
        }
        return dbService;
    }

    /**
     * Get the write database objects
     *
     * @return
     */
    public SQLiteDatabase getWriteDB() {
        // The first call may run DBHelper.onCreate or onUpgrade, since the open helper creates or
        // upgrades the schema when it opens the database.
        if (writeDB == null) {
            writeDB = dbHelper.getWritableDatabase();
        }
        return writeDB;
    }

    /**
     * Get read database objects
     *
     * @return
     */
    public SQLiteDatabase getReadDB() {
        if (readDB == null) {
            readDB = dbHelper.getReadableDatabase();
        }
        return readDB;
    }

    /**
     * Close the readable database
     */
    public void closeReadDB() {
        if (readDB != null) {
            readDB.close();
            // If both fields hold the same object, the write field is cleared as well, so
            // getWriteDB reopens instead of returning a closed handle.
            if (writeDB == readDB) writeDB = null;
            readDB = null;
        }
    }

    /**
     * Close the writable database
     */
    public void closeWriteDB() {
        if (writeDB != null) {
            writeDB.close();
            writeDB = null;
        }
    }

    /**
     * Delete all database data
     */
    public boolean deleteAllEquipment() {
        boolean res = false;
        try {
            // A null where clause deletes every row; an already empty table deletes nothing, so
            // the result is false.
            res = dbHelper.deleteDB(getWriteDB(), DBManager.EquipmentTable.TABLE_NAME, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Insert a piece of data into the database
     */
    public boolean insertEquipment(Equipment equipment) {
        boolean res = false;
        try {
            // A null record returns false without touching the database.
            if (equipment == null) {
                return res;
            }
            ContentValues cv = new ContentValues();
            cv.put(DBManager.EquipmentTable.TABLE_IP, equipment.getIp());
            cv.put(DBManager.EquipmentTable.TABLE_IP_SEGMENT, equipment.getIpSegment());
            cv.put(DBManager.EquipmentTable.TABLE_DEVICE_NAME, equipment.getDeviceName());
            cv.put(DBManager.EquipmentTable.TABLE_MAC_STR, equipment.getMacStr());
            cv.put(DBManager.EquipmentTable.TABLE_SN_STR, equipment.getSnStr());
            cv.put(DBManager.EquipmentTable.TABLE_WIFINAME, equipment.getWifiName());//WiFi name
            // The time column gets a millisecond count as text and is written only here; the
            // update methods leave it as it was.
            cv.put(DBManager.EquipmentTable.TABLE_CAMERA_CURRENTTIME,
                    String.valueOf(System.currentTimeMillis()));//Saves the current time

            // insertDB reports success only for a positive row id; SQLite's insert returns -1 when
            // the insert fails.
            res = dbHelper.insertDB(getWriteDB(), DBManager.EquipmentTable.TABLE_NAME, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Look for all the database data
     */
    public List<Equipment> selectAllEquipment() {
        Cursor cursor = null;
        List<Equipment> newEquipmentList = new ArrayList<>();
        try {
            // An empty selection with no arguments adds no WHERE clause, so every row is returned.
            cursor = dbHelper.selectDB(getReadDB(), DBManager.EquipmentTable.TABLE_NAME, "", new String[]{});

            // Each row is copied into a new Equipment; the time column is not copied into it.
            while (cursor.moveToNext()) {
                Equipment equipment = new Equipment();
                int ipIndex = cursor.getColumnIndex("IP");//ip
                int segmentIndex = cursor.getColumnIndex("IP_SEGMENT");//IP network segment 192.168.1.xxx
                int deviceNameIndex = cursor.getColumnIndex("DEVICE_NAME");
                int macStrIndex = cursor.getColumnIndex("MAC_STR");
                int snStrIndex = cursor.getColumnIndex("SN_STR");
                int wifiNameIndex = cursor.getColumnIndex("WIFINAME");
                int currentimeIndex = cursor.getColumnIndex("CAMERA_CURRENTTIME");

                equipment.setIp(cursor.getString(ipIndex));
                equipment.setIpSegment(cursor.getString(segmentIndex));
                equipment.setDeviceName(cursor.getString(deviceNameIndex));
                equipment.setMacStr(cursor.getString(macStrIndex));
                equipment.setSnStr(cursor.getString(snStrIndex));
                equipment.setWifiName(cursor.getString(wifiNameIndex));
                newEquipmentList.add(equipment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        // Callers get null, not an empty list, when the table is empty or the query threw before
        // any row was read.
        if (newEquipmentList.size() <= 0) return null;
        return newEquipmentList;
    }

    /**
     * Query according to the WiFi and a network segment
     */
    public Equipment selectEquipmentByIpSegmentWifiName(String ipSegment, String wifiName) {
        // A null or empty WiFi name returns null without querying; the segment is not checked
        // here.
        if (TextUtils.isEmpty(wifiName)) {
            return null;
        }
        Cursor cursor = null;
        Equipment equipment = null;
        try {
            // When several rows share the segment and WiFi name, only the first row the cursor
            // returns is read.
            cursor = dbHelper.selectDB(getReadDB(), DBManager.EquipmentTable.TABLE_NAME, "IP_SEGMENT = ? and WIFINAME = ?", new String[]{ipSegment, wifiName});
            if (cursor != null && cursor.moveToFirst()) {
                equipment = new Equipment();
                int ipIndex = cursor.getColumnIndex("IP");//ip
                int segmentIndex = cursor.getColumnIndex("IP_SEGMENT");//IP network segment 192.168.1.xxx
                int deviceNameIndex = cursor.getColumnIndex("DEVICE_NAME");
                int macStrIndex = cursor.getColumnIndex("MAC_STR");
                int snStrIndex = cursor.getColumnIndex("SN_STR");
                int wifiNameIndex = cursor.getColumnIndex("WIFINAME");
                int currentimeIndex = cursor.getColumnIndex("CAMERA_CURRENTTIME");

                equipment.setIp(cursor.getString(ipIndex));
                equipment.setIpSegment(cursor.getString(segmentIndex));
                equipment.setDeviceName(cursor.getString(deviceNameIndex));
                equipment.setMacStr(cursor.getString(macStrIndex));
                equipment.setSnStr(cursor.getString(snStrIndex));
                equipment.setWifiName(cursor.getString(wifiNameIndex));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return equipment;
    }

    /**
     * Modify equipment information, matched by network segment and WiFi name
     */
    public boolean updataEquipmentByIpSegmentWifiName(Equipment equipment) {
        boolean res = false;
        try {
            ContentValues cv = new ContentValues();
            cv.put(DBManager.EquipmentTable.TABLE_IP, equipment.getIp());
            cv.put(DBManager.EquipmentTable.TABLE_IP_SEGMENT, equipment.getIpSegment());
            cv.put(DBManager.EquipmentTable.TABLE_WIFINAME, equipment.getWifiName());
            cv.put(DBManager.EquipmentTable.TABLE_DEVICE_NAME, equipment.getDeviceName());
            cv.put(DBManager.EquipmentTable.TABLE_MAC_STR, equipment.getMacStr());
            cv.put(DBManager.EquipmentTable.TABLE_SN_STR, equipment.getSnStr());
            // The match uses the record's own segment and WiFi name, so every row with that pair
            // is overwritten; a null record throws inside the try and yields false.
            res = dbHelper.updateDB(getWriteDB(), DBManager.EquipmentTable.TABLE_NAME, "IP_SEGMENT=? and WIFINAME=?", cv, new String[]{equipment.getIpSegment(), equipment.getWifiName()});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Modify the MAC address
     *
     * @param ipSegment
     * @param wifiName
     * @param macStr
     * @return
     */
    public boolean updataMacStrByIpSegmentWifiName(String ipSegment, String wifiName, String macStr) {
        boolean res = false;
        try {
            ContentValues cv = new ContentValues();
            cv.put(DBManager.EquipmentTable.TABLE_MAC_STR, macStr);
            // Only the MAC column changes, on every row matching the pair; the result is true if
            // at least one row changed.
            res = dbHelper.updateDB(getWriteDB(), DBManager.EquipmentTable.TABLE_NAME, "IP_SEGMENT=? and WIFINAME=?", cv, new String[]{ipSegment, wifiName});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Modify SN
     *
     * @param ipSegment
     * @param wifiName
     * @param snStr
     * @return
     */
    public boolean updataSnStrByIpSegmentWifiName(String ipSegment, String wifiName, String snStr) {
        boolean res = false;
        try {
            ContentValues cv = new ContentValues();
            cv.put(DBManager.EquipmentTable.TABLE_SN_STR, snStr);
            // Same pattern as the MAC update, changing only the SN column.
            res = dbHelper.updateDB(getWriteDB(), DBManager.EquipmentTable.TABLE_NAME, "IP_SEGMENT=? and WIFINAME=?", cv, new String[]{ipSegment, wifiName});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Refresh data
     *
     * @param equipment
     * @return
     */
    public boolean updateEquipment(Equipment equipment) {
        // A null record returns false without any database access.
        if (equipment != null) {
            //Insert if no record exists for this segment and WiFi, otherwise update it
            Equipment lastData = selectEquipmentByIpSegmentWifiName(equipment.getIpSegment(), equipment.getWifiName());
            // The lookup also returns null when its query throws, in which case this method
            // inserts rather than updates.
            if (lastData == null) {
                return insertEquipment(equipment);
            }
            LogUtil.d("DBService", "--------->根据ipSegment及wifiname更新db数据");
            return updataEquipmentByIpSegmentWifiName(equipment);

        }
        return false;
    }

    /**
     * Only modify mac information
     *
     * @return
     */
    public boolean updateEquipmentMacstrByIpSegmentWifiName(String ipSegment, String wifiName, String macStr) {
        // ipSegment must not be null; an empty segment returns false without a query, and an empty
        // WiFi name fails through the lookup returning null.
        if (ipSegment.length() > 0 && selectEquipmentByIpSegmentWifiName(ipSegment, wifiName) != null) {
            return updataMacStrByIpSegmentWifiName(ipSegment, wifiName, macStr);
        }
        return false;
    }

    /**
     * Only modify the SN
     *
     * @return
     */
    public boolean updateEquipmentSnStrByIpSegmentWifiName(String ipSegment, String wifiName, String snStr) {
        // Same guard as the MAC variant: non-empty segment and an existing row for the pair are
        // required before the SN column is changed.
        if (ipSegment.length() > 0 && selectEquipmentByIpSegmentWifiName(ipSegment, wifiName) != null) {
            return updataSnStrByIpSegmentWifiName(ipSegment, wifiName, snStr);
        }
        return false;
    }
}
