/*
 * Edits the user's nickname in a dialog. The starting text comes from the "nickName" argument.
 * Confirm checks the length first, then that the text is not empty, and calls
 * UserViewModel.updateNickName, observing the LiveData it returns. On success it opens
 * PersonalCenterActivity with the new name and dismisses; on failure it shows a toast.
 */
package com.youdao.youdaomath.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.FragmentNickNameBinding;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.view.base.BaseDialogFragment;
import com.youdao.youdaomath.view.common.CommonToast;
import com.youdao.youdaomath.viewmodel.UserViewModel;

public class NickNameDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private FragmentNickNameBinding mBinding;
    private UserViewModel mViewModel;
    /**
     * An empty string when the argument key is missing; initView reads its length to place the
     * cursor.
     */
    private String mNickName;
    private static final String TAG = "NickNameDialogFragment";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        getBundle();
        // Created before the view exists, since the confirm button relies on it.
        initViewModel();
        return initView(inflater, container);
    }

    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mNickName = bundle.getString("nickName", "");
        }
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
    }

    private View initView(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_nick_name, container, true);
        mBinding.etNickName.setText(mNickName);
        // Puts the cursor after the prefilled text; for "Tom" the selection is index 3.
        mBinding.etNickName.setSelection(mNickName.length());
        mBinding.ivBtnClose.setOnClickListener(this);
        mBinding.tvBtnConfirm.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_btn_close:
                SoundPlayer.getInstance().play(R.raw.click_btn_close_dialog);
                dismiss();
                break;
            case R.id.tv_btn_confirm:
                SoundPlayer.getInstance().play(R.raw.click_common);
                updateNickName();
                break;
            default:
        }
    }

    private void updateNickName() {
        String nickName = mBinding.etNickName.getText().toString();
        // Counts UTF-16 characters: 8 are accepted and 9 are rejected. The length is checked
        // before emptiness.
        if (nickName.length() > 8) {
            CommonToast.showShortToast(getString(R.string.text_tip_name_too_long));
            return;
        }
        LogHelper.e(TAG, "nickName::" + nickName);
        if (!TextUtils.isEmpty(nickName)) {
            MutableLiveData<Boolean> result = mViewModel.updateNickName(nickName);
            result.observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean success) {
                    // A null value is skipped, and the observer stays attached so a later non-null
                    // value is still handled.
                    if(success==null){
                        return;
                    }
                    if (success) {
                        Intent intent = new Intent(getContext(),PersonalCenterActivity.class);
                        intent.putExtra("nickName",nickName);
                        startActivity(intent);
                        //关闭自己
                        dismiss();
                    } else {
                        CommonToast.showShortToast("更新昵称失败");
                    }
                    // Detaches after the first non-null result, so this observer handles one
                    // outcome only.
                    result.removeObserver(this);
                }
            });
        } else {
            CommonToast.showShortToast(getString(R.string.text_tip_name_not_null));
        }
    }
}
