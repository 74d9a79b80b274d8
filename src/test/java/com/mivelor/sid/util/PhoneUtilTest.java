package com.mivelor.sid.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;

import com.mivelor.sid.bean.FileItemEntity;
import com.mivelor.sid.bean.SortBean;
import com.mivelor.sid.db.FileDBHelper;
import com.privara.PrivaRaUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The contacts kept in the SortBean table (PhoneUtil through the privara dao); the storage index. */
@RunWith(RobolectricTestRunner.class)
public class PhoneUtilTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /** The contacts provider's phone numbers: number, name, _id, lookup key. */
    private final List<Object[]> phones = new ArrayList<>();

    @Test
    public void contactsAreSavedThenUpdatedByContactIdWithTheirTextAsIs() throws Exception {
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
                MatrixCursor cursor = new MatrixCursor(projection);
                phones.forEach(cursor::addRow);
                return cursor;
            }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String s, String[] a) { return 0; }
            public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });
        phones.add(new Object[]{"111", "Ann", 11, "k11"});
        phones.add(new Object[]{"222", "Bob O'Neil", 12, "k12"});
        assertTrue(new PhoneUtil(app).getPhone());

        phones.set(0, new Object[]{"111", "Ann Lee", 11, "k11"});
        phones.add(new Object[]{"333", "Cy\"); drop table SortBean; --", 13, "k13"});
        assertTrue(new PhoneUtil(app).getPhone());

        List<String> rows = new ArrayList<>();
        for (SortBean bean : PrivaRaUtils.getInstance().getDao(SortBean.class).queryAll()) {
            rows.add(bean.getId() + " " + bean.getName() + " " + bean.getPhoneNum() + " " + bean.getLookupKey()
                    + " " + bean.getAudioType() + " " + bean.isSetCall());
        }
        assertEquals("[11 Ann Lee 111 k11 2 false, 12 Bob O'Neil 222 k12 2 false, "
                + "13 Cy\"); drop table SortBean; -- 333 k13 2 false]", rows.toString());
    }

    @Test
    public void theScanIndexesTheFilesOfKnownKindsByKind() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        for (String name : new String[]{"DCIM/a.jpg", "DCIM/b.PNG", "Music/c.mp3", "notes.bin"}) {
            File file = new File(root, name);
            file.getParentFile().mkdirs();
            assertTrue(file.createNewFile());
        }
        List<String> found = new ArrayList<>();
        for (FileItemEntity item : DataScanUtils.getInstant().getFiles(app)) {
            found.add(item.getName() + ":" + item.getType());
        }
        found.sort(null);
        assertEquals("[a.jpg:1, b.PNG:1, c.mp3:3]", found.toString());
        List<String> images = new ArrayList<>();
        for (FileItemEntity item : FileDBHelper.getFileListByType(app, "1", 1)) {
            images.add(item.getName());
        }
        images.sort(null);
        assertEquals("[a.jpg, b.PNG]", images.toString());
    }
}
