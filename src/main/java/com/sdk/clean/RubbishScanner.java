package com.sdk.clean;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.library.common.LogUtils;
import com.sdk.clean.db.DBConst;
import com.sdk.clean.db.DBHelper;
import com.sdk.clean.filter.ApkFilter;
import com.sdk.clean.model.RubbishBean;
import com.sdk.clean.model.RubbishCategory;
import com.sdk.clean.process.AndroidProcesses;
import com.sdk.clean.process.models.AndroidProcess;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * The junk scan engine behind CleanMaster. Each scan method walks the external storage
 * (Environment.getExternalStorageDirectory()) along the rules of batcleaner.db (DBConst) and the
 * installed packages, and returns one RubbishCategory, never null; an empty one has size 0. Paths
 * in the rules are relative to the storage root. CleanMaster runs the methods in parallel on io
 * threads, so the listener is called from several threads.
 */
public class RubbishScanner {
    private static final String TAG = "RubbishScanner";

    /**
     * The memory cache reads as empty for 5 * 60 * 1000 ms after it was cleaned.
     */
    public static final long MEMORY_CACHE_PERIOD = 5 * 60 * 1000;

    /**
     * Directory levels below a start directory that the walks enter.
     */
    private static final int MAX_DEPTH = 12;

    /**
     * Minimum gap between two onScanPath reports, in nanoseconds (50 ms).
     */
    private static final long PATH_REPORT_GAP = 50L * 1000 * 1000;

    private static volatile long sMemoryCacheTimeStamp = 0;
    private static volatile RubbishScanner instance;

    private volatile IJunkScanListener mScanListener;
    private volatile long mLastPathReport;

    public interface IJunkScanListener {
        /**
         * @param size bytes just found; the sum of all calls of one scan is its total
         */
        void onProgress(long size);

        void onScanPath(String path);
    }

    private RubbishScanner() {
    }

    public static RubbishScanner getInstance() {
        if (instance == null) {
            synchronized (RubbishScanner.class) {
                if (instance == null) {
                    instance = new RubbishScanner();
                }
            }
        }
        return instance;
    }

    public void setScanListener(IJunkScanListener listener) {
        mScanListener = listener;
    }

    /**
     * Called when the user cleans the memory cache; getMemoryCacheSize then reads 0 for
     * MEMORY_CACHE_PERIOD.
     */
    public static void putMemoryCacheTimeStamp() {
        sMemoryCacheTimeStamp = System.currentTimeMillis();
    }

    /**
     * Memory held by the other apps' running processes in bytes, 0 within MEMORY_CACHE_PERIOD of
     * the last clean.
     */
    public static long getMemoryCacheSize() {
        if (isMemoryCacheCleaned()) {
            return 0;
        }
        long size = 0;
        for (RubbishBean bean : queryProcessMemory().values()) {
            size += bean.getCacheSize();
        }
        return size;
    }

    private static boolean isMemoryCacheCleaned() {
        return Math.abs(System.currentTimeMillis() - sMemoryCacheTimeStamp) < MEMORY_CACHE_PERIOD;
    }

    /**
     * One bean per other app with running processes: their total PSS, checked.
     */
    public RubbishCategory scanMemoryCache() {
        RubbishCategory category = newCategory(Rubbish.TYPE.MEMORY_CACHE, Rubbish.PRIORITY.MEMORY_CACHE);
        if (isMemoryCacheCleaned()) {
            return category;
        }
        for (RubbishBean bean : queryProcessMemory().values()) {
            addBean(category, bean);
        }
        return category;
    }

