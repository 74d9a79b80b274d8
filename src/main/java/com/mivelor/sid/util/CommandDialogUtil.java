/*
 * Decides whether a given kind of dialog may be shown now, and records each granted show in
 * SPUtils preferences. Every enum case reads six keys that share one prefix: an on/off switch,
 * today's show count, the earliest time of the next show, a cool-down in minutes, a daily cap and
 * the time of the last show. The count is cleared when the last show was not today. A show is
 * granted only when the switch, cap and cool-down checks all pass, and then the count,
 * next-allowed time and last-show time are written back. Six of the eight cases also require
 * PhoneUtil.isInOwnApp to be true.
 */
package com.mivelor.sid.util;

import android.content.Context;
import android.util.Log;

import com.mivelor.sid.bean.CommandDialogEnum;

/**
 * explain 检测弹框指令收发权限，返回是否可以弹框结果
 */
public class CommandDialogUtil {

    /**
     *  explain 判断是否可以
     */
    public static boolean getCommandResult(Context context, CommandDialogEnum commandDialogEnum){

        // Computed once for every type, though only the first six cases read it; ExitDialog and
        // AwakenLockDialog ignore it.
        boolean isOwn  = PhoneUtil.isInOwnApp(context);

        // Stays false unless a case grants the show, so an unmatched enum value, or a case that
        // breaks early, returns false.
        boolean isShow = false;
        // These locals are declared outside the switch so the log at the end can print whatever
        // the chosen case loaded; they stay 0 when a case breaks before reading.
        int  dialog_switch = 0;
        int  show_num = 0;
        long showtime = 0;
        int time_num = 0;
        long local_time = 0;
        int show_total_num = 0;

        // The cases differ only in their key prefix and in whether they check isOwn, so a change
        // to the rule must be repeated in all eight.
        switch (commandDialogEnum){
            case ChargeStartDialog:
                // Outside the app nothing is read or written, and the result is false.
                if(!isOwn){
                    break;
                }
                // Keys used: _switchs (1 or -1 enables, any other value blocks), _show_num (shows
                // counted today), _last_time (earliest next show, in ms), _time_num (cool-down in
                // minutes, -1 skips the time check), _show_total_num (daily cap, -1 means
                // unlimited), _now_time (when the last show happened).
                dialog_switch = SPUtils.getInt("charge_start_dialog_switchs");
                show_num = SPUtils.getInt("charge_start_dialog_show_num");
                showtime = SPUtils.getLong("charge_start_dialog_last_time");
                time_num = SPUtils.getInt("charge_start_dialog_time_num");
                show_total_num = SPUtils.getInt("charge_start_dialog_show_total_num");
                local_time = SPUtils.getLong("charge_start_dialog_now_time");
                // now_time is written only on a granted show, so a value from an earlier day, or a
                // never-written 0, clears the count before the cap is checked; the reset is stored
                // even if the show is then refused.
                if(!android.text.format.DateUtils.isToday(local_time)){//不是今天的，那次数归0
                    SPUtils.put("charge_start_dialog_show_num",0);
                    show_num = 0;
                }
                // With a cap of 2 the check passes at counts 0, 1 and 2, so up to three shows are
                // granted per day. The time test is strict, so a call landing exactly on the
                // stored next time is refused.
                if((show_num<= show_total_num || show_total_num == -1) && (dialog_switch == 1 || dialog_switch == -1)
                        && (System.currentTimeMillis() >showtime || time_num==-1)){

                    // The count is incremented before it is stored, so the next call sees this
                    // show counted.
                    show_num++;
                    SPUtils.put("charge_start_dialog_show_num",show_num);
                    //接下来的下一次允许弹框时间
                    SPUtils.put("charge_start_dialog_last_time",System.currentTimeMillis()+time_num*60*1000);
                    // The put before this one stores now plus the cool-down, e.g. time_num 30
                    // gives now + 1,800,000 ms; this one records the show time that the isToday
                    // check reads on the next call.
                    SPUtils.put("charge_start_dialog_now_time",System.currentTimeMillis());
                    isShow = true;
                }
                break;
            // Same rule as ChargeStartDialog, using the charge_end_dialog_ keys.
            case  ChargeEndDialog:
                if(!isOwn){
                    break;
                }
                dialog_switch = SPUtils.getInt("charge_end_dialog_switchs");
                show_num = SPUtils.getInt("charge_end_dialog_show_num");
                showtime = SPUtils.getLong("charge_end_dialog_last_time");
                time_num = SPUtils.getInt("charge_end_dialog_time_num");
                local_time = SPUtils.getLong("charge_end_dialog_now_time");
                show_total_num = SPUtils.getInt("charge_end_dialog_show_total_num");
                if(!android.text.format.DateUtils.isToday(local_time)){//不是今天的，那次数归0
                    SPUtils.put("charge_end_dialog_show_num",0);
                    show_num = 0;
                }
                if((show_num<= show_total_num || show_total_num == -1) && (dialog_switch == 1 || dialog_switch == -1)
                        && (System.currentTimeMillis() >showtime || time_num==-1)){

                    show_num++;
                    SPUtils.put("charge_end_dialog_show_num",show_num);
                    //接下来的下一次允许弹框时间
                    SPUtils.put("charge_end_dialog_last_time",System.currentTimeMillis()+time_num*60*1000);
                    SPUtils.put("charge_end_dialog_now_time",System.currentTimeMillis());
                    isShow = true;
                }
                break;
            // Same rule, using the wifi_change_dialog_ keys.
            case  WifiChangeDialog:
                if(!isOwn){
                    break;
                }

                dialog_switch = SPUtils.getInt("wifi_change_dialog_switchs");
                show_num = SPUtils.getInt("wifi_change_dialog_show_num");
                showtime = SPUtils.getLong("wifi_change_dialog_last_time");
                time_num = SPUtils.getInt("wifi_change_dialog_time_num");
                local_time = SPUtils.getLong("wifi_change_dialog_now_time");
                show_total_num = SPUtils.getInt("wifi_change_dialog_show_total_num");
                if(!android.text.format.DateUtils.isToday(local_time)){//不是今天的，那次数归0
                    SPUtils.put("wifi_change_dialog_show_num",0);
                    show_num = 0;
                }
                if((show_num<= show_total_num || show_total_num == -1) && (dialog_switch == 1 || dialog_switch == -1)
                        && (System.currentTimeMillis() >showtime || time_num==-1)){

                    show_num++;
                    SPUtils.put("wifi_change_dialog_show_num",show_num);
                    //接下来的下一次允许弹框时间
                    SPUtils.put("wifi_change_dialog_last_time",System.currentTimeMillis()+time_num*60*1000);
                    SPUtils.put("wifi_change_dialog_now_time",System.currentTimeMillis());
                    isShow = true;
                }
                break;
            // Same rule, using the phone_end_dialog_ keys.
            case  PhoneEndDialog:
                if(!isOwn){
                    break;
                }

                dialog_switch = SPUtils.getInt("phone_end_dialog_switchs");
                show_num = SPUtils.getInt("phone_end_dialog_show_num");
                showtime = SPUtils.getLong("phone_end_dialog_last_time");
                time_num = SPUtils.getInt("phone_end_dialog_time_num");
                local_time = SPUtils.getLong("phone_end_dialog_now_time");
                show_total_num = SPUtils.getInt("phone_end_dialog_show_total_num");

                if(!android.text.format.DateUtils.isToday(local_time)){//不是今天的，那次数归0
                    SPUtils.put("phone_end_dialog_show_num",0);
                    show_num = 0;
                }
                if((show_num<= show_total_num || show_total_num == -1) && (dialog_switch == 1 || dialog_switch == -1)
                        && (System.currentTimeMillis() >showtime || time_num==-1)){

                    show_num++;
                    SPUtils.put("phone_end_dialog_show_num",show_num);
                    //接下来的下一次允许弹框时间
                    SPUtils.put("phone_end_dialog_last_time",System.currentTimeMillis()+time_num*60*1000);
                    SPUtils.put("phone_end_dialog_now_time",System.currentTimeMillis());
                    isShow = true;
                }
                break;
            // Same rule, using the un_install_dialog_ keys.
            case  UnInstallDialog:
                if(!isOwn){
                    break;
                }

                dialog_switch = SPUtils.getInt("un_install_dialog_switchs");
                show_num = SPUtils.getInt("un_install_dialog_show_num");
                showtime = SPUtils.getLong("un_install_dialog_last_time");
                time_num = SPUtils.getInt("un_install_dialog_time_num");
                local_time = SPUtils.getLong("un_install_dialog_now_time");
                show_total_num = SPUtils.getInt("un_install_dialog_show_total_num");

                if(!android.text.format.DateUtils.isToday(local_time)){//不是今天的，那次数归0
                    SPUtils.put("un_install_dialog_show_num",0);
                    show_num = 0;
                }
                if((show_num<= show_total_num || show_total_num == -1) && (dialog_switch == 1 || dialog_switch == -1)
                        && (System.currentTimeMillis() >showtime || time_num==-1)){

                    show_num++;
                    SPUtils.put("un_install_dialog_show_num",show_num);
                    //接下来的下一次允许弹框时间
                    SPUtils.put("un_install_dialog_last_time",System.currentTimeMillis()+time_num*60*1000);
                    SPUtils.put("un_install_dialog_now_time",System.currentTimeMillis());
                    isShow = true;
                }

                break;
            // Same rule, using the timing_dialog_ keys.
            case  TimingDialog:
                if(!isOwn){
                    break;
                }

                dialog_switch = SPUtils.getInt("timing_dialog_switchs");
                show_num = SPUtils.getInt("timing_dialog_show_num");
                showtime = SPUtils.getLong("timing_dialog_last_time");
                time_num = SPUtils.getInt("timing_dialog_time_num");
                local_time = SPUtils.getLong("timing_dialog_now_time");
                show_total_num = SPUtils.getInt("timing_dialog_show_total_num");

                if(!android.text.format.DateUtils.isToday(local_time)){//不是今天的，那次数归0
                    SPUtils.put("timing_dialog_show_num",0);
                    show_num = 0;
                }
                if((show_num<= show_total_num || show_total_num == -1) && (dialog_switch == 1 || dialog_switch == -1)
                        && (System.currentTimeMillis() >showtime || time_num==-1)){

                    show_num++;
                    SPUtils.put("timing_dialog_show_num",show_num);
                    //接下来的下一次允许弹框时间
                    SPUtils.put("timing_dialog_last_time",System.currentTimeMillis()+time_num*60*1000);
                    SPUtils.put("timing_dialog_now_time",System.currentTimeMillis());
                    isShow = true;
                }

                break;
            // Unlike the cases above, ExitDialog has no isOwn test, so it can be granted whether
            // or not PhoneUtil.isInOwnApp holds.
            case  ExitDialog:
                dialog_switch = SPUtils.getInt("exit_dialog_switchs");
                show_num = SPUtils.getInt("exit_dialog_show_num");
                showtime = SPUtils.getLong("exit_dialog_last_time");
                time_num = SPUtils.getInt("exit_dialog_time_num");
                local_time = SPUtils.getLong("exit_dialog_now_time");
                show_total_num = SPUtils.getInt("exit_dialog_show_total_num");

                if(!android.text.format.DateUtils.isToday(local_time)){//不是今天的，那次数归0
                    SPUtils.put("exit_dialog_show_num",0);
                    show_num = 0;
                }
                if((show_num<= show_total_num || show_total_num == -1) && (dialog_switch == 1 || dialog_switch == -1)
                        && (System.currentTimeMillis() >showtime || time_num==-1)){

                    show_num++;
                    SPUtils.put("exit_dialog_show_num",show_num);
                    //接下来的下一次允许弹框时间
                    SPUtils.put("exit_dialog_last_time",System.currentTimeMillis()+time_num*60*1000);
                    SPUtils.put("exit_dialog_now_time",System.currentTimeMillis());
                    isShow = true;
                }

                break;

            // AwakenLockDialog also skips the isOwn test.
            case  AwakenLockDialog:

                dialog_switch = SPUtils.getInt("awaken_lock_dialog_switchs");
                show_num = SPUtils.getInt("awaken_lock_dialog_show_num");
                showtime = SPUtils.getLong("awaken_lock_dialog_last_time");
                time_num = SPUtils.getInt("awaken_lock_dialog_time_num");
                local_time = SPUtils.getLong("awaken_lock_dialog_now_time");
                show_total_num = SPUtils.getInt("awaken_lock_dialog_show_total_num");

                if(!android.text.format.DateUtils.isToday(local_time)){//不是今天的，那次数归0
                    SPUtils.put("awaken_lock_dialog_show_num",0);
                    show_num = 0;
                }
                if((show_num<= show_total_num || show_total_num == -1) && (dialog_switch == 1 || dialog_switch == -1)
                        && (System.currentTimeMillis() >showtime || time_num==-1)){

                    show_num++;
                    SPUtils.put("awaken_lock_dialog_show_num",show_num);
                    //接下来的下一次允许弹框时间
                    SPUtils.put("awaken_lock_dialog_last_time",System.currentTimeMillis()+time_num*60*1000);
                    SPUtils.put("awaken_lock_dialog_now_time",System.currentTimeMillis());
                    isShow = true;
                }

                break;


                // Any other enum value goes straight to the log and returns false.
                default:

        }
        // showNum is logged after any reset and increment, so it matches the stored count;
        // lastTime and nowTime are the values read before this call's writes.
        Log.i("CommandDialogUtil","  switchs:"+ dialog_switch+"  totalNum:"+ show_total_num+
                "  showNum:"+ show_num +"  lastTime:"+ showtime +"  nowTime:"+ local_time+"  timeNum:"+ time_num);

        // A true result means this call has already recorded the show, so calling twice for one
        // dialog counts it twice.
        return isShow;
    }
}
