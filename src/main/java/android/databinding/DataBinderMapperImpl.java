/*
 * Maps layout resource ids and view tags to binding objects, and maps binding-property ids to
 * their names. getDataBinder takes a layout id and an inflated root view, checks that the view's
 * tag is the exact string expected for that layout, and builds the matching binding class over
 * that view. getLayoutId runs the other way, from a tag string to its layout id, so a tag it
 * resolves can be fed back into getDataBinder for the same view. convertBrIdToString turns a small
 * integer property id into its name by indexing a fixed string table in a nested holder class. No
 * instance state is kept, so calls can come in any order.
 */
package android.databinding;

import android.view.View;

/**
 * Stateless mapper: every method works only from its arguments plus the R.layout constants and the
 * static name table in InnerBrLookup.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Takes no arguments and sets no fields, since the mapper holds no state of its own.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Handles a layout inflated as a single root view. The layoutId selects a case, the view's tag
   * is checked against that layout's one accepted tag, and a new binding wrapping the view is
   * returned. Each matched case returns or throws, so control never falls through to a later case
   * or switch once an id matches. An id matched by none of the three switches returns null instead
   * of throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // The known layouts are split across three consecutive switches on the same layoutId. An id is
    // tested against the next switch only when the one before it had no matching case, so the
    // order of the switches has no effect on the result.
    switch (layoutId) {
      case  com.youdao.youdaomath.R.layout.activity_study_report: {
        // getTag() returns whatever object was set on the root view. It is compared as an Object,
        // so a tag that is not a String can never be equal to the expected text.
        final Object tag = view.getTag();
        // A missing tag throws a plain RuntimeException rather than IllegalArgumentException. A
        // caller that catches only IllegalArgumentException will therefore still see this failure
        // propagate.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The tag must match exactly, including the "layout/" prefix and the "_0" suffix. For
        // example, "layout/activity_study_report_0" builds the binding, while
        // "layout/activity_study_report_1" or "activity_study_report_0" both fall through to the
        // throw below.
        if(tag.equals("layout/activity_study_report_0")) {
          return new com.youdao.youdaomath.databinding.ActivityStudyReportBinding(bindingComponent, view);
        }
        // The message includes the tag that was received, so a mismatch such as
        // "layout/activity_study_report_1" appears verbatim in the exception text.
        throw new IllegalArgumentException("The tag for activity_study_report is invalid. Received: " + tag);
      }
      // The same tag check and error shape repeat for every layout case; only the layout id, the
      // expected tag string and the binding class change.
      case  com.youdao.youdaomath.R.layout.view_dialog_loading: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/view_dialog_loading_0")) {
          return new com.youdao.youdaomath.databinding.ViewDialogLoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_loading is invalid. Received: " + tag);
      }
      // Same pattern: a missing tag throws RuntimeException, an exact match constructs the binding
      // over the view, and any other tag throws IllegalArgumentException naming the layout.
      case  com.youdao.youdaomath.R.layout.view_network_error: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/view_network_error_0")) {
          return new com.youdao.youdaomath.databinding.ViewNetworkErrorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_network_error is invalid. Received: " + tag);
      }
    }
    // The second switch holds the largest group of cases. It runs only when layoutId matched none
    // of the three cases above.
    switch (layoutId) {
      // Reached only when layoutId is neither activity_study_report, view_dialog_loading nor
      // view_network_error.
      case  com.youdao.youdaomath.R.layout.activity_daily_training: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_daily_training_0")) {
          return new com.youdao.youdaomath.databinding.ActivityDailyTrainingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_daily_training is invalid. Received: " + tag);
      }
      case  com.youdao.youdaomath.R.layout.activity_exercise: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_exercise_0")) {
          return new com.youdao.youdaomath.databinding.ActivityExerciseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_exercise is invalid. Received: " + tag);
      }
      case  com.youdao.youdaomath.R.layout.activity_eye_shield: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_eye_shield_0")) {
          return new com.youdao.youdaomath.databinding.ActivityEyeShieldBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_eye_shield is invalid. Received: " + tag);
      }
      case  com.youdao.youdaomath.R.layout.activity_feed_back: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_feed_back_0")) {
          return new com.youdao.youdaomath.databinding.ActivityFeedBackBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
      }
      case  com.youdao.youdaomath.R.layout.activity_knowledge: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_knowledge_0")) {
          return new com.youdao.youdaomath.databinding.ActivityKnowledgeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_knowledge is invalid. Received: " + tag);
      }
      // To add a layout, a case here also needs a matching tag entry in getLayoutId. Otherwise a
      // tag lookup returns 0 even though getDataBinder can build the binding.
      case  com.youdao.youdaomath.R.layout.activity_main: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_main_0")) {
          return new com.youdao.youdaomath.databinding.ActivityMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  com.youdao.youdaomath.R.layout.activity_medal: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_medal_0")) {
          return new com.youdao.youdaomath.databinding.ActivityMedalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_medal is invalid. Received: " + tag);
      }
      case  com.youdao.youdaomath.R.layout.activity_medal_share: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_medal_share_0")) {
          return new com.youdao.youdaomath.databinding.ActivityMedalShareBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_medal_share is invalid. Received: " + tag);
      }
      case  com.youdao.youdaomath.R.layout.activity_personal_center: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_personal_center_0")) {
          return new com.youdao.youdaomath.databinding.ActivityPersonalCenterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_center is invalid. Received: " + tag);
      }
      case  com.youdao.youdaomath.R.layout.activity_setting: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_setting_0")) {
          return new com.youdao.youdaomath.databinding.ActivitySettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  com.youdao.youdaomath.R.layout.activity_shop: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_shop_0")) {
          return new com.youdao.youdaomath.databinding.ActivityShopBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop is invalid. Received: " + tag);
      }
      // The expected tag follows the layout resource name, so fragment_account expects
      // "layout/fragment_account_0" on its root view.
      case  com.youdao.youdaomath.R.layout.fragment_account: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/fragment_account_0")) {
          return new com.youdao.youdaomath.databinding.FragmentAccountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
      }
      case  com.youdao.youdaomath.R.layout.fragment_birth_day: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/fragment_birth_day_0")) {
          return new com.youdao.youdaomath.databinding.FragmentBirthDayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_birth_day is invalid. Received: " + tag);
      }
      case  com.youdao.youdaomath.R.layout.fragment_confirm_dialog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/fragment_confirm_dialog_0")) {
          return new com.youdao.youdaomath.databinding.FragmentConfirmDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_confirm_dialog is invalid. Received: " + tag);
      }
      case  com.youdao.youdaomath.R.layout.fragment_daily_training_all_complete: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/fragment_daily_training_all_complete_0")) {
          return new com.youdao.youdaomath.databinding.FragmentDailyTrainingAllCompleteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_training_all_complete is invalid. Received: " + tag);
      }
      case  com.youdao.youdaomath.R.layout.fragment_exercise_all_complete: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/fragment_exercise_all_complete_0")) {
          return new com.youdao.youdaomath.databinding.FragmentExerciseAllCompleteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exercise_all_complete is invalid. Received: " + tag);
      }
      case  com.youdao.youdaomath.R.layout.fragment_eye_shield: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/fragment_eye_shield_0")) {
          return new com.youdao.youdaomath.databinding.FragmentEyeShieldBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_eye_shield is invalid. Received: " + tag);
      }
      case  com.youdao.youdaomath.R.layout.fragment_gender: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/fragment_gender_0")) {
          return new com.youdao.youdaomath.databinding.FragmentGenderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gender is invalid. Received: " + tag);
      }
      // The tag text must match the layout's resource name exactly, including its spelling;
      // "layout/fragment_knowledge_item_0" would be rejected here.
      case  com.youdao.youdaomath.R.layout.fragment_knowledgeitem: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/fragment_knowledgeitem_0")) {
          return new com.youdao.youdaomath.databinding.FragmentKnowledgeitemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_knowledgeitem is invalid. Received: " + tag);
      }
      case  com.youdao.youdaomath.R.layout.fragment_login: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/fragment_login_0")) {
          return new com.youdao.youdaomath.databinding.FragmentLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      // The tag string and the R.layout name must stay in step. Renaming the layout resource
      // without updating both the case label and the tag string breaks this case.
      case  com.youdao.youdaomath.R.layout.fragment_login_netease_email: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/fragment_login_netease_email_0")) {
          return new com.youdao.youdaomath.databinding.FragmentLoginNeteaseEmailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_netease_email is invalid. Received: " + tag);
      }
      case  com.youdao.youdaomath.R.layout.fragment_login_verify_code: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/fragment_login_verify_code_0")) {
          return new com.youdao.youdaomath.databinding.FragmentLoginVerifyCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_verify_code is invalid. Received: " + tag);
      }
      case  com.youdao.youdaomath.R.layout.fragment_medal: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/fragment_medal_0")) {
          return new com.youdao.youdaomath.databinding.FragmentMedalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medal is invalid. Received: " + tag);
      }
      case  com.youdao.youdaomath.R.layout.fragment_medal_share: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/fragment_medal_share_0")) {
          return new com.youdao.youdaomath.databinding.FragmentMedalShareBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medal_share is invalid. Received: " + tag);
      }
      case  com.youdao.youdaomath.R.layout.fragment_nick_name: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/fragment_nick_name_0")) {
          return new com.youdao.youdaomath.databinding.FragmentNickNameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nick_name is invalid. Received: " + tag);
      }
      case  com.youdao.youdaomath.R.layout.fragment_select_head_portrait: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/fragment_select_head_portrait_0")) {
          return new com.youdao.youdaomath.databinding.FragmentSelectHeadPortraitBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_head_portrait is invalid. Received: " + tag);
      }
      case  com.youdao.youdaomath.R.layout.fragment_share: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/fragment_share_0")) {
          return new com.youdao.youdaomath.databinding.FragmentShareBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share is invalid. Received: " + tag);
      }
      // Last case of the second switch; an unmatched id continues to the third switch.
      case  com.youdao.youdaomath.R.layout.fragment_verify: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/fragment_verify_0")) {
          return new com.youdao.youdaomath.databinding.FragmentVerifyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify is invalid. Received: " + tag);
      }
    }
    // The third switch covers three item layouts. If layoutId also misses here, the method returns
    // null after this block.
    switch (layoutId) {
      // Same check as the other cases: tag required, exact string match, otherwise
      // IllegalArgumentException.
      case  com.youdao.youdaomath.R.layout.view_item_head_portrait: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/view_item_head_portrait_0")) {
          return new com.youdao.youdaomath.databinding.ViewItemHeadPortraitBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_head_portrait is invalid. Received: " + tag);
      }
      case  com.youdao.youdaomath.R.layout.view_item_medal: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/view_item_medal_0")) {
          return new com.youdao.youdaomath.databinding.ViewItemMedalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_medal is invalid. Received: " + tag);
      }
      // The expected tag is "layout/view_item_selector_head_portrait_0", which is distinct from
      // the view_item_head_portrait tag above. A view tagged for one layout and passed with the
      // other layout's id is therefore rejected.
      case  com.youdao.youdaomath.R.layout.view_item_selector_head_portrait: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/view_item_selector_head_portrait_0")) {
          return new com.youdao.youdaomath.databinding.ViewItemSelectorHeadPortraitBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_selector_head_portrait is invalid. Received: " + tag);
      }
    }
    // Reached only for a layoutId that none of the three switches lists. The view's tag is never
    // read in that case, so an untagged view passed with an unknown id returns null rather than
    // throwing.
    return null;
  }

  /**
   * Variant for layouts whose content is a set of root views rather than one view. It reads
   * neither argument and returns null for every layoutId.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns null no matter what views or id are passed.
    return null;
  }

  /**
   * Resolves a root view's tag string back to its layout resource id. Each of the 34 tags here is
   * the one getDataBinder accepts for the layout it returns, so the two methods round-trip. Null
   * and any unlisted string both yield 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Guards the string switch below, because switching on a null String throws
    // NullPointerException in Java; null is reported as 0 instead.
    if (tag == null) {
      return 0;
    }
    // A String switch matches by exact equals, so case order has no effect and differs freely from
    // the order in getDataBinder. Each string may appear only once as a label, or the switch will
    // not compile.
    switch(tag) {
      // Each case strips nothing: the whole string, including the "layout/" prefix and the "_0"
      // suffix, must match. For example, "layout/activity_eye_shield_0" gives
      // R.layout.activity_eye_shield, but "activity_eye_shield" returns 0.
      case "layout/activity_eye_shield_0": {
        return com.youdao.youdaomath.R.layout.activity_eye_shield;
      }
      case "layout/fragment_birth_day_0": {
        return com.youdao.youdaomath.R.layout.fragment_birth_day;
      }
      case "layout/view_network_error_0": {
        return com.youdao.youdaomath.R.layout.view_network_error;
      }
      case "layout/view_dialog_loading_0": {
        return com.youdao.youdaomath.R.layout.view_dialog_loading;
      }
      case "layout/fragment_eye_shield_0": {
        return com.youdao.youdaomath.R.layout.fragment_eye_shield;
      }
      case "layout/activity_setting_0": {
        return com.youdao.youdaomath.R.layout.activity_setting;
      }
      case "layout/fragment_exercise_all_complete_0": {
        return com.youdao.youdaomath.R.layout.fragment_exercise_all_complete;
      }
      case "layout/fragment_login_0": {
        return com.youdao.youdaomath.R.layout.fragment_login;
      }
      case "layout/fragment_select_head_portrait_0": {
        return com.youdao.youdaomath.R.layout.fragment_select_head_portrait;
      }
      case "layout/activity_knowledge_0": {
        return com.youdao.youdaomath.R.layout.activity_knowledge;
      }
      case "layout/fragment_gender_0": {
        return com.youdao.youdaomath.R.layout.fragment_gender;
      }
      case "layout/activity_personal_center_0": {
        return com.youdao.youdaomath.R.layout.activity_personal_center;
      }
      case "layout/fragment_medal_0": {
        return com.youdao.youdaomath.R.layout.fragment_medal;
      }
      case "layout/fragment_verify_0": {
        return com.youdao.youdaomath.R.layout.fragment_verify;
      }
      case "layout/fragment_confirm_dialog_0": {
        return com.youdao.youdaomath.R.layout.fragment_confirm_dialog;
      }
      case "layout/view_item_head_portrait_0": {
        return com.youdao.youdaomath.R.layout.view_item_head_portrait;
      }
      case "layout/activity_exercise_0": {
        return com.youdao.youdaomath.R.layout.activity_exercise;
      }
      case "layout/activity_study_report_0": {
        return com.youdao.youdaomath.R.layout.activity_study_report;
      }
      case "layout/activity_daily_training_0": {
        return com.youdao.youdaomath.R.layout.activity_daily_training;
      }
      case "layout/activity_medal_share_0": {
        return com.youdao.youdaomath.R.layout.activity_medal_share;
      }
      case "layout/activity_medal_0": {
        return com.youdao.youdaomath.R.layout.activity_medal;
      }
      // A tag added to a layout's root view must also be added here, or views carrying it resolve
      // to 0.
      case "layout/activity_main_0": {
        return com.youdao.youdaomath.R.layout.activity_main;
      }
      case "layout/activity_feed_back_0": {
        return com.youdao.youdaomath.R.layout.activity_feed_back;
      }
      case "layout/activity_shop_0": {
        return com.youdao.youdaomath.R.layout.activity_shop;
      }
      case "layout/fragment_share_0": {
        return com.youdao.youdaomath.R.layout.fragment_share;
      }
      case "layout/view_item_medal_0": {
        return com.youdao.youdaomath.R.layout.view_item_medal;
      }
      case "layout/fragment_account_0": {
        return com.youdao.youdaomath.R.layout.fragment_account;
      }
      case "layout/fragment_login_verify_code_0": {
        return com.youdao.youdaomath.R.layout.fragment_login_verify_code;
      }
      case "layout/view_item_selector_head_portrait_0": {
        return com.youdao.youdaomath.R.layout.view_item_selector_head_portrait;
      }
      case "layout/fragment_medal_share_0": {
        return com.youdao.youdaomath.R.layout.fragment_medal_share;
      }
      case "layout/fragment_login_netease_email_0": {
        return com.youdao.youdaomath.R.layout.fragment_login_netease_email;
      }
      case "layout/fragment_knowledgeitem_0": {
        return com.youdao.youdaomath.R.layout.fragment_knowledgeitem;
      }
      case "layout/fragment_nick_name_0": {
        return com.youdao.youdaomath.R.layout.fragment_nick_name;
      }
      // The final listed tag; any string not equal to one of these labels falls out of the switch.
      case "layout/fragment_daily_training_all_complete_0": {
        return com.youdao.youdaomath.R.layout.fragment_daily_training_all_complete;
      }
    }
    // 0 is the result for any unknown tag, the same value returned for null, so callers cannot
    // tell the two cases apart from the result alone.
    return 0;
  }

  /**
   * Turns a property id into its name by using the id as an index into InnerBrLookup.sKeys. For
   * example, 1 gives "exerciseName" and 3 gives "onClickListener".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Bounds check against the table length of 4, so only ids 0 to 3 are looked up. For example,
    // -1 or 4 skip the lookup and avoid an ArrayIndexOutOfBoundsException.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      String tmpVal = InnerBrLookup.sKeys[localId];
      return tmpVal;
    }
    // Out-of-range ids return null rather than throwing, so callers must handle a null name.
    return null;
  }

  /**
   * Holds the name table in a nested static class. The array is created when this holder class is
   * first initialized, which happens on the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * The position of each entry is its id: 0 is "_all", 1 is "exerciseName", 2 is "itemName" and
     * 3 is "onClickListener". Reordering the entries changes which name every id resolves to. The
     * field is static and non-final, so the whole program shares one array.
     */
    static String[] sKeys = new String[]{
      "_all",
      "exerciseName",
      "itemName",
      "onClickListener"};
  }
}