    /**
     * Cache of installed apps: the app_cache rules of their packages (has_reg = 1: segments of
     * app_cache_path are regular expressions for names), plus each app's Android/data/[pkg]/cache.
     * One bean per package, checked.
     *
     * @param targetPkg only this package; null or "" for every installed one
     */
    public RubbishCategory scanAppCache(@Nullable String targetPkg) {
        RubbishCategory category = newCategory(Rubbish.TYPE.APP_CACHE, Rubbish.PRIORITY.APP_CACHE);
        File root = getStorageRoot();
        if (root == null) {
            return category;
        }
        Context context = CleanSdk.mContext;
        PackageManager pm = context.getPackageManager();
        boolean targeted = !TextUtils.isEmpty(targetPkg);
        Map<String, RubbishBean> beans = new LinkedHashMap<>();
        Set<String> taken = new HashSet<>();

        String[] columns = {DBConst.APPCache_Column.PKG_NAME, DBConst.APPCache_Column.HAS_REG,
                DBConst.APPCache_Column.APP_NAME, DBConst.APPCache_Column.CACHE_PATH};
        List<String[]> rows = targeted
                ? queryRules(DBConst.TABLE.CACHE, columns, DBConst.APPCache_Column.PKG_NAME + "=?", new String[]{targetPkg})
                : queryRules(DBConst.TABLE.CACHE, columns, null, null);
        for (String[] row : rows) {
            String pkg = row[0];
            ApplicationInfo info = getInstalledInfo(pm, pkg);
            if (info == null) {
                continue;
            }
            boolean hasReg = "1".equals(row[1]);
            for (File dir : resolve(root, row[3], hasReg)) {
                addFile(beans, taken, pkg, appLabel(pm, info, row[2]), dir);
            }
        }

        List<ApplicationInfo> apps = new ArrayList<>();
        if (targeted) {
            ApplicationInfo info = getInstalledInfo(pm, targetPkg);
            if (info != null) {
                apps.add(info);
            }
        } else {
            apps.addAll(pm.getInstalledApplications(0));
        }
        for (ApplicationInfo info : apps) {
            if (info.packageName.equals(context.getPackageName())) {
                continue;
            }
            File dir = new File(root, "Android/data/" + info.packageName + "/cache");
            if (dir.isDirectory()) {
                addFile(beans, taken, info.packageName, appLabel(pm, info, null), dir);
            }
        }

        for (RubbishBean bean : beans.values()) {
            bean.setChecked(true);
            addBean(category, bean);
        }
        return category;
    }

    /**
     * Folders that uninstalled apps left behind: the residual_junks rules none of whose packages
     * (pkg_names, comma separated) is installed, plus Android/data/[pkg] and Android/obb/[pkg] of
     * packages that are not installed. One bean per folder, checked.
     */
    public RubbishCategory scanResiduals() {
        RubbishCategory category = newCategory(Rubbish.TYPE.REDISUAL, Rubbish.PRIORITY.REDISUAL);
        File root = getStorageRoot();
        if (root == null) {
            return category;
        }
        PackageManager pm = CleanSdk.mContext.getPackageManager();
        Map<String, RubbishBean> beans = new LinkedHashMap<>();
        Set<String> taken = new HashSet<>();

        String[] columns = {DBConst.Residual_Column.PKG_NAMES, DBConst.Residual_Column.APP_NAME,
                DBConst.Residual_Column.PATH};
        for (String[] row : queryRules(DBConst.TABLE.RESIDUAL, columns, null, null)) {
            String firstPkg = null;
            boolean installed = false;
            for (String pkg : (row[0] == null ? "" : row[0]).split(",")) {
                pkg = pkg.trim();
                if (pkg.isEmpty()) {
                    continue;
                }
                if (firstPkg == null) {
                    firstPkg = pkg;
                }
                if (getInstalledInfo(pm, pkg) != null) {
                    installed = true;
                    break;
                }
            }
            if (installed || firstPkg == null) {
                continue;
            }
            String name = TextUtils.isEmpty(row[1]) ? firstPkg : row[1];
            for (File dir : resolve(root, row[2], false)) {
                addFile(beans, taken, dir.getAbsolutePath(), firstPkg, name, dir);
            }
        }

        for (String area : new String[]{"Android/data", "Android/obb"}) {
            File[] dirs = new File(root, area).listFiles();
            if (dirs == null) {
                continue;
            }
            for (File dir : dirs) {
                String pkg = dir.getName();
                if (dir.isDirectory() && pkg.indexOf('.') > 0 && getInstalledInfo(pm, pkg) == null) {
                    addFile(beans, taken, dir.getAbsolutePath(), pkg, pkg, dir);
                }
            }
        }

        for (RubbishBean bean : beans.values()) {
            bean.setChecked(true);
            addBean(category, bean);
        }
        return category;
    }

