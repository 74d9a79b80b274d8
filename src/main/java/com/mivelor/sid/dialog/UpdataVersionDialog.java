/*
 * A modal dialog that offers an app update, downloads the APK through the system DownloadManager
 * and then opens the package installer. Callers build it with getInstance or showIfNewer, then
 * chain setDesc, setUpdateUrl and forcedUpdatesStatus before show(). setUpdateUrl has to run first
 * because it creates the request and manager that the confirm button checks. The close icon's
 * visibility also serves as the forced-update flag. Once a download starts, a Timer polls its
 * status every second, and on success turns the local URI into a file path and installs it.
 */
package com.mivelor.sid.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.mivelor.sid.bean.CheckAppUpdateBean;
import com.mivelor.sid.util.AppUtils;
import com.mivelor.sid.util.ToastUitl;
import com.dorrito.analytics.AnalyticsUtils;
import com.dorrito.keep.R;
import com.dorrito.sdwifi.toastlib.ToastLib;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class UpdataVersionDialog extends Dialog {

    private TextView tv_text;
    private ImageView iv_close;
    private Button btn_updata;
    /**
     * The file name the download is saved under, inside the app's external Downloads directory.
     */
    private String apk = "sdqlgj_release.apk";

    private Context mContext;
    /**
     * The id returned by enqueue. It stays -1 until a download starts and is the filter the
     * polling task queries by.
     */
    long apkDownLoadId = -1;
    /**
     * Stays empty until setUpdateUrl runs. If it is empty or null, the confirm button shows the
     * failure toast instead of downloading.
     */
    private String mUpdateUrl = "";
    private OnUpdateConfirmCallBack callBack;

    //标示是否提交下载任务
    private boolean isDownloadTaskStarted = false;
    /**
     * The analytics key logged on every confirm click when it is not empty, whether or not the
     * download started.
     */
    private final String confirmClickPoint;

    public UpdataVersionDialog setUpdateConfirmCallback(OnUpdateConfirmCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Inflates the layout, blocks cancelling and wires the buttons here, so the chained setters
     * can use tv_text and iv_close right after construction.
     */
    public UpdataVersionDialog(@NonNull Activity context, String confirmClickPoint) {
        super(context, R.style.custom_dialog);
        mContext = context;
        this.confirmClickPoint = confirmClickPoint;
        View view = LayoutInflater.from(mContext).inflate(com.dorrito.sdwifi.R.layout.dialog_updata_version, null);
        setContentView(view);
        setDialogProperty();
        initView(view);
    }

    public static UpdataVersionDialog getInstance(@NonNull Activity context, @NonNull String confirmClickPoint) {
        return new UpdataVersionDialog(context, confirmClickPoint);
    }

    /**
     * Shows the dialog for bean when it offers a newer version than the installed one; returns
     * whether it did.
     */
    public static boolean showIfNewer(@NonNull Activity context, CheckAppUpdateBean bean, @NonNull String confirmClickPoint) {
        // Returns false for a null bean or when AppUtils reports no newer version name. A null
        // description is shown as empty text.
        if (bean == null || !AppUtils.compareWithNewVersionName(context, bean.getVersionName())) {
            return false;
        }
        getInstance(context, confirmClickPoint)
                .setDesc(bean.getDesc() == null ? "" : bean.getDesc())
                .setUpdateUrl(bean.getUrl())
                .forcedUpdatesStatus(bean.getForcedUpdates())
                .show();
        return true;
    }


    private void initView(View view) {
        tv_text = view.findViewById(com.dorrito.sdwifi.R.id.tv_text);
        iv_close = view.findViewById(com.dorrito.sdwifi.R.id.iv_close);
        btn_updata = view.findViewById(com.dorrito.sdwifi.R.id.btn_updata);
        // Runs once per constructed dialog, even if it is never shown.
        AnalyticsUtils.log2("wd_11");
        btn_updata.setOnClickListener(v -> {
            // All three are set only when setUpdateUrl received a non-empty URL.
            if (!TextUtils.isEmpty(mUpdateUrl) && request != null && downloadManager != null) {
                // Keeps repeated taps during a forced update from enqueuing a second download.
                if (!isDownloadTaskStarted) {
                    beginDownloadApk();
                }
                // A hidden close icon means the update is forced, so the dialog stays open and
                // only a toast appears. Otherwise the dialog closes and the timer keeps polling in
                // the background.
                if (iv_close.getVisibility() != View.VISIBLE) {
                    ToastLib.showShortBottomToast(UpdataVersionDialog.this.getContext(), "正在升级中...");
                } else {
                    cancel();
                }
            } else {
                ToastUitl.showShort("更新失败，请检查您的网络连接");
            }
            if (!TextUtils.isEmpty(confirmClickPoint)) {
                AnalyticsUtils.log3(String.valueOf(confirmClickPoint));
            }
        });

        iv_close.setOnClickListener(v -> {
            AnalyticsUtils.log2("wd_23");
            cancel();
        });
    }

    public UpdataVersionDialog setDesc(String desc) {
        // String.valueOf turns a null desc into the text "null", which is why showIfNewer passes
        // "" instead.
        tv_text.setText(String.valueOf(desc));
        return this;
    }



    private DownloadManager.Request request;
    private DownloadManager downloadManager;
    /**
     * A null or empty URL leaves any earlier request and manager as they were. The request allows
     * mobile and Wi-Fi but not roaming, and its notification stays visible after completion.
     */
    public UpdataVersionDialog setUpdateUrl(String updateUrl) {
        mUpdateUrl = updateUrl;
        if (!TextUtils.isEmpty(mUpdateUrl)) {
            downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
            request = new DownloadManager.Request(Uri.parse(mUpdateUrl));
            request.setTitle(AppUtils.getResouceStr(com.qq.e.R.string.app_name));
            request.setDescription("正在下载" + AppUtils.getResouceStr(com.qq.e.R.string.app_name) + "...");
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
                    | DownloadManager.Request.NETWORK_WIFI);
            request.setAllowedOverRoaming(false);
            request.setMimeType("application/vnd.android.package-archive");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // 设置下载apk的地址
            request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, apk);
        }
        return this;
    }


    public UpdataVersionDialog forcedUpdatesStatus(int forcedUpdates) {
        // 0 makes the update optional. Any other value hides the icon, and since back and outside
        // touches are already disabled, the user cannot leave. INVISIBLE keeps the icon's layout
        // space.
        if (forcedUpdates == 0) {
            iv_close.setVisibility(View.VISIBLE);
        } else {
            iv_close.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    private void setDialogProperty() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Consumes only the search key; the back key is already blocked by setCancelable(false).
        setOnKeyListener((dialog, keyCode, event) -> {
            return (keyCode == KeyEvent.KEYCODE_SEARCH);
        });
    }


    /**
     * Requires request and downloadManager to be non-null, which the click handler checks before
     * calling.
     */
    private void beginDownloadApk() {
        isDownloadTaskStarted = true;

        apkDownLoadId = downloadManager.enqueue(request);
        DownloadManager.Query query = new DownloadManager.Query();
        // 每隔1秒执行一次任务,刷新进度
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                // Reads the local URI and status of this download. Only STATUS_SUCCESSFUL acts, so
                // every other status just waits for the next tick.
                Cursor cursor = downloadManager.query(query.setFilterById(apkDownLoadId));
                if (cursor != null && cursor.moveToFirst()) {
                    //下载保存的路径
                    String filePath = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    // 下载状态
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {  // 下载完成
                        // For an optional update the dialog closes before installing; for a forced
                        // one, install() closes it after starting the installer.
                        if (iv_close.getVisibility() == View.VISIBLE) {
                            cancel();
                        }

                        String installPath = null;
                        if (filePath.startsWith("file://")) {
                            installPath = filePath.replace("file://", "");
                        } else {
                            installPath = filePath;
                        }
                        install(installPath);
                        // Stops this task so later ticks do not install again.
                        task.cancel();
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        };
        // The first run happens immediately, then every 1000 ms on the Timer's own thread.
        timer.schedule(task, 0, 1000);
        // Also checks once right away on the calling thread, which is the click handler's thread.
        task.run();
    }

    private TimerTask task;
    private Timer timer;

    /**
     * Returns without doing anything if the file does not exist.
     */
    private void install(String path) {
        File file = new File(path);
        if (!file.exists()) return;
        /**
         * 通过隐式意图调用系统安装程序安装APK
         */
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //版本在7.0以上是不能直接通过uri访问的
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri apkUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        // Added on both branches.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        // Closes the dialog once the installer has started, including for forced updates.
        cancel();
    }

    /**
     * Stored by setUpdateConfirmCallback.
     */
    public interface OnUpdateConfirmCallBack {
        void onConfirmed();
    }

}
