/*
 * Backs the paid-course screens with LiveData holders, each filled by one asynchronous Retrofit
 * call made through PayCourseService. Each public getter creates its holder on first use, enqueues
 * a fresh request and returns the holder at once. Callers observe that holder and receive the
 * response body when the callback runs; a later call sends another request, and its response
 * replaces the value. Successful bodies are pushed with setValue, while failures are usually only
 * logged; a few post null or show a network-warning toast. The two question loaders also fill
 * separate quiz-id holders that callers can read alongside the question lists.
 */
package com.youdao.youdaomath.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.youdao.youdaomath.datamodel.JigsawInfoDataModel;
import com.youdao.youdaomath.datamodel.PayCourseJsonDataModel;
import com.youdao.youdaomath.datamodel.PayCourseParentTestJsonDataModel;
import com.youdao.youdaomath.datamodel.PayCourseProductJsonDataModel;
import com.youdao.youdaomath.datamodel.PayCourseSubmitChallengeExerciseJsonDataModel;
import com.youdao.youdaomath.datamodel.PayCourseSubmitExerciseJsonDataModel;
import com.youdao.youdaomath.datamodel.PayCourseSubmitVideoJsonDataModel;
import com.youdao.youdaomath.datamodel.PayExerciseChallengeQuestionJsonDataModel;
import com.youdao.youdaomath.datamodel.PayExerciseQuestionJsonDataModel;
import com.youdao.youdaomath.datamodel.PayKnowledgeItemJsonDataModel;
import com.youdao.youdaomath.datamodel.PayKnowledgeJsonDataModel;
import com.youdao.youdaomath.livedata.PayCourseOrder;
import com.youdao.youdaomath.livedata.PayKnowledgeItemInfo;
import com.youdao.youdaomath.bean.QuestionInfo;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.network.PayCourseService;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.view.common.CommonToast;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All state lives in the LiveData fields below. Nothing is cleared between requests, so each
 * holder keeps its last value until a later response overwrites it, and a failed request usually
 * leaves the old value in place.
 */
public class PayCourseViewModel extends BaseViewModel {
    private static final String TAG = "PayCourseViewModel";

    /**
     * Holders for parsed JSON responses. Each stays null until its getter first runs, and every
     * getter assigns its field before starting the load, so the callbacks that write to these
     * fields always find them created.
     */
    private MutableLiveData<PayCourseJsonDataModel> mPayCourseInfo;
    private MutableLiveData<PayKnowledgeJsonDataModel> mPayKnowledgeInfo;
    private MutableLiveData<PayKnowledgeItemJsonDataModel> mPayKnowledgeItemInfo;
    private MutableLiveData<List<QuestionInfo>> mQuestionList;
    /**
     * Created eagerly, unlike most holders, so getQuizId can be observed before getQuestionList
     * has ever been called. It changes only when a question response carries a non-empty quiz id.
     */
    private MutableLiveData<String> mQuizId = new MutableLiveData<>();
    private MutableLiveData<PayCourseSubmitVideoJsonDataModel> mSubmitVideoResult;
    private MutableLiveData<PayCourseSubmitExerciseJsonDataModel> mSubmitExerciseResult;
    private MutableLiveData<List<QuestionInfo>> mChallengeQuestionList;
    /**
     * Also created eagerly, for the same reason as mQuizId, but filled only by the challenge
     * question loader, so normal and challenge quiz ids never overwrite each other.
     */
    private MutableLiveData<String> mChallengeQuizId = new MutableLiveData<>();
    private MutableLiveData<PayCourseSubmitChallengeExerciseJsonDataModel> mSubmitChallengeExerciseResult;
    private MutableLiveData<PayKnowledgeItemInfo> mParentVideoKnowledgeItem;
    private MutableLiveData<PayCourseProductJsonDataModel> mPayCourseProduct;
    private MutableLiveData<PayCourseOrder> mPayCourseOrder;
    private MutableLiveData<PayCourseParentTestJsonDataModel> mParentTestData;

