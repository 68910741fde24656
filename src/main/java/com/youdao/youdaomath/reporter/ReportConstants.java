/*
 * Holds the string names of analytics events, grouped by feature between dashed start and end
 * markers: home page, settings, sharing, teaching-kit orders, paid courses, badge pages and
 * exercises. The value of each constant, not its Java name, is the text a tracker receives, and
 * several names and values disagree. The constants fit the eventName argument of
 * ReportHelper.YDReport, which hands the name unchanged to both trackers. A nested interface adds
 * integer type codes for one paid-course event.
 */
package com.youdao.youdaomath.reporter;

/**
 * Every field is a static final String or int set from a literal, so the compiler copies its value
 * into each class that reads it. After editing a value, recompile those classes as well, or they
 * keep the old text.
 */
public class ReportConstants {

    // ------ 得到啦 start -------
    // 得到啦
    public static final String REPORT_KEY_START_APP_ENTER_HOMEPAGE = "Start_App_Enter_HomePage"; //启动app，进入应用，进入主页面
    /**
     * Values keep their own casing and separators, such as Homepage_peppa beside Homepage_Course.
     * Copy each one exactly, since Java string equality is case-sensitive.
     */
    public static final String REPORT_KEY_HOME_PAGE_CLICK_PEPPAPIG = "Homepage_peppa"; //主页tab的peppapig
    public static final String REPORT_KEY_HOME_PAGE_CLICK_COURSE = "Homepage_Course"; //主页tab的课程
    public static final String REPORT_KEY_HOME_PAGE_CLICK_EXERCISE = "Homepage_Exercise"; // 主页面tab的练习
    /**
     * Named MEDAL but sends Homepage_Badge, and the next-but-two key is named CLICK_HOMEPAGE but
     * sends Homepage_vip. When matching events to report data, go by value, not by name.
     */
    public static final String REPORT_KEY_HOME_PAGE_CLICK_MEDAL = "Homepage_Badge"; // 主页面tab的成就
    public static final String REPORT_KEY_HOME_PAGE_CLICK_COIN = "Homepage_Coins"; // 主页面的金币数量
    public static final String REPORT_KEY_HOME_PAGE_CLICK_PERSONAL_CENTER = "Homepage_PersonalCenter"; // 主页面的头像，进入个人中心
    public static final String REPORT_KEY_HOME_PAGE_CLICK_HOMEPAGE = "Homepage_vip";// 主页面vip
    public static final String REPORT_KEY_HOME_PAGE_CLICK_SERVICE_PLATFORM = "Homepage_service_platform";// 首页 – 导航公众号
    public static final String REPORT_KEY_HOME_PAGE_CLICK_TEACHING_KIT = "Homepage_math_labo";// 首页 – 教具包入口
    public static final String REPORT_KEY_HOMEPAGE_INVITATION = "Homepage_Invitation"; // 首页邀请
    /**
     * This key and the next are the success and failure outcomes of one binding step. They differ
     * only by the suc_ and fail_ prefixes of their values.
     */
    public static final String REPORT_KEY_SERVICE_PLATFORM_FOLLOW_SUC = "suc_follow_wechat"; // 绑定其它平台->绑定成功
    public static final String REPORT_KEY_SERVICE_PLATFORM_FOLLOW_FAIL = "fail_follow_wechat"; // 我的->绑定其它平台->微信绑定失败
    public static final String REPORT_KEY_SERVICE_PLATFORM_BUY_VIP = "service_platform_buy_vip"; // 我的->绑定其它平台->微信绑定成功->立即开通->立即购买
    public static final String REPORT_KEY_VIP_WE_CHAT_FOLLOW_SUC = "suc_follow_number"; // 我的->VIP服务号->关注成功
    public static final String REPORT_KEY_SERVICE_VIP_WE_CHAT_SAVE = "wechat_number_Save"; // 我的->VIP公众号->复制微信号
    public static final String REPORT_KEY_CLICK_TIME_LIMIT = "Time_Limit"; // 设置-答题时间限制
    public static final String REPORT_KEY_CLICK_SOUND_EFFECTS = "Sound_Effects"; // 设置-音效
    public static final String REPORT_KEY_CLICK_USE_PHOTO = "Use_Photo"; // 在我的学习中使用头像
    public static final String REPORT_KEY_CLICK_BACKGROUND_MUSIC = "BackgroundMusic"; // 设置-背景音乐
    public static final String REPORT_KEY_CLICK_QUESTION_SOUND = "Question_Sound"; // 设置-题目声音
    public static final String REPORT_KEY_CLICK_STUDY_REPORT = "click_study_report"; //   查看学习报告
    public static final String REPORT_KEY_CLICK_CLEAN_CACHE = "Clean_Cache"; // 设置-点击清除缓存
    public static final String REPORT_KEY_CLICK_LOGOUT = "Logout"; // 设置-退出登录
    public static final String REPORT_KEY_CLICK_HELP = "Help_Switch"; // 设置-点击帮助
    public static final String REPORT_KEY_CHOOSE_TEACHING_KIT_CLICK_NEXT_STEP = "choose_math_labo_next";//（详细页）点击下一步
    public static final String REPORT_KEY_CHOOSE_TEACHING_KIT_CLICK_NUM = "choose_math_labo_quantity";//选择套数选择点击
    public static final String REPORT_KEY_BADGE_TAKE_PHOTO = "Badge_TakePhoto";//获得-保存拍照
    /**
     * Badge_Share is the share click. The next two keys extend that value with the chosen target,
     * friends or moment, so all three begin with Badge_Share.
     */
    public static final String REPORT_KEY_BADGE_SHARE = "Badge_Share"; // 签到徽章页点击分享
    public static final String REPORT_KEY_BADGE_SHARE_WECHAT_FRIENDS = "Badge_Share_WeChat_Friends"; // 签到徽章分享-分享微信好友
    public static final String REPORT_KEY_BADGE_SHARE_WECHAT_MOMENT = "Badge_Share_WeChat_Moment";
    public static final String REPORT_KEY_REPORT_CONTENT = "Report_Content"; //trainingmap->学情报告
    public static final String REPORT_DAILY_TRAINING_COMPLETE = "Mission_complete";//   完成每日任务
    public static final String REPORT_KEY_REPORT_SUMMARY = "Report_Summary";
    public static final String REPORT_KEY_REPORT_LOGIN_ANDROID = "Report_Login_Android";//Android->学情报告->点击登录/注册
    public static final String REPORT_KEY_REPORT_POTENTIAL = "Report_Potential";//Android->学情报告-> CTA点击
    /**
     * The five InvitationPage_ keys follow one flow: parent verification succeeds, the share
     * button is clicked, then one of three targets is chosen (chat, moment or saving the image).
     */
    public static final String REPORT_KEY_INVITATIONPAGE_PARENTVERIFICATION_SUCCESS = "InvitationPage_ParentVerification_Success"; // 家长验证完成，进入邀请页面
    public static final String REPORT_KEY_INVITATIONPAGE_SHARE_CLICK = "InvitationPage_Share_Click"; // 邀请页面点击分享
    public static final String REPORT_KEY_INVITATIONPAGE_SHARE_WECHAT = "InvitationPage_Share_wechat"; // 邀请页面分享-分享微信
    public static final String REPORT_KEY_INVITATIONPAGE_SHARE_MOMENT = "InvitationPage_Share_moment"; // 邀请页面分享-分享朋友圈
    public static final String REPORT_KEY_INVITATIONPAGE_SHARE_DOWNLOAD = "InvitationPage_Share_download"; // 邀请页面分享-保存图片
    public static final String REPORT_KNOWLEDGE_FRAGMENT_CLOSE = "knowledge_fragment_close";//关闭得到啦的引导页教具包半透明浮层
    /**
     * The value shares no words with the constant name. Find uses in code by the constant and find
     * the events in data by the value.
     */
    public static final String REPORT_KEY_TRAINING_MAP_PROGRESS_REDUCE_KNOW = "exercise_new_content";//training map 进度条减少点击了解新内容
    // ------ 得到啦 end -------

