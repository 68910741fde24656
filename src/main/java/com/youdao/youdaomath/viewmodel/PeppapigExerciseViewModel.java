/*
 * Wraps a group of server actions for an exercise and medal feature. Each action goes through the
 * cookie-carrying Retrofit client and, in all but one case, is paired with a LiveData. Public
 * getters create or reuse their LiveData, start an asynchronous request named by an action string
 * plus a fixed string, and return the LiveData for the caller to observe. Most callbacks publish
 * only a successful body; non-2xx replies are dropped and network failures are only logged, so
 * observers get no value rather than null. getQuestionList feeds two outputs, the question list
 * and the quiz id, and the caller passes that quiz id back into getSubmitPeppapigExerciseResult.
 */
package com.youdao.youdaomath.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.youdao.youdaomath.datamodel.PeppapigExerciseQuestionJsonDataModel;
import com.youdao.youdaomath.datamodel.PeppapigExerciseResultJsonDataModel;
import com.youdao.youdaomath.datamodel.PeppapigFamilyMedalJsonDataModel;
import com.youdao.youdaomath.datamodel.PeppapigInfoJsonDataModel;
import com.youdao.youdaomath.datamodel.PeppapigShareJsonDataModel;
import com.youdao.youdaomath.datamodel.PeppapigStateJsonDataModel;
import com.youdao.youdaomath.datamodel.PeppapigUpdateJsonDataModel;
import com.youdao.youdaomath.livedata.PeppapigFamilyMedal;
import com.youdao.youdaomath.bean.QuestionInfo;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.network.PeppapigExerciseService;
import com.youdao.youdaomath.utils.LogHelper;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PeppapigExerciseViewModel extends BaseViewModel {
    private static final String TAG = "PeppapigExerciseViewModel";

    /**
     * Holds the raw state reply, published unchanged on each successful getPPigState call.
     */
    private MutableLiveData<PeppapigStateJsonDataModel> mPeppapigState;

    /**
     * Replaced by a new instance on every getUserPeppapigInfo call; see that method.
     */
    private MutableLiveData<PeppapigInfoJsonDataModel> mUserPeppapigInfo;

    /**
     * Receives the reply of the updatePPigInfo action each time updatePeppapigInfo is called.
     */
    private MutableLiveData<PeppapigUpdateJsonDataModel> mUpdatePeppapigInfoResult;

    /**
     * Receives only non-empty question lists; an empty or null list leaves the previous value.
     */
    private MutableLiveData<List<QuestionInfo>> mQuestionList;

    /**
     * Created when the object is built, unlike the other fields, so getQuizId can be observed
     * before any request runs. Only loadQuestionList writes it.
     */
    private MutableLiveData<String> mQuizId = new MutableLiveData<>();

    /**
     * Holds a rebuilt model carrying only the background and the sorted acquired medals.
     */
    private MutableLiveData<PeppapigFamilyMedalJsonDataModel> mPeppapigFamilyInfo;

    /**
     * Newly earned medals from the latest submit, each flagged as acquired before it is published.
     */
    private MutableLiveData<List<PeppapigFamilyMedal>> mSubmitPeppapigExerciseResult;

    /**
     * Receives the reply of the share action.
     */
    private MutableLiveData<PeppapigShareJsonDataModel> mPeppapigShareResult;

    public PeppapigExerciseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Reuses one LiveData across calls and starts a fresh getPPigState request each time.
     */
    public MutableLiveData<PeppapigStateJsonDataModel> getPeppapigState() {
        if (mPeppapigState == null) {
            mPeppapigState = new MutableLiveData<>();
        }

        loadPeppapigState();

        return mPeppapigState;
    }

    private void loadPeppapigState() {
        NetWorkHelper
                .getInstance()
                .getCookieRetrofit()
                .create(PeppapigExerciseService.class)
                .getPeppapigState("getPPigState", "K.2.6.0.android")
                .enqueue(new Callback<PeppapigStateJsonDataModel>() {
                    @Override
                    public void onResponse(Call<PeppapigStateJsonDataModel> call, Response<PeppapigStateJsonDataModel> response) {
                        if (!response.isSuccessful()) {
                            return;
                        }

                        // The body is published as returned, with no filtering.
                        mPeppapigState.setValue(response.body());
                    }

                    @Override
                    public void onFailure(Call<PeppapigStateJsonDataModel> call, Throwable t) {
                        LogHelper.e(TAG, "onFailure::" + t);
                    }
                });
    }

    /**
     * Unlike the other getters, this creates a new LiveData on every call, so observers of an
     * earlier instance receive no later results. The callback writes to whichever instance the
     * field holds when the reply arrives.
     */
    public MutableLiveData<PeppapigInfoJsonDataModel> getUserPeppapigInfo() {
        mUserPeppapigInfo = new MutableLiveData<>();

        loadUserPeppapigInfo();

        return mUserPeppapigInfo;
    }

    private void loadUserPeppapigInfo() {
        NetWorkHelper
                .getInstance()
                .getCookieRetrofit()
                .create(PeppapigExerciseService.class)
                .getPeppapigInfo("getPPigInfo", "K.2.6.0.android")
                .enqueue(new Callback<PeppapigInfoJsonDataModel>() {
                    @Override
                    public void onResponse(Call<PeppapigInfoJsonDataModel> call, Response<PeppapigInfoJsonDataModel> response) {
                        if (!response.isSuccessful()) {
                            return;
                        }

                        LogHelper.e(TAG, "更新佩奇活动信息");

                        mUserPeppapigInfo.setValue(response.body());
                    }

                    @Override
                    public void onFailure(Call<PeppapigInfoJsonDataModel> call, Throwable t) {
                        LogHelper.e(TAG, "onFailure::" + t);
                    }
                });
    }

    /**
     * Each call sends an updatePPigInfo request and reports the reply through the reused LiveData.
     */
    public MutableLiveData<PeppapigUpdateJsonDataModel> updatePeppapigInfo() {
        if (mUpdatePeppapigInfoResult == null) {
            mUpdatePeppapigInfoResult = new MutableLiveData<>();
        }

        syncPeppapigInfo();

        return mUpdatePeppapigInfoResult;
    }

    private void syncPeppapigInfo() {
        NetWorkHelper
                .getInstance()
                .getCookieRetrofit()
                .create(PeppapigExerciseService.class)
                .updatePeppapigInfo("updatePPigInfo", "K.2.6.0.android")
                .enqueue(new Callback<PeppapigUpdateJsonDataModel>() {
                    @Override
                    public void onResponse(Call<PeppapigUpdateJsonDataModel> call, Response<PeppapigUpdateJsonDataModel> response) {
                        if (!response.isSuccessful()) {
                            return;
                        }

                        mUpdatePeppapigInfoResult.setValue(response.body());
                    }

                    @Override
                    public void onFailure(Call<PeppapigUpdateJsonDataModel> call, Throwable t) {
                        LogHelper.e(TAG, "onFailure::" + t);
                    }
                });
    }

    /**
     * Starts a getExercise request. The questions arrive here and the quiz id arrives separately
     * through getQuizId.
     */
    public MutableLiveData<List<QuestionInfo>> getQuestionList() {
        if (mQuestionList == null) {
            mQuestionList = new MutableLiveData<>();
        }

        loadQuestionList();

        return mQuestionList;
    }

    /**
     * Only returns the LiveData and starts no request; it is filled when a getQuestionList request
     * succeeds.
     */
    public MutableLiveData<String> getQuizId() {
        return mQuizId;
    }

    private void loadQuestionList() {
        NetWorkHelper
                .getInstance()
                .getCookieRetrofit()
                .create(PeppapigExerciseService.class)
                .getPJMasksExercise("getExercise", "K.2.6.0.android")
                .enqueue(new Callback<PeppapigExerciseQuestionJsonDataModel>() {
                    @Override
                    public void onResponse(Call<PeppapigExerciseQuestionJsonDataModel> call,
                                           Response<PeppapigExerciseQuestionJsonDataModel> response) {
                        if (!response.isSuccessful()) {
                            return;
                        }

                        // The list and the quiz id are checked separately, so one can be published
                        // without the other. Example: a reply with zero questions and quiz id "q1"
                        // updates only mQuizId.
                        List<QuestionInfo> questionInfoList = response.body().getQuestions();
                        if (questionInfoList != null && questionInfoList.size() > 0) {
                            LogHelper.e(TAG, "listSize::" + questionInfoList.size());
                            mQuestionList.setValue(questionInfoList);
                        }

                        String quizId = response.body().getQuizId();
                        if (!TextUtils.isEmpty(quizId)) {
                            LogHelper.e(TAG, "quizId::" + quizId);
                            mQuizId.setValue(quizId);
                        }
                    }

                    @Override
                    public void onFailure(Call<PeppapigExerciseQuestionJsonDataModel> call, Throwable t) {
                        LogHelper.e(TAG, "onFailure::" + t);
                    }
                });
    }

    /**
     * quizId is expected to be the value published through getQuizId; quizId and masks are sent
     * unchanged to submitExercise.
     */
    public MutableLiveData<List<PeppapigFamilyMedal>> getSubmitPeppapigExerciseResult(String quizId, String masks) {
        if (mSubmitPeppapigExerciseResult == null) {
            mSubmitPeppapigExerciseResult = new MutableLiveData<>();
        }

        submitPeppapigExerciseResult(quizId, masks);
        return mSubmitPeppapigExerciseResult;
    }

    private void submitPeppapigExerciseResult(String quizId, String masks) {
        LogHelper.e(TAG, "quizId::" + quizId);
        NetWorkHelper
                .getInstance()
                .getCookieRetrofit()
                .create(PeppapigExerciseService.class)
                .submitPJMasksExercise("submitExercise", quizId, masks, "K.2.6.0.android")
                .enqueue(new Callback<PeppapigExerciseResultJsonDataModel>() {
                    @Override
                    public void onResponse(Call<PeppapigExerciseResultJsonDataModel> call, Response<PeppapigExerciseResultJsonDataModel> response) {
                        if (!response.isSuccessful()) {
                            return;
                        }

                        // Every new medal is flagged acquired before publishing. Example: a reply
                        // with two new medals publishes a list of two, both flagged; a null or
                        // empty list publishes nothing.
                        List<PeppapigFamilyMedal> peppapigFamilyMedals = response.body().getUserNewMedals();
                        if (peppapigFamilyMedals != null && peppapigFamilyMedals.size() > 0) {
                            for (int i = 0; i < peppapigFamilyMedals.size(); i++) {
                                PeppapigFamilyMedal peppapigFamilyMedal = peppapigFamilyMedals.get(i);
                                peppapigFamilyMedal.setAcquisition(true);
                            }
                            mSubmitPeppapigExerciseResult.setValue(peppapigFamilyMedals);
                        }
                    }

                    @Override
                    public void onFailure(Call<PeppapigExerciseResultJsonDataModel> call, Throwable t) {
                        LogHelper.e(TAG, "onFailure::" + t);
                    }
                });
    }

    /**
     * Reuses one LiveData and starts a getIllustratedHandbook request on every call.
     */
    public MutableLiveData<PeppapigFamilyMedalJsonDataModel> getPeppapigFamilyInfo() {
        if (mPeppapigFamilyInfo == null) {
            mPeppapigFamilyInfo = new MutableLiveData<>();
        }

        loadPeppapigFamilyMedal();

        return mPeppapigFamilyInfo;
    }

    private void loadPeppapigFamilyMedal() {
        NetWorkHelper
                .getInstance()
                .getCookieRetrofit()
                .create(PeppapigExerciseService.class)
                .getPeppapigFamilyMedal("getIllustratedHandbook", "K.2.6.0.android")
                .enqueue(new Callback<PeppapigFamilyMedalJsonDataModel>() {
                    @Override
                    public void onResponse(Call<PeppapigFamilyMedalJsonDataModel> call,
                                           Response<PeppapigFamilyMedalJsonDataModel> response) {
                        if (!response.isSuccessful()) {
                            return;
                        }

                        // The background is read before the list check but is published only when
                        // there is at least one medal.
                        List<PeppapigFamilyMedal> peppapigFamilyMedals = response.body().getUserAcquisitionMedals();
                        int background = response.body().getBackground();

                        if (peppapigFamilyMedals != null && peppapigFamilyMedals.size() > 0) {
                            // Sorts the reply's list in place using PeppapigFamilyMedal's natural
                            // ordering, so the type must implement Comparable.
                            Collections.sort(peppapigFamilyMedals);
                            // A new model is built so that only the background and the sorted list
                            // reach observers; other fields of the reply are not passed on.
                            PeppapigFamilyMedalJsonDataModel genuineMedal = new PeppapigFamilyMedalJsonDataModel();
                            genuineMedal.setBackground(background);
                            genuineMedal.setUserAcquisitionMedals(peppapigFamilyMedals);

                            mPeppapigFamilyInfo.setValue(genuineMedal);
                        }
                    }

                    @Override
                    public void onFailure(Call<PeppapigFamilyMedalJsonDataModel> call, Throwable t) {
                        LogHelper.e(TAG, "onFailure::" + t);
                    }
                });
    }

    /**
     * Fire-and-forget: there is no LiveData, and a successful reply is only logged.
     */
    public void updatePeppapigFamilyLightState() {
        NetWorkHelper
                .getInstance()
                .getCookieRetrofit()
                .create(PeppapigExerciseService.class)
                .updatePeppapigFamilyLightState("updateLightState", "K.2.6.0.android")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (!response.isSuccessful()) {
                            return;
                        }

                        try {
                            // string() consumes the body; a read error is only printed.
                            LogHelper.e(TAG, "response::" + response.body().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        LogHelper.e(TAG, "onFailure::" + t);
                    }
                });
    }

    /**
     * Reuses one LiveData and sends the share action on every call; the reply is published
     * unchanged on success.
     */
    public MutableLiveData<PeppapigShareJsonDataModel> sharePeppapig() {
        if (mPeppapigShareResult == null) {
            mPeppapigShareResult = new MutableLiveData<>();
        }

        goSharePeppapig();

        return mPeppapigShareResult;
    }

    private void goSharePeppapig() {
        NetWorkHelper
                .getInstance()
                .getCookieRetrofit()
                .create(PeppapigExerciseService.class)
                .sharePeppapig("share", "K.2.6.0.android")
                .enqueue(new Callback<PeppapigShareJsonDataModel>() {
                    @Override
                    public void onResponse(Call<PeppapigShareJsonDataModel> call, Response<PeppapigShareJsonDataModel> response) {
                        if (!response.isSuccessful()) {
                            return;
                        }

                        mPeppapigShareResult.setValue(response.body());
                    }

                    @Override
                    public void onFailure(Call<PeppapigShareJsonDataModel> call, Throwable t) {
                        LogHelper.e(TAG, "onFailure::" + t);
                    }
                });
    }
}
