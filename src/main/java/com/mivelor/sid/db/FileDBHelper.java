/*
 * Offers static shortcuts over one shared FileDB, which ensureActionDB creates on first use from
 * whatever Context that first call passes. Every method prints exceptions instead of passing them
 * on: writes give the caller no result, getActionItemByType returns null when nothing matches or
 * the query fails, and getFileListByType returns null only on failure and an empty list when
 * nothing matches.
 */
package com.mivelor.sid.db;

import android.content.Context;

import com.mivelor.sid.bean.FileItemEntity;

import java.util.List;

public class FileDBHelper {
    /**
     * Shared by all the static methods; nothing in this class closes or replaces it once set.
     */
    private static FileDB mFileTableDB;

    public static void insertData(Context context,String name,String path,String createTime,String length,String fileSize,String fileType){
        ensureActionDB(context);
        try {
            // This overload stores the row even when the name already exists; the FileItemEntity
            // overload skips names that are already stored.
            mFileTableDB.insertAd(name,path,createTime,length,fileSize,fileType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void insertData(Context context, FileItemEntity item){
        ensureActionDB(context);
        try {
            mFileTableDB.insertByFileItem(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除所有数据
     */
    public static void deleteAll(Context context){
        ensureActionDB(context);
        try {
            mFileTableDB.deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除一条数据
     */
    public static void deleteOneItem(Context context,String path){
        ensureActionDB(context);
        try {
            mFileTableDB.deleteOneAction(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 第一次初始化数据库
     */
    private static void ensureActionDB(Context context) {
        // Later calls reuse the instance, so any Context passed after the first is ignored.
        if (mFileTableDB == null) {
           mFileTableDB = new FileDB(context);
        }
    }

    /**
     * 查询到一条数据
     */
    public static FileItemEntity getActionItemByType(Context context, String type ) {
        ensureActionDB(context);
        FileItemEntity fileItemEntities=null;
        try {
            fileItemEntities = mFileTableDB.queryFileItemByType(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileItemEntities;
    }

    /**
     * 查询某类型的数据列表
     */
    public static List<FileItemEntity> getFileListByType(Context context, String type,int order ) {
        ensureActionDB(context);
        List<FileItemEntity> fileItemEntities= null;
        try {
            fileItemEntities = mFileTableDB.queryFileItemListByType(type,order);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileItemEntities;
    }

    /**
     * 修改一条数据
     */
    public static void updataAction(Context context,FileItemEntity fileItemEntity) {
        ensureActionDB(context);
        try {
            mFileTableDB.updateAction(fileItemEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
