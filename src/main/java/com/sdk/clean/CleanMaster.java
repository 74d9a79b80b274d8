/*
 * Finds junk on the device through RubbishScanner and deletes what the user checked. scan() starts
 * one background stream per junk kind and collects each non-empty category into the full-scan list
 * or a per-package list. When every stream has ended, it sorts the result by priority and hands
 * progress and results, on the main thread, to the callbacks registered for the same scan key.
 * Only one scan runs at a time; requests for another key are queued and start when it finishes.
 * clear() walks the collected list on a new thread, removes checked items by type, adds their
 * sizes to a stored running total and sets the state back to idle.
 */
package com.sdk.clean;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.RemoteException;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.library.common.LogUtils;
import com.library.common.cache.SPUtils;
import com.library.common.io.FileUtils;
import com.sdk.clean.model.RubbishBean;
import com.sdk.clean.model.RubbishCategory;
import com.sdk.clean.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Singleton that runs the rubbish scan, caches its result for SCAN_INTERVAL (or until clear), and
 * fans progress out to every registered callback.
 */
public class CleanMaster {
    //扫描时状态
    public final static int STATE_IDLE = 1;
    /**
     * scanState moves from IDLE to SCANNING in scan(), from SCANNING to SCAN_FINISHED when the
     * last stream ends, and back to IDLE after clear(). Only SCAN_FINISHED lets scan() answer from
     * the cached result.
     */
    public final static int STATE_SCANNING = 2;
    public final static int STATE_SCAN_FINISHED = 3;
    private static final String TAG = CleanMaster.class.getSimpleName();
    private static CleanMaster instance;

    /**
     * Results of the full scan (null target). It is never reassigned, so anyone holding it sees
     * later scans and clears change it.
     */
    private List<RubbishCategory> mRubbishCategoryList = new ArrayList<>();


    /**
     * Result lists of package scans, keyed by package name. An entry is created on first lookup
     * and is only ever cleared, never removed.
     */
    private HashMap<String, List<RubbishCategory>> hashMap = new HashMap<>();

    /**
     * Streams of the current scan that have ended, by completion or by error. When it reaches the
     * number of streams started, the scan is finished and it drops back to 0. It is touched only
     * in observer callbacks, which run on the main thread.
     */
    private int count = 0;
    private int scanState = STATE_IDLE;
    /**
     * 2 × 60 × 1000 = 120000 ms, that is, two minutes.
     */
    public final static long SCAN_INTERVAL = 2 * 60 * 1000;//超过此时间才扫描

    //当前选中的清理项size
    private long mSelectedSize;

    /**
     * Builds the one instance lazily. The constructor reads CleanSdk.mContext, so CleanSdk.init
     * must have run first, or getPackageManager is called on null.
     */
    public static CleanMaster getInstance() {
        if (instance == null) {
            synchronized (CleanMaster.class) {
                if (instance == null) {
                    instance = new CleanMaster();
                }
            }
        }

        return instance;
    }

    /**
     * 获取扫描到的数据
     */
    public List<RubbishCategory> getRubbishCategorylist() {
        // Returns the live full-scan list, not a copy, so a running scan or clear() changes it
        // under the caller.
        if (null != mRubbishCategoryList)
            return mRubbishCategoryList;

        return new ArrayList<>();
    }

    /**
     * Refills the existing list in place, so references already handed out stay valid.
     */
    public void setRubbishCategoryList(List<RubbishCategory> rubbishCategoryList) {
        mRubbishCategoryList.clear();
        mRubbishCategoryList.addAll(rubbishCategoryList);
    }

    /**
     * Callbacks by tag. Entries stay after a scan ends, so a tag hears every later scan of its key
     * until unregisterListener is called.
     */
    private final Map<String, ScanCallback> callbackMap = new ConcurrentHashMap<>();

    /**
     * The scan key (see scanKey) each callback asked for; it hears only the scans of that key.
     */
    private final Map<String, String> callbackKeys = new ConcurrentHashMap<>();

    /**
     * The key of the scan that runs or ran last.
     */
    private String mScanKey = "";

    /**
     * Scans asked for another key while one was running; they start when it has finished.
     */
    private final List<Runnable> mWaitingScans = new ArrayList<>();

    /**
     * A tag that is already registered keeps its first callback and key and the new ones are
     * ignored, so a caller must unregister before switching key.
     */
    private synchronized void registerListener(@NonNull String tag, @NonNull ScanCallback callback, String key) {
        if (!callbackMap.containsKey(tag)) {
            callbackMap.put(tag, callback);
            callbackKeys.put(tag, key);
        }
    }

