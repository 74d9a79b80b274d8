/*
 * Reports device RAM usage, taking the total from the first line of /proc/meminfo and the
 * available amount from ActivityManager, then deriving a used percentage from both. A static
 * timestamp set through putTimeStamp makes getProcessedMemoryPercent report a lowered figure for
 * five minutes afterwards.
 */
package com.sdk.clean.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.sdk.clean.CleanSdk;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class MemoryUtils {

    private static long timeStamp = 0;
    public static final long RE_SHOW_PERIOD = 1000 * 60 * 5;

    public static int getProcessedMemoryPercent(){
        // Before putTimeStamp is called the stored value is 0, so the gap is large and the real
        // figure is returned. Inside the window 75 becomes 45, and anything under 30 (20 gives
        // -10) is replaced by 13.
        if(System.currentTimeMillis() - timeStamp < RE_SHOW_PERIOD){
            int result = getMemoryPercentReal() - 30;
            result = result >= 0 ? result : 13;
            return result;
        }
        else{
            return getMemoryPercentReal();
        }
    }

    public static int getMemoryPercentReal(){
        long total = getTotalMemory();
        long avail = getAvailMemory();
        long used = total - avail;
        // Returns 0 when the total could not be read; 4,000,000,000 total with 1,000,000,000
        // available gives 75.
        int usedPercent = total != 0 ? (int)((used * 100 * 1.0f) / total) : 0;
        return usedPercent;
    }

    public static void putTimeStamp(long timeStamp){
        MemoryUtils.timeStamp = timeStamp;
    }

    public static long getTimeStamp(){
        return timeStamp;
    }

    public static long getTotalMemory() {
        String str1 = "/proc/meminfo";
        String str2;
        String[] arrayOfString;
        long initial_memory = 0;

        try {
            FileReader localFileReader = new FileReader(str1);
            BufferedReader localBufferedReader = new BufferedReader(localFileReader, 8192);
            str2 = localBufferedReader.readLine();

            // The first line holds the total in kB as its second whitespace-separated token, hence
            // the factor 1024; a read failure leaves the result at 0.
            arrayOfString = str2.split("\\s+");
            initial_memory = Long.valueOf(arrayOfString[1]).intValue() * 1024l;
            localBufferedReader.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return initial_memory;
    }

    public static long getAvailMemory()
    {
        ActivityManager.MemoryInfo localMemoryInfo = new ActivityManager.MemoryInfo();
        try
        {
            // Needs CleanSdk.mContext to be set; on any failure the untouched MemoryInfo's
            // availMem is returned.
            ActivityManager localActivityManager = (ActivityManager)CleanSdk.mContext.getSystemService(Context.ACTIVITY_SERVICE);
            localActivityManager.getMemoryInfo(localMemoryInfo);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return localMemoryInfo.availMem;
    }

    public static long getUsedMemory() {
        return getTotalMemory() - getAvailMemory();
    }
}