    // ------ 佩奇：每日训练 start ----
    // 1. 进入今日训练
    public static final String REPORT_KEY_MISSION_START = "Mission_Start";
    // 2. 退出今日训练
    public static final String REPORT_KEY_MISSION_QUIT = "Mission_Quit";
    // 3. 点击答案
    public static final String REPORT_KEY_EXERCISE_CLICK = "Exercise_Click";
    // 4. 放弃练习
    public static final String REPORT_KEY_EXERCISE_EXERCISE_QUIT = "Exercise_Quit";
    // 5. 继续练习
    public static final String REPORT_KEY_EXERCISE_CONTINUE = "Exercise_Continue";
    // 6. 完成练习
    public static final String REPORT_KEY_EXERCISE_EXERCISE_FINISH = "Exercise_Finish";
    // 7. 求助
    public static final String REPORT_KEY_EXERCISE_CLICK_HELP = "course_help";
    // 8. 求助-点击教具包
    public static final String REPORT_KEY_EXERCISE_CLICK_TEACHING_KIT_HELP = "course_labo_ad";
    // 9. 今日训练 - 点击知识点
    public static final String REPORT_KEY_KNOWLEDGE_CLICK = "Knowledge_Click";
    // 10. 要求购买教具包
    public static final String REPORT_KEY_TEACHING_KIT_CLICK_BUY_NOW = "math_labo_purchase";