    /**
     * These hold raw response bodies read as text rather than parsed models. The plan and web-view
     * holders are separate even though both are filled through the same service method, so their
     * results never overwrite each other.
     */
    private MutableLiveData<String> mPayCourseUserInfo;
    private MutableLiveData<String> mPayCoursePlanInfo;
    private MutableLiveData<String> mPayCourseWebViewInfo;

    /**
     * Unlike most holders, this one also receives null on every failure, not only on timeouts.
     */
    private MutableLiveData<JigsawInfoDataModel> payJigsawInfo;


    /**
     * The Application is only passed on to BaseViewModel; apart from the two quiz-id holders, no
     * holder exists until its getter runs.
     */
    public PayCourseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Every call sends a new request, even when the holder already has a value. Because the holder
     * is returned before the response arrives, observers first see the old value (or none) and
     * then the new body.
     */
    public MutableLiveData<PayCourseJsonDataModel> getPayCourseList() {
        if (mPayCourseInfo == null) {
            mPayCourseInfo = new MutableLiveData<>();
        }

        loadPayCourseInfo();

        return mPayCourseInfo;
    }

    private void loadPayCourseInfo() {
        // A new service proxy is built from the Retrofit instance returned by getCookieRetrofit()
        // for each request; every loader below repeats this step.
        PayCourseService payCourseService = NetWorkHelper.getInstance().getCookieRetrofit().create(PayCourseService.class);
        // The first argument names the server action. The second is the same fixed client string
        // that most requests in this class pass.
        payCourseService.getPayCourseInfo("getPayCourseUserInfo", "K.2.6.0.android")
                .enqueue(new Callback<PayCourseJsonDataModel>() {
                    @Override
                    public void onResponse(Call<PayCourseJsonDataModel> call, Response<PayCourseJsonDataModel> response) {
                        // A non-2xx response returns without touching the holder, so observers
                        // keep their current value and get no signal that this request failed.
                        if (!(response.isSuccessful())) {
                            return;
                        }
                        // The parsed body is posted as-is, and setValue notifies active observers
                        // immediately. It has to run on the main thread, so this relies on enqueue
                        // callbacks being delivered there.
                        mPayCourseInfo.setValue(response.body());
                    }

                    @Override
                    public void onFailure(Call<PayCourseJsonDataModel> call, Throwable t) {
                        LogHelper.e(TAG, "t::" + t.toString());
                        // Only a timeout is reported, found by matching the throwable's text
                        // against the exception class name. A SocketTimeoutException posts null
                        // and shows the network-warning toast; any other failure, such as a
                        // refused connection, is only logged and leaves the holder unchanged, so
                        // observers must read null as the timeout case.
                        if (t.toString().contains("java.net.SocketTimeoutException")) {
                            mPayCourseInfo.setValue(null);
                            CommonToast.showShortToast("当前网络状态较差，请检查网络设置");
                        }
                    }
                });
    }

    /**
     * subjectType and payCourseId go straight into the request. The holder is shared across calls,
     * so asking for a second course replaces the first course's data once its response arrives; if
     * two requests are in flight, the one answered last wins.
     */
    public MutableLiveData<PayKnowledgeJsonDataModel> getPayKnowledgeInfo(int subjectType, long payCourseId) {
        if (mPayKnowledgeInfo == null) {
            mPayKnowledgeInfo = new MutableLiveData<>();
        }

        loadPayKnowledgeInfo(subjectType, payCourseId);

        return mPayKnowledgeInfo;
    }

