/*
 * A static front over the two DAOs. insertRecord, deleteDueData and disable are queued on the
 * database thread pool, while the readers and isEnable run synchronously on the calling thread.
 * deleteDueData turns its cutoff into seconds, whereas isEnable and disable keep operateTime in
 * milliseconds.
 */
package com.library.common.db;

import com.library.common.LogUtils;
import com.library.common.basead.bean.DisplayRecord;
import com.library.common.basead.bean.RemindSate;
import com.library.common.threadhelper.ThreadManager;

import java.util.List;

public class DBHelper {

    /**
     * 7,200,000 ms is two hours, and times 36 gives 259,200,000 ms, which is 72 hours and still
     * fits in an int.
     */
    private static final long AUTO_SWITCH=7200_000*36;//维持3天


    /**
     * Set when the class loads, which builds the database singleton.
     */
    private static DisplayRecordDao displayRecordDao=AdDatabase.getInstance().getDisplayDao();

    private static RemindStateDao mStateDao=AdDatabase.getInstance().getStateDao();

    public static void insertRecord(final DisplayRecord record){
        ThreadManager.getDataBaseThreadPool().add(new Runnable() {
            @Override
            public void run() {
                long insert = displayRecordDao.insert(record);
                LogUtils.d(record+", insert="+insert);
            }
        });
    }

    public static long getLastDisplayTime(String position,String cate){
        return displayRecordDao.getLastDisplay(position,cate);
    }

    public static long getLastReminder(){
        // Skips rows whose category is "normal" or NULL, and returns 0 if no row is left.
        return displayRecordDao.getLastRemindTime("normal");
    }

    public static List<DisplayRecord> getAll(){
        return displayRecordDao.getAll();
    }

    public static int getCurrentDisplayCount(String position, String cate){
        return displayRecordDao.getDisplayCount(position,cate);
    }

    public String getLastDisplayStr(String postion,String cate){
       return displayRecordDao.getLastDisplayStr(postion,cate);
    }


    /**
     * Runs on the caller's thread, which must not be the main thread, since the builder does not
     * allow main-thread queries. No stored row counts as enabled.
     */
    public static boolean isEnable(String position){
        RemindSate state = mStateDao.getState(position);
        if(state==null){
            return true;
        }

        if(state.isEnable()){//开启
            return true;
        }

        // Example: disabled at time t and checked at t + 259,200,001 ms, the state switches back
        // to enabled and is saved at once with a new operateTime.
        if(Math.abs(System.currentTimeMillis()-state.getOperateTime())>AUTO_SWITCH){//关闭时间很久,切换开启,并记录时间


            state.setEnable(true);
            state.setOperateTime(System.currentTimeMillis());
            updateState(state);

            return true;
        }

        return false;
    }


    public static void updateState(RemindSate sate){
        mStateDao.update(sate);
    }

    public static void deleteDueData(){
        ThreadManager.getDataBaseThreadPool().add(new Runnable() {
            @Override
            public void run() {
                // 86400 × 7000 = 604,800,000 ms, which is seven days. Dividing the cutoff by 1000
                // matches the seconds-based showTime that the date queries assume.
                long expireTime=System.currentTimeMillis()-(86400*7000);//一周前的
                displayRecordDao.deleteOld(expireTime/1000);

            }
        });
    }

    public static void disable(final String position){
        ThreadManager.getDataBaseThreadPool().add(new Runnable() {
            @Override
            public void run() {

                // The first disable inserts a row. Later ones update it, because a second insert
                // would abort on the duplicate primary key.
                RemindSate state = mStateDao.getState(position);
                if(state==null){
                    state=new RemindSate();
                    state.setPosition(position);
                    state.setOperateTime(System.currentTimeMillis());
                    state.setEnable(false);
                    mStateDao.insert(state);
                }else{
                    state.setOperateTime(System.currentTimeMillis());
                    state.setEnable(false);
                    mStateDao.update(state);
                }

            }
        });
    }
}
