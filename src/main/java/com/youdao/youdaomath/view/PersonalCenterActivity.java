/*
 * Shows the user's profile (portrait, nickname, gender, birthday) and keeps it in step with two
 * sources. onCreate binds the layout first and then observes the UserViewModel's user info, which
 * setUserInfo writes into the views and into cached fields. When the activity receives a new
 * Intent, getIntentAndUpdateInfo applies only the extras that are present. A gender extra also
 * goes to the server through pushGender, and its label changes only after the server reports
 * success. The cached birthday and portrait file name are exposed through public getters.
 */
package com.youdao.youdaomath.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.squareup.picasso.Picasso;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityPersonalCenterBinding;
import com.youdao.youdaomath.listener.PersonalCenterActivityOnClickListener;
import com.youdao.youdaomath.livedata.UserInfo;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.utils.DateTimeUtils;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.common.CommonToast;
import com.youdao.youdaomath.viewmodel.UserViewModel;

public class PersonalCenterActivity extends BaseActivity {

    public static final String TAG = PersonalCenterActivity.class.getSimpleName();
    /**
     * Portrait size in pixels, read from dimension resources in initView and used as the resize
     * target when setUserInfo loads the portrait.
     */
    private static int mIvHeadPortraitWidth;
    private static int mIvHeadPortraitHeight;
    private ActivityPersonalCenterBinding mBinding;
    private UserViewModel mViewModel;
    /**
     * Cached profile values start as unset: an empty portrait and nickname, gender 0 and birthday
     * -1, since only positive values are ever accepted.
     */
    private String mHeadPortrait = "";
    private String mNickName = "";
    private int mGender = 0;
    private long mBirthDay = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initViewModel, because the observer may fire at once and needs
        // mBinding and the portrait dimensions to be set.
        initView();
        initViewModel();

    }

    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_personal_center);
        mBinding.setOnClickListener(new PersonalCenterActivityOnClickListener());
        // getDimension returns a float pixel size and the cast truncates it, so 80.7 becomes 80.
        mIvHeadPortraitWidth = (int) getResources().getDimension(R.dimen.iv_portrait_width_personal_center_activity);
        mIvHeadPortraitHeight = (int) getResources().getDimension(R.dimen.iv_portrait_height_personal_center_activity);
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        mViewModel.getUserInfo().observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(@Nullable UserInfo userInfo) {
                // A null emission is ignored, so the views keep whatever they last showed.
                if (userInfo != null) {
                    setUserInfo(userInfo);
                }
            }
        });
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it rather than the one that
        // first started the activity.
        setIntent(intent);
        getIntentAndUpdateInfo(intent);
    }

    public ActivityPersonalCenterBinding getBinding() {
        return mBinding;
    }



    /**
     * For each field, a non-empty or positive value updates both the view and the cached field;
     * otherwise only the default text or image is shown and the cached field keeps its earlier
     * value.
     */
    private void setUserInfo(UserInfo userInfo) {
        // head portrait
        String filed = userInfo.getImg();
        if (!TextUtils.isEmpty(filed)) {
            mHeadPortrait = filed;
            // The portrait value is a file name appended to the download base URL, so "a.png"
            // loads from the base URL followed by "a.png".
            String path = NetWorkHelper.URL_FILE_DOWNLOAD + mHeadPortrait;
            Picasso.get().load(path).resize(mIvHeadPortraitWidth, mIvHeadPortraitHeight)
                    .into(mBinding.ivPortrait);
        } else {
            mBinding.ivPortrait.setBackgroundResource(R.drawable.ic_head_portrait_default);
        }

        //nick name
        filed = userInfo.getUn();
        if (!TextUtils.isEmpty(filed)) {
            mBinding.tvNickName.setText(filed);
            mNickName = filed;
        } else {
            mBinding.tvNickName.setText(R.string.text_default_nick_name_personal_center_activity);
        }

        // gender
        int filedInt = userInfo.getGender();
        // Gender 1 shows the male label, and any other positive value, such as 2, shows the female
        // label.
        if (filedInt > 0) {
            mGender = filedInt;
            mBinding.tvGender.setText(filedInt == 1 ? R.string.text_gender_male_personal_center_activity : R.string.text_gender_female_personal_center_activity);
        } else {
            mBinding.tvGender.setText(R.string.text_default_setting_personal_center_activity);
        }

        // birth
        long longFiled = userInfo.getBirth();
        // Birthday is a positive timestamp passed to formatChineseDate; 0 or a negative value
        // shows the "not set" text.
        if (longFiled > 0) {
            mBirthDay = longFiled;
            mBinding.tvBirthDay.setText(DateTimeUtils.formatChineseDate(longFiled));
        } else {
            mBinding.tvBirthDay.setText(R.string.text_default_setting_personal_center_activity);
        }

    }

    /**
     * Only extras that are present and non-empty change the screen; absent ones leave the current
     * values untouched. Unlike setUserInfo, the portrait is loaded here without resizing.
     */
    private void getIntentAndUpdateInfo(final Intent intent) {
        // head Portrait
        String headPortraitPath;
        headPortraitPath = intent.getStringExtra("head_portrait");
        if (!TextUtils.isEmpty(headPortraitPath)) {
            mHeadPortrait = headPortraitPath;
            String path = NetWorkHelper.URL_FILE_DOWNLOAD + mHeadPortrait;
            Picasso.get().load(path).into(mBinding.ivPortrait);
        }
        //nick name
        String nickName = intent.getStringExtra("nickName");
        if (!TextUtils.isEmpty(nickName)) {
            mBinding.tvNickName.setText(nickName);
            mNickName = nickName;
        }

        // gender
        String gender = intent.getStringExtra("gender");
        if (!TextUtils.isEmpty(gender)) {
            // The gender extra is matched against the localized male and female labels and becomes
            // 1 or 2. Any other text leaves mGender unchanged but still triggers the push below.
            if (TextUtils.equals(gender, getString(R.string.text_gender_male_personal_center_activity))) {
                mGender = 1;
            } else if (TextUtils.equals(gender, getString(R.string.text_gender_female_personal_center_activity))) {
                mGender = 2;
            }
            // 用户有更新，则请求更新用户接口
            pushGender(mGender, gender);

        }

        //birth day
        long birth_day = intent.getLongExtra("birth_day", 0);
        if (birth_day > 0) {
            String formatDate = DateTimeUtils.formatChineseDate(birth_day);
            mBinding.tvBirthDay.setText(formatDate);
            mBirthDay = birth_day;
        }

    }

    /**
     * Sends the new gender code through the view model and observes the returned LiveData once. On
     * success the label shows genderText; on failure a toast appears and the old label stays.
     */
    private void pushGender(final int gender, final String genderText) {

        final MutableLiveData<Boolean> result = mViewModel.updateGender(gender);
        result.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isSuccess) {
                if (isSuccess) {
                    // LiveData calls observers on the main thread, so this runnable runs
                    // immediately.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.tvGender.setText(genderText);
                        }
                    });

                } else {
                    CommonToast.showShortToast("更新性别失败");
                }
                // Removes this observer after the first result, so a later value on the same
                // LiveData does not relabel the view or toast again.
                result.removeObserver(this);
            }
        });
    }

    /**
     * Returns -1 until a positive birthday has been received.
     */
    public long getBirthDay() {
        return mBirthDay;
    }

    /**
     * Returns an empty string until a non-empty portrait name has been received.
     */
    public String getHeadPortrait() {
        return mHeadPortrait;
    }
}