    // ----- 佩奇 end --------
    // ------ 得到啦订单与地址填写页 start -------
    // 得到啦-》填写地址-》点击我同意并保存
    public static final String REPORT_KEY_PAY_TEACHING_KIT_CLICK_SAVE_ADDRESS = "pending_order_save_address";
    // 得到啦-》填写地址-》保存后点击立即支付按钮
    public static final String REPORT_KEY_PAY_TEACHING_KIT_CLICK_PAY_NOW = "pending_order_pay";
    // 填完地址后，点击修改地址
    public static final String REPORT_KEY_PAY_TEACHING_KIT_CLICK_EDIT_ADDRESS = "pending_order_create_address";
    // 购买成功点击复制快递号和电话号码
    public static final String REPORT_KEY_PAY_TEACHING_KIT_SUCCESS_CLICK_COPY = "math_labo_pay_suc_save";

    // ------ 得到啦订单与地址填写页 end -------

    // ------ 得到啦付费课程 start -------
    public static final String REPORT_KEY_HOME_PAGE_PAY_COURSE_ENTRANCE_CLICK = "PayCourse_EntranceClick"; //付费课程入口点击
    /**
     * Paid-course values all start with PayCourse_, then a page part (Home, Purchase or Knowledge)
     * and the action. The entrance and video keys have no page part.
     */
    public static final String REPORT_KEY_PAY_COURSE_HOME_BUY_CLICK = "PayCourse_Home_BuyClick";
    /**
     * The kind of knowledge item clicked is given by the int codes 1 to 3 in the nested interface
     * at the end of this class.
     */
    public static final String REPORT_KEY_PAY_COURSE_HOME_KNOWLEDGE_CLICK = "PayCourse_Home_KnowledgeClick"; //类型见 REPORT_KEY_PAY_COURSE_HOME_KNOWLEDGE_CLICK_TYPE
    public static final String REPORT_KEY_PAY_COURSE_HOME_PUZZLE_CLICK = "PayCourse_Home_PuzzleClick";
    public static final String REPORT_KEY_PAY_COURSE_HOME_COURSE_CLICK = "PayCourse_Home_CourseClick";
    public static final String REPORT_KEY_PAY_COURSE_HOME_REPORT_CLICK = "PayCourse_Home_ReportClick";
    public static final String REPORT_KEY_PAY_COURSE_PUR_CHASE_TRIAL_CLICK = "PayCourse_Purchase_TrialClick";
    public static final String REPORT_KEY_PAY_COURSE_KNOWLEDGE_ITEM_CLICK = "PayCourse_Knowledge_ItemClick";
    public static final String REPORT_KEY_PAY_COURSE_VIDEO_START = "PayCourse_VideoStart";
    public static final String REPORT_KEY_PAY_COURSE_VIDEO_COMPLETE = "PayCourse_VideoComplete";
    public static final String REPORT_KEY_PAY_COURSE_KNOWLEDGE_EXERCISE_COMPLETE = "PayCourse_Knowledge_ExerciseComplete";
    // ------ 得到啦付费课程 end -------
    public static final String REPORT_SERVICE_PLATFORM_SAVE = "Service_Platform_Save"; // 我的->绑定其它平台->保存公众号徽章

