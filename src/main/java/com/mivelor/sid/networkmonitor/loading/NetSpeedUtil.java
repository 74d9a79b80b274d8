/*
 * Keeps a background thread that, while refreshing is switched on, measures network traffic per
 * app and for the whole device and posts the results on EventBus about every four seconds. Each
 * cycle takes device totals from TrafficStats and per-uid counters from NetworkProtectManager,
 * turns counter readings into per-interval deltas, and rebuilds the app list. The list covers apps
 * that request INTERNET and are judged running. It is sorted busiest first, and traffic no app
 * accounts for is added to the top entry. All list and map fields are shared state, read and
 * written only from that one thread.
 */
package com.mivelor.sid.networkmonitor.loading;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.os.Build;
import android.text.TextUtils;

import com.mivelor.sid.bean.NetworkAppBean;
import com.mivelor.sid.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class NetSpeedUtil {

    private static final String TAG = NetSpeedUtil.class.getSimpleName();

    /**
     * Target length in milliseconds of one refresh cycle; time spent working is subtracted from
     * the sleep.
     */
    private static final long DELAY = 4000;
    private Context mContext;
    private static volatile NetSpeedUtil sInstance;
    private Thread mThread;

    /**
     * Stays false at API 22 and below, where NetworkProtectManager is never asked.
     */
    private boolean isSupportTrafficStats = false;
    /**
     * Device-wide counter readings from the previous measurement, used as baselines for the next
     * delta.
     */
    private long mTotalRxBytes;
    private long mTotalTxBytes;
    private boolean mRefresh;

    /**
     * Only the first thread run that ever starts does the initial load and posts the "initial"
     * event; later restarts go straight to the loop.
     */
    private boolean mFirst = true;

    /**
     * Pre-Oreo only: running services plus running processes seen last time; a change in this
     * count forces a full rebuild of the app list.
     */
    private int mLastProcessesCount = 0;

    /**
     * uid to flag: false means the uid is known to be running but has no bean yet, true means a
     * bean was already built, so a second package sharing that uid is skipped.
     */
    private HashMap<Integer, Boolean> mFilterUidHashMap = new HashMap<>();
    /**
     * One bean per uid, in build order; its Rx/Tx fields hold the last raw counter readings that
     * the next cycle subtracts from.
     */
    private ArrayList<NetworkAppBean> mNetworkAppBeans = new ArrayList<>();
    private HashMap<String, NetworkAppBean> mPkgNetworkAppBeanHashMap = new HashMap<>();
    private long mTotalDown = 0;
    private long mTotalUp = 0;

    /**
     * The list that gets sorted and published; it is rebuilt from the bean maps and then reordered
     * each cycle.
     */
    private List<NetworkAppBean> mCachedNetworkAppBeanList = new ArrayList<>();
    private List<NetworkAppBean> mNetworkAppBeanList = new ArrayList<>();

    /**
     * Private so instances come only from getInstance.
     */
    private NetSpeedUtil(Context context) {
        mContext = context;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            isSupportTrafficStats = NetworkProtectManager.getInstance(context).isSupportTrafficStats();
        }
    }

    /**
     * Double-checked locking on the volatile field; the application context is kept, not the
     * caller's context.
     */
    public static NetSpeedUtil getInstance(Context context) {
        if (sInstance == null) {
            synchronized (NetSpeedUtil.class) {
                if (sInstance == null) {
                    sInstance = new NetSpeedUtil(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    /**
     * True until the first loop iteration after a start has posted; setRefresh(false) sets it
     * again so the next start repeats the 1 s delay.
     */
    private boolean firstLoop = true;

    /**
     * Turning refresh off only clears the flag; the running thread finishes its current cycle,
     * including its sleep, and then leaves the loop.
     */
    public void setRefresh(boolean refresh) {
        mRefresh = refresh;
        if (mRefresh) {
            startRefresh(mContext);
        } else {
            firstLoop = true;
        }
    }

    private void startRefresh(final Context context) {
        // A second call while the thread is still alive starts nothing, so at most one refresh
        // thread runs at a time.
        if (mThread == null || !mThread.isAlive()) {
            mThread = new Thread(new Runnable() {
                @Override
                public void run() {

                    // Baselines are taken before the first cycle, so the first device delta covers
                    // only the time since this thread started.
                    mTotalRxBytes = TrafficStats.getTotalRxBytes();
                    mTotalTxBytes = TrafficStats.getTotalTxBytes();

                    if (mFirst) {
                        mFirst = false;

                        initNetSpeed(context);

                        if (mCachedNetworkAppBeanList != null && mCachedNetworkAppBeanList.size() > 0) {
                            NetworkRefreshEvent event = new NetworkRefreshEvent(true);
                            mNetworkAppBeanList.clear();
                            mNetworkAppBeanList.addAll(mCachedNetworkAppBeanList);
                            // Each event gets its own copy of the list, so later cycles do not
                            // change what a subscriber is reading.
                            event.setNetworkAppBeanList(new ArrayList<>(mNetworkAppBeanList));
                            try {
                                // Half-second pause before the initial event is posted.
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            EventBus.getDefault().post(event);
                        }
                    }

                    // mRefresh is checked once per cycle, so switching it off takes effect only
                    // after the current sleep ends.
                    while (mRefresh) {
                        long start = System.currentTimeMillis();
                        // 每 4 秒刷新一次数据
                        long maxDelay = DELAY;

                        // Each call also moves its baseline forward, so calling it twice in one
                        // cycle would give the second caller zero.
                        mTotalDown = calculateTotalDown();
                        mTotalUp = calculateTotalUp();

                        adjustCachedNetworkAppBeanList(mTotalDown, mTotalUp, context);

                        NetworkRefreshEvent event = new NetworkRefreshEvent(false);
                        mNetworkAppBeanList.clear();
                        mNetworkAppBeanList.addAll(mCachedNetworkAppBeanList);
                        event.setTotalDown(mTotalDown);
                        event.setTotalUp(mTotalUp);
                        event.setNetworkAppBeanList(new ArrayList<>(mNetworkAppBeanList));

                        // The first cycle after a start waits one extra second before posting.
                        if (firstLoop && !mFirst) {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            firstLoop = false;
                        }

                        EventBus.getDefault().post(event);

                        // Example: if the work took 1,200 ms, the thread sleeps 4,000 − 1,200 =
                        // 2,800 ms; if it took 4,000 ms or more, no sleep happens.
                        long timeout = maxDelay - (System.currentTimeMillis() - start);
                        if (timeout > 0) {
                            try {
                                Thread.sleep(timeout);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
            mThread.start();
        }
    }

    /**
     * Bytes received by the device since the previous call. Example: baseline 10,000, reading
     * 15,000 gives 5,000 and the baseline becomes 15,000.
     */
    private long calculateTotalDown() {
        long result = 0;

        long total = TrafficStats.getTotalRxBytes();

        result = total - mTotalRxBytes;

        mTotalRxBytes = total;

        return result;
    }

    private long calculateTotalUp() {
        long result = 0;

        long total = TrafficStats.getTotalTxBytes();

        result = total - mTotalTxBytes;

        mTotalTxBytes = total;

        return result;
    }

    /**
     * Last interval's download and upload per uid, kept across rebuilds so that freshly created
     * beans start with those values instead of zero.
     */
    private Map<Integer, Long> mDownloadHistoryMap = new HashMap<>();
    private Map<Integer, Long> mUploadHistoryMap = new HashMap<>();

    /**
     * Runs once per cycle with the device-wide deltas; it updates each bean's interval traffic,
     * reloads the list, orders it, and assigns leftover device traffic.
     */
    private void adjustCachedNetworkAppBeanList(long totalDirReceive, long totalDirWrite, Context context) {
        for (int i = 0; i < mNetworkAppBeans.size(); i++) {
            int Uid = mNetworkAppBeans.get(i).getUid();

            long currentRxBytes = NetworkProtectManager.getInstance(context).getRxBytesManual(Uid, isSupportTrafficStats);
            long currentTxBytes = NetworkProtectManager.getInstance(context).getTxBytesManual(Uid, isSupportTrafficStats);
            long receive = currentRxBytes - mNetworkAppBeans.get(i).getRx();
            long write = currentTxBytes - mNetworkAppBeans.get(i).getTx();
            // A negative reading or a counter that went backwards sets both deltas to zero for
            // this interval, and the current readings still become the new baseline.
            if (currentRxBytes < 0 || currentTxBytes < 0 || receive < 0 || write < 0) {
                receive = 0;
                write = 0;
            }
            mNetworkAppBeans.get(i).setDownload(receive);
            mNetworkAppBeans.get(i).setUpload(write);

            // Recorded before initNetSpeed below; on Oreo and later that call replaces every bean,
            // and these maps are the only way the new beans get this interval's traffic.
            mDownloadHistoryMap.put(mNetworkAppBeans.get(i).getUid(), receive);
            mUploadHistoryMap.put(mNetworkAppBeans.get(i).getUid(), write);

            mNetworkAppBeans.get(i).setRx(currentRxBytes);
            mNetworkAppBeans.get(i).setTx(currentTxBytes);
            mNetworkAppBeans.get(i).setAll(mNetworkAppBeans.get(i).getDownload() + mNetworkAppBeans.get(i).getUpload());
        }

        // Must follow the delta loop, because it either rebuilds the beans with the history values
        // or merges the just-updated beans by package name.
        initNetSpeed(context);

        //划分两类
        List<NetworkAppBean> allnotzeroList = new ArrayList<>();
        List<NetworkAppBean> allzeroList = new ArrayList<>();
        for (NetworkAppBean appInfo : mCachedNetworkAppBeanList) {
            // Apps with any traffic this interval go in one group, idle apps in the other.
            if (appInfo.getAll() != 0) {
                allnotzeroList.add(appInfo);
            } else {
                allzeroList.add(appInfo);
            }
        }

        //排序
        Collections.sort(allnotzeroList, new AllComparator());
        Collections.sort(allzeroList, new AppTypeComparator());
        //重新加入缓存列表
        mCachedNetworkAppBeanList.clear();

        mCachedNetworkAppBeanList.addAll(allnotzeroList);
        mCachedNetworkAppBeanList.addAll(allzeroList);

        //清空数据
        allnotzeroList.clear();
        allzeroList.clear();

        // Subtracts every listed app's interval traffic from the device totals to find what no app
        // accounted for.
        if (mCachedNetworkAppBeanList != null && mCachedNetworkAppBeanList.size() > 0) {
            for (NetworkAppBean inFilteredItem : mCachedNetworkAppBeanList) {
                totalDirReceive -= inFilteredItem.getDownload();
                totalDirWrite -= inFilteredItem.getUpload();
            }

            // 未归属到任何应用的剩余流量计入第一项
            if (totalDirWrite > 0) {
                long extra = totalDirWrite;
                mCachedNetworkAppBeanList.get(0).setUpload(mCachedNetworkAppBeanList.get(0).getUpload() + extra);
            }
            if (totalDirReceive > 0) {
                long extra = totalDirReceive;
                mCachedNetworkAppBeanList.get(0).setDownload(mCachedNetworkAppBeanList.get(0).getDownload() + extra);
            }
        }
    }

    /**
     * Descending by total traffic; Long.compare avoids overflow from subtracting the values.
     */
    class AllComparator implements Comparator<NetworkAppBean> {
        @Override
        public int compare(NetworkAppBean o1, NetworkAppBean o2) {
            return Long.compare(o2.getAll(), o1.getAll());
        }
    }


    /**
     * Descending by appType.
     */
    class AppTypeComparator implements Comparator<NetworkAppBean> {
        @Override
        public int compare(NetworkAppBean o1, NetworkAppBean o2) {
            return Integer.compare(o2.getAppType(), o1.getAppType());
        }
    }

    /**
     * 获取每个应用的流量信息，必要时重新加载应用列表，否则按包名合并已有数据
     */
    private void initNetSpeed(Context context) {
        // Any exception thrown here is caught below and discarded, and the lists keep whatever
        // state they had reached.
        try {
            // On Oreo and later the list is rebuilt from scratch every cycle.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                clearLists();
                initNetworkAppBeanList(context);
            } else {
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(Integer.MAX_VALUE);
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                // Pre-Oreo rebuild only when the process-plus-service count changed or nothing is
                // cached yet; otherwise the existing beans are reused.
                if (runningServices.size() + runningAppProcesses.size() != mLastProcessesCount
                        || mCachedNetworkAppBeanList.size() == 0) {
                    // 如果前后的所有进程与服务的数量不一致，刷新应用列表
                    // 如果列表为空，刷新应用列表
                    clearLists();
                    mLastProcessesCount = runningServices.size() + runningAppProcesses.size();

                    // Marks every running uid as eligible; clearLists has just emptied the map, so
                    // only currently running uids remain.
                    for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                        if (!mFilterUidHashMap.containsKey(runningAppProcessInfo.uid)) {
                            mFilterUidHashMap.put(runningAppProcessInfo.uid, false);
                        }
                    }

                    for (ActivityManager.RunningServiceInfo runningServiceInfo : runningServices) {
                        if (!mFilterUidHashMap.containsKey(runningServiceInfo.uid)) {
                            mFilterUidHashMap.put(runningServiceInfo.uid, false);
                        }
                    }

                    initNetworkAppBeanList(context);
                    return;
                }

                // Merges beans that share a package name by adding the second one's download,
                // upload and total into the first. The first bean object is changed in place.
                HashMap<String, NetworkAppBean> networkAppBeanHashMap = new HashMap<>();

                for (NetworkAppBean networkAppBean : mNetworkAppBeans) {
                    if (networkAppBeanHashMap.keySet().contains(networkAppBean.getPackageName())) {
                        NetworkAppBean itemNetworkAppBean = networkAppBeanHashMap.get(networkAppBean.getPackageName());
                        itemNetworkAppBean.setDownload(itemNetworkAppBean.getDownload() + networkAppBean.getDownload());
                        itemNetworkAppBean.setUpload(itemNetworkAppBean.getUpload() + networkAppBean.getUpload());
                        itemNetworkAppBean.setAll(itemNetworkAppBean.getAll() + networkAppBean.getAll());
                        networkAppBeanHashMap.put(networkAppBean.getPackageName(), itemNetworkAppBean);
                    } else {
                        networkAppBeanHashMap.put(networkAppBean.getPackageName(), networkAppBean);
                    }
                }

                // The cached list is refilled in HashMap order; the caller sorts it afterwards.
                addList(networkAppBeanHashMap, mCachedNetworkAppBeanList);
            }
        } catch (Exception e) {
        }


    }

    /**
     * Replaces the target list's contents with the map's values; iteration order is the HashMap's
     * own and is not sorted.
     */
    private void addList(HashMap<String, NetworkAppBean> networkAppBeanHashMap,
                         List<NetworkAppBean> cachedNetworkAppBeanList) {
        cachedNetworkAppBeanList.clear();
        Set<String> strings = networkAppBeanHashMap.keySet();
        for (String key : strings) {
            cachedNetworkAppBeanList.add(networkAppBeanHashMap.get(key));
        }
    }

    /**
     * Also clears the uid filter, so callers must refill it, as the pre-Oreo branch does, before
     * building beans, or no uid will pass.
     */
    private void clearLists() {
        if (mCachedNetworkAppBeanList.size() > 0) {
            mCachedNetworkAppBeanList.clear();
        }

        if (mNetworkAppBeans.size() > 0) {
            mNetworkAppBeans.clear();
        }

        mPkgNetworkAppBeanHashMap.clear();

        mFilterUidHashMap.clear();
    }


    /*
     * get network information
     */
    private void initNetworkAppBeanList(Context context) {
        PackageManager pm = context.getPackageManager();

        // Installed-package query that also returns permissions, so requestedPermissions can be
        // checked.
        int mask = PackageManager.GET_UNINSTALLED_PACKAGES | PackageManager.GET_PERMISSIONS;
        List<PackageInfo> packageInfos = pm.getInstalledPackages(mask);
        for (PackageInfo packageInfo : packageInfos) {
            //过滤非联网权限
            String[] permissions = packageInfo.requestedPermissions;
            // Packages that request no permissions cannot have INTERNET and are skipped.
            if (permissions == null) {
                continue;
            }
            if (permissions.length <= 0) {
                continue;
            }
            List<String> permissionsLists = Arrays.asList(permissions);
            boolean contains = permissionsLists.contains("android.permission.INTERNET");
            if (contains) {
                int uid = packageInfo.applicationInfo.uid;
                long currentRxBytes = NetworkProtectManager.getInstance(context).getRxBytesManual(uid, isSupportTrafficStats);
                long currentTxBytes = NetworkProtectManager.getInstance(context).getTxBytesManual(uid, isSupportTrafficStats);
                // A negative reading for either direction sets both to zero.
                if (currentRxBytes < 0 || currentTxBytes < 0) {
                    currentRxBytes = 0;
                    currentTxBytes = 0;
                }

                // On Oreo and later the filter map is filled here from the running check, because
                // the pre-Oreo process lists are not used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (isAppRunning(packageInfo.packageName)) {
                        mFilterUidHashMap.put(uid, false);
                    }
                }

                // Skips this app's own package, uids not marked running, and uids that already
                // have a bean.
                if (!TextUtils.equals(packageInfo.packageName, context.getPackageName())
                        && mFilterUidHashMap.containsKey(uid)
                        && !mFilterUidHashMap.get(uid)) {
                    mFilterUidHashMap.put(uid, true);
                    String pkgName = packageInfo.packageName;
                    NetworkAppBean networkAppBean = new NetworkAppBean();
                    networkAppBean.setUid(uid);
                    networkAppBean.setPackageName(pkgName);
                    networkAppBean.setName(packageInfo.applicationInfo.loadLabel(pm).toString());

                    // Uses last interval's traffic from the history maps when present, otherwise
                    // zero.
                    Long dwn = (long) 0;
                    if (mDownloadHistoryMap.get(uid) != null) {
                        dwn = mDownloadHistoryMap.get(uid);
                    }
                    Long up = (long) 0;
                    if (mUploadHistoryMap.get(uid) != null) {
                        up = mUploadHistoryMap.get(uid);
                    }

                    networkAppBean.setDownload(dwn);
                    networkAppBean.setUpload(up);
                    networkAppBean.setRx(currentRxBytes);
                    networkAppBean.setTx(currentTxBytes);
                    networkAppBean.setAll(dwn + up);

                    // appType 1 and enabled only for apps that are neither system apps nor updated
                    // system apps; all others get 0 and disabled.
                    if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                            && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0) {
                        networkAppBean.setAppType(1);
                        networkAppBean.setEnable(true);
                    } else {
                        networkAppBean.setAppType(0);
                        networkAppBean.setEnable(false);
                    }

                    mNetworkAppBeans.add(networkAppBean);

                    // Called before the put below, so an existing entry for the same package name
                    // is still there to add its counters into the new bean.
                    updatePkgNetworkAppBeanHashMap(mPkgNetworkAppBeanHashMap, pkgName, networkAppBean);

                    mPkgNetworkAppBeanHashMap.put(pkgName, networkAppBean);
                }
            }
        }
        // The published list gets one entry per package name, taken from the map.
        addList(mPkgNetworkAppBeanHashMap, mCachedNetworkAppBeanList);
    }

    /**
     * If the package name is already mapped, the new bean's Rx and Tx become the sum of both
     * beans' readings; otherwise nothing changes.
     */
    private void updatePkgNetworkAppBeanHashMap(HashMap<String, NetworkAppBean> networkAppBeanHashMap,
                                                String packageName, NetworkAppBean networkAppBean) {
        if (networkAppBeanHashMap.keySet().contains(packageName)) {
            NetworkAppBean itemNetworkAppBean = mPkgNetworkAppBeanHashMap.get(packageName);
            networkAppBean.setRx(networkAppBean.getRx() + itemNetworkAppBean.getRx());
            networkAppBean.setTx(itemNetworkAppBean.getTx() + networkAppBean.getTx());
        }
    }

    /**
     * 获取正在运行的进程所含的包名
     */
    public static Set<String> getAllBackgroundProcesses() {
        // Collects the package names listed in every running process; a null process list yields
        // an empty set.
        ActivityManager mActivityManager = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = mActivityManager.getRunningAppProcesses();
        Set<String> processNameSet = new HashSet<>();

        if (appProcessInfoList != null) {
            for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfoList) {
                String[] pkgList = appProcessInfo.pkgList;
                Collections.addAll(processNameSet, pkgList);
            }
        }
        return processNameSet;
    }

    /**
     * On Nougat and later "running" means not in the stopped state; earlier it means a running
     * process lists the package.
     */
    public static boolean isAppRunning(String packageName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return !isPackageStopped(packageName);
        } else {
            Set<String> backgroundProcesses = getAllBackgroundProcesses();
            return backgroundProcesses.contains(packageName);
        }
    }

    /**
     * 判断应用是否处于停止状态
     *
     * @param packageName 要判断应用的包名
     */
    public static boolean isPackageStopped(String packageName) {
        // Returns true when the info is null, FLAG_STOPPED is set, or the lookup throws, for
        // example for a package name that is not installed.
        try {
            ApplicationInfo ai = Utils.getApp().getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            if (ai == null || (ai.flags & ApplicationInfo.FLAG_STOPPED) > 0) {
                return true;
            }
        } catch (Exception e) {
            return true;
        }
        return false;

    }


}
