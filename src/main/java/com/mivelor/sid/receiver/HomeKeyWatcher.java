package com.mivelor.sid.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class HomeKeyWatcher {
    public boolean registered = false;
    public Context context;
    public InnerReceiver receiver;
    public IntentFilter filter;
    public homeKeyListener listener;

    public HomeKeyWatcher(Context context) {
        this.context = context;
        receiver = new InnerReceiver(this, null);
        filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    public void registerReceiver(homeKeyListener listener) {
        this.listener = listener;
    }

    public void registerReceiver() {
        if (receiver != null) {
            registered = true;
            context.registerReceiver(receiver, filter);
        }
    }

    public void unregisterReceiver() {
        if (receiver != null && registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }

    public class InnerReceiver extends BroadcastReceiver {
        public HomeKeyWatcher watcher;

        public InnerReceiver(HomeKeyWatcher watcher, InnerReceiverArg m) {
            this.watcher = watcher;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                    String reason = intent.getStringExtra("reason");
                    if (reason != null) {
                        if (watcher.listener != null) {
                            if (reason.equals("homekey")) {//Home key
                                watcher.listener.homeKey();
                            } else if (reason.equals("recentapps")) {//长按Home键或者activity切换键
                                watcher.listener.recentApps();
                            }
                        }
                    }
                }
            }
        }
    }

    public interface homeKeyListener {
        void homeKey();

        void recentApps();
    }

    // 仅作为 InnerReceiver 构造函数的占位参数类型
    public class InnerReceiverArg {
    }
}
