/*
 * Keeps file records in the file_table table through a DBWrapper opened over SdkDBHelper. Every
 * column (name, path, createTime, length, fileSize, file_type) is written and read back as a
 * string, and FileItemEntity objects are filled field by field from cursor rows. Records are found
 * by name or file_type, updated by name, and deleted by path or all at once. close() sets
 * mDbWrapper to null, so after it only the inherited null-checked BaseDB methods stay usable;
 * every other method here dereferences the wrapper directly.
 */
package com.mivelor.sid.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.mivelor.sid.bean.FileItemEntity;

import java.util.ArrayList;
import java.util.List;

public class FileDB extends BaseDB {

    public FileDB(Context context) {

        //初始化db
        mDbWrapper = new DBWrapper(context, new SdkDBHelper(context), "file_table");
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        mDbWrapper = null;
    }

    public void close() {
        if (mDbWrapper != null) {
            mDbWrapper.close();
            // Nulling the wrapper makes a second close() and the inherited BaseDB methods do
            // nothing.
            mDbWrapper = null;
        }
    }

    /**
     * Reads only the _ID column of all rows and returns the value in the first row, or 0 when the
     * table is empty; exceptions are printed and swallowed, so callers also get 0 when the query
     * fails.
     */
    public int queryCountByStatus( )
            throws Exception {
        int count = 0;
        Cursor cursor = null;
        try {
            String[] columns = {BaseColumns._ID};
            cursor = mDbWrapper.query(columns, null, null, null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    count = cursor.getInt(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }
    /**
     * 根据FileItemEntity插入数据，同名数据已存在时不插入
     * @return 插入项的id，已存在时返回-1
     * @throws Exception
     */
    public long insertByFileItem(FileItemEntity fileItemEntity) throws Exception {
        ContentValues values = new ContentValues();
        // The name check is a separate query run before the insert: storing a second entity named
        // a.txt returns -1 and leaves the first row as it was.
        FileItemEntity item = queryFileItemByName(fileItemEntity.getName());
        if(item == null){
            values.put("name", fileItemEntity.getName());
            values.put("path", fileItemEntity.getPath());
            values.put("createTime", fileItemEntity.getCreateTime());
            values.put("length", fileItemEntity.getLength());
            values.put("fileSize", fileItemEntity.getFileSize());
            values.put("file_type", fileItemEntity.getType());
            return mDbWrapper.insert(null, values);
        }else{
            return -1;
        }
    }

    /**
     * Unlike insertByFileItem this inserts without checking the name, so repeated calls can store
     * several rows with one name; queryFileItemByName then returns whichever of them the cursor
     * yields first.
     */
    public long insertAd(String name,String path,String createTime,String length,String fileSize,String fileType) throws Exception {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("path", path);
        values.put("createTime", createTime);
        values.put("length", length);
        values.put("fileSize", fileSize);
        values.put("file_type", fileType);
        return mDbWrapper.insert(null, values);
    }

    /**
     * 根据文件类型查询
     * @return 查询到的第一条数据，没有时返回null
     * @throws Exception
     */
    public FileItemEntity queryFileItemByType(String type ) throws Exception {
        Cursor cursor = null;
        FileItemEntity fileItemEntity = null;
        try {
            // With no ORDER BY, the row returned is whichever matching row SQLite yields first;
            // any later matches are ignored.
            String selection =  "file_type= ? ";
            String[] selectionArgs = {type};
            cursor = mDbWrapper.query(null, selection,
                    selectionArgs, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                fileItemEntity = new FileItemEntity();
                // Columns are looked up by name, so the mapping does not depend on the column
                // order in the table.
                fileItemEntity.setName(cursor.getString(cursor.getColumnIndex("name")));
                fileItemEntity.setPath(cursor.getString(cursor.getColumnIndex("path")));
                fileItemEntity.setCreateTime(cursor.getString(cursor.getColumnIndex("createTime")));
                fileItemEntity.setLength(cursor.getString(cursor.getColumnIndex("length")));
                fileItemEntity.setType(cursor.getString(cursor.getColumnIndex("file_type")));
                fileItemEntity.setFileSize(cursor.getString(cursor.getColumnIndex("fileSize")));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return fileItemEntity;
    }

    /**
     * 根据文件名查询
     * @return 查询到的第一条数据，没有时返回null
     * @throws Exception
     */
    public FileItemEntity queryFileItemByName(String name ) throws Exception {
        Cursor cursor = null;
        FileItemEntity fileItemEntity = null;
        try {
            String selection =  "name= ? ";
            String[] selectionArgs = {name};
            cursor = mDbWrapper.query(null, selection,
                    selectionArgs, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                fileItemEntity = new FileItemEntity();
                fileItemEntity.setName(cursor.getString(cursor.getColumnIndex("name")));
                fileItemEntity.setPath(cursor.getString(cursor.getColumnIndex("path")));
                fileItemEntity.setCreateTime(cursor.getString(cursor.getColumnIndex("createTime")));
                fileItemEntity.setLength(cursor.getString(cursor.getColumnIndex("length")));
                fileItemEntity.setType(cursor.getString(cursor.getColumnIndex("file_type")));
                fileItemEntity.setFileSize(cursor.getString(cursor.getColumnIndex("fileSize")));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return fileItemEntity;
    }

    /**
     * 根据文件type查询，按createTime排序（order为1时升序，否则降序）
     * @return 查询到的数据列表
     * @throws Exception
     */
    public List<FileItemEntity> queryFileItemListByType(String type,int order ) throws Exception {
        Cursor cursor = null;
        // The list starts empty and stays empty when no row matches, so this method returns an
        // empty list rather than null.
        List<FileItemEntity> file_list = new ArrayList<>();
        try {
            // order 1 sorts createTime ascending; any other value, such as 0 or 2, sorts
            // descending. The sort clause is appended to the selection after the placeholder, so
            // for order 0 the selection reads file_type= ?  order by createTime desc.
            String order1 = order==1? " asc ":" desc ";
            String selection =  "file_type= ?  order by createTime" + order1;
            String[] selectionArgs = {type};
            cursor = mDbWrapper.query(null, selection,
                    selectionArgs, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                file_list = new ArrayList<>();
                do {
                    FileItemEntity fileItemEntity = new FileItemEntity();
                    fileItemEntity.setName(cursor.getString(cursor.getColumnIndex("name")));
                    fileItemEntity.setPath(cursor.getString(cursor.getColumnIndex("path")));
                    fileItemEntity.setCreateTime(cursor.getString(cursor.getColumnIndex("createTime")));
                    fileItemEntity.setLength(cursor.getString(cursor.getColumnIndex("length")));
                    fileItemEntity.setType(cursor.getString(cursor.getColumnIndex("file_type")));
                    fileItemEntity.setFileSize(cursor.getString(cursor.getColumnIndex("fileSize")));
                    file_list.add(fileItemEntity);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return file_list;
    }



    /**
     * 修改数据
     * @param fileItemEntity
     * @return 影响的记录数
     * @throws Exception
     */
    public int updateAction(FileItemEntity fileItemEntity) throws Exception {
        // A null entity or an empty name throws NullPointerException before anything is written,
        // since the name is the update key.
        if (fileItemEntity == null) {
            throw new NullPointerException(" campaignId " + " event is null");
        }

        if (TextUtils.isEmpty(fileItemEntity.getName()) ) {
            throw new NullPointerException(" campaignId " + "Parameter is null");
        }

        ContentValues cv = new ContentValues();
        cv.put("name", fileItemEntity.getName());
        cv.put("path", fileItemEntity.getPath());
        cv.put("createTime", fileItemEntity.getCreateTime());
        cv.put("length", fileItemEntity.getLength());
        cv.put("fileSize", fileItemEntity.getFileSize());
        cv.put("file_type", fileItemEntity.getType());

        // Rows are matched by name, so every row sharing the name gets these values, and the name
        // column is rewritten with its own value; the result is the number of rows changed, 0 when
        // no row has the name.
        String where = "name = ?";
        String[] whereValue = {"" + fileItemEntity.getName()};
        return mDbWrapper.update(cv, where, whereValue);
    }


    /**
     * 删除数据
     * @param path
     * @return 删除的记录数
     * @throws Exception
     */
    public int deleteOneAction(String path)
            throws Exception {
        // Removes every row whose path equals the argument and returns how many were removed, 0
        // when none match.
        String where = "path= ?";
        String[] whereValue = {path};
        return mDbWrapper.delete(where, whereValue);
    }

    /**
     * 删除所有数据
     */
    public int deleteAll() throws Exception {
        // A null where clause deletes every row of file_table; the table itself remains.
        return mDbWrapper.delete(null, null);
    }
}