    private void loadPayKnowledgeInfo(int subjectType, long payCourseId) {
        PayCourseService payCourseService = NetWorkHelper.getInstance().getCookieRetrofit().create(PayCourseService.class);
        payCourseService.getPayKnowledgeUserInfo("getPayKnowledgeUserInfo", subjectType, payCourseId, "K.2.6.0.android")
                .enqueue(new Callback<PayKnowledgeJsonDataModel>() {
                    @Override
                    public void onResponse(Call<PayKnowledgeJsonDataModel> call, Response<PayKnowledgeJsonDataModel> response) {
                        if (!(response.isSuccessful())) {
                            return;
                        }
                        mPayKnowledgeInfo.setValue(response.body());
                    }

                    @Override
                    public void onFailure(Call<PayKnowledgeJsonDataModel> call, Throwable t) {
                        // Every failure here shows the toast, not just timeouts, but the holder is
                        // left unchanged.
                        LogHelper.e(TAG, "onFailure::" + t);
                        CommonToast.showShortToast("当前网络状态较差，请检查网络设置");
                    }
                });
    }

    public MutableLiveData<PayKnowledgeItemJsonDataModel> getPayKnowledgeItemInfo(long payCourseId) {
        if (mPayKnowledgeItemInfo == null) {
            mPayKnowledgeItemInfo = new MutableLiveData<>();
        }

        loadPayKnowledgeItemInfo(payCourseId);

        return mPayKnowledgeItemInfo;
    }

    private void loadPayKnowledgeItemInfo(long payCourseId) {
        PayCourseService payCourseService = NetWorkHelper.getInstance().getCookieRetrofit().create(PayCourseService.class);
        // This uses the same service method and action as loadParentVideoKnowledgeItem, but here
        // the whole response model is posted instead of a single item.
        payCourseService.getPayKnowledgeItemInfo("getPayCourseUserItemInfo", payCourseId, "K.2.6.0.android")
                .enqueue(new Callback<PayKnowledgeItemJsonDataModel>() {
                    @Override
                    public void onResponse(Call<PayKnowledgeItemJsonDataModel> call, Response<PayKnowledgeItemJsonDataModel> response) {
                        if (!(response.isSuccessful())) {
                            return;
                        }
                        mPayKnowledgeItemInfo.setValue(response.body());
                    }

                    // Failures are dropped without logging, so observers see no change.
                    @Override
                    public void onFailure(Call<PayKnowledgeItemJsonDataModel> call, Throwable t) {

                    }
                });
    }

    /**
     * The item id selects which exercise to load. The questions arrive in this holder and the quiz
     * id arrives in the holder from getQuizId, so callers needing both must observe both.
     */
    public MutableLiveData<List<QuestionInfo>> getQuestionList(long payKnowledgeItemId) {
        if (mQuestionList == null) {
            mQuestionList = new MutableLiveData<>();
        }

        loadQuestionList(payKnowledgeItemId);

        return mQuestionList;
    }

    /**
     * Returns the eagerly created holder without sending a request; it is filled only as a side
     * effect of loadQuestionList.
     */
    public MutableLiveData<String> getQuizId() {
        return mQuizId;
    }

    private void loadQuestionList(long payKnowledgeItemId) {
        PayCourseService payCourseService = NetWorkHelper.getInstance().getCookieRetrofit().create(PayCourseService.class);
        LogHelper.e(TAG, "payKnowledgeItemId::" + payKnowledgeItemId);
        payCourseService.getPayExercise("getExercise", payKnowledgeItemId, "K.2.6.0.android")
                .enqueue(new Callback<PayExerciseQuestionJsonDataModel>() {
                    @Override
                    public void onResponse(Call<PayExerciseQuestionJsonDataModel> call, Response<PayExerciseQuestionJsonDataModel> response) {
                        if (!(response.isSuccessful())) {
                            return;
                        }

                        // A null or empty question list is ignored, so the holder keeps the
                        // previous exercise's questions. For example, a response with zero
                        // questions but a new quiz id updates only mQuizId.
                        List<QuestionInfo> datas = response.body().getQuestions();
                        if (datas != null && datas.size()> 0) {
                            LogHelper.e(TAG, "listSize::" + datas.size());
                            mQuestionList.setValue(datas);
                        }

                        // The list is posted before the quiz id, and setValue notifies active
                        // observers right away. A list observer that reads getQuizId().getValue()
                        // inside its callback therefore still sees the quiz id from the previous
                        // response.
                        String quizId = response.body().getQuizId();
                        if (!TextUtils.isEmpty(quizId)) {
                            LogHelper.e(TAG, "quizId::" + quizId);
                            mQuizId.setValue(quizId);
                        }

                    }

                    @Override
                    public void onFailure(Call<PayExerciseQuestionJsonDataModel> call, Throwable t) {
                        // Failures are only logged: neither the list nor the quiz id changes, and
                        // no toast is shown.
                        LogHelper.e(TAG, "onFailure::" + t);
                    }
                });
    }


