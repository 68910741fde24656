/*
 * Dialog in which the user types or pastes a redeem code and submits it through UserViewModel. The
 * confirm button is enabled only while the text length is at least the minimum length: 1, or more
 * if raised by the fragment argument. The paste button is enabled only while the clipboard holds
 * text, and its state is refreshed on each resume. A result with a positive duration counts as
 * success: the listener is notified, the success layout replaces the input, and mRedeemSuccess
 * turns the confirm button into a close button. Error 1013 shows the server's message text, and
 * every other result shows the default error tip.
 */
package com.youdao.youdaomath.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.FragmentSingleButtonRedeemCodeDialogBinding;
import com.youdao.youdaomath.datamodel.RedeemCodeResultDataModel;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.utils.ClipboardUtils;
import com.youdao.youdaomath.view.base.BaseDialogFragment;
import com.youdao.youdaomath.viewmodel.UserViewModel;

public class RedeemCodeDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    public static final String TAG = RedeemCodeDialogFragment.class.getSimpleName();
    /**
     * Argument key for the minimum code length needed to enable the confirm button.
     */
    public static final String MIN_REDEEM_CODE_LENGTH_KEY = "min_redeem_code_length_key";
    private UserViewModel mUserViewModel;
    private MutableLiveData<RedeemCodeResultDataModel> mRedeemVipCodeResult;
    private FragmentSingleButtonRedeemCodeDialogBinding mBinding;
    private OnRedeemCodeListener mListener;
    /**
     * Floor of 1. getBundle applies Math.max, so an absent or 0 argument keeps 1, and an argument
     * of 6 raises it to 6.
     */
    private int mMinCodeLength = 1;
    /**
     * Switches the confirm button from submitting to closing. It is reset in every onCreateView so
     * a recreated view starts in input mode.
     */
    private boolean mRedeemSuccess = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The minimum length must be read before initView, because initView clears the text field
        // and that fires the watcher, which compares against mMinCodeLength.
        getBundle();
        mRedeemSuccess = false;
        initData();
        return initView(inflater, container);
    }

    private void initData() {
        if (mUserViewModel == null) {
            mUserViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        }
    }

    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 when the key is missing, which the Math.max below turns into the
            // floor of 1.
            int minRedeemCodeLength = bundle.getInt(MIN_REDEEM_CODE_LENGTH_KEY);
            mMinCodeLength = Math.max(mMinCodeLength, minRedeemCodeLength);
        }
    }

    private View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_single_button_redeem_code_dialog, container, true);
        mBinding.etCode.addTextChangedListener(new MyTextWatcher());
        mBinding.ivBtnClose.setOnClickListener(this);
        mBinding.btnPasteCode.setOnClickListener(this);
        mBinding.tvBtnConfirm.setOnClickListener(this);
        // Starts in input mode: code layout visible, success layout hidden, confirm not clickable.
        mBinding.viewCodeLayout.setVisibility(View.VISIBLE);
        mBinding.viewSuccessLayout.setVisibility(View.GONE);
        mBinding.tvBtnConfirm.setClickable(false);
        // Clearing the text runs afterTextChanged with length 0, which is below any minimum, so
        // the confirm button also gets its greyed background.
        mBinding.etCode.setText("");
        return mBinding.getRoot();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_paste_code:
                SoundPlayer.getInstance().play(R.raw.click_common);
                getClipboardContent();
                break;
            case R.id.tv_btn_confirm:
                SoundPlayer.getInstance().play(R.raw.click_common);
                // After a successful redeem, the same button closes the dialog instead of
                // submitting again.
                if (mRedeemSuccess) {
                    dismiss();
                } else {
                    confirm();
                }
                break;
            case R.id.iv_btn_close:
                SoundPlayer.getInstance().play(R.raw.click_btn_close_dialog);
                dismiss();
                break;
        }
    }

    private void confirm() {
        // Offline, the disconnect text goes into the inline error area and nothing is sent.
        if (!NetWorkHelper.getInstance().isNetworkAvailable(getContext())) {
            showErrorMessage(getString(R.string.text_tip_network_disconnect));
            return;
        }
        String trim = mBinding.etCode.getText().toString();
        // Empty text shows the default error tip. The text is otherwise sent exactly as typed.
        if (TextUtils.isEmpty(trim)) {
            showErrorMessage(null);
            return;
        }
        // The first submit creates and observes the result LiveData. Later submits only call
        // redeemVipCode again and add no further observer.
        if (mRedeemVipCodeResult == null) {
            mRedeemVipCodeResult = mUserViewModel.redeemVipCode(trim);
            mRedeemVipCodeResult.observe(this, dataModel -> {
                // Success is a non-null result with a duration above 0. The listener hears of it
                // before the dialog switches to its success view.
                if (dataModel != null && dataModel.getDuration() > 0) {
                    // 兑换成功
                    if (mListener != null) {
                        mListener.onSuccess();
                    }
                    // 兑换成功后不关闭弹窗，点击按钮后关闭弹窗
                    onRedeemSuccess(dataModel.getDuration());
                } else if (dataModel != null && dataModel.getError() == 1013) {
                    RedeemCodeResultDataModel.Message message = dataModel.getMessage();
                    if (message != null) {
                        showErrorMessage(message.getText());
                    }  else {
                        showErrorMessage(null);
                    }

                } else {
                    showErrorMessage(null);
                }
            });
        } else {
            mUserViewModel.redeemVipCode(trim);
        }
    }

    @Override
    public void onResume() {
        // Refreshes the paste button every time the dialog returns to the foreground.
        super.onResume();
        // 避免进入其他的界面后再回到本界面的时候剪切板无法在第一时间内更新
        changePasteButtonStatus();
    }

    private void showErrorMessage(String message) {
        // A null or empty message falls back to the default error tip, and the error area is made
        // visible.
        String txt = TextUtils.isEmpty(message) ? getString(R.string.redeem_code_dialog_default_error_tips) : message;
        mBinding.viewRedeemErrorLayout.setVisibility(View.VISIBLE);
        mBinding.tvErrorTips.setText(txt);
    }

    private void changePasteButtonStatus() {
        // The paste button is bright and clickable only while the clipboard is not empty,
        // otherwise dark and not clickable.
        if (!ClipboardUtils.clipboardIsEmpty()) {
            mBinding.btnPasteCode.setBackgroundResource(R.drawable.bg_redeem_code_paste_btn);
            mBinding.btnPasteCode.setClickable(true);
        } else {
            mBinding.btnPasteCode.setBackgroundResource(R.drawable.bg_redeem_code_paste_btn_dark);
            mBinding.btnPasteCode.setClickable(false);
        }
    }

    /**
     * true gives the enabled background and makes the button clickable; false greys it and blocks
     * clicks.
     */
    private void changeConfirmButtonStatus(boolean code) {
        if (code) {
            mBinding.tvBtnConfirm.setBackgroundResource(R.drawable.bg_confirm_nick_name_fragment);
            mBinding.tvBtnConfirm.setClickable(true);
        } else {

            mBinding.tvBtnConfirm.setBackgroundResource(R.drawable.bg_redeem_code_confirm_button_tint);
            mBinding.tvBtnConfirm.setClickable(false);
        }
    }


    /**
     * Optional listener told of a successful redeem; it is null-checked before use.
     */
    public void setOnRedeemCodeResultListener(OnRedeemCodeListener listener) {
        this.mListener = listener;
    }

    public interface OnRedeemCodeListener {
        void onSuccess();
    }

    /**
     * Switches to the success view. The confirm label changes, and the duration is inserted as
     * text into the success message, so 30 appears as "30".
     */
    private void onRedeemSuccess(int duration) {
        mRedeemSuccess = true;
        mBinding.tvBtnConfirm.setText(R.string.redeem_code_confirm_button_check);
        mBinding.viewCodeLayout.setVisibility(View.GONE);
        mBinding.viewSuccessLayout.setVisibility(View.VISIBLE);
        mBinding.tvDes.setText(String.format(getString(R.string.redeem_code_success_message), String.valueOf(duration)));

    }

    private void getClipboardContent() {
        String content = ClipboardUtils.getClipboardTextContent();
        // Empty clipboard text leaves the field unchanged. Setting the text runs the watcher, so
        // the confirm button state follows the pasted length.
        if (!TextUtils.isEmpty(content)) mBinding.etCode.setText(content);
    }

    class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The button follows the current length. With a minimum of 6, five characters leave it
            // disabled and six enable it.
            int length = editable.length();
            changeConfirmButtonStatus(length >= mMinCodeLength);
        }
    }


}
