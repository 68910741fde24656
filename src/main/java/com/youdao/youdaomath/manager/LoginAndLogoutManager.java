/*
 * Handles logout and opening a screen chosen by a string tag. logout first reports this session's
 * usage time, then clears login information. It then restarts the eye-care countdown from its full
 * length, opens the page for the tag and finally clears the stored clicked-jigsaw records.
 * goTagPage maps each tag, which is the simple name of an activity class, to an explicit Intent
 * for that class.
 */
package com.youdao.youdaomath.manager;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.utils.SPJigsawUtils;
import com.youdao.youdaomath.view.AccountMessageActivity;
import com.youdao.youdaomath.view.ExerciseActivity;
import com.youdao.youdaomath.view.JigsawActivity;
import com.youdao.youdaomath.view.KnowledgeActivity;
import com.youdao.youdaomath.view.KnowledgeActivityOptimize;
import com.youdao.youdaomath.view.MainActivity;
import com.youdao.youdaomath.view.MedalActivity;
import com.youdao.youdaomath.view.PayCourseIntroductionActivity;
import com.youdao.youdaomath.view.PayCourseKnowledgeWoodsActivity;
import com.youdao.youdaomath.view.PayCourseMainActivity2;
import com.youdao.youdaomath.view.PayTeachingKitActivity;
import com.youdao.youdaomath.view.PeppapigExerciseActivity;
import com.youdao.youdaomath.view.ServicePlatformActivity;
import com.youdao.youdaomath.view.ShopActivity;
import com.youdao.youdaomath.view.StudyReportActivity;

public class LoginAndLogoutManager {
    /**
     * 应用退出登陆
     * @param tag 跳转标识
     * @param activity activity
     */
    public static void logout(Context context, String tag, FragmentActivity activity) {
        // This runs before the login information is cleared, because reportUseAppTime only reports
        // while SpUserInfoUtils says a user is logged in.
        AppRecordManager.reportUseAppTime(activity);
        NetWorkHelper.getInstance().clearLoginInfo();
        // restartTask cancels any pending reminder and schedules a fresh one from the full stored
        // length, so time counted before logout does not carry over.
        EyeShieldManager.getInstance().restartTask();
        // The page is started from the given context, while activity is only used to scope the
        // usage-report view model.
        goTagPage(context, tag);
        SPJigsawUtils.clearClickedJigsaw();
    }


    /**
     * 跳转标识页面
     * @param tag 跳转标识
     */
    public static void goTagPage(Context context, String tag) {
        // A switch on a String calls equals on the tag, so a null tag throws NullPointerException.
        // A tag that matches no case starts nothing.
        switch (tag) {
            case "MainActivity":
                // Each case builds an explicit Intent with no extras and starts it right away.
                context.startActivity(new Intent(context, MainActivity.class));
                break;
            case "ShopActivity":
                context.startActivity(new Intent(context, ShopActivity.class));
                break;
            case "StudyReportActivity":
                context.startActivity(new Intent(context, StudyReportActivity.class));
                break;
            case "MedalActivity":
                context.startActivity(new Intent(context, MedalActivity.class));
                break;
            case "KnowledgeActivity":
                context.startActivity(new Intent(context, KnowledgeActivity.class));
                break;
            case "KnowledgeActivityOptimize":
                context.startActivity(new Intent(context, KnowledgeActivityOptimize.class));
                break;
            case "PayTeachingKitActivity":
                context.startActivity(new Intent(context, PayTeachingKitActivity.class));
                break;
            case "PeppapigExerciseActivity":
                context.startActivity(new Intent(context, PeppapigExerciseActivity.class));
                break;
            case "PayCourseMainActivity2":
                context.startActivity(new Intent(context, PayCourseMainActivity2.class));
                break;
            case "PayCourseIntroductionActivity":
                context.startActivity(new Intent(context, PayCourseIntroductionActivity.class));
                break;
            case "AccountMessageActivity":
                context.startActivity(new Intent(context, AccountMessageActivity.class));
                break;
            case "ExerciseActivity":
                context.startActivity(new Intent(context, ExerciseActivity.class));
                break;
            case "ServicePlatformActivity":
                context.startActivity(new Intent(context, ServicePlatformActivity.class));
                break;
            case "PayCourseKnowledgeWoodsActivity":
                context.startActivity(new Intent(context, PayCourseKnowledgeWoodsActivity.class));
                break;
            case "JigsawActivity":
                context.startActivity(new Intent(context, JigsawActivity.class));
                // A new tag needs both its own case here and the matching activity import.
                break;
        }
    }

}