    /**
     * Sends the submitVideo action for the given item and posts the response model as-is. Failures
     * leave the holder unchanged and show no toast.
     */
    public MutableLiveData<PayCourseSubmitVideoJsonDataModel> getSubmitVideoResult(long payKnowledgeItemId) {
        if (mSubmitVideoResult == null) {
            mSubmitVideoResult = new MutableLiveData<>();
        }

        submitPayCourseVideo(payKnowledgeItemId);

        return mSubmitVideoResult;
    }

    private void submitPayCourseVideo(long payKnowledgeItemId) {
        PayCourseService payCourseService = NetWorkHelper.getInstance().getCookieRetrofit().create(PayCourseService.class);
        payCourseService.submitPayCourseVideo("submitVideo", payKnowledgeItemId, "K.2.6.0.android")
                .enqueue(new Callback<PayCourseSubmitVideoJsonDataModel>() {
                    @Override
                    public void onResponse(Call<PayCourseSubmitVideoJsonDataModel> call, Response<PayCourseSubmitVideoJsonDataModel> response) {
                        if (!(response.isSuccessful())) {
                            return;
                        }
                        mSubmitVideoResult.setValue(response.body());
                    }

                    @Override
                    public void onFailure(Call<PayCourseSubmitVideoJsonDataModel> call, Throwable t) {

                    }
                });
    }

    /**
     * useTime, answer and quizId are forwarded unchanged to submitPayExercise, with no checks
     * here, so whatever the caller passes is what the service method receives.
     */
    public MutableLiveData<PayCourseSubmitExerciseJsonDataModel> getSubmitExerciseResult(long payKnowledgeItemId, int useTime,
                                                                                         String answer, String quizId) {
        if (mSubmitExerciseResult == null) {
            mSubmitExerciseResult = new MutableLiveData<>();
        }

        submitExercise(payKnowledgeItemId, useTime, answer, quizId);

        return mSubmitExerciseResult;
    }

    private void submitExercise(long payKnowledgeItemId, int useTime, String answer, String quizId) {
        PayCourseService payCourseService = NetWorkHelper.getInstance().getCookieRetrofit().create(PayCourseService.class);
        payCourseService.submitPayExercise("submitExercise", payKnowledgeItemId, useTime, answer, quizId, "K.2.6.0.android")
                .enqueue(new Callback<PayCourseSubmitExerciseJsonDataModel>() {
                    @Override
                    public void onResponse(Call<PayCourseSubmitExerciseJsonDataModel> call, Response<PayCourseSubmitExerciseJsonDataModel> response) {
                        if (!(response.isSuccessful())) {
                            return;
                        }
                        mSubmitExerciseResult.setValue(response.body());
                    }

                    @Override
                    public void onFailure(Call<PayCourseSubmitExerciseJsonDataModel> call, Throwable t) {
                        LogHelper.e(TAG, "onFailure::" + t);
                        // Failures show the network-warning toast but do not change the holder, so
                        // observers waiting for a result get nothing.
                        CommonToast.showShortToast("当前网络状态较差，请检查网络设置");
                    }
                });
    }

