package com.renrimex.mjadsdk.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.renrimex.mjadsdk.bean.CacheHttpModel;
import com.renrimex.mjadsdk.config.AppConfig;
import com.renrimex.mjadsdk.network.ReportManager;
import com.renrimex.mjadsdk.util.CacheFileStore;

import java.io.File;

/**
 * Periodic work (scheduled by AdLoadManager) that resends the reports whose post failed and were
 * cached under AppConfig.reportFilePath; ReportManager deletes each file once it is delivered.
 */
public class RetryFailWorker extends Worker {

    public RetryFailWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        File[] files = new File(AppConfig.reportFilePath).listFiles();
        if (files != null) {
            for (File file : files) {
                String content = CacheFileStore.readFile(file);
                if (!StringUtils.isTrimEmpty(content)) {
                    ReportManager.getInstance().postReport(JSON.parseObject(content, CacheHttpModel.class),
                            file.getAbsolutePath());
                }
            }
        }
        return Result.success();
    }
}