    /**
     * Ad SDK folders of the ad_cache rules. One bean per folder, named by ad_name, checked.
     *
     * @param targetPkg only rules whose ad_path names this package; null or "" for all
     */
    public RubbishCategory scanAdCache(@Nullable String targetPkg) {
        RubbishCategory category = newCategory(Rubbish.TYPE.AD, Rubbish.PRIORITY.AD);
        File root = getStorageRoot();
        if (root == null) {
            return category;
        }
        Map<String, RubbishBean> beans = new LinkedHashMap<>();
        Set<String> taken = new HashSet<>();
        String[] columns = {DBConst.ADCache_Column.AD_NAME, DBConst.ADCache_Column.AD_PATH};
        List<String[]> rows = TextUtils.isEmpty(targetPkg)
                ? queryRules(DBConst.TABLE.ADCACHE, columns, null, null)
                : queryRules(DBConst.TABLE.ADCACHE, columns, DBConst.ADCache_Column.AD_PATH + " LIKE ?",
                new String[]{"%" + targetPkg + "%"});
        for (String[] row : rows) {
            for (File dir : resolve(root, row[1], false)) {
                String name = TextUtils.isEmpty(row[0]) ? dir.getName() : row[0];
                addFile(beans, taken, dir.getAbsolutePath(), null, name, dir);
            }
        }
        for (RubbishBean bean : beans.values()) {
            bean.setChecked(true);
            addBean(category, bean);
        }
        return category;
    }

    /**
     * .apk files in the download folders of the apk rules (and below them). Each bean carries the
     * archive's label, icon, version and InstalledState: INSTALLED when its package is installed,
     * UNINSTALLED when not, DAMAGED when the file can't be parsed. Installed and damaged ones are
     * checked.
     */
    public RubbishCategory scanApkDownLoadList() {
        RubbishCategory category = newCategory(Rubbish.TYPE.APK, Rubbish.PRIORITY.APK);
        File root = getStorageRoot();
        if (root == null) {
            return category;
        }
        PackageManager pm = CleanSdk.mContext.getPackageManager();
        Map<String, File> apks = new LinkedHashMap<>();
        ApkFilter filter = new ApkFilter();
        for (String[] row : queryRules(DBConst.TABLE.APK, new String[]{DBConst.APKColumn.APK_PATH}, null, null)) {
            for (File dir : resolve(root, row[0], false)) {
                collectApks(dir, filter, apks, 0);
            }
        }
        for (File file : apks.values()) {
            addBean(category, apkBean(pm, file));
        }
        return category;
    }