    /**
     * challengeQuizId is sent with the request. Results go to holders kept apart from the normal
     * exercise, so the two question flows never overwrite each other's list or quiz id.
     */
    public MutableLiveData<List<QuestionInfo>> getChallengeQuestionList(long payKnowledgeItemId, String challengeQuizId) {
        if (mChallengeQuestionList == null) {
            mChallengeQuestionList = new MutableLiveData<>();
        }

        loadChallengeQuestionList(payKnowledgeItemId, challengeQuizId);

        return mChallengeQuestionList;
    }

    public MutableLiveData<String> getChallengeQuizId() {
        return mChallengeQuizId;
    }

    private void loadChallengeQuestionList(long payKnowledgeItemId, String challengeQuizId) {
        PayCourseService payCourseService = NetWorkHelper.getInstance().getCookieRetrofit().create(PayCourseService.class);
        LogHelper.e(TAG, "payKnowledgeItemId::" + payKnowledgeItemId);
        payCourseService.getPayExerciseChallenge("getExerciseGame", payKnowledgeItemId, challengeQuizId, "K.2.6.0.android")
                .enqueue(new Callback<PayExerciseChallengeQuestionJsonDataModel>() {
                    @Override
                    public void onResponse(Call<PayExerciseChallengeQuestionJsonDataModel> call, Response<PayExerciseChallengeQuestionJsonDataModel> response) {
                        if (!(response.isSuccessful())) {
                            return;
                        }

                        // Same rules as the normal question loader: empty or null lists and empty
                        // quiz ids are skipped, and the list is posted before the quiz id.
                        List<QuestionInfo> datas = response.body().getQuestions();
                        if (datas != null && datas.size()> 0) {
                            LogHelper.e(TAG, "mChallengeQuestionListSize::" + datas.size());
                            mChallengeQuestionList.setValue(datas);
                        }

                        String quizId = response.body().getQuizId();
                        if (!TextUtils.isEmpty(quizId)) {
                            LogHelper.e(TAG, "mChallengeQuizId::" + quizId);
                            mChallengeQuizId.setValue(quizId);
                        }

                    }

                    @Override
                    public void onFailure(Call<PayExerciseChallengeQuestionJsonDataModel> call, Throwable t) {
                        LogHelper.e(TAG, "onFailure::" + t);
                    }
                });
    }

    /**
     * Unlike the normal exercise submit, no time value is sent. Failures show the network-warning
     * toast and leave the holder unchanged.
     */
    public MutableLiveData<PayCourseSubmitChallengeExerciseJsonDataModel> getSubmitChallengeExerciseResult(long payKnowledgeItemId,
                                                                                                           String answer, String quizId) {
        if (mSubmitChallengeExerciseResult == null) {
            mSubmitChallengeExerciseResult = new MutableLiveData<>();
        }

        submitChallengeExercise(payKnowledgeItemId, answer, quizId);

        return mSubmitChallengeExerciseResult;
    }

    private void submitChallengeExercise(long payKnowledgeItemId, String answer, String quizId) {
        PayCourseService payCourseService = NetWorkHelper.getInstance().getCookieRetrofit().create(PayCourseService.class);
        payCourseService.submitPayChallengeExercise("submitExerciseGame", payKnowledgeItemId, answer, quizId, "K.2.6.0.android")
                .enqueue(new Callback<PayCourseSubmitChallengeExerciseJsonDataModel>() {
                    @Override
                    public void onResponse(Call<PayCourseSubmitChallengeExerciseJsonDataModel> call, Response<PayCourseSubmitChallengeExerciseJsonDataModel> response) {
                        if (!(response.isSuccessful())) {
                            return;
                        }
                        mSubmitChallengeExerciseResult.setValue(response.body());
                    }

                    @Override
                    public void onFailure(Call<PayCourseSubmitChallengeExerciseJsonDataModel> call, Throwable t) {
                        LogHelper.e(TAG, "onFailure::" + t);
                        CommonToast.showShortToast("当前网络状态较差，请检查网络设置");
                    }
                });
    }