    /**
     * Removes the tag from both maps, so a later register with the same tag is accepted.
     */
    public synchronized void unregisterListener(@NonNull String tag) {
        callbackMap.remove(tag);
        callbackKeys.remove(tag);
    }

    private Context mContext;

    public int getScanState() {
        return scanState;
    }

    private PackageManager mPackageManager;

    private CleanMaster() {
        mContext = CleanSdk.mContext;
        mPackageManager = mContext.getPackageManager();
    }

    /**
     * Full scan: the null target maps to scan key "" and to the full-scan list.
     */
    public void scan(@NonNull String tag, @NonNull final ScanCallback callback) {
        scan(tag, callback, null);
    }

    /**
     * @param tag         回调的唯一标记
     * @param callback    回调接口
     * @param targetPkgNs 传递null或空字符串则执行全扫描
     */
    public void scan(@NonNull String tag, @NonNull final ScanCallback callback, @Nullable String targetPkgNs) {
        // Unlocked fast path. A caller arriving mid-scan of its key just joins the listeners; after
        // a finished scan the cached result is returned at once while it is younger than
        // SCAN_INTERVAL and covers this target; otherwise a new scan starts.
        if (scanState == STATE_SCANNING && scanKey(targetPkgNs).equals(mScanKey)) {
            registerListener(tag, callback, mScanKey);
            LogUtils.iTag(TAG, "scanning return tag = " + tag);
            return;
        } else if (scanState == STATE_SCAN_FINISHED && !isNeedScan(scanKey(targetPkgNs))) {
            LogUtils.iTag(TAG, "scan finished return result tag = " + tag);
            // The cached list is passed directly and the callback is not registered, so it gets no
            // later progress. Example: a scan finished at 1,000,000 ms and asked for at 1,090,000
            // ms is 90000 ms old, which is not over 120000, so no new scan runs.
            callback.onComplete(getRubbishCategoryList(targetPkgNs));

            return;
        }

        synchronized (this) {
            // Rechecked under the lock because the fast path read scanState without it, so two
            // callers racing past it cannot both start a scan.
            if (scanState == STATE_SCANNING) {
                if (!scanKey(targetPkgNs).equals(mScanKey)) {
                    // A scan of another key is deferred as a closure that repeats this whole call,
                    // so when it runs it may again join a scan, reuse a cache or be queued.
                    mWaitingScans.add(() -> scan(tag, callback, targetPkgNs));
                    return;
                }
                registerListener(tag, callback, mScanKey);
                LogUtils.iTag(TAG, "scanning return synchronized tag = " + tag);
                return;
            } else {
                // Key, listener and state are set in one locked block, so a caller arriving after
                // this point joins this scan rather than starting its own.
                mScanKey = scanKey(targetPkgNs);
                registerListener(tag, callback, mScanKey);
                // Empties this target's list so that categories from a previous scan don't mix
                // into the new result.
                getRubbishCategoryList(targetPkgNs).clear();
                scanState = STATE_SCANNING;
            }
        }

        LogUtils.iTag(TAG, "start scan");

        final RubbishScanner rubbishScanner = RubbishScanner.getInstance();
        // The scanner is a shared singleton and its listener is replaced on every scan. Progress
        // goes to the callbacks of the current mScanKey.
        rubbishScanner.setScanListener(new RubbishScanner.IJunkScanListener() {
            @Override
            public void onProgress(long size) {
                onPublishScanSize(size);
            }

            @Override
            public void onScanPath(String path) {
                onPublishScanPath(path);
            }
        });

        long startTime = System.currentTimeMillis();
        // Each observable makes one blocking scanner call and emits its single category. Six are
        // built here, but only those added to list below are subscribed.
        Observable<RubbishCategory> adCacheScan = Observable.create(new ObservableOnSubscribe<RubbishCategory>() {
            @Override
            public void subscribe(ObservableEmitter<RubbishCategory> e) throws Exception {
                RubbishCategory rubbishCategory = rubbishScanner.scanAdCache(targetPkgNs);
                e.onNext(rubbishCategory);
                e.onComplete();
            }
        });
        Observable<RubbishCategory> appCacheScan = Observable.create(new ObservableOnSubscribe<RubbishCategory>() {
            @Override
            public void subscribe(ObservableEmitter<RubbishCategory> e) throws Exception {
                RubbishCategory rubbishCategory = rubbishScanner.scanAppCache(targetPkgNs);

                e.onNext(rubbishCategory);
                e.onComplete();
            }
        });

        Observable<RubbishCategory> apkScan = Observable.create(new ObservableOnSubscribe<RubbishCategory>() {
            @Override
            public void subscribe(ObservableEmitter<RubbishCategory> e) throws Exception {
                RubbishCategory rubbishCategory = rubbishScanner.scanApkDownLoadList();
                e.onNext(rubbishCategory);
                e.onComplete();
            }
        });
        Observable<RubbishCategory> memoryCacheScan = Observable.create(new ObservableOnSubscribe<RubbishCategory>() {
            @Override
            public void subscribe(ObservableEmitter<RubbishCategory> e) throws Exception {
                RubbishCategory rubbishCategory = rubbishScanner.scanMemoryCache();
                e.onNext(rubbishCategory);
                e.onComplete();
            }
        });
        Observable<RubbishCategory> residualScan = Observable.create(new ObservableOnSubscribe<RubbishCategory>() {
            @Override
            public void subscribe(ObservableEmitter<RubbishCategory> e) throws Exception {
                RubbishCategory rubbishCategory = rubbishScanner.scanResiduals();
                e.onNext(rubbishCategory);
                e.onComplete();
            }
        });
        Observable<RubbishCategory> bigFileScan = Observable.create(new ObservableOnSubscribe<RubbishCategory>() {
            @Override
            public void subscribe(ObservableEmitter<RubbishCategory> e) throws Exception {
                RubbishCategory rubbishCategory = rubbishScanner.scanBigFile();
                e.onNext(rubbishCategory);
                e.onComplete();
            }
        });

        final List<Observable<RubbishCategory>> list = new ArrayList<>();
        // A package scan runs only the ad and app cache streams, 2 in all. A full scan runs 5, or
        // 6 when getMemoryCacheSize is positive. The size of list is the number count must reach.
        if (isTargetPkgName(targetPkgNs)) {
            list.add(adCacheScan);
            list.add(appCacheScan);
        } else {
            if (RubbishScanner.getMemoryCacheSize() > 0) {
                list.add(memoryCacheScan);
            }

            list.add(residualScan);
            list.add(adCacheScan);
            list.add(appCacheScan);
            list.add(apkScan);
            list.add(bigFileScan);
        }


        // One observer is shared by every stream. observeOn(mainThread) puts all its callbacks on
        // the main thread, so count and the result list are updated one at a time.
        Observer<RubbishCategory> observer = new Observer<RubbishCategory>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RubbishCategory rubbishCategory) {
                // Empty categories are still marked scanned and forwarded to callbacks, but
                // addToList leaves them out of the result.
                rubbishCategory.setScanned(true);
                addToList(rubbishCategory, targetPkgNs);
                CleanMaster.this.onNext(rubbishCategory);
            }

