/*
 * Finds recently used or running non-system apps, passes them to a callback one at a time, and
 * stops the ones the user has checked. Scans use usage stats on Android N and later and the
 * running-process list before that, and each result becomes a BoostAppBean whose memory figure is
 * estimated from its APK size. addBoostList fills the selection list, and boost consumes and
 * clears it. A separate auto list is filled by queryBoostList and emptied by doAutoBoost. The
 * last_boost_time preference, written by boost, blocks rescans within BOOST_INTERVAL and sets the
 * usage cutoff.
 */
package com.sdk.clean;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;

import androidx.annotation.RequiresApi;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.library.common.LogUtils;
import com.library.common.app.AppUtils;
import com.library.common.cache.SPUtils;
import com.library.common.threadhelper.ThreadManager;
import com.sdk.clean.model.BoostAppBean;
import com.sdk.clean.process.AndroidProcesses;
import com.sdk.clean.process.models.AndroidProcess;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BoostMaster {

    private static final String TAG = "BoostMaster";

    /**
     * Holds the scan subscription so dispose can cancel it. A new one is created on each scan that
     * gets past the cache check and the interval check.
     */
    private CompositeDisposable mCompositeDisposable;

    private SimpleArrayMap<String, String> white = new ArrayMap<>();
    /**
     * Counts the beans emitted since the last scan completed: excuteRunningApp increments it and
     * its onComplete resets it to 0.
     */
    private int mAppCount = 0;

    /**
     * excuteRunningApp emits at most 20 packages per scan, while queryBoostList stops only once
     * the auto list holds more than 20, so that list can reach 21.
     */
    private static final int COUNT_LIMIT = 20;

    private Context mContext;
    private static BoostMaster instance;
    private PackageManager mPackageManager;
    private List<BoostAppBean> mBoostAppBeanList;
    private List<BoostAppBean> mAutoBoostList;
    private long mSelectedSize;
    /**
     * Lower bound for UsageStats.getLastTimeStamp in the usage-stats scan, set on each scan either
     * to 0 or to roughly the last boost time.
     */
    private long mStart;
    // 清理间隔，单位：毫秒（30秒内不重复清理）
    public static final long BOOST_INTERVAL = 30 * 1000;

    /**
     * CleanSdk.mContext must be set before the first getInstance call, since the package manager
     * is read from it here. The copy-on-write lists let pool and Rx threads iterate while other
     * threads add to them or clear them.
     */
    private BoostMaster(){
        mContext = CleanSdk.mContext;
        mPackageManager = mContext.getPackageManager();
        mBoostAppBeanList = new CopyOnWriteArrayList<>();
        mAutoBoostList = new CopyOnWriteArrayList<>();
    }

    /**
     * Builds the instance lazily and checks again inside the class lock, so two threads racing on
     * the first call create only one.
     */
    public static BoostMaster getInstance(){

        if(instance==null){
            synchronized (BoostMaster.class){
                if (instance == null){
                    instance = new BoostMaster();
                }
            }
        }
        return instance;
    }

    /**
     * A cached list is returned through onComplete without rescanning. Within BOOST_INTERVAL of
     * the last boost, onComplete gets null. Otherwise each app arrives via onNext, then
     * onComplete(null); without usage stats (no permission) the list is empty.
     */
    public void queryAllRunningAppInfo(QueryCallback callback) {
        // The selection list is filled only by addBoostList and cleared by boost, so a non-empty
        // list is a selection not yet boosted, and it is handed back unchanged.
        if(mBoostAppBeanList.size()>0){
            callback.onComplete(mBoostAppBeanList);
            return;
        }
        // When no boost time is stored, the difference is measured from epoch 0, which is far
        // above the interval, so a first scan always proceeds.
        if(!isNeedBoostn()){
            callback.onComplete(null);
            return;
        }
        try {
            mCompositeDisposable = new CompositeDisposable();
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                UsageStatsManager usm = (UsageStatsManager) mContext.getSystemService(Context.USAGE_STATS_SERVICE);
                long endTime = System.currentTimeMillis();
                //如果超过1小时
                if(isBoostMoreThanOneHour()){
                    mStart = 0;
                }else{
                    // Example: a boost 10 minutes ago gives a difference of 600000 ms, so mStart
                    // lands near that boost and apps unused since then are skipped. After more
                    // than an hour the cutoff is 0 and only the one-hour query window applies.
                    mStart = endTime - getBoostTimeDifference();
                }
                LogUtils.d( "mStart=" + new Date(mStart).toString() + ", time=" + new Date(endTime).toString());
                //查询最近一小时的使用记录
                List<UsageStats> stats = usm.queryUsageStats(UsageStatsManager.INTERVAL_BEST, endTime - 1000 * 60 * 60, endTime);
                // A null result becomes an empty list, which ends the scan at once with
                // onComplete(null).
                excuteRunningApp(stats != null ? stats : new ArrayList<UsageStats>(), callback, true);
            }else{
                // Before Android N the process list is used and no time cutoff applies.
                List<AndroidProcess> processesList = AndroidProcesses.getRunningProcesses();
                excuteRunningApp(processesList, callback, false);
            }
        } catch (Exception e) {
           // Any exception while setting up the scan ends the query synchronously with a null
           // result.
           e.printStackTrace();
           callback.onComplete(null);
        }
    }

    /**
     * 后台刷新列表，刷新最近一个小时
     */
    public void queryBoostList(){
        // An auto list that already has entries is left as it is until doAutoBoost clears it.
        if (mAutoBoostList!=null&&mAutoBoostList.size()>0){
            return;
        }
        if (mBoostAppBeanList != null && mBoostAppBeanList.size() > 0) {
            mAutoBoostList.addAll(mBoostAppBeanList);
            return;
        }
        // The scan runs on the shared pool and reports nothing back; callers read the result later
        // through getAutoAppList.
        ThreadManager.getDefaultThreadPool().add(new Runnable() {
            @Override
            public void run() {
                LogUtils.e("queryBoostList start:" + System.currentTimeMillis());
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    UsageStatsManager usm = (UsageStatsManager) mContext.getSystemService(Context.USAGE_STATS_SERVICE);
                    long endTime = System.currentTimeMillis();
                    //查询最近一小时的使用记录
                    List<UsageStats> stats = usm.queryUsageStats(UsageStatsManager.INTERVAL_BEST, endTime - 1000 * 60 * 60, endTime);
                    // Without usage access the query yields nothing and the auto list stays empty.
                    if (stats == null || stats.size() == 0) {
                        return;
                    }
                    for (int i = 0; i < stats.size(); i++) {
                        if (mAutoBoostList.size()>COUNT_LIMIT){
                            return;
                        }
                        UsageStats usageStats = stats.get(i);
                        BoostAppBean boostAppBean = getRunningApp(usageStats.getPackageName(), white);
                        if (boostAppBean != null) {
                            mAutoBoostList.add(boostAppBean);
                        }
                    }
                }else{
                    List<AndroidProcess> processesList = AndroidProcesses.getRunningProcesses();
                    if (processesList == null || processesList.size() == 0) {
                        return;
                    }
                    for (int i = 0; i < processesList.size(); i++) {
                        if (mAutoBoostList.size()>COUNT_LIMIT){
                            return;
                        }
                        AndroidProcess info = processesList.get(i);
                        // A process name such as pkg:service is cut to its package part before the
                        // lookup.
                        String pkgName = info.name.split(":")[0];
                        BoostAppBean boostAppBean = getRunningApp(pkgName, white);
                        if (boostAppBean != null) {
                            mAutoBoostList.add(boostAppBean);
                        }
                    }
                }
                LogUtils.e("queryBoostList end:" + System.currentTimeMillis());
            }
        });
    }

    /**
     * Emits up to COUNT_LIMIT beans, one per package, 500 ms apart, from a new thread and delivers
     * them on the main thread. isUsageStats must match the element type of list, or the cast fails.
     * The second onComplete after the break is dropped by RxJava. An error ends it like onComplete.
     */
    private <T> void excuteRunningApp(final List<T> list,final QueryCallback listener,final boolean isUsageStats) {
        Observable<BoostAppBean> observable = Observable.create(new ObservableOnSubscribe<BoostAppBean>() {
            @Override
            public void subscribe(ObservableEmitter<BoostAppBean> emitter) {
                // Package names already emitted in this scan, so a package that appears in several
                // stats entries or processes is emitted once.
                List<String> emitted = new ArrayList<>();
                for(T t:list){
                    BoostAppBean boostAppBean;
                    // This check matches the RequiresApi on the UsageStats overload. When
                    // isUsageStats is false, every element is treated as an AndroidProcess.
                    if(isUsageStats&&android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
                        UsageStats info = (UsageStats) t;
                        boostAppBean = getRunningApp(info, white);
                    }else{
                        AndroidProcess info = (AndroidProcess) t;
                        String pkgName = info.name.split(":")[0];
                        boostAppBean = getRunningApp(pkgName, white);
                    }
                    // The limit counts the packages emitted by this scan only; mAppCount is shared
                    // across scans and is reset in onComplete (an error ends there too).
                    if (emitted.size() < COUNT_LIMIT) {
                        if (boostAppBean != null && !emitted.contains(boostAppBean.getPkgName())) {
                            emitted.add(boostAppBean.getPkgName());
                            mAppCount++;
                            emitter.onNext(boostAppBean);
                            // This blocks only the emitter thread, so accepted entries reach the
                            // callback about 500 ms apart, and filtered entries add no delay.
                            SystemClock.sleep(500);
                        }
                    } else {
                        LogUtils.dTag(TAG,"reach limit");
                        emitter.onComplete();
                        break;
                    }
                }
                emitter.onComplete();
            }
        });

        Observer<BoostAppBean> observer = new Observer<BoostAppBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the subscription lets dispose stop a scan that is still sleeping
                // between emissions.
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(BoostAppBean bean) {
                listener.onNext(bean);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                onComplete();
            }

            @Override
            public void onComplete() {
                mAppCount = 0;
                LogUtils.dTag(TAG, "reset count");
                listener.onComplete(null);
            }
        };
        // 创建被观察者与观察者的订阅关系
        observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).onTerminateDetach().subscribe(observer);
    }

    /**
     * Looks a package up by name and returns a bean only for an installed non-system app that
     * passes isAppFiltered.
     */
    private BoostAppBean getRunningApp(final String pkgName,final SimpleArrayMap<String, String> white) {
        ApplicationInfo applicationInfo = AppUtils.getApplicationInfo(pkgName);
        if (isAppFiltered(pkgName, applicationInfo))
            return null;
        //系统应用
        if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
            return getBoostAppBean(applicationInfo);
        }
        return null;
    }

    /**
     * Uses the same filters as the name-based overload plus the time cutoff. An app whose last
     * stats timestamp is before mStart is excluded, and its timestamps are logged either way.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private BoostAppBean getRunningApp(final UsageStats usageStats, final SimpleArrayMap<String, String> white) {
        ApplicationInfo applicationInfo = AppUtils.getApplicationInfo(usageStats.getPackageName());
        if (isAppFiltered(usageStats.getPackageName(), applicationInfo))
            return null;
        //系统应用
        if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
            if(usageStats.getLastTimeStamp()<mStart){
                LogUtils.d( "pkg=" + usageStats.getPackageName() + ",firstTimestamp=" + new Date(usageStats.getFirstTimeStamp()) + ",lastTimestamp=" + new Date(usageStats.getLastTimeStamp())+ ",lastTimeUsed=" + new Date(usageStats.getLastTimeUsed())+",exclude");
                return null;
            }else{
                LogUtils.d( "pkg=" + usageStats.getPackageName() + ",firstTimestamp=" + new Date(usageStats.getFirstTimeStamp()) + ",lastTimestamp=" + new Date(usageStats.getLastTimeStamp())+ ",lastTimeUsed=" + new Date(usageStats.getLastTimeUsed()));
                return getBoostAppBean(applicationInfo);
            }

        }
        return null;
    }

    private boolean isAppFiltered(final String pkgName,final ApplicationInfo applicationInfo) {
        // Rejects a package that cannot be resolved, this app's own package, and any app whose uid
        // is below 1000.
        return applicationInfo == null || pkgName.equals(mContext.getPackageName()) || applicationInfo.uid < 1000;
    }

    /**
     * The memory size is an estimate taken from the length of the APK at publicSourceDir, not a
     * measured figure. A missing file has length 0, so its estimate is 0.
     */
    private BoostAppBean getBoostAppBean(ApplicationInfo applicationInfo) {
        BoostAppBean boostAppBean = new BoostAppBean();
        boostAppBean.setAppLabel(applicationInfo.loadLabel(mPackageManager).toString());
        boostAppBean.setAppIcon(applicationInfo.loadIcon(mPackageManager));
        boostAppBean.setPkgName(applicationInfo.packageName);
        String appFile = applicationInfo.publicSourceDir;
        File file = new File(appFile);
        float length = (float) (file.length() * 1.0);
        //安装包超过200M时按一半估算占用内存
        if (length > 200 * 1024 * 1024) {  //200M
            // Example: a 300 MiB APK is over the 200 MiB threshold and is reported as 150 MiB,
            // while a 150 MiB APK is reported at full size.
            length /= 2.0f;
        }
        long size = (long) (length);
        boostAppBean.setMemorySize(size);
        return boostAppBean;
    }

    /**
     * Stops each checked app in the selection list and emits its bean before killing its
     * processes. Afterwards it clears the whole list, adds the estimated sizes to the stored total
     * and records last_boost_time; unchecked entries are dropped by the clear as well.
     */
    public void boost(final QueryCallback listener){
        // Worked out on the caller's thread from the whole list, checked or not. For example, 5
        // entries give 400 ms between kills, more than 2000 entries give 0 by integer division,
        // and an empty list keeps 100 ms.
        long delayTime = getDelay();   //每2秒扫完
        Observable<BoostAppBean> observable = Observable.create(new ObservableOnSubscribe<BoostAppBean>() {
            @Override
            public void subscribe(ObservableEmitter<BoostAppBean> emitter) throws Exception {
                ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
                // Starts from the stored total, which is 1 if nothing has been saved yet.
                long sumSize = getTotalSize();
                for(BoostAppBean bean:mBoostAppBeanList){
                    if(bean.isCheck()){
                        sumSize += bean.getMemorySize();
                        emitter.onNext(bean);
                        am.killBackgroundProcesses(bean.getPkgName());
                        //通过反射强制停止应用
                        try {
                            // A failure to find or call this method is ignored, and the loop moves
                            // on to the next app.
                            Class<?> c = am.getClass();
                            Method forceStopPackage = c.getMethod("forceStopPackage", String.class);
                            forceStopPackage.setAccessible(true);
                            forceStopPackage.invoke(am, bean.getPkgName());
                        }catch (Exception e){
                        }
                        SystemClock.sleep(delayTime);
                    }
                }
                // Clearing the list makes the next queryAllRunningAppInfo rescan instead of
                // returning the old selection.
                mBoostAppBeanList.clear();
                saveSp(sumSize);
                // This timestamp drives isNeedBoostn and the mStart cutoff of the next usage-stats
                // scan.
                SPUtils.getInstance().put("last_boost_time", System.currentTimeMillis());
                SystemClock.sleep(300);
                emitter.onComplete();
            }
        });

        Observer<BoostAppBean> observer = new Observer<BoostAppBean>() {
            // This subscription is not added to mCompositeDisposable, so dispose does not stop a
            // boost in progress.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BoostAppBean bean) {
                if(listener!=null)
                    listener.onNext(bean);
            }

            // Errors are swallowed here, so if the emitter throws, the listener never gets
            // onComplete.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                if(listener!=null)
                    listener.onComplete(null);
            }
        };
        // 创建被观察者与观察者的订阅关系
        observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).onTerminateDetach().subscribe(observer);
    }

    private long getTotalSize(){
        long sumSize = SPUtils.getInstance().getLong("key_total_clean_size", 1);
        return sumSize;
    }

    private void saveSp(long sumSize){
        SPUtils.getInstance().put("key_total_clean_size",sumSize);
    }

    private long getDelay() {
        long delay = 100l;  //默认0.1秒
        if (mBoostAppBeanList != null && mBoostAppBeanList.size() != 0) {
            //2000是期望的总完成时间（毫秒）
            delay = 2000 / mBoostAppBeanList.size();
        }
        return delay;
    }

    public List<BoostAppBean> getBoostAppBeanList() {
        return mBoostAppBeanList;
    }

    /**
     * Returns the live shared list rather than a copy, so changes made by callers affect
     * doAutoBoost.
     */
    public List<BoostAppBean> getAutoAppList() {
        if(mAutoBoostList==null)
            mAutoBoostList = new ArrayList<>();
        return mAutoBoostList;
    }

    /**
     * Kills the packages in the auto list on a pool thread, then clears the auto list so the next
     * queryBoostList fills it again. It does not update last_boost_time.
     */
    public void doAutoBoost(){
        ThreadManager.getDefaultThreadPool().add(new Runnable() {
            @Override
            public void run() {
                ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
                Iterator iter = mAutoBoostList.iterator();
                while (iter.hasNext()) {
                    BoostAppBean bean = (BoostAppBean) iter.next();
                    am.killBackgroundProcesses(bean.getPkgName());
                }
                mAutoBoostList.clear();
            }
        });
    }

    /**
     * Replaces the selection that boost will act on rather than adding to it.
     */
    public void addBoostList(List<BoostAppBean> list){
        mBoostAppBeanList.clear();
        mBoostAppBeanList.addAll(list);
    }

    /**
     * Example: a boost 20 s ago gives 20000 ms, which is not above 30000, so scans return null
     * until more than 30 s have passed.
     */
    private boolean isNeedBoostn() {
        long time = getBoostTimeDifference();
        return time > BOOST_INTERVAL;
    }

    /**
     * True when more than 3600000 ms have passed since the last boost, or when no boost time is
     * stored.
     */
    private boolean isBoostMoreThanOneHour() {
        long time = getBoostTimeDifference();
        return time > 1000*60*60;
    }

    /**
     * A missing value counts as 0, so the gap is then the full epoch time. Taking the absolute
     * value means a stored time later than the current clock still gives a positive gap.
     */
    private long getBoostTimeDifference(){
        long lastBoostTime = SPUtils.getInstance().getLong("last_boost_time", 0);
        long currentTime = System.currentTimeMillis();
        return Math.abs(currentTime-lastBoostTime);
    }

    /**
     * A plain holder that callers set and read; nothing else in this class uses it.
     */
    public long getSelectedSize() {
        return mSelectedSize;
    }

    public void setSelectedSize(long selectedSize) {
        mSelectedSize = selectedSize;
    }

    /**
     * Disposes only when the container holds something, but always sets the field to null; the
     * next scan creates a new one.
     */
    public void dispose() {
        if (mCompositeDisposable == null) {
            return;
        }
        try {
            if (mCompositeDisposable.size() > 0) {
                mCompositeDisposable.dispose();
            }
            mCompositeDisposable = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onNext delivers beans one at a time. onComplete carries a list only when
     * queryAllRunningAppInfo reuses the current selection, and null in every other case.
     */
    public interface QueryCallback {
        void onNext(BoostAppBean bean);
        void onComplete(List<BoostAppBean> beanList);
    }
}