    // 佩奇关于： start --------
    public static final String REPORT_KEY_CLICK_PEPPAPIG_BACK = "peppahome_back";//关于-点击返回键
    public static final String REPORT_KEY_CLICK_PEPPAPIG_COPYRIGHT = "peppahome_copyright";//关于-点击版权
    public static final String REPORT_KEY_CLICK_PEPPAPIG_EXERCISE = "peppahome_exercise";//关于-查看练习详情
    /**
     * Named FAMILY but sends peppahome_badge. Every value in the next section starts with
     * peppabadge.
     */
    public static final String REPORT_KEY_CLICK_PEPPAPIG_FAMILY = "peppahome_badge";//关于-查看小猪家族
    public static final String REPORT_KEY_CLICK_PEPPAPIG_SHARE = "peppahome_share";//关于-点击分享按钮
    public static final String REPORT_KEY_CLICK_PEPPAPIG_SHARE_WECHAT = "peppahome_share_wechat";//二次点击分享按钮-点击微信好友
    public static final String REPORT_KEY_CLICK_PEPPAPIG_SHARE_MOMENT = "peppahome_share_moment";//二次点击分享按钮-点击朋友圈
    public static final String REPORT_KEY_CLICK_PEPPAPIG_SHARE_DOWNLOAD = "peppahome_share_download";//二次点击分享按钮-点击保存
    // 佩奇关于： end --------
    // 佩奇勋章-- 详情 star ------------

    public static final String REPORT_KEY_CLICK_PEPPAPIG_FAMILY_BACK = "peppabadge_back";//勋章-点击返回
    /**
     * The single keys belong to one badge's popup: camera, share and the three share targets all
     * extend the peppabadge_single value.
     */
    public static final String REPORT_KEY_CLICK_PEPPAPIG_FAMILY_MEDAL = "peppabadge_single";//勋章-成就点击
    public static final String REPORT_KEY_CLICK_PEPPAPIG_FAMILY_MEDAL_CAMERA = "peppabadge_single_camera";//勋章-弹窗点击拍照
    public static final String REPORT_KEY_CLICK_PEPPAPIG_FAMILY_MEDAL_SHARE = "peppabadge_single_share";//勋章-弹窗点击分享
    public static final String REPORT_KEY_CLICK_PEPPAPIG_FAMILY_MEDAL_SHARE_WECHAT = "peppabadge_single_share_wechat";//勋章-弹窗分享点击——微信好友
    public static final String REPORT_KEY_CLICK_PEPPAPIG_FAMILY_MEDAL_SHARE_MOMENT = "peppabadge_single_share_moment";//勋章-弹窗分享点击—朋友圈
    public static final String REPORT_KEY_CLICK_PEPPAPIG_FAMILY_MEDAL_SHARE_SAVE_CARD = "peppabadge_single_share_dowland";//勋章-弹窗分享-点击保存卡片

