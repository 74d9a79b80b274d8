/*
 * Shows a tools page of shortcut tiles (QR scan, safety check, speed test, network boost, battery,
 * cleaning, CPU cooling, settings), an ad slot and an ad-free membership entry. Each tile click
 * checks WiFi or network state where needed, starts the matching screen with a "ref" extra naming
 * this page, and logs an analytics event. Camera permission results and QR scan results are
 * forwarded as sticky EventBus events for the WiFi list. setView re-evaluates the membership entry
 * on each resume and each unhide, and the ad is reloaded on unhide too.
 */
package com.mivelor.sid.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.mivelor.sid.App;
import com.mivelor.sid.activity.MemberActivity;
import com.mivelor.sid.activity.MemberActivity2;
import com.mivelor.sid.activity.MemberActivity3;
import com.mivelor.sid.activity.NetAccelerationActivity;
import com.mivelor.sid.activity.SafetyCheckingActivity;
import com.mivelor.sid.activity.SettingsActivity;
import com.mivelor.sid.activity.SpeedActivity;
import com.mivelor.sid.battery.BatterySaverActivity;
import com.mivelor.sid.boost.BoostActivity;
import com.mivelor.sid.clean.CleanActivity;
import com.mivelor.sid.cpucooler.CpuCoolerActivity;
import com.mivelor.sid.event.TabEvent;
import com.mivelor.sid.main.wifi.WifiListFragment;
import com.mivelor.sid.util.AppConfigUtil;
import com.mivelor.sid.util.StatusBarUtil;
import com.mivelor.sid.util.WifiUtil;
import com.library.common.app.NetworkUtils;
import com.library.common.cache.SPUtils;
import com.renrimex.mjadsdk.MJAd;
import com.renrimex.mjadsdk.adline.interfaces.MJAdListener;
import com.renrimex.mjadsdk.bean.ErrorModel;
import com.renrimex.mjadsdk.bean.MJAdConfig;
import com.renrimex.mjadsdk.view.MJAdView;
import com.dorrito.analytics.AnalyticsUtils;
import com.dorrito.sdwifi.R;
import com.dorrito.sdwifi.toastlib.ToastLib;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ToolsFragment extends Fragment {

  /**
   * Assigned in onViewCreated. The ad callback checks it for null before use.
   */
  private ViewGroup adContainer;
  /**
   * The image and the animation are two forms of the same membership entry. Both open the same
   * screen, and setView sets their visibility and artwork.
   */
  private ImageView iv_vip;
  private LottieAnimationView lav_vip;


  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Acts only when the page becomes visible again: it logs the page view with its source page,
    // refreshes the membership entry and requests a fresh ad.
    if (!hidden) {
      AnalyticsUtils.form2Ref("WiFiKey_tools_tools_page", "WiFiKey_main_page");
      setView();
      showAd();
    }
  }
  private void showAd() {
    // The callback bails out without a container and shows nothing once the fragment has no view.
    App.showAd(new MJAdConfig.Builder().posId("59721430").activity(getActivity()), new MJAdListener() {
      @Override
      public void onAdLoadSuccess(List<MJAdView> complete) {
        Log.i("MJAD", "onAdLoadSuccess:93647590");
        if (adContainer != null) {
          // Clears the previous ad so that repeated loads, one per unhide, do not stack views in
          // the slot.
          adContainer.removeAllViews();
        } else {
          return;
        }
        // Only the first ad in the list is shown. A null or empty list leaves the slot empty.
        if (complete != null && complete.size() > 0 && getView() != null) {
          complete.get(0).show("ToolsFragment", adContainer);
          Log.d("MJAD_INFO", complete.get(0).getInfo());
        }
      }

      @Override
      public void onAdLoadFail(ErrorModel result) {
        super.onAdLoadFail(result);
        Log.i("MJAD", "onAdLoadFailed:93647590,info:"+result);
      }
    });
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view itself.
    return inflater.inflate(R.layout.fragment_tools, container, false);
  }

  @Override
  public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (getActivity() != null) {
      StatusBarUtil.darkMode(getActivity(), true);
    }

    adContainer = view.findViewById(R.id.fragment_tools_ad_container);

    iv_vip=view.findViewById(R.id.iv_vip);
    lav_vip=view.findViewById(R.id.lav_vip);

    // Logs the page view on first creation; later views are logged in onHiddenChanged.
    AnalyticsUtils.form2Ref("WiFiKey_tools_tools_page", "WiFiKey_main_page");
    view.findViewById(R.id.tools_qrcode_scan).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Order of checks: WiFi must be enabled, then the camera permission must be held. Either
        // early return also skips the analytics event at the end, so the event is logged only when
        // the scanner starts or the activity is null.
        if (getActivity() != null) {
            if (!WifiUtil.getInstance(getActivity()).isWifiEnable()) {
              ToastLib.showShortBottomToast(getActivity(), "只有开启WiFi，才能扫码连接哦~");
              return;
            }
          Activity activity  = getActivity();
          // From API 23 on, a missing camera permission triggers a runtime request with code 122,
          // and the scanner is not started here. Below 23 the permission is granted at install, so
          // the else branch opens the scanner directly.
          if (PermissionChecker.checkSelfPermission(activity, Manifest.permission.CAMERA) != PermissionChecker.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= 23) {
            requestPermissions(new String[] {Manifest.permission.CAMERA}, 122);
            return;
          } else {
            // Request code 112 is matched in onActivityResult.
            startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 112);
          }

        }
        AnalyticsUtils.log3("WiFiKey_tools_tools_item", "function", "scan");
      }
    });
    view.findViewById(R.id.tools_safety).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AnalyticsUtils.log3("WiFiKey_tools_tools_item", "function", "safe_measure");
        if (getActivity() != null) {
          // Any working network connection is enough; it need not be WiFi.
          if (!NetworkUtils.isConnected()) {
            ToastLib.showShortBottomToast(getContext(), "只有开启网络，才能进行安全检测~");
          } else {
            startActivity(new Intent(getActivity(), SafetyCheckingActivity.class));
          }
        }
      }
    });
    view.findViewById(R.id.tools_wifi_measure).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AnalyticsUtils.log3("WiFiKey_tools_tools_item", "function", "measure_speed");
        if (getActivity() != null) {
          if (!NetworkUtils.isConnected()) {
            ToastLib.showShortBottomToast(getContext(), "只有开启网络，才能进行测速~");
          } else {
            startActivity(new Intent(getActivity(), SpeedActivity.class));
          }
        }
      }
    });
    view.findViewById(R.id.tools_accelerate).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (getActivity() != null) {
            // Three checks in order: the WiFi radio is on, a WiFi network is joined, then general
            // connectivity holds. Each failure shows its own toast. The first two return before
            // the analytics event, while the third still logs it.
            if (!WifiUtil.getInstance(getActivity()).isWifiEnable()) {
              ToastLib.showShortBottomToast(getActivity(), "只有开启WiFi，才能加速网络哦~");
              return;
            }
            if (!WifiUtil.isWifiAvailable(getActivity())) {
              ToastLib.showShortBottomToast(getActivity(), "只有连接WiFi，才能加速网络哦~");
              return;
            }
          if (!NetworkUtils.isConnected()) {
            ToastLib.showShortBottomToast(getContext(), "只有开启网络，才能进行加速~");
          } else {
            Intent intent = new Intent(getActivity(), NetAccelerationActivity.class);
            intent.putExtra("ref", "WiFiKey_tools_tools_page");
            getActivity().startActivity(intent);
          }
        }
        AnalyticsUtils.log3("WiFiKey_tools_tools_item", "function", "network_speed");
      }
    });
    // The battery, clean, boost and cool tiles have no preconditions. Each opens its screen with
    // ref set to this page and logs the event even when the activity is null.
    view.findViewById(R.id.tools_power).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (getActivity() != null) {
          Intent intent = new Intent(getActivity(), BatterySaverActivity.class);
          intent.putExtra("ref", "WiFiKey_tools_tools_page");
          getActivity().startActivity(intent);
        }
        AnalyticsUtils.log3("WiFiKey_tools_tools_item", "function", "power");
      }
    });
    view.findViewById(R.id.tools_clean).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (getActivity() != null) {
          Intent intent = new Intent(getActivity(), CleanActivity.class);
          intent.putExtra("ref", "WiFiKey_tools_tools_page");
          getActivity().startActivity(intent);
        }
        AnalyticsUtils.log3("WiFiKey_tools_tools_item", "function", "clean");
      }
    });
    view.findViewById(R.id.tools_boost).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (getActivity() != null) {
          Intent intent = new Intent(getActivity(), BoostActivity.class);
          intent.putExtra("ref", "WiFiKey_tools_tools_page");
          getActivity().startActivity(intent);
        }
        AnalyticsUtils.log3("WiFiKey_tools_tools_item", "function", "super_speed");
      }
    });

    view.findViewById(R.id.tools_cool).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (getActivity() != null) {
          Intent intent = new Intent(getActivity(), CpuCoolerActivity.class);
          intent.putExtra("ref", "WiFiKey_tools_tools_page");
          getActivity().startActivity(intent);
        }
        AnalyticsUtils.log3("WiFiKey_tools_tools_item", "function", "cpu_cool");
      }
    });

    view.findViewById(R.id.fragment_tools_setting).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (getActivity() != null) {
          Intent intent = new Intent(getActivity(), SettingsActivity.class);
          intent.putExtra("ref", "WiFiKey_tools_tools_page");
          getActivity().startActivity(intent);
        }
        AnalyticsUtils.log3("WiFiKey_tools_tools_setting");
      }
    });

    showAd();

    iv_vip.setOnClickListener(v -> {
      // vip_page_select picks one of three membership screens. A value of 1, which is also the
      // default when unset, opens MemberActivity. A value of 2 opens MemberActivity2, and any
      // other value opens MemberActivity3.
      int vip_page_select = SPUtils.getInstance().getInt("vip_page_select",1);
      Intent intent;
      if(vip_page_select == 1) {
        intent = new Intent(getActivity(), MemberActivity.class);
      }else if(vip_page_select == 2){
        intent = new Intent(getActivity(), MemberActivity2.class);
      }else{
        intent = new Intent(getActivity(), MemberActivity3.class);
      }

      intent.putExtra("ref", "WiFiKey_tools_tools_page");
      getContext().startActivity(intent);
      AnalyticsUtils.log2("WiFiKey_vip_tools_entrance");
    });
    lav_vip.setOnClickListener(v -> {
      // Same selection and launch as the image entry, so both entries stay in step.
      int vip_page_select = SPUtils.getInstance().getInt("vip_page_select",1);
      Intent intent;
      if(vip_page_select == 1) {
        intent = new Intent(getActivity(), MemberActivity.class);
      }else if(vip_page_select == 2){
        intent = new Intent(getActivity(), MemberActivity2.class);
      }else{
        intent = new Intent(getActivity(), MemberActivity3.class);
      }

      intent.putExtra("ref", "WiFiKey_tools_tools_page");
      getContext().startActivity(intent);
      AnalyticsUtils.log2("WiFiKey_vip_tools_entrance");
    });
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only the camera request from the scan tile, code 122, is handled here.
    if (requestCode != 122) {
      return;
    }
    // On a grant, two sticky events are posted: a TabEvent and the raw permission result. Because
    // they are sticky, a subscriber that registers later still receives them.
    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      EventBus.getDefault().postSticky(new TabEvent());
      EventBus.getDefault().postSticky( new WifiListFragment.ScanQrCodeEventOfPermissionResult(requestCode, permissions, grantResults));
    } else {
      if (getContext() != null) {
        ToastLib.showShortBottomToast(getContext(),"没有获得照相机权限");
      }
      if (requestCode == 122) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          EventBus.getDefault().postSticky( new WifiListFragment.ScanQrCodeEventOfPermissionResult(requestCode, permissions, grantResults));
        } else {
          if (getContext() != null) {
            ToastLib.showShortBottomToast(getContext(),"没有获得照相机权限");
          }
        }
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a completed scan (code 112 with RESULT_OK) is forwarded, carrying the returned intent.
    // Cancelled scans are dropped.
    if (requestCode == 112) {
      if (resultCode == Activity.RESULT_OK) {
        EventBus.getDefault().postSticky(new WifiListFragment.ScanQrCodeEventOfActivityResult(requestCode, resultCode, data));
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Re-checks membership state whenever the page resumes, for example after returning from a
    // membership screen.
    setView();
  }
  private void setView() {
    // function_switch_vip defaults to 1 when unset. A value of 1 shows the animated entry and
    // hides the image. Any other value makes both invisible, which keeps their layout space.
    int function_switch_vip = SPUtils.getInstance().getInt("function_switch_vip", 1);
    // Market-channel builds show the entry only when MJAd.isHavePlan() is true; otherwise both
    // views are GONE. Other channels skip that check and always follow the switch.
    if (App.get().isMarketChannel()) {
      if (MJAd.isHavePlan()){
        if (function_switch_vip==1){
          iv_vip.setVisibility(View.GONE);
          lav_vip.setVisibility(View.VISIBLE);
        }else{
          iv_vip.setVisibility(View.INVISIBLE);
          lav_vip.setVisibility(View.INVISIBLE);
        }
        // The artwork follows the ad-free state: the "close" variants when it is off, the "open"
        // variants when it is on.
        if (!AppConfigUtil.isInAdVipState()) {
          iv_vip.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ad_free_close));
          lav_vip.setAnimation("adfree_entrance_close.json");
        } else {
          iv_vip.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ad_free_open));
          lav_vip.setAnimation("adfree_entrance_open.json");
        }
        // While ad-free is active, any ad already shown in the slot is removed.
        if(AppConfigUtil.isInAdVipState() && adContainer != null) {
          adContainer.removeAllViews();
        }
        // Starts the animation just set, whether the view is visible or invisible.
        lav_vip.playAnimation();

      }else{
        iv_vip.setVisibility(View.GONE);
        lav_vip.setVisibility(View.GONE);
      }
    } else {
      if (function_switch_vip==1){
        iv_vip.setVisibility(View.GONE);
        lav_vip.setVisibility(View.VISIBLE);
      }else{
        iv_vip.setVisibility(View.INVISIBLE);
        lav_vip.setVisibility(View.INVISIBLE);
      }

      // Same artwork and ad-clearing rules as the market-channel branch above.
      if (!AppConfigUtil.isInAdVipState()) {
        iv_vip.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ad_free_close));
        lav_vip.setAnimation("adfree_entrance_close.json");
      } else {
        iv_vip.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ad_free_open));
        lav_vip.setAnimation("adfree_entrance_open.json");
      }
      if(AppConfigUtil.isInAdVipState() && adContainer != null) {
        adContainer.removeAllViews();
      }
      lav_vip.playAnimation();
    }
  }
}
