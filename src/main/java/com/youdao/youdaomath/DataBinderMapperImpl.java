package com.youdao.youdaomath;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.databinding.ActivityRingMatchBindingImpl;
import com.youdao.youdaomath.databinding.ActivityRingMatchResultBindingImpl;
import com.youdao.youdaomath.databinding.ActivityStartJumperBindingImpl;
import com.youdao.youdaomath.databinding.AskVipDialogBindingImpl;
import com.youdao.youdaomath.databinding.CourseListActivityBindingImpl;
import com.youdao.youdaomath.databinding.CourseListItemBindingImpl;
import com.youdao.youdaomath.databinding.CourseListItemLeftPanelItemImpl;
import com.youdao.youdaomath.databinding.CourseListTitleBindingImpl;
import com.youdao.youdaomath.databinding.CourseNameFilterBindingImpl;
import com.youdao.youdaomath.databinding.EyeProtectionActivityBindingImpl;
import com.youdao.youdaomath.databinding.EyeProtectionSettingDialogBindingImpl;
import com.youdao.youdaomath.databinding.EyeProtectionSettingDialogItemBindingImpl;
import com.youdao.youdaomath.databinding.FilterItemBindingImpl;
import com.youdao.youdaomath.databinding.FilterViewBindingImpl;
import com.youdao.youdaomath.databinding.FragmentRingMatchEntranceBindingImpl;
import com.youdao.youdaomath.databinding.FragmentRingMatchExerciseBindingImpl;
import com.youdao.youdaomath.databinding.FragmentRingMatchRoundBindingImpl;
import com.youdao.youdaomath.databinding.LearnLimitDialogBindingImpl;
import com.youdao.youdaomath.databinding.LoginActivityBindingImpl;
import com.youdao.youdaomath.databinding.MainActivityBindingImpl;
import com.youdao.youdaomath.databinding.MainCourseNameFilterBindingImpl;
import com.youdao.youdaomath.databinding.MainListItemAdBindingImpl;
import com.youdao.youdaomath.databinding.MainListItemEndBindingImpl;
import com.youdao.youdaomath.databinding.MainListItemMiddleBindingImpl;
import com.youdao.youdaomath.databinding.MainListItemNextBindingImpl;
import com.youdao.youdaomath.databinding.MainListItemSpecialBindingImpl;
import com.youdao.youdaomath.databinding.MainListItemStartBindingImpl;
import com.youdao.youdaomath.databinding.PaySucceedDialogBindingImpl;
import com.youdao.youdaomath.databinding.QrPayDialogBindingImpl;
import com.youdao.youdaomath.databinding.ViewMainGuideBindingImpl;
import com.youdao.youdaomath.databinding.VipActivityBindingImpl;
import com.youdao.youdaomath.databinding.VipItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids and tag strings to the binding classes of this module's layouts. Every
 * layout appears in three places that must stay in step: a LAYOUT_ constant with its
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a case in the switch of getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. Adding or renaming a layout without touching all three makes its lookups
 * fail.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key. Zero
   * therefore means "not a layout of this module", and getDataBinder tests for it with "> 0".
   */
  private static final int LAYOUT_ACTIVITYCOURSELIST = 1;

  private static final int LAYOUT_ACTIVITYEYEPROTECTION = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYRINGMATCH = 5;

  private static final int LAYOUT_ACTIVITYRINGMATCHRESULT = 6;

  private static final int LAYOUT_ACTIVITYSTARTJUMPER = 7;

  private static final int LAYOUT_ACTIVITYVIP = 8;

  private static final int LAYOUT_DIALOGASKVIP = 9;

  private static final int LAYOUT_DIALOGEYEPROTECTIONSETTING = 10;

  private static final int LAYOUT_DIALOGEYEPROTECTIONSETTINGITEM = 11;

  private static final int LAYOUT_DIALOGLEARNLIMIT = 12;

  private static final int LAYOUT_DIALOGPAYSUCCEED = 13;

  private static final int LAYOUT_DIALOGQRPAY = 14;

  private static final int LAYOUT_FILTERVIEW = 15;

  private static final int LAYOUT_FRAGMENTRINGMATCHENTRANCE = 16;

  private static final int LAYOUT_FRAGMENTRINGMATCHEXERCISE = 17;

  private static final int LAYOUT_FRAGMENTRINGMATCHROUND = 18;

  private static final int LAYOUT_ITEMCOURSELISTITEM = 19;

  private static final int LAYOUT_ITEMCOURSELISTLEFTPANEL = 20;

  private static final int LAYOUT_ITEMCOURSELISTTITLE = 21;

  private static final int LAYOUT_ITEMFILTER = 22;

  private static final int LAYOUT_ITEMFILTERCOURSENAME = 23;

  private static final int LAYOUT_ITEMFILTERMAIN = 24;

  private static final int LAYOUT_ITEMMAINLISTAD = 25;

  private static final int LAYOUT_ITEMMAINLISTEND = 26;

  private static final int LAYOUT_ITEMMAINLISTMIDDLE = 27;

  private static final int LAYOUT_ITEMMAINLISTNEXT = 28;

  private static final int LAYOUT_ITEMMAINLISTSPECIAL = 29;

  private static final int LAYOUT_ITEMMAINLISTSTART = 30;

  private static final int LAYOUT_VIEWMAINGUIDE = 31;

  private static final int LAYOUT_VIPTYPEITEM = 32;

  /**
   * Initial capacity 32 matches the 32 layouts registered below. Keys are R.layout ids and values
   * are the local LAYOUT_ constants.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_list, LAYOUT_ACTIVITYCOURSELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eye_protection, LAYOUT_ACTIVITYEYEPROTECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ring_match, LAYOUT_ACTIVITYRINGMATCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ring_match_result, LAYOUT_ACTIVITYRINGMATCHRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_jumper, LAYOUT_ACTIVITYSTARTJUMPER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ask_vip, LAYOUT_DIALOGASKVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_eye_protection_setting, LAYOUT_DIALOGEYEPROTECTIONSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_eye_protection_setting_item, LAYOUT_DIALOGEYEPROTECTIONSETTINGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_learn_limit, LAYOUT_DIALOGLEARNLIMIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_succeed, LAYOUT_DIALOGPAYSUCCEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_qr_pay, LAYOUT_DIALOGQRPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_view, LAYOUT_FILTERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ring_match_entrance, LAYOUT_FRAGMENTRINGMATCHENTRANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ring_match_exercise, LAYOUT_FRAGMENTRINGMATCHEXERCISE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ring_match_round, LAYOUT_FRAGMENTRINGMATCHROUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_list_item, LAYOUT_ITEMCOURSELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_list_left_panel, LAYOUT_ITEMCOURSELISTLEFTPANEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_list_title, LAYOUT_ITEMCOURSELISTTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter, LAYOUT_ITEMFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_course_name, LAYOUT_ITEMFILTERCOURSENAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_main, LAYOUT_ITEMFILTERMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_list_ad, LAYOUT_ITEMMAINLISTAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_list_end, LAYOUT_ITEMMAINLISTEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_list_middle, LAYOUT_ITEMMAINLISTMIDDLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_list_next, LAYOUT_ITEMMAINLISTNEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_list_special, LAYOUT_ITEMMAINLISTSPECIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_list_start, LAYOUT_ITEMMAINLISTSTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_main_guide, LAYOUT_VIEWMAINGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_type_item, LAYOUT_VIPTYPEITEM);
  }

  /**
   * Returns the binding for a single root view. It returns null when layoutId is not one of this
   * module's layouts. It throws when the layout is known but the view's tag is missing or does not
   * match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId comes back as 0 here, which skips the whole switch and reaches the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tag is required before any case is checked. A known layout whose root view has no tag
      // fails here with RuntimeException, not IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOURSELIST: {
          // Each layout accepts exactly one tag string, "layout/<name>_0", compared with equals.
          // Any other tag value, even for the right layout, reaches the throw below.
          if ("layout/activity_course_list_0".equals(tag)) {
            return new CourseListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEYEPROTECTION: {
          if ("layout/activity_eye_protection_0".equals(tag)) {
            return new EyeProtectionActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_eye_protection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRINGMATCH: {
          if ("layout/activity_ring_match_0".equals(tag)) {
            return new ActivityRingMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ring_match is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRINGMATCHRESULT: {
          if ("layout/activity_ring_match_result_0".equals(tag)) {
            return new ActivityRingMatchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ring_match_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTARTJUMPER: {
          if ("layout/activity_start_jumper_0".equals(tag)) {
            return new ActivityStartJumperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start_jumper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new VipActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGASKVIP: {
          if ("layout/dialog_ask_vip_0".equals(tag)) {
            return new AskVipDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ask_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEYEPROTECTIONSETTING: {
          if ("layout/dialog_eye_protection_setting_0".equals(tag)) {
            return new EyeProtectionSettingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_eye_protection_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEYEPROTECTIONSETTINGITEM: {
          if ("layout/dialog_eye_protection_setting_item_0".equals(tag)) {
            return new EyeProtectionSettingDialogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_eye_protection_setting_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLEARNLIMIT: {
          if ("layout/dialog_learn_limit_0".equals(tag)) {
            return new LearnLimitDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_learn_limit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYSUCCEED: {
          if ("layout/dialog_pay_succeed_0".equals(tag)) {
            return new PaySucceedDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_succeed is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQRPAY: {
          if ("layout/dialog_qr_pay_0".equals(tag)) {
            return new QrPayDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_qr_pay is invalid. Received: " + tag);
        }
        // This is the only layout whose binding constructor takes a View array. The single root is
        // wrapped in a one-element array so it matches the array overload of getDataBinder.
        case  LAYOUT_FILTERVIEW: {
          if ("layout/filter_view_0".equals(tag)) {
            return new FilterViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for filter_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRINGMATCHENTRANCE: {
          if ("layout/fragment_ring_match_entrance_0".equals(tag)) {
            return new FragmentRingMatchEntranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ring_match_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRINGMATCHEXERCISE: {
          if ("layout/fragment_ring_match_exercise_0".equals(tag)) {
            return new FragmentRingMatchExerciseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ring_match_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRINGMATCHROUND: {
          if ("layout/fragment_ring_match_round_0".equals(tag)) {
            return new FragmentRingMatchRoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ring_match_round is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSELISTITEM: {
          if ("layout/item_course_list_item_0".equals(tag)) {
            return new CourseListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSELISTLEFTPANEL: {
          if ("layout/item_course_list_left_panel_0".equals(tag)) {
            return new CourseListItemLeftPanelItemImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_list_left_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSELISTTITLE: {
          if ("layout/item_course_list_title_0".equals(tag)) {
            return new CourseListTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_list_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTER: {
          if ("layout/item_filter_0".equals(tag)) {
            return new FilterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERCOURSENAME: {
          if ("layout/item_filter_course_name_0".equals(tag)) {
            return new CourseNameFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_course_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERMAIN: {
          if ("layout/item_filter_main_0".equals(tag)) {
            return new MainCourseNameFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINLISTAD: {
          if ("layout/item_main_list_ad_0".equals(tag)) {
            return new MainListItemAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_list_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINLISTEND: {
          if ("layout/item_main_list_end_0".equals(tag)) {
            return new MainListItemEndBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_list_end is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINLISTMIDDLE: {
          if ("layout/item_main_list_middle_0".equals(tag)) {
            return new MainListItemMiddleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_list_middle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINLISTNEXT: {
          if ("layout/item_main_list_next_0".equals(tag)) {
            return new MainListItemNextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_list_next is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINLISTSPECIAL: {
          if ("layout/item_main_list_special_0".equals(tag)) {
            return new MainListItemSpecialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_list_special is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINLISTSTART: {
          if ("layout/item_main_list_start_0".equals(tag)) {
            return new MainListItemStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_list_start is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMAINGUIDE: {
          if ("layout/view_main_guide_0".equals(tag)) {
            return new ViewMainGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_main_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPTYPEITEM: {
          if ("layout/vip_type_item_0".equals(tag)) {
            return new VipItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_type_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP. Every known id either
    // returns a binding or throws inside the switch.
    return null;
  }

  /**
   * Array form of getDataBinder. Only filter_view is handled here; any other known layout falls
   * out of the switch and returns null, as an unknown one does.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null rather than throwing, so views[0] below is always
    // present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The remaining views are passed to the binding
      // without inspection.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FILTERVIEW: {
          if ("layout/filter_view_0".equals(tag)) {
            return new FilterViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for filter_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Inverse of the tag checks: turns a tag string back into its R.layout id. The string must match
   * a key exactly. For example, "layout/activity_main_0" maps to R.layout.activity_main, while
   * "layout/activity_main" maps to 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 instead of reaching HashMap.get. This keeps 0 as the single "not found"
    // result.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys is the first use of that nested class. Its table is
    // therefore built on the first call to getLayoutId, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a BR id, or null for any id outside 0 to 14, since
   * SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list with new mapper instances on every call. Layouts owned by these other
   * packages are resolved by their own mappers, not by this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.youdao.keuirepos.DataBinderMapperImpl());
    result.add(new com.youdao.support.DataBinderMapperImpl());
    result.add(new com.youdao.youdaomath.common.DataBinderMapperImpl());
    result.add(new com.youdao.youdaomath.ui.DataBinderMapperImpl());
    result.add(new com.youdao.youdaomath.web.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so the BR name table is built only when convertBrIdToString is first
   * called. Ids run from 0 to 14 with no gaps, which matches the capacity of 15.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Id 0 maps to "_all", not to a property name. A caller that converts every id gets this
      // entry as well.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "chapter");
      sKeys.put(3, "chapterIndex");
      sKeys.put(4, "course");
      sKeys.put(5, "dialog");
      sKeys.put(6, "model");
      sKeys.put(7, "nextCourse");
      sKeys.put(8, "payVm");
      sKeys.put(9, "position");
      sKeys.put(10, "prevChapter");
      sKeys.put(11, "text");
      sKeys.put(12, "view");
      sKeys.put(13, "vm");
      sKeys.put(14, "wxVm");
    }
  }

  /**
   * Nested holder class for the tag-to-layout table. Its static block runs only on first access
   * from getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 32, one entry per layout. Each key must be the same string checked in the matching
     * case of getDataBinder, or getLayoutId and getDataBinder disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      sKeys.put("layout/activity_course_list_0", R.layout.activity_course_list);
      sKeys.put("layout/activity_eye_protection_0", R.layout.activity_eye_protection);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_ring_match_0", R.layout.activity_ring_match);
      sKeys.put("layout/activity_ring_match_result_0", R.layout.activity_ring_match_result);
      sKeys.put("layout/activity_start_jumper_0", R.layout.activity_start_jumper);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/dialog_ask_vip_0", R.layout.dialog_ask_vip);
      sKeys.put("layout/dialog_eye_protection_setting_0", R.layout.dialog_eye_protection_setting);
      sKeys.put("layout/dialog_eye_protection_setting_item_0", R.layout.dialog_eye_protection_setting_item);
      sKeys.put("layout/dialog_learn_limit_0", R.layout.dialog_learn_limit);
      sKeys.put("layout/dialog_pay_succeed_0", R.layout.dialog_pay_succeed);
      sKeys.put("layout/dialog_qr_pay_0", R.layout.dialog_qr_pay);
      sKeys.put("layout/filter_view_0", R.layout.filter_view);
      sKeys.put("layout/fragment_ring_match_entrance_0", R.layout.fragment_ring_match_entrance);
      sKeys.put("layout/fragment_ring_match_exercise_0", R.layout.fragment_ring_match_exercise);
      sKeys.put("layout/fragment_ring_match_round_0", R.layout.fragment_ring_match_round);
      sKeys.put("layout/item_course_list_item_0", R.layout.item_course_list_item);
      sKeys.put("layout/item_course_list_left_panel_0", R.layout.item_course_list_left_panel);
      sKeys.put("layout/item_course_list_title_0", R.layout.item_course_list_title);
      sKeys.put("layout/item_filter_0", R.layout.item_filter);
      sKeys.put("layout/item_filter_course_name_0", R.layout.item_filter_course_name);
      sKeys.put("layout/item_filter_main_0", R.layout.item_filter_main);
      sKeys.put("layout/item_main_list_ad_0", R.layout.item_main_list_ad);
      sKeys.put("layout/item_main_list_end_0", R.layout.item_main_list_end);
      sKeys.put("layout/item_main_list_middle_0", R.layout.item_main_list_middle);
      sKeys.put("layout/item_main_list_next_0", R.layout.item_main_list_next);
      sKeys.put("layout/item_main_list_special_0", R.layout.item_main_list_special);
      sKeys.put("layout/item_main_list_start_0", R.layout.item_main_list_start);
      sKeys.put("layout/view_main_guide_0", R.layout.view_main_guide);
      sKeys.put("layout/vip_type_item_0", R.layout.vip_type_item);
    }
  }
}