    /**
     * From here the keys share the whole badge page, so they lack the single part. This value
     * joins its parts with a hyphen, so a search for peppabadge_share will not find it.
     */
    public static final String REPORT_KEY_CLICK_PEPPAPIG_FAMILY_SHARE = "peppabadge-share";//勋章-点击分享
    public static final String REPORT_KEY_CLICK_PEPPAPIG_FAMILY_SHARE_MOMENT = "peppabadge_share_moment";//勋章-分享-朋友圈
    public static final String REPORT_KEY_CLICK_PEPPAPIG_FAMILY_SHARE_WECHAT = "peppabadge_share_wechat";//勋章-分享-微信好友
    public static final String REPORT_KEY_CLICK_PEPPAPIG_FAMILY_SHARE_SAVE_CARD = "peppabadge_share_dowland";//勋章-分享-点击保存卡片
    // 佩奇勋章-- 详情 end ------------
    // 佩奇练习 start -------------
    public static final String REPORT_KEY_PEPPAPIG_EXERCISE_ENTER = "peppapig_exercise_enter"; //进入练习
    public static final String REPORT_KEY_PEPPAPIG_EXERCISE_LEAVING = "peppapig_exercise_leaving"; //退出练习
    public static final String REPORT_KEY_PEPPAPIG_EXERCISE_RIGHT = "peppapig_exercise_right";//正确
    public static final String REPORT_KEY_PEPPAPIG_EXERCISE_WRONG = "peppapig_exercise_wrong";//错误
    public static final String REPORT_KEY_PEPPAPIG_EXERCISE_CLICK_HELP = "peppapig_exercise_help";//点击帮助
    public static final String REPORT_KEY_PEPPAPIG_EXERCISE_QUIT = "peppapig_exercise_quit";//放弃回答
    /**
     * Although its name starts with ACTION_, its value carries the same peppapig_exercise_ prefix
     * as the event keys above it.
     */
    public static final String ACTION_LEAVE_WHEN_PEPPAPIG_EXERCISE_EXIT = "peppapig_exercise_leave";// 退出

    public static final String REPORT_KEY_CLICK_PEPPAPIG_EXERCISE_BACK = "peppaexercise_back";//返回键退出佩奇课程练习

    public static final String REPORT_KEY_CLICK_PEPPAPIG_EXERCISE_FINISH = "peppaexercise_finish";//习题明细-再做一套 （习题明细）
    // 佩奇练习 end -------------
    public static final String REPORT_WEBVIEW_UPDATE = "Webview_Update";//Webview更新

    // 得到啦练习 start -------------
    public static final String ACTION_COMPLETE_WHEN_PEPPAPIG_EXERCISE_EXIT = "peppapig_exercise_complete";// 答完一套
    /**
     * These hold the bare words complete and leave. They differ from the peppapig pair only by
     * lacking its peppapig_exercise_ prefix.
     */
    public static final String ACTION_COMPLETE_WHEN_QUESTION_EXIT = "complete";// 答完一套
    public static final String ACTION_LEAVE_WHEN_QUESTION_EXIT = "leave";// 退出答题
    /**
     * The Question_ keys match five of the peppapig_exercise_ values (enter, leaving, right, wrong
     * and help). There is no Question counterpart to quit.
     */
    public static final String REPORT_QUESTION_ENTER = "Question_Enter";//进入题目
    public static final String REPORT_QUESTION_LEAVING = "Question_Leaving";//退出练习 （题目）
    public static final String REPORT_QUESTION_RIGHT = "Question_Right";//做对了 （题目）
    public static final String REPORT_QUESTION_WRONG = "Question_Wrong";//做错了 （题目）
    public static final String REPORT_QUESTION_HELP = "Question_Help";//求助 （题目）
    // 得到啦练习 end -------------

    public interface REPORT_KEY_PAY_COURSE_HOME_KNOWLEDGE_CLICK_TYPE {
        int NORMAL_EXERCISE = 1;//普通练习
        int CHALLENGE_EXERCISE = 2;//进阶练习
        int PARENT_VIDEO = 3;//家长视频
    }
}