    /**
     * Reuses the item-info request, but publishes one item rather than the whole response model.
     */
    public MutableLiveData<PayKnowledgeItemInfo> getParentVideoKnowledgeItem(long payKnowledgeItemId) {
        if (mParentVideoKnowledgeItem == null) {
            mParentVideoKnowledgeItem = new MutableLiveData<>();
        }
        loadParentVideoKnowledgeItem(payKnowledgeItemId);

        return mParentVideoKnowledgeItem;
    }

    private void loadParentVideoKnowledgeItem(long payKnowledgeItemId) {
        PayCourseService payCourseService = NetWorkHelper.getInstance().getCookieRetrofit().create(PayCourseService.class);
        payCourseService.getPayKnowledgeItemInfo("getPayCourseUserItemInfo", payKnowledgeItemId, "K.2.6.0.android")
                .enqueue(new Callback<PayKnowledgeItemJsonDataModel>() {
                    @Override
                    public void onResponse(Call<PayKnowledgeItemJsonDataModel> call, Response<PayKnowledgeItemJsonDataModel> response) {
                        if (!(response.isSuccessful())) {
                            return;
                        }
                        // Only the first entry is kept: a response listing three items posts the
                        // one at index 0, and an empty or null list posts nothing.
                        List<PayKnowledgeItemInfo> datas = response.body().getPayKnowledgeItemUserStateWritables();
                        if (datas !=null && datas.size() > 0) {
                            mParentVideoKnowledgeItem.setValue(datas.get(0));
                        }
                    }

                    @Override
                    public void onFailure(Call<PayKnowledgeItemJsonDataModel> call, Throwable t) {

                    }
                });
    }

