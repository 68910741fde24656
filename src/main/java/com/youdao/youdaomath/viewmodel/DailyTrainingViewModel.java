/*
 * Runs a daily quick quiz through chained server calls whose results reach the UI through
 * LiveData. getQuestionList fetches the quiz and publishes its questions and quiz id.
 * getSubmitQuickResult posts the answers; when the reply names new medals, it first fetches the
 * medal catalogue and attaches the matching medal details before publishing. Each getter starts a
 * fresh request on every call but returns the same LiveData instance, so observers registered once
 * see every later result.
 */
package com.youdao.youdaomath.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.youdao.youdaomath.datamodel.DailyTrainingQuestionJsonDataModel;
import com.youdao.youdaomath.datamodel.MedalJsonDataModel;
import com.youdao.youdaomath.datamodel.SubmitQuickQuizResultJsonDataModel;
import com.youdao.youdaomath.livedata.Medal;
import com.youdao.youdaomath.bean.QuestionInfo;
import com.youdao.youdaomath.livedata.UserMedal;
import com.youdao.youdaomath.network.CourseService;
import com.youdao.youdaomath.network.MedalService;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.network.QuickExerciseService;
import com.youdao.youdaomath.utils.LogHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DailyTrainingViewModel extends BaseViewModel {
    private static final String TAG = "DailyTrainingViewModel";
    /**
     * Created lazily in getQuestionList before the request is sent, so the callback never finds it
     * null.
     */
    private MutableLiveData<List<QuestionInfo>> mQuestionList;
    /**
     * Created eagerly, unlike the other two, so getQuizId can be observed before any quiz has been
     * requested.
     */
    private MutableLiveData<String> mQuizId = new MutableLiveData<>();
    private MutableLiveData<SubmitQuickQuizResultJsonDataModel> mSubmitQuickResult;

    public DailyTrainingViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<QuestionInfo>> getQuestionList(long courseId) {
        if (mQuestionList == null) {
            mQuestionList = new MutableLiveData<>();
        }
        // Every call sends a new request, even when a value is already held.
        loadQuestionList(courseId);
        return mQuestionList;
    }

    public MutableLiveData<String> getQuizId() {
        return mQuizId;
    }

    private void loadQuestionList(long courseId) {
        final QuickExerciseService quickExerciseService = NetWorkHelper.getInstance().getCookieRetrofit().create(QuickExerciseService.class);
        LogHelper.e(TAG, "courseId::" + courseId);
        quickExerciseService.getTrainingInfo("getQuickQuiz", courseId, "K.2.6.0.android")
                .enqueue(new Callback<DailyTrainingQuestionJsonDataModel>() {
                    @Override
                    public void onResponse(Call<DailyTrainingQuestionJsonDataModel> call, Response<DailyTrainingQuestionJsonDataModel> response) {
                        // HTTP errors return silently, leaving both LiveData values unchanged.
                        if (!response.isSuccessful()) {
                            return;
                        }
                        List<QuestionInfo> listSize = response.body().getQuestions();
                        // An empty or missing question list publishes nothing, so observers keep
                        // any earlier list rather than receiving an empty one.
                        if (listSize != null && listSize.size() > 0) {
                            LogHelper.e(TAG, "listSize::" + listSize.size());
                            mQuestionList.setValue(listSize);
                        }
                        String quizId = response.body().getQuizId();
                        // The quiz id is published independently of the questions, so either can
                        // update without the other.
                        if (!TextUtils.isEmpty(quizId)) {
                            LogHelper.e(TAG, "quizId::" + quizId);
                            mQuizId.setValue(quizId);
                        }
                    }

                    @Override
                    public void onFailure(Call<DailyTrainingQuestionJsonDataModel> call, Throwable t) {
                        LogHelper.e(TAG, "onFailure::" + t);
                    }
                });
    }

    public MutableLiveData<SubmitQuickQuizResultJsonDataModel> getSubmitQuickResult(String quizId, String answer) {
        if (mSubmitQuickResult == null) {
            mSubmitQuickResult = new MutableLiveData<>();
        }
        // As in getQuestionList, the LiveData exists before the asynchronous submit can complete.
        submitQuickQuiz(quizId, answer);
        return mSubmitQuickResult;
    }

    private void submitQuickQuiz(String quizId, String answer) {
        LogHelper.e(TAG, "quizId::" + quizId);
        NetWorkHelper.getInstance().getCookieRetrofit().create(QuickExerciseService.class)
                .submitQuickQuiz("submitQuickQuiz", quizId, answer, "K.2.6.0.android")
                .enqueue(new Callback<SubmitQuickQuizResultJsonDataModel>() {
                    @Override
                    public void onResponse(Call<SubmitQuickQuizResultJsonDataModel> call, Response<SubmitQuickQuizResultJsonDataModel> response) {
                        if (!response.isSuccessful()) {
                            return;
                        }
                        // With no new medals the reply is published directly. Otherwise publishing
                        // waits for loadMedalInfo, which only reaches mSubmitQuickResult if the
                        // catalogue request succeeds with a non-empty list.
                        List<UserMedal> userMedalList = response.body().getNewMedals();
                        if (userMedalList != null && userMedalList.size() > 0) {
                            LogHelper.e(TAG, "userMedalList::" + userMedalList.size());
                            loadMedalInfo(response.body());
                        } else {
                            mSubmitQuickResult.setValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<SubmitQuickQuizResultJsonDataModel> call, Throwable t) {
                        LogHelper.e(TAG, "onFailure::" + t);
                    }
                });
    }

    /**
     * Adds full Medal objects for each newly earned medal id to the submit reply. For example, new
     * mids [a, c] against a catalogue [a, b, c] give obtainMedalList [a, c], each flagged as
     * obtained.
     */
    private void loadMedalInfo(SubmitQuickQuizResultJsonDataModel result) {
        NetWorkHelper.getInstance().getCookieRetrofit().create(MedalService.class)
                .getMedals("getMedals", "K.2.6.0.android")
                .enqueue(new Callback<MedalJsonDataModel>() {
                    @Override
                    public void onResponse(Call<MedalJsonDataModel> call, Response<MedalJsonDataModel> response) {
                        if (!response.isSuccessful()) {
                            return;
                        }
                        List<Medal> medalList = response.body().getMedals();
                        if (medalList != null && medalList.size() > 0) {
                            List<UserMedal> userMedalList = result.getNewMedals();
                            List<Medal> obtainMedalList = new ArrayList<>();
                            // The outer loop runs over the new medals, so obtainMedalList follows
                            // their order; a new medal id with no catalogue match contributes
                            // nothing.
                            for (UserMedal userMedal : userMedalList) {
                                for (Medal medal : medalList) {
                                    LogHelper.e(TAG, "medal::" + medal.getMid());
                                    if (TextUtils.equals(medal.getMid(), userMedal.getMid())) {
                                        medal.setObtain(true);
                                        obtainMedalList.add(medal);
                                    }
                                }
                            }
                            // The same reply object is mutated and published, so observers see the
                            // submit data plus the matched medals.
                            result.setObtainMedalList(obtainMedalList);
                            mSubmitQuickResult.setValue(result);
                        }
                    }

                    // A failed catalogue request publishes nothing for this submit.
                    @Override
                    public void onFailure(Call<MedalJsonDataModel> call, Throwable t) {

                    }
                });
    }

    /**
     * Tells the server which manual version has been synced, sending a fixed long literal
     * alongside it; the outcome is only logged.
     */
    public void setSyncedManualVersion(int version) {
        NetWorkHelper.getInstance().getCookieRetrofit().create(CourseService.class)
                .setSyncedManualVersion("setSyncedManualVersion", 1591134671462857L, version, "K.2.6.0.android")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (!response.isSuccessful()) {
                            LogHelper.e(TAG, "response::" + response.code());
                            LogHelper.e(TAG, "response::" + response.body());
                            return;
                        }
                        try {
                            // string() consumes the body, so it is read once here; an IOException
                            // is only printed.
                            LogHelper.e(TAG, "setSyncedManualVersionResponse::" + response.body().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        LogHelper.e(TAG, "setSyncedManualVersionOnFailure::" + t.toString());
                    }
                });
    }
}
