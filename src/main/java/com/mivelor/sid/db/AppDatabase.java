package com.mivelor.sid.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.mivelor.sid.bean.GeneralResultInfo;
import com.mivelor.sid.bean.GoodsInfo;
import com.mivelor.sid.bean.NotificationItem;
import com.dorrito.sdwifi.R;

/**
 * Version and tables must match AppDatabase_Impl (schema version 4: general_result_infos,
 * notification_items, goods_info).
 */
@Database(entities = {GeneralResultInfo.class, NotificationItem.class, GoodsInfo.class}, version = 4, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static final String DB_NAME = "app.db";

    private static volatile AppDatabase sInstance;

    public abstract GeneralResultInfoDao getGeneralResultInfoDao();

    public abstract NotificationItemDao getNotificationItemDao();

    public static AppDatabase getInstance(@NonNull Context context) {
        if (sInstance == null) {
            synchronized (AppDatabase.class) {
                if (sInstance == null) {
                    sInstance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DB_NAME)
                            .addCallback(new RoomDatabase.Callback() {
                                @Override
                                public void onOpen(@NonNull SupportSQLiteDatabase db) {
                                    fillGeneralResultInfos(db);
                                }
                            })
                            .build();
                }
            }
        }
        return sInstance;
    }

    /**
     * The tools the result page offers (GeneralResultFragment lists those of other activities).
     * Rows hold resource ids, which change from one build to the next, so they are written on
     * every open: a missing row is added, an existing one gets the current ids and keeps its
     * clicked_timestamp. class_name is the activity's class name, which GeneralResultFragment
     * compares with its host's and GeneralResultListAdapter starts; named as text so that the
     * database does not depend on the tool packages.
     */
    static void fillGeneralResultInfos(SupportSQLiteDatabase db) {
        GeneralResultInfo[] infos = {
                new GeneralResultInfo(1, "com.mivelor.sid.clean.CleanActivity",
                        R.string.general_result_item_junk_files_title, R.string.general_result_item_junk_files_desc,
                        R.drawable.general_result_item_junk_files, "general_result_list_junk_files"),
                new GeneralResultInfo(2, "com.mivelor.sid.boost.BoostActivity",
                        R.string.general_result_item_memory_boost_title, R.string.general_result_item_memory_boost_desc,
                        R.drawable.general_result_item_memory_boost, "general_result_list_memory_boost"),
                new GeneralResultInfo(3, "com.mivelor.sid.battery.BatterySaverActivity",
                        R.string.general_result_item_battery_saver_title, R.string.general_result_item_battery_saver_desc,
                        R.drawable.general_result_item_battery_saver, "general_result_list_battery_saver"),
                new GeneralResultInfo(4, "com.mivelor.sid.cpucooler.CpuCoolerActivity",
                        R.string.general_result_item_cpu_cooler_title, R.string.general_result_item_cpu_cooler_desc,
                        R.drawable.general_result_item_cpu_cooler, "general_result_list_cpu_cooler"),
        };
        db.beginTransaction();
        try {
            for (GeneralResultInfo info : infos) {
                db.execSQL("INSERT OR IGNORE INTO `general_result_infos` (`id`,`type`,`class_name`,`title_res`,`description_res`,`icon_res`,`clicked_timestamp`,`source`) VALUES (?,?,?,?,?,?,?,?)",
                        new Object[]{info.getId(), info.getType(), info.getClassName(), info.getTitle(),
                                info.getDesc(), info.getIcon(), info.getClickedTimeStamp(), info.getSource()});
                db.execSQL("UPDATE `general_result_infos` SET `type` = ?, `class_name` = ?, `title_res` = ?, `description_res` = ?, `icon_res` = ?, `source` = ? WHERE `id` = ?",
                        new Object[]{info.getType(), info.getClassName(), info.getTitle(), info.getDesc(),
                                info.getIcon(), info.getSource(), info.getId()});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
