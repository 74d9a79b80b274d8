package com.sdk.clean.process;

import com.sdk.clean.process.models.AndroidProcess;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Running processes listed from /proc. Up to Android 6 an app sees every process there; later
 * versions show only its own, which is why BoostMaster uses usage stats above API 23.
 */
public class AndroidProcesses {

    private AndroidProcesses() {
    }

    /**
     * Every process of /proc that has a name; never null.
     */
    public static List<AndroidProcess> getRunningProcesses() {
        List<AndroidProcess> processes = new ArrayList<>();
        File[] files = new File("/proc").listFiles();
        if (files == null) {
            return processes;
        }
        for (File file : files) {
            if (!file.isDirectory()) {
                continue;
            }
            int pid;
            try {
                pid = Integer.parseInt(file.getName());
            } catch (NumberFormatException e) {
                continue;
            }
            try {
                processes.add(new AndroidProcess(pid));
            } catch (IOException e) {
                // Gone meanwhile, not readable, or a kernel thread without a name.
            }
        }
        return processes;
    }
}
