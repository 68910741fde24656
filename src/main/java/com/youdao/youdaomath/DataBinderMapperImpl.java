/*
 * Maps layout ids and root-view tag strings to the binding classes for those layouts, as an
 * androidx DataBinderMapper. A static block fills INTERNAL_LAYOUT_ID_LOOKUP with one small
 * positive LAYOUT_ constant per R.layout value. Both getDataBinder overloads translate their
 * layoutId through that table, switch on the constant, and check the view's tag against a fixed
 * string before they construct a binding. getLayoutId works in the other direction, from a tag
 * string to its R.layout value, through InnerLayoutIdLookup, and convertBrIdToString reads names
 * from InnerBrLookup. The constants, tables, tag strings and cases are kept in step only by hand.
 */
package com.youdao.youdaomath;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.databinding.ActivityAccountMessageBindingImpl;
import com.youdao.youdaomath.databinding.ActivityChallengeMonsterExerciseBindingImpl;
import com.youdao.youdaomath.databinding.ActivityChallengeMonsterSuccessBindingImpl;
import com.youdao.youdaomath.databinding.ActivityDailyTrainingBinding;
import com.youdao.youdaomath.databinding.ActivityKnowledgeBindingImpl;
import com.youdao.youdaomath.databinding.ActivityMainBindingImpl;
import com.youdao.youdaomath.databinding.ActivityPayCourseKnowledgeWoodsBindingImpl;
import com.youdao.youdaomath.databinding.ActivityPayCourseStudyReportBindingImpl;
import com.youdao.youdaomath.databinding.ActivityPayExerciseBindingImpl;
import com.youdao.youdaomath.databinding.ActivityPeppapigExerciseBindingImpl;
import com.youdao.youdaomath.databinding.ActivityPersonalCenterBindingImpl;
import com.youdao.youdaomath.databinding.ActivityStudyReportBindingImpl;
import com.youdao.youdaomath.databinding.ActivityTeachingKitBindingImpl;
import com.youdao.youdaomath.databinding.ActivityVipMainBindingImpl;
import com.youdao.youdaomath.databinding.FragmentAccountBindingBindingImpl;
import com.youdao.youdaomath.databinding.FragmentAccountSelectingBindingImpl;
import com.youdao.youdaomath.databinding.FragmentKnowledgeitemBinding;
import com.youdao.youdaomath.databinding.FragmentLoginBindingImpl;
import com.youdao.youdaomath.databinding.FragmentLoginMustBindingBindingImpl;
import com.youdao.youdaomath.databinding.FragmentLoginNeteaseEmailBindingImpl;
import com.youdao.youdaomath.databinding.FragmentLoginPhoneNumberBindingImpl;
import com.youdao.youdaomath.databinding.ActivityChallengeMonsterBindingImpl;
import com.youdao.youdaomath.databinding.ActivityChallengeMonsterConsolidateBindingImpl;
import com.youdao.youdaomath.databinding.ActivityChallengeMonsterFailedBindingImpl;
import com.youdao.youdaomath.databinding.ActivityChooseTeachingKitBindingImpl;
import com.youdao.youdaomath.databinding.ActivityEditAddressBindingImpl;
import com.youdao.youdaomath.databinding.ActivityExerciseVideoHelpBindingImpl;
import com.youdao.youdaomath.databinding.ActivityEyeShieldBindingImpl;
import com.youdao.youdaomath.databinding.ActivityFeedBackBindingImpl;
import com.youdao.youdaomath.databinding.ActivityInviteFriendBindingImpl;
import com.youdao.youdaomath.databinding.ActivityJigsawBindingImpl;
import com.youdao.youdaomath.databinding.ActivityKnowledgeOptimizeBindingImpl;
import com.youdao.youdaomath.databinding.ActivityMedalBindingImpl;
import com.youdao.youdaomath.databinding.ActivityMedalShareBindingImpl;
import com.youdao.youdaomath.databinding.ActivityPayCourseIntroductionBindingImpl;
import com.youdao.youdaomath.databinding.ActivityPayCourseOrderBindingImpl;
import com.youdao.youdaomath.databinding.ActivityPayCourseParentTestBindingImpl;
import com.youdao.youdaomath.databinding.ActivityPayCourseToBeContinuedBindingImpl;
import com.youdao.youdaomath.databinding.ActivityPayCourseVideoBindingImpl;
import com.youdao.youdaomath.databinding.ActivityPayExerciseCompleteBindingImpl;
import com.youdao.youdaomath.databinding.ActivityPayKnowledgeItemBindingImpl;
import com.youdao.youdaomath.databinding.ActivityPayTeachingKitBindingImpl;
import com.youdao.youdaomath.databinding.ActivityPayTeachingKitSuccessfullyBindingImpl;
import com.youdao.youdaomath.databinding.ActivityPrizeLogisticsInfoBindingImpl;
import com.youdao.youdaomath.databinding.ActivityReceivePrizeBindingImpl;
import com.youdao.youdaomath.databinding.ActivityRingMatchBindingImpl;
import com.youdao.youdaomath.databinding.ActivityRingMatchResultBindingImpl;
import com.youdao.youdaomath.databinding.ActivityServicePlatformBindingImpl;
import com.youdao.youdaomath.databinding.ActivityShopBindingImpl;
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
import com.youdao.youdaomath.databinding.FragmentAccountBindingImpl;
import com.youdao.youdaomath.databinding.FragmentAllKnowledgeCompletePayCourseMainBindingImpl;
import com.youdao.youdaomath.databinding.FragmentBirthDayBindingImpl;
import com.youdao.youdaomath.databinding.FragmentCoinLimitBindingImpl;
import com.youdao.youdaomath.databinding.FragmentConfirmDialogBindingImpl;
import com.youdao.youdaomath.databinding.FragmentCopyServicePlatformOrCodeBindingImpl;
import com.youdao.youdaomath.databinding.FragmentCourseTestBindingImpl;
import com.youdao.youdaomath.databinding.FragmentDailyTrainingAllCompleteBinding;
import com.youdao.youdaomath.databinding.FragmentExerciseAllCompleteBindingImpl;
import com.youdao.youdaomath.databinding.FragmentEyeShieldBindingImpl;
import com.youdao.youdaomath.databinding.FragmentGenderBindingImpl;
import com.youdao.youdaomath.databinding.FragmentJoinExperienceCourseBindingImpl;
import com.youdao.youdaomath.databinding.FragmentLoginVerifyCodeBindingImpl;
import com.youdao.youdaomath.databinding.FragmentMedalBindingImpl;
import com.youdao.youdaomath.databinding.FragmentMedalShareBindingImpl;
import com.youdao.youdaomath.databinding.FragmentNickNameBindingImpl;
import com.youdao.youdaomath.databinding.FragmentPayExerciseAcquireCoinBindingImpl;
import com.youdao.youdaomath.databinding.FragmentPeppapigExerciseCompleteBindingImpl;
import com.youdao.youdaomath.databinding.FragmentPhoneAreaBindingImpl;
import com.youdao.youdaomath.databinding.FragmentRingMatchEntranceBindingImpl;
import com.youdao.youdaomath.databinding.FragmentRingMatchExerciseBindingImpl;
import com.youdao.youdaomath.databinding.FragmentRingMatchRoundBindingImpl;
import com.youdao.youdaomath.databinding.FragmentSelectHeadPortraitBindingImpl;
import com.youdao.youdaomath.databinding.FragmentShareBindingImpl;
import com.youdao.youdaomath.databinding.FragmentSingleButtonConfirmDialogBindingImpl;
import com.youdao.youdaomath.databinding.FragmentSingleButtonRedeemCodeDialogBindingImpl;
import com.youdao.youdaomath.databinding.FragmentStudyReportMovedBindingImpl;
import com.youdao.youdaomath.databinding.FragmentTipFoxProgressReduceBindingImpl;
import com.youdao.youdaomath.databinding.FragmentTipJoinExperienceCourseBindingImpl;
import com.youdao.youdaomath.databinding.FragmentUpdateVersionBindingImpl;
import com.youdao.youdaomath.databinding.FragmentVerifyBindingImpl;
import com.youdao.youdaomath.databinding.FragmentVipIntroductionBindingImpl;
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
import com.youdao.youdaomath.databinding.OldActivityExerciseBindingImpl;
import com.youdao.youdaomath.databinding.OldActivitySettingBindingImpl;
import com.youdao.youdaomath.databinding.PaySucceedDialogBindingImpl;
import com.youdao.youdaomath.databinding.QrPayDialogBindingImpl;
import com.youdao.youdaomath.databinding.ViewChrysanthemumLoadingBindingImpl;
import com.youdao.youdaomath.databinding.ViewDialogLoadingBindingImpl;
import com.youdao.youdaomath.databinding.ViewItemHeadPortraitBindingImpl;
import com.youdao.youdaomath.databinding.ViewItemMedalBindingImpl;
import com.youdao.youdaomath.databinding.ViewItemSelectorHeadPortraitBindingImpl;
import com.youdao.youdaomath.databinding.ViewMainGuideBindingImpl;
import com.youdao.youdaomath.databinding.VipActivityBindingImpl;
import com.youdao.youdaomath.databinding.VipItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static. The tables are filled while the class is initialised, and no method here
 * writes to them afterwards. Every instance therefore reads the same data, and constructing one
 * costs nothing beyond the object itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each LAYOUT_ constant is a compile-time int, so it can serve as a case label in both
   * getDataBinder switches. If two constants had the same value, the switches would fail to
   * compile with a duplicate label, so such a clash cannot slip through silently.
   */
  private static final int LAYOUT_ACTIVITYCOURSELIST = 1;

  /**
   * A value only has to be distinct and greater than zero. The values belong to this class alone
   * and bear no relation to the R.layout values they are paired with in the static block.
   */
  private static final int LAYOUT_ACTIVITYEYEPROTECTION = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  /**
   * Worked path: getDataBinder(component, view, R.layout.activity_main) reads 4 from
   * INTERNAL_LAYOUT_ID_LOOKUP and jumps to the case labelled with this constant.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYRINGMATCH = 5;

  private static final int LAYOUT_ACTIVITYRINGMATCHRESULT = 6;

  private static final int LAYOUT_ACTIVITYSTARTJUMPER = 7;

  private static final int LAYOUT_ACTIVITYVIP = 8;

  /**
   * Constants 9 to 14 cover the dialog_ layouts. Their binding classes move the word Dialog after
   * the subject: dialog_qr_pay uses QrPayDialogBindingImpl, and dialog_eye_protection_setting_item
   * uses EyeProtectionSettingDialogItemBindingImpl.
   */
  private static final int LAYOUT_DIALOGASKVIP = 9;

  private static final int LAYOUT_DIALOGEYEPROTECTIONSETTING = 10;

  private static final int LAYOUT_DIALOGEYEPROTECTIONSETTINGITEM = 11;

  private static final int LAYOUT_DIALOGLEARNLIMIT = 12;

  private static final int LAYOUT_DIALOGPAYSUCCEED = 13;

  private static final int LAYOUT_DIALOGQRPAY = 14;

  /**
   * LAYOUT_FILTERVIEW is the one constant used as a label in both switch statements, so changing
   * its value affects both getDataBinder paths at once.
   */
  private static final int LAYOUT_FILTERVIEW = 15;

  private static final int LAYOUT_FRAGMENTRINGMATCHENTRANCE = 16;

  private static final int LAYOUT_FRAGMENTRINGMATCHEXERCISE = 17;

  private static final int LAYOUT_FRAGMENTRINGMATCHROUND = 18;

  /**
   * Constants 19 to 30 cover the item_ layouts. Their binding class names drop the item_ prefix
   * and reorder words, so the case in getDataBinder, not the name, shows which class each layout
   * gets.
   */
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

  /**
   * 32 ends the first unbroken run of values. The next constant declared is 34.
   */
  private static final int LAYOUT_VIPTYPEITEM = 32;


  /**
   * From here the sequence has gaps; 33, 36 and 38, for example, have no constant. Nothing loops
   * over the range or sizes an array by it, so the gaps cost nothing, and a new layout may take a
   * free value such as 33 as long as it stays distinct.
   */
  private static final int LAYOUT_ACTIVITYCHALLENGEMONSTER = 34;

  private static final int LAYOUT_ACTIVITYCHALLENGEMONSTERCONSOLIDATE = 35;


  /**
   * Declaration order follows value order throughout, so the highest value in use is always the
   * last constant in the list.
   */
  private static final int LAYOUT_ACTIVITYCHALLENGEMONSTERFAILED = 37;


  private static final int LAYOUT_ACTIVITYCHOOSETEACHINGKIT = 39;


  private static final int LAYOUT_ACTIVITYEDITADDRESS = 41;

  private static final int LAYOUT_ACTIVITYEXERCISEVIDEOHELP = 42;

  private static final int LAYOUT_ACTIVITYEYESHIELD = 43;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 44;

  private static final int LAYOUT_ACTIVITYINVITEFRIEND = 45;

  private static final int LAYOUT_ACTIVITYJIGSAW = 46;


  private static final int LAYOUT_ACTIVITYKNOWLEDGEOPTIMIZE = 48;

  private static final int LAYOUT_ACTIVITYMEDAL = 49;

  private static final int LAYOUT_ACTIVITYMEDALSHARE = 50;

  private static final int LAYOUT_ACTIVITYPAYCOURSEINTRODUCTION = 51;


  private static final int LAYOUT_ACTIVITYPAYCOURSEORDER = 53;

  private static final int LAYOUT_ACTIVITYPAYCOURSEPARENTTEST = 54;


  private static final int LAYOUT_ACTIVITYPAYCOURSETOBECONTINUED = 56;

  private static final int LAYOUT_ACTIVITYPAYCOURSEVIDEO = 57;


  private static final int LAYOUT_ACTIVITYPAYEXERCISECOMPLETE = 59;

  private static final int LAYOUT_ACTIVITYPAYKNOWLEDGEITEM = 60;

  private static final int LAYOUT_ACTIVITYPAYTEACHINGKIT = 61;

  private static final int LAYOUT_ACTIVITYPAYTEACHINGKITSUCCESSFULLY = 62;



  /**
   * 63 and 64 are skipped before this constant. Only the values matter, not where the constants
   * are declared.
   */
  private static final int LAYOUT_ACTIVITYPRIZELOGISTICSINFO = 65;

  private static final int LAYOUT_ACTIVITYRECEIVEPRIZE = 66;

  private static final int LAYOUT_ACTIVITYSERVICEPLATFORM = 67;

  private static final int LAYOUT_ACTIVITYSHOP = 68;




  /**
   * fragment_account takes 72, while the similarly named fragment_account_binding takes 126 near
   * the end. They are separate layouts with separate tag strings.
   */
  private static final int LAYOUT_FRAGMENTACCOUNT = 72;



  private static final int LAYOUT_FRAGMENTALLKNOWLEDGECOMPLETEPAYCOURSEMAIN = 75;

  private static final int LAYOUT_FRAGMENTBIRTHDAY = 76;

  private static final int LAYOUT_FRAGMENTCOINLIMIT = 77;

  private static final int LAYOUT_FRAGMENTCONFIRMDIALOG = 78;

  private static final int LAYOUT_FRAGMENTCOPYSERVICEPLATFORMORCODE = 79;

  private static final int LAYOUT_FRAGMENTCOURSETEST = 80;

  private static final int LAYOUT_FRAGMENTDAILYTRAININGALLCOMPLETE = 81;

  private static final int LAYOUT_FRAGMENTEXERCISEALLCOMPLETE = 82;

  private static final int LAYOUT_FRAGMENTEYESHIELD = 83;

  private static final int LAYOUT_FRAGMENTGENDER = 84;

  private static final int LAYOUT_FRAGMENTJOINEXPERIENCECOURSE = 85;






  /**
   * 91 follows 85 after a run of unused values. It starts a block of fragment constants, up to
   * 106, that is in alphabetical order of layout name.
   */
  private static final int LAYOUT_FRAGMENTLOGINVERIFYCODE = 91;

  private static final int LAYOUT_FRAGMENTMEDAL = 92;

  private static final int LAYOUT_FRAGMENTMEDALSHARE = 93;

  private static final int LAYOUT_FRAGMENTNICKNAME = 94;

  private static final int LAYOUT_FRAGMENTPAYEXERCISEACQUIRECOIN = 95;

  private static final int LAYOUT_FRAGMENTPEPPAPIGEXERCISECOMPLETE = 96;

  private static final int LAYOUT_FRAGMENTPHONEAREA = 97;

  private static final int LAYOUT_FRAGMENTSELECTHEADPORTRAIT = 98;

  private static final int LAYOUT_FRAGMENTSHARE = 99;

  private static final int LAYOUT_FRAGMENTSINGLEBUTTONCONFIRMDIALOG = 100;

  private static final int LAYOUT_FRAGMENTSINGLEBUTTONREDEEMCODEDIALOG = 101;

  private static final int LAYOUT_FRAGMENTSTUDYREPORTMOVED = 102;

  private static final int LAYOUT_FRAGMENTTIPFOXPROGRESSREDUCE = 103;

  private static final int LAYOUT_FRAGMENTTIPJOINEXPERIENCECOURSE = 104;

  private static final int LAYOUT_FRAGMENTUPDATEVERSION = 105;

  private static final int LAYOUT_FRAGMENTVIPINTRODUCTION = 106;

  /**
   * 107 to 111 cover view_ layouts. view_main_guide is not among them; it has 31 in the first run,
   * so a value says nothing about the kind of layout.
   */
  private static final int LAYOUT_VIEWCHRYSANTHEMUMLOADING = 107;

  private static final int LAYOUT_VIEWDIALOGLOADING = 108;

  private static final int LAYOUT_VIEWITEMHEADPORTRAIT = 109;

  private static final int LAYOUT_VIEWITEMMEDAL = 110;

  private static final int LAYOUT_VIEWITEMSELECTORHEADPORTRAIT = 111;

  /**
   * A second run starts at 112 and mixes activity_, fragment_ and old_ layouts. A new constant can
   * go after 135 without renumbering anything.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTMESSAGE = 112;

  private static final int LAYOUT_ACTIVITYCHALLENGEMONSTEREXERCISE = 113;

  private static final int LAYOUT_ACTIVITYCHALLENGEMONSTERSUCCESS = 114;

  private static final int LAYOUT_ACTIVITYDAILYTRAINING = 115;

  private static final int LAYOUT_ACTIVITYKNOWLEDGE = 116;

  /**
   * This constant belongs to old_activity_main, while LAYOUT_ACTIVITYMAIN (4) belongs to
   * activity_main. The constant names follow the layout names even where the binding class names
   * do not.
   */
  private static final int LAYOUT_OLDACTIVITYMAIN = 117;

  private static final int LAYOUT_ACTIVITYPAYCOURSEKNOWLEDGEWOODS = 118;

  private static final int LAYOUT_ACTIVITYPAYCOURSESTUDYREPORT = 119;

  private static final int LAYOUT_ACTIVITYPAYEXERCISE = 120;

  private static final int LAYOUT_ACTIVITYPEPPAPIGEXERCISE = 121;

  private static final int LAYOUT_ACTIVITYPERSONALCENTER = 122;

  private static final int LAYOUT_ACTIVITYSTUDYREPORT = 123;

  private static final int LAYOUT_ACTIVITYTEACHINGKIT = 124;

  private static final int LAYOUT_ACTIVITYVIPMAIN = 125;

  private static final int LAYOUT_FRAGMENTACCOUNTBINDING = 126;

  private static final int LAYOUT_FRAGMENTACCOUNTSELECTING = 127;

  private static final int LAYOUT_FRAGMENTKNOWLEDGEITEM = 128;

  private static final int LAYOUT_FRAGMENTLOGIN = 129;

  private static final int LAYOUT_FRAGMENTLOGINMUSTBINDING = 130;

  private static final int LAYOUT_FRAGMENTLOGINNETEASEEMAIL = 131;

  private static final int LAYOUT_FRAGMENTLOGINPHONENUMBER = 132;

  private static final int LAYOUT_OLDACTIVITYEXERCISE = 133;

  private static final int LAYOUT_OLDACTIVITYSETTING = 134;

  /**
   * 135 is the highest value in use. Adding a layout takes four edits: a new constant, a put in
   * the static block below, a case in getDataBinder and an entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_OLDFRAGMENTVERIFY = 135;

  /**
   * Initial capacity 135 matches the 135 layouts registered below. Keys are R.layout ids and values
   * are the local LAYOUT_ constants.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(135);

  static {
    // This block must follow the field declaration. It names INTERNAL_LAYOUT_ID_LOOKUP by simple
    // name, which Java rejects as an illegal forward reference if the block comes first, and the
    // field must already hold the SparseIntArray when the puts run. Each put links one R.layout
    // value to one LAYOUT_ constant; if the same key were put twice, only the later constant would
    // be kept.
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
        // filter_view (15) is the only layout registered here that the View[] overload of
        // getDataBinder also handles.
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
        // vip_type_item closes the first run. Its binding is VipItemBindingImpl, which can be
        // found only from its case, not from its name.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_type_item, LAYOUT_VIPTYPEITEM);
        // The challenge_monster layouts are split. The base, consolidate and failed layouts are
        // registered here with 34, 35 and 37; the exercise and success layouts come further down
        // with 113 and 114.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_challenge_monster, LAYOUT_ACTIVITYCHALLENGEMONSTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_challenge_monster_consolidate, LAYOUT_ACTIVITYCHALLENGEMONSTERCONSOLIDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_challenge_monster_failed, LAYOUT_ACTIVITYCHALLENGEMONSTERFAILED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_teaching_kit, LAYOUT_ACTIVITYCHOOSETEACHINGKIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_address, LAYOUT_ACTIVITYEDITADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exercise_video_help, LAYOUT_ACTIVITYEXERCISEVIDEOHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eye_shield, LAYOUT_ACTIVITYEYESHIELD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_friend, LAYOUT_ACTIVITYINVITEFRIEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jigsaw, LAYOUT_ACTIVITYJIGSAW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_knowledge_optimize, LAYOUT_ACTIVITYKNOWLEDGEOPTIMIZE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medal, LAYOUT_ACTIVITYMEDAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medal_share, LAYOUT_ACTIVITYMEDALSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_course_introduction, LAYOUT_ACTIVITYPAYCOURSEINTRODUCTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_course_order, LAYOUT_ACTIVITYPAYCOURSEORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_course_parent_test, LAYOUT_ACTIVITYPAYCOURSEPARENTTEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_course_to_be_continued, LAYOUT_ACTIVITYPAYCOURSETOBECONTINUED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_course_video, LAYOUT_ACTIVITYPAYCOURSEVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_exercise_complete, LAYOUT_ACTIVITYPAYEXERCISECOMPLETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_knowledge_item, LAYOUT_ACTIVITYPAYKNOWLEDGEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_teaching_kit, LAYOUT_ACTIVITYPAYTEACHINGKIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_teaching_kit_successfully, LAYOUT_ACTIVITYPAYTEACHINGKITSUCCESSFULLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prize_logistics_info, LAYOUT_ACTIVITYPRIZELOGISTICSINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receive_prize, LAYOUT_ACTIVITYRECEIVEPRIZE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_platform, LAYOUT_ACTIVITYSERVICEPLATFORM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop, LAYOUT_ACTIVITYSHOP);
        // A layout that has a constant and a case but no put here gets 0 from this table in
        // getDataBinder and returns null before its case is reached. A case alone is not enough.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_knowledge_complete_pay_course_main, LAYOUT_FRAGMENTALLKNOWLEDGECOMPLETEPAYCOURSEMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_birth_day, LAYOUT_FRAGMENTBIRTHDAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coin_limit, LAYOUT_FRAGMENTCOINLIMIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_dialog, LAYOUT_FRAGMENTCONFIRMDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_copy_service_platform_or_code, LAYOUT_FRAGMENTCOPYSERVICEPLATFORMORCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_test, LAYOUT_FRAGMENTCOURSETEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_training_all_complete, LAYOUT_FRAGMENTDAILYTRAININGALLCOMPLETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exercise_all_complete, LAYOUT_FRAGMENTEXERCISEALLCOMPLETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eye_shield, LAYOUT_FRAGMENTEYESHIELD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gender, LAYOUT_FRAGMENTGENDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_join_experience_course, LAYOUT_FRAGMENTJOINEXPERIENCECOURSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_verify_code, LAYOUT_FRAGMENTLOGINVERIFYCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medal, LAYOUT_FRAGMENTMEDAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medal_share, LAYOUT_FRAGMENTMEDALSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nick_name, LAYOUT_FRAGMENTNICKNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_exercise_acquire_coin, LAYOUT_FRAGMENTPAYEXERCISEACQUIRECOIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_peppapig_exercise_complete, LAYOUT_FRAGMENTPEPPAPIGEXERCISECOMPLETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_area, LAYOUT_FRAGMENTPHONEAREA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_head_portrait, LAYOUT_FRAGMENTSELECTHEADPORTRAIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share, LAYOUT_FRAGMENTSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_button_confirm_dialog, LAYOUT_FRAGMENTSINGLEBUTTONCONFIRMDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_button_redeem_code_dialog, LAYOUT_FRAGMENTSINGLEBUTTONREDEEMCODEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_report_moved, LAYOUT_FRAGMENTSTUDYREPORTMOVED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tip_fox_progress_reduce, LAYOUT_FRAGMENTTIPFOXPROGRESSREDUCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tip_join_experience_course, LAYOUT_FRAGMENTTIPJOINEXPERIENCECOURSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_version, LAYOUT_FRAGMENTUPDATEVERSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_introduction, LAYOUT_FRAGMENTVIPINTRODUCTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chrysanthemum_loading, LAYOUT_VIEWCHRYSANTHEMUMLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_loading, LAYOUT_VIEWDIALOGLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_head_portrait, LAYOUT_VIEWITEMHEADPORTRAIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_medal, LAYOUT_VIEWITEMMEDAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_selector_head_portrait, LAYOUT_VIEWITEMSELECTORHEADPORTRAIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_message, LAYOUT_ACTIVITYACCOUNTMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_challenge_monster_exercise, LAYOUT_ACTIVITYCHALLENGEMONSTEREXERCISE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_challenge_monster_success, LAYOUT_ACTIVITYCHALLENGEMONSTERSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daily_training, LAYOUT_ACTIVITYDAILYTRAINING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_knowledge, LAYOUT_ACTIVITYKNOWLEDGE);
        // old_activity_main sits between activity_knowledge and
        // activity_pay_course_knowledge_woods. A SparseIntArray keeps its keys sorted by value,
        // not by insertion, so the position of a put has no effect on lookups.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.old_activity_main, LAYOUT_OLDACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_course_knowledge_woods, LAYOUT_ACTIVITYPAYCOURSEKNOWLEDGEWOODS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_course_study_report, LAYOUT_ACTIVITYPAYCOURSESTUDYREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_exercise, LAYOUT_ACTIVITYPAYEXERCISE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_peppapig_exercise, LAYOUT_ACTIVITYPEPPAPIGEXERCISE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_center, LAYOUT_ACTIVITYPERSONALCENTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_study_report, LAYOUT_ACTIVITYSTUDYREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teaching_kit, LAYOUT_ACTIVITYTEACHINGKIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_main, LAYOUT_ACTIVITYVIPMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_binding, LAYOUT_FRAGMENTACCOUNTBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_selecting, LAYOUT_FRAGMENTACCOUNTSELECTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_knowledgeitem, LAYOUT_FRAGMENTKNOWLEDGEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_must_binding, LAYOUT_FRAGMENTLOGINMUSTBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_netease_email, LAYOUT_FRAGMENTLOGINNETEASEEMAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_phone_number, LAYOUT_FRAGMENTLOGINPHONENUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.old_activity_exercise, LAYOUT_OLDACTIVITYEXERCISE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.old_activity_setting, LAYOUT_OLDACTIVITYSETTING);
        // Last put. After this point INTERNAL_LAYOUT_ID_LOOKUP is only read, since neither
        // getDataBinder overload writes to it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.old_fragment_verify, LAYOUT_OLDFRAGMENTVERIFY);
  }

  /**
   * Resolves one root view to a new binding object; nothing is cached, so each call constructs
   * afresh. The layoutId is first translated through INTERNAL_LAYOUT_ID_LOOKUP. An unregistered id
   * returns null before the view is read, so a null view is not dereferenced on that path. A
   * registered id whose view has a missing or wrong tag throws instead of returning null. Example:
   * R.layout.dialog_qr_pay gives 14, the view's tag equals 'layout/dialog_qr_pay_0', and the
   * method returns new QrPayDialogBindingImpl(component, view).
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, and no LAYOUT_ constant is 0. The
    // > 0 test therefore separates registered layouts from all others.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // getTag() returns an untyped Object, so any kind of value may arrive here. The comparisons
      // below accept that without casting.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout with a null tag is treated as an error, not as a null result. A
        // caller can therefore always read null as "layout unknown to this mapper", never as "view
        // has no tag".
        throw new RuntimeException("view must have a tag");
      }
      // Each case has the same shape: compare the tag with one fixed string, build one binding
      // class from component and view on a match, otherwise throw IllegalArgumentException naming
      // the layout. The string literal is the receiver of equals, so a tag that is not a String,
      // such as an Integer, is simply unequal and ends in that exception rather than a
      // ClassCastException.
      switch(localizedLayoutId) {
        // activity_course_list is served by CourseListActivityBindingImpl. As with activity_login
        // and activity_main, the class name reverses the layout's word order, so trace a binding
        // from this case rather than by guessing the class name.
        case  LAYOUT_ACTIVITYCOURSELIST: {
          if ("layout/activity_course_list_0".equals(tag)) {
            return new CourseListActivityBindingImpl(component, view);
          }
          // The message adds the tag by string concatenation, which calls its toString(). A
          // non-String tag therefore shows up in the message as whatever its toString() returns.
          throw new IllegalArgumentException("The tag for activity_course_list is invalid. Received: " + tag);
        }
        // activity_eye_protection builds EyeProtectionActivityBindingImpl, a different class from
        // the ActivityEyeShieldBindingImpl used for activity_eye_shield (43). The two layouts
        // share no tag.
        case  LAYOUT_ACTIVITYEYEPROTECTION: {
          if ("layout/activity_eye_protection_0".equals(tag)) {
            return new EyeProtectionActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_eye_protection is invalid. Received: " + tag);
        }
        // activity_login builds LoginActivityBindingImpl. The login fragments at 91 and 129 to 132
        // are matched by their own cases and never by this one.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // activity_main builds MainActivityBindingImpl, and its view must carry
        // 'layout/activity_main_0'. A view tagged 'layout/old_activity_main_0' that is passed with
        // this layoutId throws here.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // The three ring match fragments (16 to 18) have their own tags. A view tagged for one of
        // them but passed with R.layout.activity_ring_match lands in this case and throws.
        case  LAYOUT_ACTIVITYRINGMATCH: {
          if ("layout/activity_ring_match_0".equals(tag)) {
            return new ActivityRingMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ring_match is invalid. Received: " + tag);
        }
        // The tag must match in full. 'layout/activity_ring_match_0' on a view passed with
        // R.layout.activity_ring_match_result fails this equals, because String.equals compares
        // whole strings, not prefixes.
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
        // activity_vip (8) builds VipActivityBindingImpl. activity_vip_main (125) is a separate
        // layout built as ActivityVipMainBindingImpl; keep the two apart when editing either case.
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
        // dialog_eye_protection_setting_item has its own constant and tag, even though its name
        // extends dialog_eye_protection_setting. A view tagged
        // 'layout/dialog_eye_protection_setting_0' that reaches this case throws.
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
        // Unlike every other case in this switch, this one wraps the single view in a one-element
        // array, because FilterViewBindingImpl is built from a View[]. The View[] overload below
        // passes its whole array to the same constructor, so both overloads given just this view
        // build the same kind of binding.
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
        // The thrown message names fragment_ring_match_exercise next to the tag that was received,
        // so both can be read straight from an error report.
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
        // item_course_list_item, item_course_list_left_panel and item_course_list_title (19 to 21)
        // each need their own exact tag. Their shared item_course_list_ prefix plays no part in
        // matching.
        case  LAYOUT_ITEMCOURSELISTITEM: {
          if ("layout/item_course_list_item_0".equals(tag)) {
            return new CourseListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_list_item is invalid. Received: " + tag);
        }
        // CourseListItemLeftPanelItemImpl does not end in BindingImpl. It is still constructed
        // with the same (component, view) arguments as the other classes.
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
        // The three filter item layouts map to less obvious classes: item_filter to
        // FilterItemBindingImpl, item_filter_course_name to CourseNameFilterBindingImpl, and
        // item_filter_main to MainCourseNameFilterBindingImpl. The last two names differ only by
        // Main, so check which class a case constructs before changing it.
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
        // The six item_main_list_ cases (25 to 30) do not fall back to one another. A view tagged
        // 'layout/item_main_list_end_0' but passed with R.layout.item_main_list_middle reaches
        // this case and throws, even though the tag is valid for another layout.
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
        // view_main_guide has 31 in the first run, while the other view_ layouts have 107 to 111.
        // The value decides only which case runs.
        case  LAYOUT_VIEWMAINGUIDE: {
          if ("layout/view_main_guide_0".equals(tag)) {
            return new ViewMainGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_main_guide is invalid. Received: " + tag);
        }
        // vip_type_item builds VipItemBindingImpl; the word type appears only in the layout name.
        case  LAYOUT_VIPTYPEITEM: {
          if ("layout/vip_type_item_0".equals(tag)) {
            return new VipItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_type_item is invalid. Received: " + tag);
        }
                // The labels jump from 32 to 34 here. No constant has the value 33, so no case is
                // needed for it, and a switch does not require its labels to be contiguous.
                case  LAYOUT_ACTIVITYCHALLENGEMONSTER: {
          if ("layout/activity_challenge_monster_0".equals(tag)) {
            return new ActivityChallengeMonsterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_challenge_monster is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHALLENGEMONSTERCONSOLIDATE: {
          if ("layout/activity_challenge_monster_consolidate_0".equals(tag)) {
            return new ActivityChallengeMonsterConsolidateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_challenge_monster_consolidate is invalid. Received: " + tag);
        }
                case  LAYOUT_ACTIVITYCHALLENGEMONSTERFAILED: {
          if ("layout/activity_challenge_monster_failed_0".equals(tag)) {
            return new ActivityChallengeMonsterFailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_challenge_monster_failed is invalid. Received: " + tag);
        }
                // activity_choose_teaching_kit (39) is a different layout from
                // activity_teaching_kit (124) and activity_pay_teaching_kit (61). Each has its own
                // tag and binding class.
                case  LAYOUT_ACTIVITYCHOOSETEACHINGKIT: {
          if ("layout/activity_choose_teaching_kit_0".equals(tag)) {
            return new ActivityChooseTeachingKitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_teaching_kit is invalid. Received: " + tag);
        }
                case  LAYOUT_ACTIVITYEDITADDRESS: {
          if ("layout/activity_edit_address_0".equals(tag)) {
            return new ActivityEditAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXERCISEVIDEOHELP: {
          if ("layout/activity_exercise_video_help_0".equals(tag)) {
            return new ActivityExerciseVideoHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exercise_video_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEYESHIELD: {
          if ("layout/activity_eye_shield_0".equals(tag)) {
            return new ActivityEyeShieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_eye_shield is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEFRIEND: {
          if ("layout/activity_invite_friend_0".equals(tag)) {
            return new ActivityInviteFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJIGSAW: {
          if ("layout/activity_jigsaw_0".equals(tag)) {
            return new ActivityJigsawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jigsaw is invalid. Received: " + tag);
        }
                // activity_knowledge_optimize builds ActivityKnowledgeOptimizeBindingImpl.
                // activity_knowledge (116) is a different key, builds
                // ActivityKnowledgeBindingImpl, and never reaches this case.
                case  LAYOUT_ACTIVITYKNOWLEDGEOPTIMIZE: {
          if ("layout/activity_knowledge_optimize_0".equals(tag)) {
            return new ActivityKnowledgeOptimizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_knowledge_optimize is invalid. Received: " + tag);
        }
        // activity_medal, activity_medal_share, fragment_medal and fragment_medal_share are four
        // separate layouts. A share view passed with the plain medal layoutId fails the equals
        // here.
        case  LAYOUT_ACTIVITYMEDAL: {
          if ("layout/activity_medal_0".equals(tag)) {
            return new ActivityMedalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_medal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDALSHARE: {
          if ("layout/activity_medal_share_0".equals(tag)) {
            return new ActivityMedalShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_medal_share is invalid. Received: " + tag);
        }
        // The pay course layouts (51, 53, 54, 56 and 57 here, then 118 and 119) each map one
        // layout to one class. Their tags begin alike, so only an exact equals decides the match.
        case  LAYOUT_ACTIVITYPAYCOURSEINTRODUCTION: {
          if ("layout/activity_pay_course_introduction_0".equals(tag)) {
            return new ActivityPayCourseIntroductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_course_introduction is invalid. Received: " + tag);
        }
                case  LAYOUT_ACTIVITYPAYCOURSEORDER: {
          if ("layout/activity_pay_course_order_0".equals(tag)) {
            return new ActivityPayCourseOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_course_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYCOURSEPARENTTEST: {
          if ("layout/activity_pay_course_parent_test_0".equals(tag)) {
            return new ActivityPayCourseParentTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_course_parent_test is invalid. Received: " + tag);
        }
                case  LAYOUT_ACTIVITYPAYCOURSETOBECONTINUED: {
          if ("layout/activity_pay_course_to_be_continued_0".equals(tag)) {
            return new ActivityPayCourseToBeContinuedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_course_to_be_continued is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYCOURSEVIDEO: {
          if ("layout/activity_pay_course_video_0".equals(tag)) {
            return new ActivityPayCourseVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_course_video is invalid. Received: " + tag);
        }
                case  LAYOUT_ACTIVITYPAYEXERCISECOMPLETE: {
          if ("layout/activity_pay_exercise_complete_0".equals(tag)) {
            return new ActivityPayExerciseCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_exercise_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYKNOWLEDGEITEM: {
          if ("layout/activity_pay_knowledge_item_0".equals(tag)) {
            return new ActivityPayKnowledgeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_knowledge_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYTEACHINGKIT: {
          if ("layout/activity_pay_teaching_kit_0".equals(tag)) {
            return new ActivityPayTeachingKitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_teaching_kit is invalid. Received: " + tag);
        }
        // activity_pay_teaching_kit_successfully is a separate layout from
        // activity_pay_teaching_kit in the case above. A tag for one passed with the other's
        // layoutId throws.
        case  LAYOUT_ACTIVITYPAYTEACHINGKITSUCCESSFULLY: {
          if ("layout/activity_pay_teaching_kit_successfully_0".equals(tag)) {
            return new ActivityPayTeachingKitSuccessfullyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_teaching_kit_successfully is invalid. Received: " + tag);
        }
                        case  LAYOUT_ACTIVITYPRIZELOGISTICSINFO: {
          if ("layout/activity_prize_logistics_info_0".equals(tag)) {
            return new ActivityPrizeLogisticsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prize_logistics_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECEIVEPRIZE: {
          if ("layout/activity_receive_prize_0".equals(tag)) {
            return new ActivityReceivePrizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receive_prize is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICEPLATFORM: {
          if ("layout/activity_service_platform_0".equals(tag)) {
            return new ActivityServicePlatformBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_platform is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOP: {
          if ("layout/activity_shop_0".equals(tag)) {
            return new ActivityShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop is invalid. Received: " + tag);
        }
                                // FragmentAccountBindingImpl serves fragment_account.
                                // fragment_account_binding is served by
                                // FragmentAccountBindingBindingImpl, with Binding twice in its
                                // name.
                                case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
                        // This layout has the longest tag. equals still compares it character by
                        // character, so a typo in a new tag string shows up only at runtime, as
                        // the IllegalArgumentException below.
                        case  LAYOUT_FRAGMENTALLKNOWLEDGECOMPLETEPAYCOURSEMAIN: {
          if ("layout/fragment_all_knowledge_complete_pay_course_main_0".equals(tag)) {
            return new FragmentAllKnowledgeCompletePayCourseMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_knowledge_complete_pay_course_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBIRTHDAY: {
          if ("layout/fragment_birth_day_0".equals(tag)) {
            return new FragmentBirthDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_birth_day is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOINLIMIT: {
          if ("layout/fragment_coin_limit_0".equals(tag)) {
            return new FragmentCoinLimitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coin_limit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMDIALOG: {
          if ("layout/fragment_confirm_dialog_0".equals(tag)) {
            return new FragmentConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOPYSERVICEPLATFORMORCODE: {
          if ("layout/fragment_copy_service_platform_or_code_0".equals(tag)) {
            return new FragmentCopyServicePlatformOrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_copy_service_platform_or_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSETEST: {
          if ("layout/fragment_course_test_0".equals(tag)) {
            return new FragmentCourseTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_test is invalid. Received: " + tag);
        }
        // FragmentDailyTrainingAllCompleteBinding is constructed directly, without an Impl suffix,
        // as are ActivityDailyTrainingBinding and FragmentKnowledgeitemBinding further down. All
        // three are called with the same (component, view) pair as the Impl classes, so each must
        // have a constructor taking those arguments.
        case  LAYOUT_FRAGMENTDAILYTRAININGALLCOMPLETE: {
          if ("layout/fragment_daily_training_all_complete_0".equals(tag)) {
            return new FragmentDailyTrainingAllCompleteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_training_all_complete is invalid. Received: " + tag);
        }
        // fragment_exercise_all_complete (82) and fragment_daily_training_all_complete (81) are
        // separate layouts; their tags differ only before all_complete.
        case  LAYOUT_FRAGMENTEXERCISEALLCOMPLETE: {
          if ("layout/fragment_exercise_all_complete_0".equals(tag)) {
            return new FragmentExerciseAllCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exercise_all_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEYESHIELD: {
          if ("layout/fragment_eye_shield_0".equals(tag)) {
            return new FragmentEyeShieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eye_shield is invalid. Received: " + tag);
        }
        // fragment_gender, fragment_birth_day and fragment_nick_name keep the underscores of their
        // layout names in their tags, for example 'layout/fragment_birth_day_0'.
        case  LAYOUT_FRAGMENTGENDER: {
          if ("layout/fragment_gender_0".equals(tag)) {
            return new FragmentGenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gender is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOINEXPERIENCECOURSE: {
          if ("layout/fragment_join_experience_course_0".equals(tag)) {
            return new FragmentJoinExperienceCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_join_experience_course is invalid. Received: " + tag);
        }
                                                // fragment_login_verify_code is numbered apart from
                                                // the other login fragments at 129 to 132. Its place
                                                // in the switch does not matter, only its label.
                                                case  LAYOUT_FRAGMENTLOGINVERIFYCODE: {
          if ("layout/fragment_login_verify_code_0".equals(tag)) {
            return new FragmentLoginVerifyCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_verify_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDAL: {
          if ("layout/fragment_medal_0".equals(tag)) {
            return new FragmentMedalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_medal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDALSHARE: {
          if ("layout/fragment_medal_share_0".equals(tag)) {
            return new FragmentMedalShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_medal_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNICKNAME: {
          if ("layout/fragment_nick_name_0".equals(tag)) {
            return new FragmentNickNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nick_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYEXERCISEACQUIRECOIN: {
          if ("layout/fragment_pay_exercise_acquire_coin_0".equals(tag)) {
            return new FragmentPayExerciseAcquireCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_exercise_acquire_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPEPPAPIGEXERCISECOMPLETE: {
          if ("layout/fragment_peppapig_exercise_complete_0".equals(tag)) {
            return new FragmentPeppapigExerciseCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_peppapig_exercise_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONEAREA: {
          if ("layout/fragment_phone_area_0".equals(tag)) {
            return new FragmentPhoneAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_area is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTHEADPORTRAIT: {
          if ("layout/fragment_select_head_portrait_0".equals(tag)) {
            return new FragmentSelectHeadPortraitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_head_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARE: {
          if ("layout/fragment_share_0".equals(tag)) {
            return new FragmentShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share is invalid. Received: " + tag);
        }
        // The two single-button dialogs, confirm (100) and redeem_code (101), are distinct layouts
        // with distinct binding classes, and fragment_confirm_dialog (78) is a third. Each tag
        // names exactly one of them.
        case  LAYOUT_FRAGMENTSINGLEBUTTONCONFIRMDIALOG: {
          if ("layout/fragment_single_button_confirm_dialog_0".equals(tag)) {
            return new FragmentSingleButtonConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_single_button_confirm_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSINGLEBUTTONREDEEMCODEDIALOG: {
          if ("layout/fragment_single_button_redeem_code_dialog_0".equals(tag)) {
            return new FragmentSingleButtonRedeemCodeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_single_button_redeem_code_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDYREPORTMOVED: {
          if ("layout/fragment_study_report_moved_0".equals(tag)) {
            return new FragmentStudyReportMovedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_study_report_moved is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIPFOXPROGRESSREDUCE: {
          if ("layout/fragment_tip_fox_progress_reduce_0".equals(tag)) {
            return new FragmentTipFoxProgressReduceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tip_fox_progress_reduce is invalid. Received: " + tag);
        }
        // fragment_tip_join_experience_course (104) differs from fragment_join_experience_course
        // (85). A tag for either one passed with the other's layoutId throws.
        case  LAYOUT_FRAGMENTTIPJOINEXPERIENCECOURSE: {
          if ("layout/fragment_tip_join_experience_course_0".equals(tag)) {
            return new FragmentTipJoinExperienceCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tip_join_experience_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEVERSION: {
          if ("layout/fragment_update_version_0".equals(tag)) {
            return new FragmentUpdateVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_version is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIPINTRODUCTION: {
          if ("layout/fragment_vip_introduction_0".equals(tag)) {
            return new FragmentVipIntroductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip_introduction is invalid. Received: " + tag);
        }
        // view_chrysanthemum_loading and view_dialog_loading each need their own tag, although
        // both bindings are built the same way.
        case  LAYOUT_VIEWCHRYSANTHEMUMLOADING: {
          if ("layout/view_chrysanthemum_loading_0".equals(tag)) {
            return new ViewChrysanthemumLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_chrysanthemum_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGLOADING: {
          if ("layout/view_dialog_loading_0".equals(tag)) {
            return new ViewDialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMHEADPORTRAIT: {
          if ("layout/view_item_head_portrait_0".equals(tag)) {
            return new ViewItemHeadPortraitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_head_portrait is invalid. Received: " + tag);
        }
        // view_item_medal, view_item_head_portrait and view_item_selector_head_portrait have
        // separate cases, so a medal view cannot be bound by either of the head portrait cases.
        case  LAYOUT_VIEWITEMMEDAL: {
          if ("layout/view_item_medal_0".equals(tag)) {
            return new ViewItemMedalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_medal is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMSELECTORHEADPORTRAIT: {
          if ("layout/view_item_selector_head_portrait_0".equals(tag)) {
            return new ViewItemSelectorHeadPortraitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_selector_head_portrait is invalid. Received: " + tag);
        }
        // The second run of constants starts at 112. These cases are as independent as the earlier
        // ones, so moving a case within the switch changes nothing.
        case  LAYOUT_ACTIVITYACCOUNTMESSAGE: {
          if ("layout/activity_account_message_0".equals(tag)) {
            return new ActivityAccountMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHALLENGEMONSTEREXERCISE: {
          if ("layout/activity_challenge_monster_exercise_0".equals(tag)) {
            return new ActivityChallengeMonsterExerciseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_challenge_monster_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHALLENGEMONSTERSUCCESS: {
          if ("layout/activity_challenge_monster_success_0".equals(tag)) {
            return new ActivityChallengeMonsterSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_challenge_monster_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAILYTRAINING: {
          if ("layout/activity_daily_training_0".equals(tag)) {
            return new ActivityDailyTrainingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_daily_training is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKNOWLEDGE: {
          if ("layout/activity_knowledge_0".equals(tag)) {
            return new ActivityKnowledgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_knowledge is invalid. Received: " + tag);
        }
        // old_activity_main builds ActivityMainBindingImpl, the class whose name looks most like
        // activity_main, while activity_main itself builds MainActivityBindingImpl under constant
        // 4. When changing either layout, edit by constant, not by class name.
        case  LAYOUT_OLDACTIVITYMAIN: {
          if ("layout/old_activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for old_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYCOURSEKNOWLEDGEWOODS: {
          if ("layout/activity_pay_course_knowledge_woods_0".equals(tag)) {
            return new ActivityPayCourseKnowledgeWoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_course_knowledge_woods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYCOURSESTUDYREPORT: {
          if ("layout/activity_pay_course_study_report_0".equals(tag)) {
            return new ActivityPayCourseStudyReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_course_study_report is invalid. Received: " + tag);
        }
        // activity_pay_exercise (120), activity_pay_exercise_complete (59) and
        // fragment_pay_exercise_acquire_coin (95) are three separate keys with three separate
        // tags.
        case  LAYOUT_ACTIVITYPAYEXERCISE: {
          if ("layout/activity_pay_exercise_0".equals(tag)) {
            return new ActivityPayExerciseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPEPPAPIGEXERCISE: {
          if ("layout/activity_peppapig_exercise_0".equals(tag)) {
            return new ActivityPeppapigExerciseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_peppapig_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALCENTER: {
          if ("layout/activity_personal_center_0".equals(tag)) {
            return new ActivityPersonalCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_center is invalid. Received: " + tag);
        }
        // activity_study_report (123), activity_pay_course_study_report (119) and
        // fragment_study_report_moved (102) each match only their own tag string.
        case  LAYOUT_ACTIVITYSTUDYREPORT: {
          if ("layout/activity_study_report_0".equals(tag)) {
            return new ActivityStudyReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_study_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEACHINGKIT: {
          if ("layout/activity_teaching_kit_0".equals(tag)) {
            return new ActivityTeachingKitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teaching_kit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPMAIN: {
          if ("layout/activity_vip_main_0".equals(tag)) {
            return new ActivityVipMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTBINDING: {
          if ("layout/fragment_account_binding_0".equals(tag)) {
            return new FragmentAccountBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSELECTING: {
          if ("layout/fragment_account_selecting_0".equals(tag)) {
            return new FragmentAccountSelectingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_selecting is invalid. Received: " + tag);
        }
        // The tag is 'layout/fragment_knowledgeitem_0', with knowledgeitem as one word as in the
        // layout name. A tag with an underscore between the two words would fail equals and throw.
        case  LAYOUT_FRAGMENTKNOWLEDGEITEM: {
          if ("layout/fragment_knowledgeitem_0".equals(tag)) {
            return new FragmentKnowledgeitemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_knowledgeitem is invalid. Received: " + tag);
        }
        // fragment_login (129) is the plain login layout. The variants at 130 to 132 have their
        // own cases, so a view tagged for a variant but passed with R.layout.fragment_login
        // throws.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINMUSTBINDING: {
          if ("layout/fragment_login_must_binding_0".equals(tag)) {
            return new FragmentLoginMustBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_must_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINNETEASEEMAIL: {
          if ("layout/fragment_login_netease_email_0".equals(tag)) {
            return new FragmentLoginNeteaseEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_netease_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINPHONENUMBER: {
          if ("layout/fragment_login_phone_number_0".equals(tag)) {
            return new FragmentLoginPhoneNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_phone_number is invalid. Received: " + tag);
        }
        // old_activity_exercise and old_activity_setting keep Old in their class names,
        // OldActivityExerciseBindingImpl and OldActivitySettingBindingImpl. old_fragment_verify
        // below builds FragmentVerifyBindingImpl, without Old.
        case  LAYOUT_OLDACTIVITYEXERCISE: {
          if ("layout/old_activity_exercise_0".equals(tag)) {
            return new OldActivityExerciseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for old_activity_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_OLDACTIVITYSETTING: {
          if ("layout/old_activity_setting_0".equals(tag)) {
            return new OldActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for old_activity_setting is invalid. Received: " + tag);
        }
        // This case holds the highest label. A new layout's case can go after it or anywhere else
        // in the switch.
        case  LAYOUT_OLDFRAGMENTVERIFY: {
          if ("layout/old_fragment_verify_0".equals(tag)) {
            return new FragmentVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for old_fragment_verify is invalid. Received: " + tag);
        }
      }
    }
    // Null is returned on two paths: a layoutId not found in INTERNAL_LAYOUT_ID_LOOKUP, or a
    // positive constant with no matching case. A registered view with a wrong tag never gets this
    // far, because each case throws first.
    return null;
  }

  /**
   * Takes several root views at once but handles only filter_view. Any other registered layout,
   * even one the single-view overload can bind, returns null once it passes the tag check. The
   * whole array, including any further views, goes to FilterViewBindingImpl unchanged. Example:
   * two views, views[0] tagged 'layout/filter_view_0', and layoutId R.layout.filter_view give 15,
   * and a FilterViewBindingImpl over both views is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check runs before the lookup so that views[0] below always exists. A null or empty
    // array yields null, the same answer as an unknown layout, not an exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload; 0 means the layout is not registered and
    // leads straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Tags on views[1] onward are never checked here, so an
      // array whose later views carry other tags still binds.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // This check comes before the switch. A registered layout with no case here, such as
        // activity_shop, therefore still throws when views[0] has no tag, but returns null when
        // views[0] has one.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // The only case. Adding another layout that is bound from several views needs a label here
        // as well as a constant and entries in both lookup tables.
        case  LAYOUT_FILTERVIEW: {
          if ("layout/filter_view_0".equals(tag)) {
            return new FilterViewBindingImpl(component, views);
          }
          // Thrown when a filter_view request has a first view tagged with any other string.
          throw new IllegalArgumentException("The tag for filter_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unregistered layouts, and for registered layouts other than filter_view whose
    // first view has a tag.
    return null;
  }

  /**
   * Turns a tag string back into its R.layout value, for example 'layout/dialog_qr_pay_0' into
   * R.layout.dialog_qr_pay. A null tag and an unknown tag both return 0, so callers see a single
   * "not found" value and cannot tell the two apart.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here means a null tag never touches InnerLayoutIdLookup, so that class's static
    // initialiser does not run for a call that cannot match.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static block, which fills the
    // map once; later calls only read it. Matching is exact and case-sensitive, because HashMap
    // compares String keys with equals.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional avoids unboxing a null Integer, which would throw NullPointerException if
    // tmpVal were returned from this int method directly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored under localId in InnerBrLookup; for example, 13 gives 'vm' and 8 gives
   * 'payVm'. Ids outside 0 to 14 return null, because SparseArray.get returns null for absent
   * keys, and no exception is thrown.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initialises InnerBrLookup, so its table is built only when a name is
    // actually requested.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh ArrayList of new mapper instances on each call, so a caller can change the list
   * without affecting later calls. The mappers are written with fully qualified names because they
   * all share the simple name DataBinderMapperImpl with this class, which imports could not bring
   * in alongside it. They stay in the order they are added, starting with the androidx
   * baseAdapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven add calls below. Adding another dependency without raising it
    // only makes the list grow once.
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
   * Holds the id-to-name table in a nested class. Java runs a nested class's static initialiser
   * only on its first active use, so the table is built when convertBrIdToString first needs it,
   * not when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 15 fits keys 0 through 14 exactly; SparseArray grows if more keys are put.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Key 0 holds '_all', and keys 1 to 14 follow the alphabetical order of their names. That
      // order is only a convention, because lookups go by key, not by position.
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
      // 'vm', 'payVm' and 'wxVm' are separate keys, 13, 8 and 14. The method returns exactly the
      // string stored, with its case unchanged.
      sKeys.put(13, "vm");
      sKeys.put(14, "wxVm");
    }
  }

  /**
   * Holds the tag-to-layout map, which only getLayoutId reads. Like InnerBrLookup, it is filled on
   * first use, so a process that never calls getLayoutId never builds it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 135, one entry per layout. Each key must be the same string checked in the matching
     * case of getDataBinder, or getLayoutId and getDataBinder disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(135);

    static {
      // Each value is the same R.layout value that serves as a key in INTERNAL_LAYOUT_ID_LOOKUP,
      // which gives a round trip. getLayoutId('layout/activity_shop_0') returns
      // R.layout.activity_shop, getDataBinder maps that to 68, and the case whose tag is
      // 'layout/activity_shop_0' builds ActivityShopBindingImpl.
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
      // This is the only tag that the View[] overload of getDataBinder checks, against views[0].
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
      // The entries follow the same order as the puts into INTERNAL_LAYOUT_ID_LOOKUP, so the two
      // tables can be compared line by line. The order has no effect on lookups.
      sKeys.put("layout/activity_challenge_monster_0", R.layout.activity_challenge_monster);
      sKeys.put("layout/activity_challenge_monster_consolidate_0", R.layout.activity_challenge_monster_consolidate);
      sKeys.put("layout/activity_challenge_monster_failed_0", R.layout.activity_challenge_monster_failed);
      sKeys.put("layout/activity_choose_teaching_kit_0", R.layout.activity_choose_teaching_kit);
      sKeys.put("layout/activity_edit_address_0", R.layout.activity_edit_address);
      sKeys.put("layout/activity_exercise_video_help_0", R.layout.activity_exercise_video_help);
      sKeys.put("layout/activity_eye_shield_0", R.layout.activity_eye_shield);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_invite_friend_0", R.layout.activity_invite_friend);
      sKeys.put("layout/activity_jigsaw_0", R.layout.activity_jigsaw);
      sKeys.put("layout/activity_knowledge_optimize_0", R.layout.activity_knowledge_optimize);
      sKeys.put("layout/activity_medal_0", R.layout.activity_medal);
      sKeys.put("layout/activity_medal_share_0", R.layout.activity_medal_share);
      sKeys.put("layout/activity_pay_course_introduction_0", R.layout.activity_pay_course_introduction);
      sKeys.put("layout/activity_pay_course_order_0", R.layout.activity_pay_course_order);
      sKeys.put("layout/activity_pay_course_parent_test_0", R.layout.activity_pay_course_parent_test);
      sKeys.put("layout/activity_pay_course_to_be_continued_0", R.layout.activity_pay_course_to_be_continued);
      sKeys.put("layout/activity_pay_course_video_0", R.layout.activity_pay_course_video);
      sKeys.put("layout/activity_pay_exercise_complete_0", R.layout.activity_pay_exercise_complete);
      sKeys.put("layout/activity_pay_knowledge_item_0", R.layout.activity_pay_knowledge_item);
      sKeys.put("layout/activity_pay_teaching_kit_0", R.layout.activity_pay_teaching_kit);
      sKeys.put("layout/activity_pay_teaching_kit_successfully_0", R.layout.activity_pay_teaching_kit_successfully);
      sKeys.put("layout/activity_prize_logistics_info_0", R.layout.activity_prize_logistics_info);
      sKeys.put("layout/activity_receive_prize_0", R.layout.activity_receive_prize);
      sKeys.put("layout/activity_service_platform_0", R.layout.activity_service_platform);
      sKeys.put("layout/activity_shop_0", R.layout.activity_shop);
      // 'layout/fragment_account_0' and 'layout/fragment_account_binding_0' are unrelated keys to
      // a HashMap, which matches whole strings, so their shared prefix cannot make getLayoutId
      // return the wrong layout.
      sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
      sKeys.put("layout/fragment_all_knowledge_complete_pay_course_main_0", R.layout.fragment_all_knowledge_complete_pay_course_main);
      sKeys.put("layout/fragment_birth_day_0", R.layout.fragment_birth_day);
      sKeys.put("layout/fragment_coin_limit_0", R.layout.fragment_coin_limit);
      sKeys.put("layout/fragment_confirm_dialog_0", R.layout.fragment_confirm_dialog);
      sKeys.put("layout/fragment_copy_service_platform_or_code_0", R.layout.fragment_copy_service_platform_or_code);
      sKeys.put("layout/fragment_course_test_0", R.layout.fragment_course_test);
      sKeys.put("layout/fragment_daily_training_all_complete_0", R.layout.fragment_daily_training_all_complete);
      sKeys.put("layout/fragment_exercise_all_complete_0", R.layout.fragment_exercise_all_complete);
      sKeys.put("layout/fragment_eye_shield_0", R.layout.fragment_eye_shield);
      sKeys.put("layout/fragment_gender_0", R.layout.fragment_gender);
      sKeys.put("layout/fragment_join_experience_course_0", R.layout.fragment_join_experience_course);
      sKeys.put("layout/fragment_login_verify_code_0", R.layout.fragment_login_verify_code);
      sKeys.put("layout/fragment_medal_0", R.layout.fragment_medal);
      sKeys.put("layout/fragment_medal_share_0", R.layout.fragment_medal_share);
      sKeys.put("layout/fragment_nick_name_0", R.layout.fragment_nick_name);
      sKeys.put("layout/fragment_pay_exercise_acquire_coin_0", R.layout.fragment_pay_exercise_acquire_coin);
      sKeys.put("layout/fragment_peppapig_exercise_complete_0", R.layout.fragment_peppapig_exercise_complete);
      sKeys.put("layout/fragment_phone_area_0", R.layout.fragment_phone_area);
      sKeys.put("layout/fragment_select_head_portrait_0", R.layout.fragment_select_head_portrait);
      sKeys.put("layout/fragment_share_0", R.layout.fragment_share);
      sKeys.put("layout/fragment_single_button_confirm_dialog_0", R.layout.fragment_single_button_confirm_dialog);
      sKeys.put("layout/fragment_single_button_redeem_code_dialog_0", R.layout.fragment_single_button_redeem_code_dialog);
      sKeys.put("layout/fragment_study_report_moved_0", R.layout.fragment_study_report_moved);
      sKeys.put("layout/fragment_tip_fox_progress_reduce_0", R.layout.fragment_tip_fox_progress_reduce);
      sKeys.put("layout/fragment_tip_join_experience_course_0", R.layout.fragment_tip_join_experience_course);
      sKeys.put("layout/fragment_update_version_0", R.layout.fragment_update_version);
      sKeys.put("layout/fragment_vip_introduction_0", R.layout.fragment_vip_introduction);
      sKeys.put("layout/view_chrysanthemum_loading_0", R.layout.view_chrysanthemum_loading);
      sKeys.put("layout/view_dialog_loading_0", R.layout.view_dialog_loading);
      sKeys.put("layout/view_item_head_portrait_0", R.layout.view_item_head_portrait);
      sKeys.put("layout/view_item_medal_0", R.layout.view_item_medal);
      sKeys.put("layout/view_item_selector_head_portrait_0", R.layout.view_item_selector_head_portrait);
      sKeys.put("layout/activity_account_message_0", R.layout.activity_account_message);
      sKeys.put("layout/activity_challenge_monster_exercise_0", R.layout.activity_challenge_monster_exercise);
      sKeys.put("layout/activity_challenge_monster_success_0", R.layout.activity_challenge_monster_success);
      sKeys.put("layout/activity_daily_training_0", R.layout.activity_daily_training);
      sKeys.put("layout/activity_knowledge_0", R.layout.activity_knowledge);
      // old_activity_main keeps its old_ prefix in the tag. A view of this layout must carry
      // 'layout/old_activity_main_0', never 'layout/activity_main_0'.
      sKeys.put("layout/old_activity_main_0", R.layout.old_activity_main);
      sKeys.put("layout/activity_pay_course_knowledge_woods_0", R.layout.activity_pay_course_knowledge_woods);
      sKeys.put("layout/activity_pay_course_study_report_0", R.layout.activity_pay_course_study_report);
      sKeys.put("layout/activity_pay_exercise_0", R.layout.activity_pay_exercise);
      sKeys.put("layout/activity_peppapig_exercise_0", R.layout.activity_peppapig_exercise);
      sKeys.put("layout/activity_personal_center_0", R.layout.activity_personal_center);
      sKeys.put("layout/activity_study_report_0", R.layout.activity_study_report);
      sKeys.put("layout/activity_teaching_kit_0", R.layout.activity_teaching_kit);
      sKeys.put("layout/activity_vip_main_0", R.layout.activity_vip_main);
      sKeys.put("layout/fragment_account_binding_0", R.layout.fragment_account_binding);
      sKeys.put("layout/fragment_account_selecting_0", R.layout.fragment_account_selecting);
      sKeys.put("layout/fragment_knowledgeitem_0", R.layout.fragment_knowledgeitem);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_login_must_binding_0", R.layout.fragment_login_must_binding);
      sKeys.put("layout/fragment_login_netease_email_0", R.layout.fragment_login_netease_email);
      sKeys.put("layout/fragment_login_phone_number_0", R.layout.fragment_login_phone_number);
      sKeys.put("layout/old_activity_exercise_0", R.layout.old_activity_exercise);
      sKeys.put("layout/old_activity_setting_0", R.layout.old_activity_setting);
      // Last entry; after this block the map is only read, by getLayoutId.
      sKeys.put("layout/old_fragment_verify_0", R.layout.old_fragment_verify);
    }
  }
}
