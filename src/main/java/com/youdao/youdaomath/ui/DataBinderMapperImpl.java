/*
 * Maps layout resource ids to the binding classes of this module and rejects views whose binding
 * tag does not match. getDataBinder first turns the framework layout id into a local index 1 to
 * 10, checks the root view's tag, then constructs the matching Impl. getLayoutId reverses the tag
 * to a layout id, convertBrIdToString names binding ids, and collectDependencies lists the mappers
 * of other modules consulted for layouts not handled here.
 */
package com.youdao.youdaomath.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.ui.databinding.VerifyDialogBindingImpl;
import com.youdao.youdaomath.ui.databinding.VerifyItemBindingImpl;
import com.youdao.youdaomath.ui.databinding.ViewChallengeBarBindingImpl;
import com.youdao.youdaomath.ui.databinding.ViewItemSettingButtonBindingImpl;
import com.youdao.youdaomath.ui.databinding.ViewItemSettingNormalBindingImpl;
import com.youdao.youdaomath.ui.databinding.ViewItemSettingRadioBindingImpl;
import com.youdao.youdaomath.ui.databinding.ViewItemSettingSwitchBindingImpl;
import com.youdao.youdaomath.ui.databinding.ViewLoadingExerciseBindingImpl;
import com.youdao.youdaomath.databinding.ViewNetworkErrorBindingImpl;
import com.youdao.youdaomath.ui.databinding.ViewThirdStarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTVERIFY = 1;

  private static final int LAYOUT_VIEWCHALLENGEBAR = 2;

  private static final int LAYOUT_VIEWITEMSETTINGBUTTON = 3;

  private static final int LAYOUT_VIEWITEMSETTINGNORMAL = 4;

  private static final int LAYOUT_VIEWITEMSETTINGRADIO = 5;

  private static final int LAYOUT_VIEWITEMSETTINGSWITCH = 6;

  private static final int LAYOUT_VIEWITEMVERIFY = 7;

  private static final int LAYOUT_VIEWLOADINGEXERCISE = 8;

  private static final int LAYOUT_VIEWNETWORKERROR = 9;

  private static final int LAYOUT_VIEWTHIRDSTAR = 10;

  /**
   * Keys are R.layout ids and values are the local LAYOUT_ constants; capacity 10 matches the ten
   * entries below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.youdaomath.ui.R.layout.fragment_verify, LAYOUT_FRAGMENTVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.youdaomath.ui.R.layout.view_challenge_bar, LAYOUT_VIEWCHALLENGEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.youdaomath.ui.R.layout.view_item_setting_button, LAYOUT_VIEWITEMSETTINGBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.youdaomath.ui.R.layout.view_item_setting_normal, LAYOUT_VIEWITEMSETTINGNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.youdaomath.ui.R.layout.view_item_setting_radio, LAYOUT_VIEWITEMSETTINGRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.youdaomath.ui.R.layout.view_item_setting_switch, LAYOUT_VIEWITEMSETTINGSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.youdaomath.ui.R.layout.view_item_verify, LAYOUT_VIEWITEMVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.youdaomath.ui.R.layout.view_loading_exercise, LAYOUT_VIEWLOADINGEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.youdaomath.ui.R.layout.view_network_error, LAYOUT_VIEWNETWORKERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.youdaomath.ui.R.layout.view_third_star, LAYOUT_VIEWTHIRDSTAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, which is why the local constants start at 1
    // and the check below is greater than 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A layout this mapper owns must carry a binding tag; a view inflated without it fails
        // here rather than producing a wrong binding.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTVERIFY: {
          // The expected tag is "layout/<name>_0"; a tagged view with any other value throws
          // IllegalArgumentException naming the received tag.
          if ("layout/fragment_verify_0".equals(tag)) {
            // fragment_verify is bound by VerifyDialogBindingImpl, not a class named after the
            // layout.
            return new VerifyDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHALLENGEBAR: {
          if ("layout/view_challenge_bar_0".equals(tag)) {
            return new ViewChallengeBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_challenge_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMSETTINGBUTTON: {
          if ("layout/view_item_setting_button_0".equals(tag)) {
            return new ViewItemSettingButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_setting_button is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMSETTINGNORMAL: {
          if ("layout/view_item_setting_normal_0".equals(tag)) {
            return new ViewItemSettingNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_setting_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMSETTINGRADIO: {
          if ("layout/view_item_setting_radio_0".equals(tag)) {
            return new ViewItemSettingRadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_setting_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMSETTINGSWITCH: {
          if ("layout/view_item_setting_switch_0".equals(tag)) {
            return new ViewItemSettingSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_setting_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMVERIFY: {
          if ("layout/view_item_verify_0".equals(tag)) {
            return new VerifyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOADINGEXERCISE: {
          if ("layout/view_loading_exercise_0".equals(tag)) {
            return new ViewLoadingExerciseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_loading_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNETWORKERROR: {
          if ("layout/view_network_error_0".equals(tag)) {
            return new ViewNetworkErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_network_error is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTHIRDSTAR: {
          if ("layout/view_third_star_0".equals(tag)) {
            return new ViewThirdStarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_third_star is invalid. Received: " + tag);
        }
      }
    }
    // Layout ids this mapper does not own return null so other mappers can be tried.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and an untagged first view throws for a known
      // layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case exists, so every layout reaching here still returns null after the tag check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag and an unknown tag both yield 0, meaning no layout.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing is safe because null is replaced by 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 are named; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below, which cover layouts from other modules and
    // libraries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.youdao.keuirepos.DataBinderMapperImpl());
    result.add(new com.youdao.support.DataBinderMapperImpl());
    result.add(new com.youdao.youdaomath.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so the name table is built only on first use of convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "view");
    }
  }

  /**
   * Holder class, so the map is built only on the first getLayoutId call; each tag here matches
   * the check in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/fragment_verify_0", com.youdao.youdaomath.ui.R.layout.fragment_verify);
      sKeys.put("layout/view_challenge_bar_0", com.youdao.youdaomath.ui.R.layout.view_challenge_bar);
      sKeys.put("layout/view_item_setting_button_0", com.youdao.youdaomath.ui.R.layout.view_item_setting_button);
      sKeys.put("layout/view_item_setting_normal_0", com.youdao.youdaomath.ui.R.layout.view_item_setting_normal);
      sKeys.put("layout/view_item_setting_radio_0", com.youdao.youdaomath.ui.R.layout.view_item_setting_radio);
      sKeys.put("layout/view_item_setting_switch_0", com.youdao.youdaomath.ui.R.layout.view_item_setting_switch);
      sKeys.put("layout/view_item_verify_0", com.youdao.youdaomath.ui.R.layout.view_item_verify);
      sKeys.put("layout/view_loading_exercise_0", com.youdao.youdaomath.ui.R.layout.view_loading_exercise);
      sKeys.put("layout/view_network_error_0", com.youdao.youdaomath.ui.R.layout.view_network_error);
      sKeys.put("layout/view_third_star_0", com.youdao.youdaomath.ui.R.layout.view_third_star);
    }
  }
}