    /**
     * Files of at least Rubbish.LARGE_FILE_LIMIT bytes anywhere on the storage except the Android
     * folder (apps' own data) and .apk files (their own category). One bean per file, unchecked:
     * these are the user's files.
     */
    public RubbishCategory scanBigFile() {
        RubbishCategory category = newCategory(Rubbish.TYPE.BIG_FILE, Rubbish.PRIORITY.BIG_FILE);
        File root = getStorageRoot();
        if (root == null) {
            return category;
        }
        List<File> found = new ArrayList<>();
        File[] children = root.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory() && "Android".equalsIgnoreCase(child.getName())) {
                    continue;
                }
                collectBigFiles(child, found, 0);
            }
        }
        for (File file : found) {
            RubbishBean bean = new RubbishBean();
            bean.setFileName(file.getName());
            int dot = file.getName().lastIndexOf('.');
            bean.setExt(dot > 0 ? file.getName().substring(dot + 1).toLowerCase(Locale.ROOT) : "");
            bean.setFileList(singleFile(file));
            bean.setCacheSize(file.length());
            bean.setChecked(false);
            addBean(category, bean);
        }
        return category;
    }

    // ------------------------------------------------------------------------------------------

    private static RubbishCategory newCategory(String type, int priority) {
        RubbishCategory category = new RubbishCategory(type);
        category.setPriority(priority);
        category.setCheckState(RubbishCategory.State.noChecked);
        return category;
    }

    /**
     * Adds the bean, its size to the category and to the listener, and updates the check state.
     */
    private void addBean(RubbishCategory category, RubbishBean bean) {
        if (bean.getCacheSize() <= 0) {
            return;
        }
        category.getRubbishBeanList().add(bean);
        category.setCacheSize(category.getCacheSize() + bean.getCacheSize());
        int checked = 0;
        for (RubbishBean b : category.getRubbishBeanList()) {
            if (b.isChecked()) {
                checked++;
            }
        }
        if (checked == 0) {
            category.setCheckState(RubbishCategory.State.noChecked);
        } else if (checked == category.getRubbishBeanList().size()) {
            category.setCheckState(RubbishCategory.State.AllChecked);
        } else {
            category.setCheckState(RubbishCategory.State.PartChecked);
        }
        IJunkScanListener listener = mScanListener;
        if (listener != null) {
            listener.onProgress(bean.getCacheSize());
        }
    }

    private void addFile(Map<String, RubbishBean> beans, Set<String> taken, String pkg, String name, File file) {
        addFile(beans, taken, pkg, pkg, name, file);
    }

    /**
     * Adds file (with what it holds) to the bean of key, unless it is already taken by this scan,
     * directly or through a folder above it.
     */
    private void addFile(Map<String, RubbishBean> beans, Set<String> taken, String key, String pkg,
                         String name, File file) {
        String path = file.getAbsolutePath();
        for (String p : taken) {
            if (path.equals(p) || path.startsWith(p + "/")) {
                return;
            }
        }
        long size = sizeOf(file, 0);
        if (size <= 0) {
            return;
        }
        absorbTaken(beans, taken, path);
        taken.add(path);
        RubbishBean bean = beans.get(key);
        if (bean == null) {
            bean = new RubbishBean();
            bean.setPackageName(pkg);
            bean.setFileName(name);
            beans.put(key, bean);
        }
        bean.getFileList().add(file);
        bean.setCacheSize(bean.getCacheSize() + size);
    }

    /**
     * Takes the files already listed below path out of their beans, so the folder holds them once.
     */
    private void absorbTaken(Map<String, RubbishBean> beans, Set<String> taken, String path) {
        for (RubbishBean b : beans.values()) {
            for (Iterator<File> it = b.getFileList().iterator(); it.hasNext(); ) {
                File f = it.next();
                if (f.getAbsolutePath().startsWith(path + "/")) {
                    it.remove();
                    taken.remove(f.getAbsolutePath());
                    b.setCacheSize(b.getCacheSize() - sizeOf(f, 0));
                }
            }
        }
    }

    private RubbishBean apkBean(PackageManager pm, File file) {
        RubbishBean bean = new RubbishBean();
        bean.setFileName(file.getName());
        bean.setExt("apk");
        bean.setFileList(singleFile(file));
        bean.setCacheSize(file.length());
        PackageInfo info = null;
        try {
            info = pm.getPackageArchiveInfo(file.getAbsolutePath(), 0);
        } catch (Exception e) {
            LogUtils.eTag(TAG, "apk parse failed: " + file + " " + e);
        }
        if (info == null || info.applicationInfo == null) {
            bean.setType(RubbishBean.InstalledState.DAMAGED);
            bean.setChecked(true);
            return bean;
        }
        ApplicationInfo appInfo = info.applicationInfo;
        appInfo.sourceDir = file.getAbsolutePath();
        appInfo.publicSourceDir = file.getAbsolutePath();
        try {
            bean.setFileName(String.valueOf(pm.getApplicationLabel(appInfo)));
            bean.setIcon(pm.getApplicationIcon(appInfo));
        } catch (Exception e) {
            LogUtils.eTag(TAG, "apk label/icon failed: " + file + " " + e);
        }
        bean.setPackageName(info.packageName);
        bean.setVersion(info.versionName);
        bean.setVersionCode(info.versionCode);
        boolean installed = getInstalledInfo(pm, info.packageName) != null;
        bean.setType(installed ? RubbishBean.InstalledState.INSTALLED : RubbishBean.InstalledState.UNINSTALLED);
        bean.setChecked(installed);
        return bean;
    }

    private void collectApks(File dir, ApkFilter filter, Map<String, File> apks, int depth) {
        if (depth > MAX_DEPTH || isLink(dir)) {
            return;
        }
        reportPath(dir);
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collectApks(child, filter, apks, depth + 1);
            } else if (child.getName().toLowerCase(Locale.ROOT).endsWith(".apk") && filter.accept(child)) {
                apks.put(child.getAbsolutePath(), child);
            }
        }
    }

    private void collectBigFiles(File file, List<File> found, int depth) {
        if (file.isDirectory()) {
            if (depth > MAX_DEPTH || isLink(file)) {
                return;
            }
            reportPath(file);
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    collectBigFiles(child, found, depth + 1);
                }
            }
        } else if (file.isFile() && file.length() >= Rubbish.LARGE_FILE_LIMIT
                && !file.getName().toLowerCase(Locale.ROOT).endsWith(".apk")) {
            found.add(file);
        }
    }

    /**
     * Bytes of a file, or of everything below a folder; links are not followed.
     */
    private long sizeOf(File file, int depth) {
        if (file.isFile()) {
            return file.length();
        }
        if (!file.isDirectory() || depth > MAX_DEPTH || (depth > 0 && isLink(file))) {
            return 0;
        }
        reportPath(file);
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child, depth + 1);
            }
        }
        return size;
    }

    /**
     * The existing files that relPath names under root. With hasReg, a segment holding a regular
     * expression matches every entry whose name it matches as a whole (case-insensitive).
     */
    private static List<File> resolve(File root, String relPath, boolean hasReg) {
        List<File> current = new ArrayList<>();
        if (TextUtils.isEmpty(relPath)) {
            return current;
        }
        current.add(root);
        for (String segment : relPath.split("/")) {
            if (segment.isEmpty() || ".".equals(segment)) {
                continue;
            }
            if ("..".equals(segment)) {
                return new ArrayList<>();
            }
            Pattern pattern = null;
            if (hasReg && !segment.matches("[\\w .-]+")) {
                try {
                    pattern = Pattern.compile(segment, Pattern.CASE_INSENSITIVE);
                } catch (PatternSyntaxException e) {
                    LogUtils.eTag(TAG, "bad rule " + relPath);
                    return new ArrayList<>();
                }
            }
            List<File> next = new ArrayList<>();
            for (File dir : current) {
                if (pattern == null) {
                    File child = new File(dir, segment);
                    if (child.exists()) {
                        next.add(child);
                    }
                } else {
                    File[] children = dir.listFiles();
                    if (children == null) {
                        continue;
                    }
                    for (File child : children) {
                        if (pattern.matcher(child.getName()).matches()) {
                            next.add(child);
                        }
                    }
                }
            }
            current = next;
            if (current.isEmpty()) {
                break;
            }
        }
        return current;
    }

    /**
     * Rows of a rules table, read under one lock so the parallel scans don't open the database
     * (or unpack it) at the same time. An unreadable database gives no rows.
     */
    private static List<String[]> queryRules(String table, String[] columns, @Nullable String selection,
                                             @Nullable String[] args) {
        List<String[]> rows = new ArrayList<>();
        synchronized (RubbishScanner.class) {
            SQLiteDatabase db = null;
            Cursor cursor = null;
            try {
                db = DBHelper.getJunkDb();
                cursor = db.query(table, columns, selection, args, null, null, null);
                while (cursor.moveToNext()) {
                    String[] row = new String[columns.length];
                    for (int i = 0; i < columns.length; i++) {
                        row[i] = cursor.getString(i);
                    }
                    rows.add(row);
                }
            } catch (Exception e) {
                LogUtils.eTag(TAG, "queryRules " + table + ": " + e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
        }
        return rows;
    }

    /**
     * Other apps' running processes grouped by package, each bean holding their total PSS in bytes.
     * Processes come from ActivityManager, or from /proc up to API 23.
     */
    @NonNull
    private static Map<String, RubbishBean> queryProcessMemory() {
        Map<String, RubbishBean> beans = new LinkedHashMap<>();
        Context context = CleanSdk.mContext;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        PackageManager pm = context.getPackageManager();
        if (am == null) {
            return beans;
        }
        List<Integer> pids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        try {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                for (AndroidProcess process : AndroidProcesses.getRunningProcesses()) {
                    pids.add(process.pid);
                    names.add(process.name);
                }
            } else {
                List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
                if (processes != null) {
                    for (ActivityManager.RunningAppProcessInfo process : processes) {
                        pids.add(process.pid);
                        names.add(process.processName);
                    }
                }
            }
            if (pids.isEmpty()) {
                return beans;
            }
            int[] pidArray = new int[pids.size()];
            for (int i = 0; i < pidArray.length; i++) {
                pidArray[i] = pids.get(i);
            }
            Debug.MemoryInfo[] infos = am.getProcessMemoryInfo(pidArray);
            if (infos == null) {
                return beans;
            }
            for (int i = 0; i < infos.length && i < names.size(); i++) {
                String name = names.get(i);
                if (name == null || infos[i] == null) {
                    continue;
                }
                String pkg = name.split(":")[0];
                if (pkg.equals(context.getPackageName())) {
                    continue;
                }
                ApplicationInfo info = getInstalledInfo(pm, pkg);
                long size = infos[i].getTotalPss() * 1024L;
                if (info == null || size <= 0) {
                    continue;
                }
                RubbishBean bean = beans.get(pkg);
                if (bean == null) {
                    bean = new RubbishBean();
                    bean.setPackageName(pkg);
                    bean.setFileName(appLabel(pm, info, pkg));
                    bean.setChecked(true);
                    beans.put(pkg, bean);
                }
                bean.setCacheSize(bean.getCacheSize() + size);
            }
        } catch (Exception e) {
            LogUtils.eTag(TAG, "queryProcessMemory: " + e);
        }
        return beans;
    }

    @Nullable
    private static ApplicationInfo getInstalledInfo(PackageManager pm, String pkg) {
        if (TextUtils.isEmpty(pkg)) {
            return null;
        }
        try {
            return pm.getApplicationInfo(pkg, 0);
        } catch (Exception e) {
            return null;
        }
    }

    private static String appLabel(PackageManager pm, ApplicationInfo info, @Nullable String fallback) {
        try {
            CharSequence label = pm.getApplicationLabel(info);
            if (!TextUtils.isEmpty(label)) {
                return label.toString();
            }
        } catch (Exception ignored) {
        }
        return TextUtils.isEmpty(fallback) ? info.packageName : fallback;
    }

    @Nullable
    private static File getStorageRoot() {
        File root = Environment.getExternalStorageDirectory();
        return root != null && root.isDirectory() ? root : null;
    }

    private static List<File> singleFile(File file) {
        List<File> list = new ArrayList<>(1);
        list.add(file);
        return list;
    }

    /**
     * A link is found by its canonical path differing from the one built from its parent's
     * canonical path (java.nio.file is missing before API 26).
     */
    private static boolean isLink(File file) {
        try {
            File parent = file.getParentFile();
            if (parent == null) {
                return false;
            }
            File inCanonicalParent = new File(parent.getCanonicalFile(), file.getName());
            return !inCanonicalParent.getCanonicalFile().equals(inCanonicalParent.getAbsoluteFile());
        } catch (IOException e) {
            return true;
        }
    }

    private void reportPath(File file) {
        IJunkScanListener listener = mScanListener;
        long now = System.nanoTime();
        if (listener != null && now - mLastPathReport >= PATH_REPORT_GAP) {
            mLastPathReport = now;
            listener.onScanPath(file.getAbsolutePath());
        }
    }
}