            @Override
            public void onError(Throwable e) {
                // An error counts as that stream ending, so a failing scanner call still lets the
                // scan finish with the categories the other streams gave.
                e.printStackTrace();
                ++count;
                if (count == list.size()) {
                    List<RubbishCategory> mRubbishCategoryList = getRubbishCategoryList(targetPkgNs);
                    Collections.sort(mRubbishCategoryList, new PriorityComparator());
                    CleanMaster.this.onComplete(mRubbishCategoryList);
                    count = 0;
                    scanState = STATE_SCAN_FINISHED;
                    SPUtils.getInstance().put("last_clean_scan_time" + scanKey(targetPkgNs), System.currentTimeMillis());
                    startWaitingScans();
                }
            }

            @Override
            public void onComplete() {
                ++count;
                // On the last stream to end, the list is sorted by priority, callbacks are
                // notified, count is reset, the state becomes finished, and the per-key time that
                // isNeedScan reads is stored. Callbacks are notified before startWaitingScans
                // because a queued scan changes mScanKey, and callbacks are filtered by it.
                if (count == list.size()) {
                    List<RubbishCategory> mRubbishCategoryList = getRubbishCategoryList(targetPkgNs);
                    Collections.sort(mRubbishCategoryList, new PriorityComparator());
                    CleanMaster.this.onComplete(mRubbishCategoryList);
                    count = 0;
                    scanState = STATE_SCAN_FINISHED;
                    SPUtils.getInstance().put("last_clean_scan_time" + scanKey(targetPkgNs), System.currentTimeMillis());
                    startWaitingScans();
                }

            }
        };
        // Each stream subscribes on the io pool so the scanner calls run in parallel.
        // onTerminateDetach drops the references between a stream and the observer once that
        // stream ends.
        for (Observable<RubbishCategory> observable : list) {
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onTerminateDetach()
                    .subscribe(observer);
        }
    }

    /**
     * Works on a copy and empties the queue first because each run re-enters scan(): the first run
     * starts a new scan, and a later one with another key is added to mWaitingScans again. The
     * monitor is reentrant, so scan's synchronized block does not block here. Example: with B, C,
     * B queued after a scan of A, B starts, C is queued again and the second B joins B.
     */
    private synchronized void startWaitingScans() {
        List<Runnable> waiting = new ArrayList<>(mWaitingScans);
        mWaitingScans.clear();
        for (Runnable waitingScan : waiting) {
            waitingScan.run();
        }
    }

    /**
     * onNext and onComplete arrive on the main thread after a real scan. A cached answer reaches
     * onComplete directly on the caller's thread. The publish methods come from the scanner
     * listener on whatever thread it uses.
     */
    public interface ScanCallback {

        void onComplete(List<RubbishCategory> mRubbishCategoryList);

        void onNext(RubbishCategory rubbishCategory);

        void publishScanPat(String path);

        void publishSize(long size);
    }

    /**
     * Reaches only the callbacks whose registered key equals mScanKey; the three relays below
     * filter the same way.
     */
    private void onComplete(List<RubbishCategory> mRubbishCategoryList) {
        for (Map.Entry<String, ScanCallback> entry : callbackMap.entrySet()) {
            if (!mScanKey.equals(callbackKeys.get(entry.getKey()))) continue;
            ScanCallback callback = entry.getValue();
            callback.onComplete(mRubbishCategoryList);
        }
    }

    private void onNext(RubbishCategory rubbishCategory) {
        for (Map.Entry<String, ScanCallback> entry : callbackMap.entrySet()) {
            if (!mScanKey.equals(callbackKeys.get(entry.getKey()))) continue;
            ScanCallback callback = entry.getValue();
            callback.onNext(rubbishCategory);
        }
    }

    private void onPublishScanPath(String path) {
        for (Map.Entry<String, ScanCallback> entry : callbackMap.entrySet()) {
            if (!mScanKey.equals(callbackKeys.get(entry.getKey()))) continue;
            ScanCallback callback = entry.getValue();
            callback.publishScanPat(path);
        }
    }

    private void onPublishScanSize(long size) {
        for (Map.Entry<String, ScanCallback> entry : callbackMap.entrySet()) {
            if (!mScanKey.equals(callbackKeys.get(entry.getKey()))) continue;
            ScanCallback callback = entry.getValue();
            callback.publishSize(size);
        }
    }

    /**
     * 全扫描和指定扫描标记
     */
    private boolean isTargetPkgName(String targetPkgNs) {
        return !TextUtils.isEmpty(targetPkgNs);
    }

    /**
     * The key of isNeedScan: "" for the full scan, else the package.
     */
    private String scanKey(@Nullable String targetPkgNs) {
        return isTargetPkgName(targetPkgNs) ? targetPkgNs : "";
    }

    /**
     * Math.abs makes a clock set backwards also count as elapsed time. An unset key reads as 0, so
     * the first check is always true. The time is written when a scan finishes.
     */
    public boolean isNeedScan(String key) {
        long lastTime = SPUtils.getInstance().getLong("last_clean_scan_time" + key, 0);

        // Example: last scan at 1,000,000 ms, now 1,100,000 ms; the gap of 100000 is not over
        // 120000, so the result is false.
        return Math.abs(System.currentTimeMillis() - lastTime) > SCAN_INTERVAL;
    }

    /**
     * @return 若不设targetPkgNs获取全量扫描列表
     */
    private List<RubbishCategory> getRubbishCategoryList(@Nullable String targetPkgNs) {
        // Only null selects the full-scan list. Any non-null target gets its own list in hashMap,
        // created empty on first lookup.
        if (null == targetPkgNs) {
            return mRubbishCategoryList;
        }

        if (hashMap.containsKey(targetPkgNs)) {
            List<RubbishCategory> stringList = hashMap.get(targetPkgNs);
            return null != stringList ? stringList : new ArrayList<>();
        } else {
            List<RubbishCategory> mRubbishCategoryList = new ArrayList<>();
            hashMap.put(targetPkgNs, mRubbishCategoryList);

            return mRubbishCategoryList;
        }
    }

    private void addToList(RubbishCategory rubbishCategory, @Nullable String targetPkgNs) {
        List<RubbishCategory> mRubbishCategoryList = getRubbishCategoryList(targetPkgNs);
        // Locks on the target list itself, and the empty check runs inside the lock. A category
        // equal (by equals) to one already present is replaced and moves to the end; the sort at
        // the end of the scan restores the order.
        synchronized (mRubbishCategoryList) {
            if (rubbishCategory == null
                    || rubbishCategory.getRubbishBeanList() == null
                    || rubbishCategory.getRubbishBeanList().isEmpty()) {
                return;
            }
            if (mRubbishCategoryList.contains(rubbishCategory)) {
                mRubbishCategoryList.remove(rubbishCategory);
            }
            mRubbishCategoryList.add(rubbishCategory);
        }
    }

    public void clear(RxUtils.IRxAction listener) {
        clear(null, listener);
    }

    /**
     * Runs on a fresh thread, and a null target clears the full-scan list. It acts on whatever the
     * list holds at that moment.
     */
    public void clear(String targetPkgNs, RxUtils.IRxAction listener) {
        Observable<RubbishCategory> longObservable = Observable.create(new ObservableOnSubscribe<RubbishCategory>() {
            @Override
            public void subscribe(ObservableEmitter<RubbishCategory> e) {
                // Starts from the stored running total, so saveSp writes the sum over all clears.
                // Example: a stored 500 plus checked beans of 200 and 300 gives 1000.
                long totalSize = getTotalSize();
                List<RubbishCategory> junkDatas = getRubbishCategoryList(targetPkgNs);

                Iterator<RubbishCategory> iterator = junkDatas.iterator();
                while (iterator.hasNext()) {
                    RubbishCategory category = iterator.next();
                    // The type name picks the delete method. A null name makes the string switch
                    // throw NullPointerException, which ends the clear through onError.
                    List<RubbishBean> junkList = category.getRubbishBeanList();
                    // Memory cache: the checked apps' background processes are killed.
                    switch (category.getTypeName()) {
                        case Rubbish.TYPE.MEMORY_CACHE:
                            killProcesses(junkList);
                            break;

                        case Rubbish.TYPE.AD:
                        case Rubbish.TYPE.APP_CACHE:
                        case Rubbish.TYPE.REDISUAL:
                            deleteRubbish(junkList);
                            break;

                        case Rubbish.TYPE.APK:
                            deleteApk(junkList);
                            break;

                        case Rubbish.TYPE.BIG_FILE:
                            deleteLargeFiles(junkList);
                            break;

                        default:
                            break;
                    }

                    // Only checked beans count, including those in a category whose type the
                    // switch does not handle.
                    for (RubbishBean junkBean : junkList) {
                        if (junkBean.isChecked()) {
                            totalSize += junkBean.getCacheSize();
                        }
                    }

                    // Emitted once its items are handled, so the listener can update category by
                    // category.
                    e.onNext(category);
                }

                //累计清理的size
                saveSp(totalSize);
                SPUtils.getInstance().put("last_clean_time", System.currentTimeMillis());
                // Empties the list so cleared items are not reported again. Setting the state to
                // IDLE below makes the next scan() start anew instead of returning this emptied
                // cache.
                junkDatas.clear();

                scanState = STATE_IDLE;
                SystemClock.sleep(100);
                e.onComplete();
            }
        });
        Observer<RubbishCategory> observer = new Observer<RubbishCategory>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(RubbishCategory rubbishCategory) {
                if (listener != null) {
                    listener.doNext(rubbishCategory);
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.eTag(TAG, "clear: " + e);
                // Resets the state and still calls onComplete, so the caller finishes the same way
                // after a failure. A failure before saveSp leaves the stored total unchanged.
                scanState = STATE_IDLE;
                if (listener != null) {
                    listener.onComplete();
                }
            }

            @Override
            public void onComplete() {
                if (listener != null) {
                    listener.onComplete();
                }
            }
        };
        longObservable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onTerminateDetach()
                .subscribe(observer);
    }

    //获得清理的size
    private long getTotalSize() {
        return SPUtils.getInstance().getLong("key_total_clean_size", 1L);
    }

    /**
     * For checked beans, each regular file goes to FileUtils.deleteFile and anything else to
     * FileUtils.deleteDir.
     */
    private void deleteRubbish(List<RubbishBean> beans) {
        if (beans == null) return;

        for (RubbishBean bean : beans) {
            if (bean.isChecked()) {
                for (File file : bean.getFileList()) {
                    if (file.isFile()) {
                        FileUtils.deleteFile(file.getAbsolutePath());
                    } else {
                        FileUtils.deleteDir(file.getAbsolutePath());
                    }
                }
            }
        }
    }

    private void deleteApk(List<RubbishBean> beans) {
        if (beans == null) return;

        // The bean id is matched against the _id column of the external volume's Files table.
        Uri uri = MediaStore.Files.getContentUri("external");
        for (RubbishBean bean : beans) {
            if (bean.isChecked()) {
                // Checked beans with no files are skipped entirely, their MediaStore row included.
                if (bean.getFileList() == null || bean.getFileList().isEmpty()) {
                    continue;
                }
                // Removes the MediaStore row when the bean has a MediaStore id (scoped storage may
                // refuse it), then deletes every file of the bean. Big files go through the same
                // path.
                if (bean.getId() > 0) {
                    try {
                        CleanSdk.mContext.getContentResolver().delete(uri, "_id=?", new String[]{bean.getId() + ""});
                    } catch (Exception ex) {
                        LogUtils.eTag(TAG, "deleteApk: " + ex);
                    }
                }
                deleteFiles(bean.getFileList());
            }
        }
    }

    private void deleteAppCache(List<RubbishBean> beans) {
        if (beans == null) return;

        for (RubbishBean bean : beans) {
            if (bean.isChecked()) {
                deleteFiles(bean.getFileList());
            }
        }
    }

    private void deleteFiles(List<File> fileList) {
        if (fileList == null) return;

        for (File file : fileList) {
            FileUtils.deleteFile(file);
        }
    }

    /**
     * killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission and affects only
     * processes the system treats as background. Beans with no package name are skipped.
     */
    private void killProcesses(List<RubbishBean> beans) {
        if (beans == null) return;

        ActivityManager am = (ActivityManager) CleanSdk.mContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (RubbishBean bean : beans) {
            if (bean.isChecked() && !TextUtils.isEmpty(bean.getPackageName())) {
                am.killBackgroundProcesses(bean.getPackageName());
            }
        }
    }

    /**
     * Big files are deleted exactly like APKs: MediaStore row first, then the files.
     */
    private void deleteLargeFiles(List<RubbishBean> beans) {
        deleteApk(beans);
    }

    /**
     * Overwrites the running total that getTotalSize reads back at the next clear.
     */
    private void saveSp(long size) {
        SPUtils.getInstance().put("key_total_clean_size", size);
    }

    //强制执行， 清空缓存
    private void clearAllAppCache() {
        try {
            getEnvironmentSize();
            Method localMethod = mPackageManager.getClass().getMethod(
                    "" + 'f' + 'r' + 'e' + 'e' + 'S' + 't' + 'o' + 'r' + 'a'
                            + 'g' + 'e' + 'A' + 'n' + 'd' + 'N' + 'o' + 't' + 'i' + 'f' + 'y'
                            + "", new Class[]{Long.TYPE,
                            IPackageDataObserver.class});
            long size = getEnvironmentSize() - 1;
            localMethod.invoke(mPackageManager, size, new IPackageDataObserver.Stub() {
                @Override
                public void onRemoveCompleted(String packageName,
                                              boolean succeeded) throws RemoteException {
                }
            });
        } catch (Exception localException) {
        }
    }

    private long getEnvironmentSize() {
        File localFile = Environment.getDataDirectory();
        long l;
        if (localFile == null)
            l = 0L;
        else {
            String str = localFile.getPath();
            StatFs localStatFs = new StatFs(str);
            long l1 = localStatFs.getBlockSize();
            long l2 = localStatFs.getBlockCount();
            l = l2 * l1;
        }
        return l;
    }

    /**
     * Stores a value for callers; scan and clear never read it.
     */
    public void setSelectedSize(long selectedSize) {
        this.mSelectedSize = selectedSize;
    }

    public long getSelectedSize() {
        return this.mSelectedSize;
    }

    private class PriorityComparator implements Comparator<RubbishCategory> {
        @Override
        public int compare(RubbishCategory category, RubbishCategory t1) {
            // Sorts by getPriority ascending, so with Rubbish.PRIORITY values memory cache (0)
            // comes first and big files (5) come last.
            return Integer.valueOf(category.getPriority()).compareTo(Integer.valueOf(t1.getPriority()));
        }
    }
}
