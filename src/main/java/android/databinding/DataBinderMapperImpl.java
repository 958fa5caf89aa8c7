/*
 * Resolves a layout resource id and the root view's tag to the binding class for one of six
 * layouts, and maps tag strings back to layout ids. getDataBinder accepts a view only when its tag
 * equals the single "layout/<name>_0" string expected for that layout. getLayoutId is the reverse
 * lookup from tag to id. convertBrIdToString turns a binding variable id into its name through a
 * one-entry table.
 */
package android.databinding;

import android.view.View;

import com.dravidex.indianidol10.R;
import com.dravidex.indianidol10.databinding.ActivityHomeBinding;
import com.dravidex.indianidol10.databinding.ActivityMoreAppsBinding;
import com.dravidex.indianidol10.databinding.ActivitySplashBinding;
import com.dravidex.indianidol10.databinding.ActivityVideoBinding;
import com.dravidex.indianidol10.databinding.DialogAlertBinding;
import com.dravidex.indianidol10.databinding.ItemSerialsListBinding;

class DataBinderMapperImpl extends DataBinderMapper {
  
  public DataBinderMapperImpl() {
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // The tag is read once and checked by whichever case matches; a layout is bound only when its
    // root view carries exactly the "layout/<name>_0" string for that layout.
    final Object tag = view.getTag();
    switch(layoutId) {
      case  R.layout.activity_home: {
        // A missing tag throws RuntimeException rather than returning null, so a view inflated
        // without a tag stops here instead of yielding an empty binding.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBinding(bindingComponent, view);
        }
        // Example: an activity_home view tagged "layout/dialog_alert_0" reaches this line and
        // throws, with the received tag in the message.
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  R.layout.activity_more_apps: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_more_apps_0".equals(tag)) {
          return new ActivityMoreAppsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_apps is invalid. Received: " + tag);
      }
      case  R.layout.activity_splash: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  R.layout.activity_video: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_video_0".equals(tag)) {
          return new ActivityVideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
      }
      case  R.layout.dialog_alert: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_alert_0".equals(tag)) {
          return new DialogAlertBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
      }
      case  R.layout.item_serials_list: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_serials_list_0".equals(tag)) {
          return new ItemSerialsListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_serials_list is invalid. Received: " + tag);
      }
      // Layout ids outside the six known ones return null, and their tag is never checked.
      default:
        return null;
    }
  }
  
  /**
   * The multi-view overload returns null for every layout id, so none of these layouts is bound
   * from an array of root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    return null;
  }
  
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, so 0 means "no layout" to callers.
    if (tag == null) {
      return 0;
    }
    // Matching is exact and case-sensitive: "layout/activity_home_0" gives R.layout.activity_home,
    // while "layout/activity_home_1" falls to the default and returns 0.
    switch(tag) {
      case "layout/activity_more_apps_0":
        return R.layout.activity_more_apps;
      case "layout/item_serials_list_0":
        return R.layout.item_serials_list;
      case "layout/dialog_alert_0":
        return R.layout.dialog_alert;
      case "layout/activity_video_0":
        return R.layout.activity_video;
      case "layout/activity_home_0":
        return R.layout.activity_home;
      case "layout/activity_splash_0":
        return R.layout.activity_splash;
      default:
        break;
    }
    return 0;
  }
  
  @Override
  public String convertBrIdToString(int id) {
    // sKeys holds one entry, so only id 0 yields a name ("_all"); a negative id or any id of 1 or
    // more returns null instead of throwing ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  
  /**
   * Table indexed by binding variable id; index 0 lines up with BR._all.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
        "_all"};
  }
}