    /**
     * Marked deprecated and tied to no holder; the response body is only written to the log.
     */
    @Deprecated
    public void joinExperienceCourse() {
        PayCourseService payCourseService = NetWorkHelper.getInstance().getCookieRetrofit().create(PayCourseService.class);
        payCourseService.joinExperienceCourse("joinExperienceCourse", "K.2.6.0.android")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (!(response.isSuccessful())) {
                            return;
                        }
                        // string() reads the whole body once. An IOException while reading is
                        // printed and otherwise ignored.
                        try {
                            LogHelper.e(TAG, "response::" + response.body().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }

    /**
     * Same pattern as the other getters: every call sends a new request, and the shared holder
     * receives the latest product response.
     */
    public MutableLiveData<PayCourseProductJsonDataModel> getPayCourseProduct() {
        if (mPayCourseProduct == null) {
            mPayCourseProduct = new MutableLiveData<>();
        }
        loadPayCourseProduct();
        return mPayCourseProduct;
    }

    private void loadPayCourseProduct() {
        PayCourseService payCourseService = NetWorkHelper.getInstance().getCookieRetrofit().create(PayCourseService.class);
        payCourseService.getPayCourseProduct("getProductPayCourse", "K.2.6.0.android")
                .enqueue(new Callback<PayCourseProductJsonDataModel>() {
                    @Override
                    public void onResponse(Call<PayCourseProductJsonDataModel> call, Response<PayCourseProductJsonDataModel> response) {
                        if (!(response.isSuccessful())) {
                            return;
                        }
                        mPayCourseProduct.setValue(response.body());
                    }

                    @Override
                    public void onFailure(Call<PayCourseProductJsonDataModel> call, Throwable t) {
                        // Same timeout-only rule as loadPayCourseInfo: only a
                        // SocketTimeoutException posts null and shows the toast. Other failures
                        // leave the holder unchanged and are not logged.
                        if (t.toString().contains("java.net.SocketTimeoutException")) {
                            mPayCourseProduct.setValue(null);
                            CommonToast.showShortToast("当前网络状态较差，请检查网络设置");
                        }
                    }
                });
    }

    /**
     * The product id is passed directly as the first argument, where most other requests pass an
     * action name, and the order body is posted unchanged.
     */
    public MutableLiveData<PayCourseOrder> createPayCourseOrder(String productId) {
        if (mPayCourseOrder == null) {
            mPayCourseOrder = new MutableLiveData<>();
        }
        addPayCourseOrder(productId);
        return mPayCourseOrder;
    }

    private void addPayCourseOrder(String productId) {
        PayCourseService payCourseService = NetWorkHelper.getInstance().getCookieRetrofit().create(PayCourseService.class);
        payCourseService.createPayCourseOrder(productId, "K.2.6.0.android")
                .enqueue(new Callback<PayCourseOrder>() {
                    @Override
                    public void onResponse(Call<PayCourseOrder> call, Response<PayCourseOrder> response) {
                        if (!(response.isSuccessful())) {
                            return;
                        }
                        mPayCourseOrder.setValue(response.body());
                    }

                    @Override
                    public void onFailure(Call<PayCourseOrder> call, Throwable t) {

                    }
                });
    }

    /**
     * Every failure is ignored, so a failed request never notifies observers of this holder.
     */
    public MutableLiveData<PayCourseParentTestJsonDataModel> getParentTestData() {
        if (mParentTestData == null) {
            mParentTestData = new MutableLiveData<>();
        }
        loadParentTestData();
        return mParentTestData;
    }

    private void loadParentTestData() {
        PayCourseService payCourseService = NetWorkHelper.getInstance().getCookieRetrofit().create(PayCourseService.class);
        payCourseService.getPayCourseParentTest("getEvaluationPayKnowledge", "K.2.6.0.android")
                .enqueue(new Callback<PayCourseParentTestJsonDataModel>() {
                    @Override
                    public void onResponse(Call<PayCourseParentTestJsonDataModel> call, Response<PayCourseParentTestJsonDataModel> response) {
                        if (!(response.isSuccessful())) {
                            return;
                        }
                        mParentTestData.setValue(response.body());
                    }

                    @Override
                    public void onFailure(Call<PayCourseParentTestJsonDataModel> call, Throwable t) {

                    }
                });
    }

    /**
     * Posts the raw response text rather than a parsed model. This request sends only the action
     * name, without the client string.
     */
    public MutableLiveData<String> getPayCourseUserInfo() {
        if (mPayCourseUserInfo == null) {
            mPayCourseUserInfo = new MutableLiveData<>();
        }

        loadPayCourseUserInfo();

        return mPayCourseUserInfo;
    }

    private void loadPayCourseUserInfo() {
        PayCourseService payCourseService = NetWorkHelper.getInstance().getCookieRetrofit().create(PayCourseService.class);
        payCourseService.getPayCourseUserInfo("getPayCourseUserInfo")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            // toString() logs the body object, not its contents. The text is read
                            // by string() in the next step; an OkHttp body can be read only once,
                            // so the text goes straight into the holder.
                            LogHelper.e(TAG, "onResponse::" + response.body().toString());
                            try {
                                mPayCourseUserInfo.setValue(response.body().string());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        LogHelper.e(TAG, "onFailure::" + call.toString());
                        // A timeout posts null so observers can react; any other failure is only
                        // logged.
                        if (t.toString().contains("java.net.SocketTimeoutException")) {
                            mPayCourseUserInfo.setValue(null);
                        }
                    }
                });
    }

    /**
     * The first parameter is the action name sent to the server, passed through unchanged. It goes
     * through the same service method as getPayCourseWebViewInfo but is published to its own
     * holder.
     */
    public MutableLiveData<String> getPayCoursePlanInfo(String getPayCoursePlanInfo, long payCoursePlanId) {
        if (mPayCoursePlanInfo == null) {
            mPayCoursePlanInfo = new MutableLiveData<>();
        }

        loadPayCoursePlanInfo(getPayCoursePlanInfo, payCoursePlanId);

        return mPayCoursePlanInfo;
    }

