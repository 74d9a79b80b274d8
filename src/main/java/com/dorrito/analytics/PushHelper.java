/*
 * Sets up Umeng push in two stages. preInit configures the ACCS client with the Umeng key, secret
 * and the tag default, then pre-initializes UMConfigure, and in any process other than the main
 * one it goes straight on to init. preInit skips init in the main process, so that process must
 * call init or initPushSDK itself. init completes UMConfigure setup, installs logging message and
 * click handlers, registers for a device token, and registers the Huawei channel in the main
 * process only.
 */
package com.dorrito.analytics;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.agoo.TaobaoRegister;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.android.agoo.huawei.HuaWeiRegister;

public class PushHelper {

    private static final String TAG = PushHelper.class.getSimpleName();

    /**
     * 预初始化，非主进程时直接完成初始化
     * @param context
     */
    public static void preInit(Context context) {
        // A failure while setting up ACCS is only printed, so UMConfigure.preInit below still runs
        // and the process-dependent init is still attempted.
        try {
            AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
            builder.setAppKey("umeng" + ":" + PushConstants.UMENG_APPKEY);
            builder.setAppSecret(PushConstants.UMENG_MESSAGE_SECRET);
            // This tag is repeated in setAccsConfigTag two lines down, so a change to one should
            // be made to both.
            builder.setTag("default");
            ACCSClient.init(context, builder.build());
            TaobaoRegister.setAccsConfigTag(context,"default");
        } catch (Exception e) {
            e.printStackTrace();
        }
        UMConfigure.preInit(context, PushConstants.UMENG_APPKEY,"");
        if (!isMainProcess(context)){
            //非主进程初始化
            init(context);
        }
    }

    /**
     * Delegates to init unchanged. Because preInit skips init in the main process, that process
     * needs this method or init called directly.
     */
    public static void initPushSDK(Context context) {
        init(context);
    }

    /**
     * 初始化友盟SDK并注册推送服务
     * @param context
     */
    public static void init(Context context){
        UMConfigure.init(context, PushConstants.UMENG_APPKEY,"", UMConfigure.DEVICE_TYPE_PHONE, PushConstants.UMENG_MESSAGE_SECRET);
        PushAgent instance = PushAgent.getInstance(context);
        // The handlers are installed before register is called below, so they are in place when
        // registration starts.
        pushAdvancedFunction(context);
        //注册推送服务
        instance.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                Log.i(TAG, "deviceToken --> " + deviceToken);
            }

            @Override
            public void onFailure(String code, String desc) {
                Log.e(TAG, "register failure："+"--> code:"+code+",desc:"+desc);
            }
        });
        // The Huawei channel is registered only in the main process, while token registration
        // above runs in every process that reaches init.
        if (isMainProcess(context)){
            registerDeviceChannel(context);
        }
    }

    /**
     * 注册华为推送通道
     * @param context
     */
    private static void registerDeviceChannel(Context context) {
        // The application context of an Android app is its Application object, which is what makes
        // this cast hold.
        HuaWeiRegister.register((Application)context.getApplicationContext());
    }

    /**
     * 当前进程是否为主进程
     * @param context
     * @return
     */
    public static boolean isMainProcess(Context context) {
        return UMUtils.isMainProgress(context);
    }

    /**
     * Each handler override calls its super method first, so the library's default display, launch
     * and dismiss handling still runs. The only added work is logging the raw message.
     */
    private static void pushAdvancedFunction(Context context){
        PushAgent instance = PushAgent.getInstance(context);
        // 设置通知栏最多显示条数
        instance.setDisplayNotificationNumber(0);
        //通知消息回调处理
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                super.dealWithNotificationMessage(context, msg);
                Log.i(TAG, "notification receiver:" + msg.getRaw().toString());
            }

            @Override
            public void dealWithCustomMessage(Context context, final UMessage msg) {
               super.dealWithCustomMessage(context, msg);
                Log.i(TAG, "custom receiver:" + msg.getRaw().toString());
            }

        };
        instance.setMessageHandler(messageHandler);

        //通知点击事件回调处理
        UmengNotificationClickHandler notificationClickHandler=new UmengNotificationClickHandler(){
            @Override
            public void openActivity(Context context, UMessage uMessage) {
                super.openActivity(context, uMessage);
                Log.i(TAG, "click openActivity: " + uMessage.getRaw().toString());
            }

            @Override
            public void launchApp(Context context, UMessage uMessage) {
                super.launchApp(context, uMessage);
                Log.i(TAG, "click launchApp: " + uMessage.getRaw().toString());
            }

            @Override
            public void dismissNotification(Context context, UMessage uMessage) {

                super.dismissNotification(context, uMessage);
                Log.i(TAG, "click dismissNotification: " + uMessage.getRaw().toString());
            }
        };
        instance.setNotificationClickHandler(notificationClickHandler);

    }
}
