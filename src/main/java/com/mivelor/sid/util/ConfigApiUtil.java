/*
 * Reads integer, string and integer-list settings from a JSON text loaded through GuideUtil,
 * checks elapsed time against a stored timestamp, and builds the result-page fragment. Each
 * parameter read fetches and parses the whole text again and falls back to a default on
 * JSONException. getGeneralResultFragment uses getIntParameter and getListParameter to pick a
 * weight list, depending on whether the new-hand period has passed. The instance side holds only a
 * lazily created singleton and a CompositeDisposable for Rx subscriptions.
 */
package com.mivelor.sid.util;

import android.content.Context;

import androidx.annotation.Nullable;

import com.mivelor.sid.App;
import com.mivelor.sid.base.BaseFragment;
import com.mivelor.sid.base.mvp.BaseModel;
import com.mivelor.sid.base.mvp.BaseObserver;
import com.mivelor.sid.generalresult.GeneralResultFragment;
import com.norroro.guide.GuideUtil;
import com.norroro.lock.utils.GuideSpUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigApiUtil {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static ConfigApiUtil instance;

    private ConfigApiUtil() {
    }

    public static ConfigApiUtil getInstance() {
        if (instance == null) {
            instance = new ConfigApiUtil();
        }
        return instance;
    }

    /**
     * Created on first use by addDisposable; holds every subscription added through it.
     */
    private CompositeDisposable compositeDisposable;

    private <T> void addDisposable(Observable<BaseModel<T>> observable, BaseObserver<T> observer) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // Work runs on the IO scheduler, and results reach the observer on the Android main
        // thread.
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * explain 判断当前时间与记录的时间相差是否超过指定的分钟数
     */
    public static boolean isTimeOut(Context activity, String keyname, int minute) {
        // A missing key reads as 0, so the difference is the whole current epoch time and any
        // realistic minute count times out.
        long   time = GuideSpUtil.getInstance(activity).getLong(keyname, 0);
        // abs makes a stored time in the future count as well; minute 5 gives a threshold of
        // 300,000 ms, and the check is strictly greater.
        return Math.abs(System.currentTimeMillis() - time) > minute * 1000 * 60;

    }

    public static int getIntParameter(String keyname) {
        // Called before readTextFromSDcard so that GuideUtil is set up with the application
        // context.
        GuideUtil.getInstance(App.getContext());
        String jsondata = GuideUtil.readTextFromSDcard(App.getContext());
        // A missing key, a non-integer value or unparsable text all throw JSONException, and the
        // method then returns 3.
        try {
            JSONObject jsonObject = new JSONObject(jsondata);
            int result = jsonObject.getInt(keyname);
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 3;
    }

    public static String getStringParameter(String keyname) {
        GuideUtil.getInstance(App.getContext());
        String jsondata = GuideUtil.readTextFromSDcard(App.getContext());
        // Any JSONException gives an empty string rather than null.
        try {
            JSONObject jsonObject = new JSONObject(jsondata);
            String result = jsonObject.getString(keyname);
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * explain 获取列表数据
     */
    public static List<Integer> getListParameter(String keyname) {
        GuideUtil.getInstance(App.getContext());
        String jsondata = GuideUtil.readTextFromSDcard(App.getContext());
        //交给页面结果的数组
        List<Integer> finshPager_List = new ArrayList<>();
        // On failure the list keeps what was added so far: if the third element is not an integer,
        // the first two are returned.
        try {
            JSONObject jsonObject = new JSONObject(jsondata);
            JSONArray pagers     = jsonObject.getJSONArray(keyname);
            if (pagers != null) {
                int size = pagers.length();
                if (size > 0) {
                    for (int i = 0; i < pagers.length(); i++) {
                        finshPager_List.add(pagers.getInt(i));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return finshPager_List;
    }

    /**
     * explain 生成结果页面
     */
    public static BaseFragment getGeneralResultFragment(String leftTitle, String description, String exitSureName, String advertModel, String from, String resultData, @Nullable Integer showPatherId, @Nullable Integer resultFinshId) {
        // new_hand_time is read in hours; if it cannot be read, getIntParameter's fallback makes
        // it 3.
        int newhand_time = getIntParameter("new_hand_time");
        // Stored in ms; when absent it reads as 0, so the new-hand period counts as over.
        long newHandSpTime = com.library.common.cache.SPUtils.getInstance().getLong("new_hand_sp_time", 0);
        //随机的参数
        Random random            = new Random();
        //新手期之后的
        List<Integer>  resultPageWeights;
        int random_int;
        // The hours value becomes ms through *60*1000*60, so 24 hours ends the period 86,400,000
        // ms after new_hand_sp_time.
        GeneralResultFragment generalResultFragment;
        //生成模板类型
        if (System.currentTimeMillis() > newHandSpTime + newhand_time * 60 * 1000 * 60) {
            resultPageWeights = ConfigApiUtil.getListParameter("result_page_config_outside_24_hours");
            // randomSize is the sum of the weights: [2,3,5] gives 10, and nextInt picks from 0 to
            // 9. A sum that is not positive leaves random_int at 0.
            int randomSize = 0;
            for (Integer i : resultPageWeights) {
                randomSize += i;
            }
            //生存一个随机的结果id
            random_int = randomSize > 0 ? random.nextInt(randomSize) : 0;
            // Either branch passes the same arguments to newInstance; the weight list only sets
            // random_int.
            generalResultFragment = GeneralResultFragment.newInstance(leftTitle, description, exitSureName, advertModel, from, resultData, showPatherId, resultFinshId);
        } else {
            //新手期之内的
            resultPageWeights = ConfigApiUtil.getListParameter("result_page_config_within_24_hours");
            // Same weighted draw as above, over the within-period list.
            int randomSize = 0;
            for (Integer i : resultPageWeights) {
                randomSize += i;
            }
            //生存一个随机的结果id
            random_int = randomSize > 0 ? random.nextInt(randomSize) : 0;
            generalResultFragment = GeneralResultFragment.newInstance(leftTitle, description, exitSureName, advertModel, from, resultData,  showPatherId, resultFinshId);
        }
        return generalResultFragment;
    }

    public void getConfigInfo(Context activity) {
    }

}
