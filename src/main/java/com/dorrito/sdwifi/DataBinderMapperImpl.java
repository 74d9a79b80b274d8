/*
 * Maps this app's 24 data-bound Android layouts between resource IDs, root-view tags and their
 * binding classes, as an androidx DataBinderMapper. getDataBinder turns a resource ID into a small
 * internal code through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the
 * one string that layout's case accepts before constructing its BindingImpl. getLayoutId works in
 * the reverse direction, from tag string to resource ID, through InnerLayoutIdLookup, and
 * convertBrIdToString turns a numeric binding-variable ID into its name through InnerBrLookup. The
 * constants, both layout tables and the switch cases must stay in step entry for entry, or one
 * direction of the mapping returns null or 0 for a layout the other handles. collectDependencies
 * names the one other mapper this one relies on.
 */
package com.dorrito.sdwifi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrito.sdwifi.databinding.AboutusActivityBindingImpl;
import com.dorrito.sdwifi.databinding.BatterySaverActivityBindingImpl;
import com.dorrito.sdwifi.databinding.BatterySaverProgressFragmentBindingImpl;
import com.dorrito.sdwifi.databinding.BatterySaverScanningFragmentBindingImpl;
import com.dorrito.sdwifi.databinding.BoostActivityBindingImpl;
import com.dorrito.sdwifi.databinding.BoostLoadingFragmentBindingImpl;
import com.dorrito.sdwifi.databinding.BoostProgressFragmentBindingImpl;
import com.dorrito.sdwifi.databinding.CleanActivityBindingImpl;
import com.dorrito.sdwifi.databinding.CleanProgressFragmentBindingImpl;
import com.dorrito.sdwifi.databinding.CleanScanningFragmentBindingImpl;
import com.dorrito.sdwifi.databinding.CpuCoolerActivityBindingImpl;
import com.dorrito.sdwifi.databinding.FragmentMineBindingImpl;
import com.dorrito.sdwifi.databinding.FragmentNewsBindingImpl;
import com.dorrito.sdwifi.databinding.GeneralResultFragmentBindingImpl;
import com.dorrito.sdwifi.databinding.GeneralTransitionFragmentBindingImpl;
import com.dorrito.sdwifi.databinding.LockScreenActivityBindingImpl;
import com.dorrito.sdwifi.databinding.MainActivityBindingImpl;
import com.dorrito.sdwifi.databinding.MainContentListFunctionRecyclerItemBindingImpl;
import com.dorrito.sdwifi.databinding.NetworkMonitorActivityBindingImpl;
import com.dorrito.sdwifi.databinding.NetworkMonitorLoadingFragmentBindingImpl;
import com.dorrito.sdwifi.databinding.NetworkMonitorLoadingRecycleItemBindingImpl;
import com.dorrito.sdwifi.databinding.SplashActivityBindingImpl;
import com.dorrito.sdwifi.databinding.UsagePermissionWizardActivityBindingImpl;
import com.dorrito.sdwifi.databinding.WebviewActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout codes run from 1 to 24 with no gaps or repeats. They are the switch labels in
   * getDataBinder and the values of INTERNAL_LAYOUT_ID_LOOKUP. None may be 0, because 0 is what
   * that lookup returns for an unknown resource ID.
   */
  private static final int LAYOUT_ABOUTUSACTIVITY = 1;

  private static final int LAYOUT_BATTERYSAVERACTIVITY = 2;

  private static final int LAYOUT_BATTERYSAVERPROGRESSFRAGMENT = 3;

  private static final int LAYOUT_BATTERYSAVERSCANNINGFRAGMENT = 4;

  private static final int LAYOUT_BOOSTACTIVITY = 5;

  private static final int LAYOUT_BOOSTLOADINGFRAGMENT = 6;

  private static final int LAYOUT_BOOSTPROGRESSFRAGMENT = 7;

  private static final int LAYOUT_CLEANACTIVITY = 8;

  private static final int LAYOUT_CLEANPROGRESSFRAGMENT = 9;

  private static final int LAYOUT_CLEANSCANNINGFRAGMENT = 10;

  private static final int LAYOUT_CPUCOOLERACTIVITY = 11;

  private static final int LAYOUT_FRAGMENTMINE = 12;

  private static final int LAYOUT_FRAGMENTNEWS = 13;

  private static final int LAYOUT_GENERALRESULTFRAGMENT = 14;

  private static final int LAYOUT_GENERALTRANSITIONFRAGMENT = 15;

  private static final int LAYOUT_LOCKSCREENACTIVITY = 16;

  private static final int LAYOUT_MAINACTIVITY = 17;

  private static final int LAYOUT_MAINCONTENTLISTFUNCTIONRECYCLERITEM = 18;

  private static final int LAYOUT_NETWORKMONITORACTIVITY = 19;

  private static final int LAYOUT_NETWORKMONITORLOADINGFRAGMENT = 20;

  private static final int LAYOUT_NETWORKMONITORLOADINGRECYCLEITEM = 21;

  private static final int LAYOUT_SPLASHACTIVITY = 22;

  private static final int LAYOUT_USAGEPERMISSIONWIZARDACTIVITY = 23;

  private static final int LAYOUT_WEBVIEWACTIVITY = 24;

  /**
   * Maps each R.layout resource ID to its internal code. It is sized for its 24 entries, filled
   * once when the class initializes and only read afterwards, so every getDataBinder call shares
   * it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each put pairs a layout resource with its constant; a layout left out here is never matched
    // by getDataBinder, even if its case exists below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aboutus_activity, LAYOUT_ABOUTUSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.battery_saver_activity, LAYOUT_BATTERYSAVERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.battery_saver_progress_fragment, LAYOUT_BATTERYSAVERPROGRESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.battery_saver_scanning_fragment, LAYOUT_BATTERYSAVERSCANNINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.boost_activity, LAYOUT_BOOSTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.boost_loading_fragment, LAYOUT_BOOSTLOADINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.boost_progress_fragment, LAYOUT_BOOSTPROGRESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clean_activity, LAYOUT_CLEANACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clean_progress_fragment, LAYOUT_CLEANPROGRESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clean_scanning_fragment, LAYOUT_CLEANSCANNINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cpu_cooler_activity, LAYOUT_CPUCOOLERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.general_result_fragment, LAYOUT_GENERALRESULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.general_transition_fragment, LAYOUT_GENERALTRANSITIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lock_screen_activity, LAYOUT_LOCKSCREENACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_content_list_function_recycler_item, LAYOUT_MAINCONTENTLISTFUNCTIONRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.network_monitor_activity, LAYOUT_NETWORKMONITORACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.network_monitor_loading_fragment, LAYOUT_NETWORKMONITORLOADINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.network_monitor_loading_recycle_item, LAYOUT_NETWORKMONITORLOADINGRECYCLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_activity, LAYOUT_SPLASHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.usage_permission_wizard_activity, LAYOUT_USAGEPERMISSIONWIZARDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_activity, LAYOUT_WEBVIEWACTIVITY);
  }

  /**
   * Builds the binding for a single root view: it resolves layoutId to an internal code, then
   * requires the view's tag to be the exact string for that layout before constructing its
   * BindingImpl with the given component. It returns null when layoutId is not one of the mapped
   * layouts, without reading the tag. For example, R.layout.boost_activity resolves to 5 and
   * selects the LAYOUT_BOOSTACTIVITY case; with tag "layout/boost_activity_0" it returns a new
   * BoostActivityBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a key it does not hold, so an unknown resource ID comes back
    // as 0 here rather than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Since real codes start at 1, this test separates known layouts from unknown ones; an unknown
    // ID skips the tag check and falls through to return null.
    if(localizedLayoutId > 0) {
      // The tag is read once and compared with equals in each case, so a tag that is not a String
      // fails every comparison.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag is treated as an error, not as a miss: it
      // throws a RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: a matching tag returns the new binding, and any other tag
      // throws IllegalArgumentException naming the layout and quoting the tag received. No case
      // falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ABOUTUSACTIVITY: {
          if ("layout/aboutus_activity_0".equals(tag)) {
            return new AboutusActivityBindingImpl(component, view);
          }
          // Reached when the tag is non-null but not "layout/aboutus_activity_0", for instance
          // another layout's tag string. The received value is appended by string concatenation,
          // so a tag that is not a String appears through its toString.
          throw new IllegalArgumentException("The tag for aboutus_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BATTERYSAVERACTIVITY: {
          if ("layout/battery_saver_activity_0".equals(tag)) {
            return new BatterySaverActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for battery_saver_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BATTERYSAVERPROGRESSFRAGMENT: {
          if ("layout/battery_saver_progress_fragment_0".equals(tag)) {
            return new BatterySaverProgressFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for battery_saver_progress_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BATTERYSAVERSCANNINGFRAGMENT: {
          if ("layout/battery_saver_scanning_fragment_0".equals(tag)) {
            return new BatterySaverScanningFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for battery_saver_scanning_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOSTACTIVITY: {
          if ("layout/boost_activity_0".equals(tag)) {
            return new BoostActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for boost_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOSTLOADINGFRAGMENT: {
          if ("layout/boost_loading_fragment_0".equals(tag)) {
            return new BoostLoadingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for boost_loading_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOSTPROGRESSFRAGMENT: {
          if ("layout/boost_progress_fragment_0".equals(tag)) {
            return new BoostProgressFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for boost_progress_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CLEANACTIVITY: {
          if ("layout/clean_activity_0".equals(tag)) {
            return new CleanActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for clean_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CLEANPROGRESSFRAGMENT: {
          if ("layout/clean_progress_fragment_0".equals(tag)) {
            return new CleanProgressFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for clean_progress_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CLEANSCANNINGFRAGMENT: {
          if ("layout/clean_scanning_fragment_0".equals(tag)) {
            return new CleanScanningFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for clean_scanning_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CPUCOOLERACTIVITY: {
          if ("layout/cpu_cooler_activity_0".equals(tag)) {
            return new CpuCoolerActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cpu_cooler_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERALRESULTFRAGMENT: {
          if ("layout/general_result_fragment_0".equals(tag)) {
            return new GeneralResultFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for general_result_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERALTRANSITIONFRAGMENT: {
          if ("layout/general_transition_fragment_0".equals(tag)) {
            return new GeneralTransitionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for general_transition_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCKSCREENACTIVITY: {
          if ("layout/lock_screen_activity_0".equals(tag)) {
            return new LockScreenActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lock_screen_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/main_activity_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINCONTENTLISTFUNCTIONRECYCLERITEM: {
          if ("layout/main_content_list_function_recycler_item_0".equals(tag)) {
            return new MainContentListFunctionRecyclerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_content_list_function_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NETWORKMONITORACTIVITY: {
          if ("layout/network_monitor_activity_0".equals(tag)) {
            return new NetworkMonitorActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for network_monitor_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NETWORKMONITORLOADINGFRAGMENT: {
          if ("layout/network_monitor_loading_fragment_0".equals(tag)) {
            return new NetworkMonitorLoadingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for network_monitor_loading_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NETWORKMONITORLOADINGRECYCLEITEM: {
          if ("layout/network_monitor_loading_recycle_item_0".equals(tag)) {
            return new NetworkMonitorLoadingRecycleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for network_monitor_loading_recycle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHACTIVITY: {
          if ("layout/splash_activity_0".equals(tag)) {
            return new SplashActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_USAGEPERMISSIONWIZARDACTIVITY: {
          if ("layout/usage_permission_wizard_activity_0".equals(tag)) {
            return new UsagePermissionWizardActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for usage_permission_wizard_activity is invalid. Received: " + tag);
        }
        // This is the last case. A new layout needs a constant, an INTERNAL_LAYOUT_ID_LOOKUP
        // entry, a case here and an InnerLayoutIdLookup entry, or one direction of the mapping
        // will miss it.
        case  LAYOUT_WEBVIEWACTIVITY: {
          if ("layout/webview_activity_0".equals(tag)) {
            return new WebviewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for webview_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout IDs missing from INTERNAL_LAYOUT_ID_LOOKUP, since every case either
    // returns or throws.
    return null;
  }

  /**
   * Variant for several root views, which reads the tag of the first view only. The switch has no
   * cases, so every call that passes the tag check returns null. For a known layout whose first
   * view is untagged, it still throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, which also keeps views[0] below from
    // being read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is consulted; the tags of the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of getDataBinder's lookup: it turns a tag string such as "layout/main_activity_0" into
   * R.layout.main_activity. It returns 0 for a null tag or for any string not in the table, so 0
   * means no mapped layout.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here first initializes its table, so the 24-entry map is built
    // on the first non-null lookup. The Integer result is checked for null before unboxing, which
    // would otherwise throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable ID into its name through InnerBrLookup: 0 gives "_all", 1 gives
   * "viewmodel" and 2 gives "boostLoadingViewModel". Any other ID returns null, since
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the one further mapper this one depends on, the library's base adapters mapper, in a
   * fresh list of capacity 1 on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested class, its variable-name table is built on first access from convertBrIdToString,
   * under Java's class-initialization rules, and only read afterwards.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewmodel");
      sKeys.put(2, "boostLoadingViewModel");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId, built on first access as a nested class. Its keys are
   * exactly the strings the cases of getDataBinder accept, and its values are the resource IDs
   * keyed in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Each key must match, character for character, the tag tested in the corresponding case
      // above; otherwise getLayoutId and getDataBinder disagree about the same view.
      sKeys.put("layout/aboutus_activity_0", com.dorrito.sdwifi.R.layout.aboutus_activity);
      sKeys.put("layout/battery_saver_activity_0", com.dorrito.sdwifi.R.layout.battery_saver_activity);
      sKeys.put("layout/battery_saver_progress_fragment_0", com.dorrito.sdwifi.R.layout.battery_saver_progress_fragment);
      sKeys.put("layout/battery_saver_scanning_fragment_0", com.dorrito.sdwifi.R.layout.battery_saver_scanning_fragment);
      sKeys.put("layout/boost_activity_0", com.dorrito.sdwifi.R.layout.boost_activity);
      sKeys.put("layout/boost_loading_fragment_0", com.dorrito.sdwifi.R.layout.boost_loading_fragment);
      sKeys.put("layout/boost_progress_fragment_0", com.dorrito.sdwifi.R.layout.boost_progress_fragment);
      sKeys.put("layout/clean_activity_0", com.dorrito.sdwifi.R.layout.clean_activity);
      sKeys.put("layout/clean_progress_fragment_0", com.dorrito.sdwifi.R.layout.clean_progress_fragment);
      sKeys.put("layout/clean_scanning_fragment_0", com.dorrito.sdwifi.R.layout.clean_scanning_fragment);
      sKeys.put("layout/cpu_cooler_activity_0", com.dorrito.sdwifi.R.layout.cpu_cooler_activity);
      sKeys.put("layout/fragment_mine_0", com.dorrito.sdwifi.R.layout.fragment_mine);
      sKeys.put("layout/fragment_news_0", com.dorrito.sdwifi.R.layout.fragment_news);
      sKeys.put("layout/general_result_fragment_0", com.dorrito.sdwifi.R.layout.general_result_fragment);
      sKeys.put("layout/general_transition_fragment_0", com.dorrito.sdwifi.R.layout.general_transition_fragment);
      sKeys.put("layout/lock_screen_activity_0", com.dorrito.sdwifi.R.layout.lock_screen_activity);
      sKeys.put("layout/main_activity_0", com.dorrito.sdwifi.R.layout.main_activity);
      sKeys.put("layout/main_content_list_function_recycler_item_0", com.dorrito.sdwifi.R.layout.main_content_list_function_recycler_item);
      sKeys.put("layout/network_monitor_activity_0", com.dorrito.sdwifi.R.layout.network_monitor_activity);
      sKeys.put("layout/network_monitor_loading_fragment_0", com.dorrito.sdwifi.R.layout.network_monitor_loading_fragment);
      sKeys.put("layout/network_monitor_loading_recycle_item_0", com.dorrito.sdwifi.R.layout.network_monitor_loading_recycle_item);
      sKeys.put("layout/splash_activity_0", com.dorrito.sdwifi.R.layout.splash_activity);
      sKeys.put("layout/usage_permission_wizard_activity_0", com.dorrito.sdwifi.R.layout.usage_permission_wizard_activity);
      sKeys.put("layout/webview_activity_0", com.dorrito.sdwifi.R.layout.webview_activity);
    }
  }
}