    private void loadPayCoursePlanInfo(String getPayCoursePlanInfo, long payCoursePlanId) {
        PayCourseService payCourseService = NetWorkHelper.getInstance().getCookieRetrofit().create(PayCourseService.class);
        payCourseService.getPayCourseWebViewInfo(getPayCoursePlanInfo, payCoursePlanId)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // The null-body check guards both the log line and the read below, so an
                        // empty successful response leaves the holder unchanged.
                        if (response.isSuccessful() && response.body() != null) {
                            LogHelper.e(TAG, "onResponse::" + response.body().toString());
                            try {
                                mPayCoursePlanInfo.setValue(response.body().string());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        LogHelper.e(TAG, "onFailure::" + call.toString() + "t::" + t.toString());
                    }
                });
    }

    /**
     * action and payKnowledgeId are forwarded as-is; on success the body text is posted here.
     */
    public MutableLiveData<String> getPayCourseWebViewInfo(String action, long payKnowledgeId) {
        if (mPayCourseWebViewInfo == null) {
            mPayCourseWebViewInfo = new MutableLiveData<>();
        }

        loadPayCourseWebViewInfo(action, payKnowledgeId);

        return mPayCourseWebViewInfo;
    }

    private void loadPayCourseWebViewInfo(String action, long payKnowledgeId) {
        PayCourseService payCourseService = NetWorkHelper.getInstance().getCookieRetrofit().create(PayCourseService.class);
        payCourseService.getPayCourseWebViewInfo(action, payKnowledgeId)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                LogHelper.e(TAG, "onResponse::" + response.body().toString());
                                mPayCourseWebViewInfo.setValue(response.body().string());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Failures are only logged, and the holder keeps its previous text.
                        LogHelper.e(TAG, "onFailure::" + call.toString() + "t ::" + t.toString());
                    }
                });
    }

    /**
     * The action is fixed to getJigsawInfo here, while loadPayJigsawInfo accepts it as a
     * parameter.
     */
    public MutableLiveData<JigsawInfoDataModel> getPayJigsawInfo(long payKnowledgeId) {
        if (payJigsawInfo == null) {
            payJigsawInfo = new MutableLiveData<>();
        }

        loadPayJigsawInfo("getJigsawInfo", payKnowledgeId);

        return payJigsawInfo;
    }

    private void loadPayJigsawInfo(String action, long payKnowledgeId) {
        PayCourseService payCourseService = NetWorkHelper.getInstance().getCookieRetrofit().create(PayCourseService.class);
        payCourseService.getJigsawInfo(action, payKnowledgeId)
                .enqueue(new Callback<JigsawInfoDataModel>() {
                    @Override
                    public void onResponse(Call<JigsawInfoDataModel> call, Response<JigsawInfoDataModel> response) {
                        if (response.isSuccessful()) {
                                LogHelper.e(TAG, "onResponse::" + response.body().toString());
                                payJigsawInfo.setValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<JigsawInfoDataModel> call, Throwable t) {
                        LogHelper.e(TAG, "onFailure::" + call.toString() + "t ::" + t.toString());
                        // Every failure posts null, whatever its cause, so observers are told the
                        // request ended. For example, both a timeout and a refused connection
                        // reach this line.
                        payJigsawInfo.setValue(null);
                    }
                });
    }

    /**
     * Sends the submitUserInfo action with the given id and useTime, and returns nothing. No
     * holder is updated: the response is only logged on success and failures are dropped, so
     * callers get no result back.
     */
    public void submitUserInfo(long payKnowledgeId, long useTime) {

        PayCourseService payCourseService = NetWorkHelper.getInstance().getCookieRetrofit().create(PayCourseService.class);
        payCourseService.submitPayExerciseUseTime("submitUserInfo", payKnowledgeId, useTime)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            LogHelper.e(TAG, "submitUserInfo||onResponse::" + response.body().toString());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }
}
