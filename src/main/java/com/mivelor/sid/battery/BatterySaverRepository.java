package com.mivelor.sid.battery;

import com.sdk.clean.model.BatteryUsage;

import java.util.ArrayList;
import java.util.List;

/**
 * 省电大师--选中要冻结的应用
 * The scan page stores the chosen apps here; the progress page stops them and the transition page
 * counts them.
 */
public class BatterySaverRepository {
    private static BatterySaverRepository sInstance;
    private final List<BatteryUsage> mData = new ArrayList<>();

    private BatterySaverRepository() {
    }

    public static BatterySaverRepository getInstance() {
        if (null == sInstance) {
            synchronized (BatterySaverRepository.class) {
                if (null == sInstance) {
                    sInstance = new BatterySaverRepository();
                }
            }
        }
        return sInstance;
    }

    /**
     * Replaces the contents of the one shared list; null empties it.
     */
    public void setData(List<BatteryUsage> list) {
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
    }

    /**
     * The shared list that setData fills; never null, empty until the first setData.
     */
    public List<BatteryUsage> getData2() {
        return mData;
    }
}
