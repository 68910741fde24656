/*
 * Handles input for the phone-number login dialog: it enables or greys out the send-code and login
 * buttons as the phone and code fields change, sends verification and login requests through the
 * dialog's LoginViewModel, and runs a resend countdown on the send-code button. The constructor
 * must run while the fragment already has its dialog and binding, because it registers itself as
 * the dialog's key listener and restores any countdown still running in TimeCountDown. Closing, by
 * the close button or by releasing the back key, branches on the recorded login origin. Send-code
 * results arrive through a LiveData observer that removes itself after one delivery.
 */
package com.youdao.youdaomath.listener;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.FragmentLoginPhoneNumberBinding;
import com.youdao.youdaomath.livedata.CellPhoneLoginInfo;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.utils.DateTimeUtils;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.RegExUtils;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.common.AccountReleaseFragment;
import com.youdao.youdaomath.view.common.CommonToast;
import com.youdao.youdaomath.view.common.ConfirmDialogFragment;
import com.youdao.youdaomath.view.common.FoxTextButton;
import com.youdao.youdaomath.view.login.LoginFromUserInfo;
import com.youdao.youdaomath.view.login.LoginMustBindFragment;
import com.youdao.youdaomath.view.login.PhoneAreaFragment;
import com.youdao.youdaomath.view.login.PhoneNumberLoginDialogFragment;
import com.youdao.youdaomath.view.login.TimeCountDown;
import com.youdao.youdaomath.viewmodel.LoginViewModel;

import java.lang.ref.WeakReference;
import java.util.Objects;

//手机号登录界面多控件点击事件处理类
public class PhoneNumberLoginFragmentOnClickListener extends OnMultiClickListener implements DialogInterface.OnKeyListener {
    /**
     * Log tag; its text is the dialog's class name rather than this listener's.
     */
    private static final String TAG = "PhoneNumberLoginDialogFragment";
    /**
     * Cached send-code button, shared by the text watchers, the countdown start and the per-frame
     * countdown updates.
     */
    private FoxTextButton sendVerifyButton;
    private FragmentLoginPhoneNumberBinding binding;
    /**
     * The dialog fragment is reached through this weak reference for views, the activity and the
     * view model.
     */
    private WeakReference<PhoneNumberLoginDialogFragment> mWeakReference;
    private String activityTag;
    /**
     * Strong reference to the same fragment, used as the lifecycle owner of the send-code observer
     * and as the target of dealWithDismiss.
     */
    private PhoneNumberLoginDialogFragment fragment;


    /**
     * Order matters here: the binding and the send button must be assigned before initSendVerify,
     * since a running countdown immediately restyles sendVerifyButton, and the watchers in
     * initListener read binding on every keystroke.
     */
    public PhoneNumberLoginFragmentOnClickListener(PhoneNumberLoginDialogFragment fragment, String activityTag) {
        mWeakReference = new WeakReference<>(fragment);
        mWeakReference.get().getDialog().setOnKeyListener(this);
        sendVerifyButton = mWeakReference.get().getmBinding().verifyPhoneBtn;
        binding = mWeakReference.get().getmBinding();
        this.activityTag = activityTag;
        this.fragment = fragment;
        initSendVerify();
        initListener();
    }

    /**
     * TimeCountDown is read through static calls, so its remaining time is not tied to this
     * listener; a positive value such as 25 greys the button and restarts the countdown from 25
     * instead of leaving resend available.
     */
    private void initSendVerify() {
        int timeLeave = TimeCountDown.getCloseTimeDown();
        if (timeLeave > 0) {
            startCountDown(timeLeave);
        }
    }

    /**
     * Attaches two watchers so the login button is enabled only while both the phone and code
     * fields hold text, and the send button follows the phone field and the countdown.
     */
    private void initListener() {
        if (mWeakReference != null) {
            binding = mWeakReference.get().getmBinding();
            if(sendVerifyButton == null){
                sendVerifyButton = binding.verifyPhoneBtn;
            }
            binding.loginEditPhoneNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Non-empty phone field: the login button mirrors whether the code field is
                    // filled, and the send button is unlocked only when no countdown is left, so
                    // typing a number mid-countdown cannot re-enable resend early.
                    if (s.length() > 0) {
                        if (!TextUtils.isEmpty(binding.verifyPhoneEdit.getText())) {
                            binding.tvBtnLoginDialogFragmentLoginPhone.setEnabled(true);
                            binding.tvBtnLoginDialogFragmentLoginPhone.setClickable(true);
                            binding.tvBtnLoginDialogFragmentLoginPhone.setTextColor(Color.parseColor("#ffffff"));
                            binding.tvBtnLoginDialogFragmentLoginPhone.setBackgroundResource(R.drawable.bg_dialog_fragment_login_1);
                        } else {
                            binding.tvBtnLoginDialogFragmentLoginPhone.setEnabled(false);
                            binding.tvBtnLoginDialogFragmentLoginPhone.setClickable(false);
                            binding.tvBtnLoginDialogFragmentLoginPhone.setTextColor(Color.parseColor("#777777"));
                            binding.tvBtnLoginDialogFragmentLoginPhone.setBackgroundResource(R.drawable.cellphone_login_gray);
                        }
                        if (TimeCountDown.getTimeLeave() == 0) {
                            sendVerifyButton.setEnabled(true);
                            sendVerifyButton.setClickable(true);
                            sendVerifyButton.setBackgroundResource(R.drawable.send_verify);
                            sendVerifyButton.setTextColor(Color.parseColor("#ffffff"));
                        }
                    } else if (s.length() == 0) {
                        if (TimeCountDown.getTimeLeave() > 0){
                            sendVerifyButton.setText("重新发送");
                        }else {
                            sendVerifyButton.setText("获取验证码");
                        }
                        sendVerifyButton.setEnabled(false);
                        sendVerifyButton.setBackgroundResource(R.drawable.bg_shape_fox_edit_text_gray);
                        sendVerifyButton.setTextColor(Color.parseColor("#777777"));
                        sendVerifyButton.setClickable(false);
                        binding.tvBtnLoginDialogFragmentLoginPhone.setEnabled(false);
                        binding.tvBtnLoginDialogFragmentLoginPhone.setClickable(false);
                        binding.tvBtnLoginDialogFragmentLoginPhone.setTextColor(Color.parseColor("#777777"));
                        binding.tvBtnLoginDialogFragmentLoginPhone.setBackgroundResource(R.drawable.cellphone_login_gray);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            binding.verifyPhoneEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Same rule from the code field's side: login is enabled only when this field
                    // and the phone field are both non-empty, otherwise it gets the grey style.
                    if (s.length() > 0 && !TextUtils.isEmpty(binding.loginEditPhoneNumber.getText())) {
                        binding.tvBtnLoginDialogFragmentLoginPhone.setEnabled(true);
                        binding.tvBtnLoginDialogFragmentLoginPhone.setClickable(true);
                        binding.tvBtnLoginDialogFragmentLoginPhone.setTextColor(Color.parseColor("#ffffff"));
                        binding.tvBtnLoginDialogFragmentLoginPhone.setBackgroundResource(R.drawable.bg_dialog_fragment_login_1);
                    } else {
                        binding.tvBtnLoginDialogFragmentLoginPhone.setEnabled(false);
                        binding.tvBtnLoginDialogFragmentLoginPhone.setClickable(false);
                        binding.tvBtnLoginDialogFragmentLoginPhone.setTextColor(Color.parseColor("#777777"));
                        binding.tvBtnLoginDialogFragmentLoginPhone.setBackgroundResource(R.drawable.cellphone_login_gray);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /**
     * Every handled click first plays the common click sound, then dispatches by view id; clicks
     * on any other id only play the sound.
     */
    @Override
    public void onMultiClick(View v) {
        SoundPlayer.getInstance().play(R.raw.click_common);
        switch (v.getId()) {
            case R.id.verify_phone_btn:
                sendVerify();
                break;
            case R.id.tv_btn_login_dialog_fragment_login_phone:
                login();
                break;
            case R.id.rl_select_phone_area:
                selectPhoneArea();
                break;
            case R.id.iv_btn_close_dialog_fragment_login:
                closeDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Skipped when there is no BaseActivity or its state is already saved, since showing a
     * fragment after state saving would throw. Otherwise the picker receives the current area
     * code, number and code as arguments, and this dialog is then dismissed through
     * dealWithDismiss.
     */
    private void selectPhoneArea() {
        if (mWeakReference != null) {
            FragmentActivity activity = mWeakReference.get().getActivity();
            if (activity != null && activity instanceof BaseActivity && !((BaseActivity) activity).isStateSaved()){
                PhoneAreaFragment fragment = new PhoneAreaFragment();
                Bundle bundle  = new Bundle();
                FragmentLoginPhoneNumberBinding binding = mWeakReference.get().getmBinding();
                // The area label must hold only digits; for example "86" becomes 86, while any
                // non-numeric text would make parseInt throw NumberFormatException.
                bundle.putInt("tag_phone_area_code",Integer.parseInt(binding.tvPhoneArea.getText().toString()));
                bundle.putString("tag_cell_phone_num",binding.loginEditPhoneNumber.getText().toString());
                bundle.putString("tag_cell_phone_verify_code",binding.verifyPhoneEdit.getText().toString());
                fragment.setArguments(bundle);
                FragmentTransaction transaction = Objects.requireNonNull(mWeakReference.get().getActivity()).getSupportFragmentManager().beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                fragment.show(transaction,activityTag);
                this.fragment.dealWithDismiss();
            }
        }
    }

    /**
     * Maps the recorded origin tag to a type: wx_login 0, netease_login 1, acc_bind 2, phone_login
     * 3, anything else -1. Types 0 to 2 show the must-bind dialog, type 3 calls
     * loginWithPhoneNumber with 33, and -1 does nothing; a null tag would make the string switch
     * throw NullPointerException.
     */
    private void closeDialog() {

        LogHelper.e(TAG,"getLoginFromTag::"+LoginFromUserInfo.getLoginFromTag());
        String phoneNumberLoginFrom = LoginFromUserInfo.getLoginFromTag();

        int loginFromType = -1;
        switch (phoneNumberLoginFrom) {
            case "wx_login":
                loginFromType = 0;
                break;
            case "netease_login":
                loginFromType = 1;
                break;
            case "acc_bind":
                loginFromType = 2;
                break;
            case "phone_login":
                loginFromType = 3;
                break;
            default:
                break;
        }

        switch (loginFromType) {
            case 0:
            case 1:
            case 2:
                showMustBindDialog();
                break;
            // Case 3 has no break and falls into default, which only breaks, so nothing further
            // runs.
            case 3:
                if (mWeakReference != null) {
                    mWeakReference.get().getLoginViewModel().loginWithPhoneNumber(33);
                }
            default:
                break;
        }
    }

    /**
     * Shows the must-bind fragment with this dialog's view model so its actions go through the
     * same login flow; this dialog itself is not dismissed here.
     */
    private void showMustBindDialog() {
        if (mWeakReference != null) {
            FragmentActivity activity = mWeakReference.get().getActivity();
            if (activity != null && activity instanceof BaseActivity && !((BaseActivity) activity).isStateSaved()){
                LoginMustBindFragment fragment = new LoginMustBindFragment();
                fragment.setLoginViewModel(mWeakReference.get().getLoginViewModel());
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                fragment.show(transaction,activityTag);
            }
        }
    }

    /**
     * Reads the code, number and area label from the fragment's view, rejects the number with a
     * toast if RegExUtils fails it, and otherwise sends it with the code. The code itself is not
     * checked here; only the button enabling keeps it non-empty.
     */
    private void login() {
        String phoneNumber;
        String verifyCode;
        if (mWeakReference != null) {
            LoginViewModel loginViewModel = mWeakReference.get().getLoginViewModel();
            if (loginViewModel != null) {
                verifyCode = ((EditText) Objects.requireNonNull(mWeakReference.get().getView()).findViewById(R.id.verify_phone_edit)).getText().toString();
                phoneNumber = ((EditText) Objects.requireNonNull(mWeakReference.get().getView()).findViewById(R.id.login_edit_phone_number)).getText().toString();
                String phoneArea = ((TextView)Objects.requireNonNull(mWeakReference.get().getView()).findViewById(R.id.tv_phone_area)).getText().toString();
                if (!RegExUtils.isPhoneNumberValid(phoneNumber,phoneArea)){
                    CommonToast.showShortToast("请输入合法手机号");
                    return;
                }
                // Only area 86 sends the bare number; others are prefixed, so area 852 with
                // 12345678 becomes "852-12345678", and this same form is stored as the current
                // phone.
                if (!TextUtils.equals(phoneArea,"86")){
                    phoneNumber = phoneArea + "-" +phoneNumber;
                }
                LogHelper.e(TAG,"phoneNumber::" + phoneNumber);
                loginViewModel.loginWithPhoneNumber(phoneNumber, verifyCode);
                LoginFromUserInfo.setCurrentCellPhone(phoneNumber);
            }
        }
    }

    /**
     * Validates and formats the number exactly as login does, then asks the view model to send a
     * code. An invalid number returns from the whole method, so no observer is registered for that
     * tap.
     */
    private void sendVerify() {
        if (mWeakReference != null) {
            LoginViewModel loginViewModel = mWeakReference.get().getLoginViewModel();
            if (loginViewModel != null) {
                String phoneNum = ((EditText) Objects.requireNonNull(mWeakReference.get().getView()).findViewById(R.id.login_edit_phone_number)).getText().toString();
                String phoneArea = ((TextView)Objects.requireNonNull(mWeakReference.get().getView()).findViewById(R.id.tv_phone_area)).getText().toString();
                if (!RegExUtils.isPhoneNumberValid(phoneNum,phoneArea)){
                    CommonToast.showShortToast("请输入合法手机号");
                    return;
                }
                if (!TextUtils.equals(phoneArea,"86")){
                    phoneNum = phoneArea + "-" +phoneNum;
                }
                LogHelper.e(TAG,"phoneNumber::" + phoneNum);
                loginViewModel.sendVerifyWithPhoneNumber(phoneNum);
            }
            MutableLiveData<CellPhoneLoginInfo> cellPhoneLoginInfoMutableLiveData = mWeakReference.get().getLoginViewModel().getCellPhoneLoginInfo();
            // Observing with the fragment as lifecycle owner ties delivery to the dialog, and the
            // observer removes itself after its first call so repeated taps do not pile up
            // observers.
            cellPhoneLoginInfoMutableLiveData.observe(fragment, new Observer<CellPhoneLoginInfo>() {
                @Override
                public void onChanged(@Nullable CellPhoneLoginInfo cellPhoneLoginInfo) {
                    // A null value or error code 1 counts as success: the 60-second countdown
                    // starts and a sent toast is shown.
                    if (cellPhoneLoginInfo != null && cellPhoneLoginInfo.getErrorCode() != 1) {
                        switch (cellPhoneLoginInfo.getErrorCode()) {
                            // Codes are mapped to toasts: 401 invalid number, 422 and 602 frozen
                            // account plus the release flow, 411 the manual SMS prompt, 413 too
                            // many requests, 2002 no network; any other code shows the "too
                            // frequent" toast.
                            case 401:
                                CommonToast.showShortToast("请输入合法手机号");
                                break;
                            case 422:
                            case 602:
                                CommonToast.showShortToast("账号已被冻结");
                                accountRelease();
                                break;
                            case 411:
                                sendMsg(cellPhoneLoginInfo);
                                break;
                            case 413:
                                CommonToast.showShortToast("获取验证码次数过多，请稍后再试");
                                break;
                            case 2002:
                                CommonToast.showShortToast("网络不可用");
                                break;
                            default:
                                CommonToast.showShortToast("操作频繁，请稍后再试");
                        }
                    } else {
                        startCountDown(60);
                        CommonToast.showShortToast("验证码已发送");
                    }
                    cellPhoneLoginInfoMutableLiveData.removeObserver(this);
                }
            });
        }
    }

    /**
     * Builds a confirm dialog telling the user to text getSendCode to getSendNumber; confirming
     * opens the SMS app through ACTION_SENDTO with an smsto URI and the code prefilled as
     * sms_body, and cancelling just dismisses. It is skipped when no BaseActivity is present or
     * its state is saved.
     */
    private void sendMsg(CellPhoneLoginInfo cellPhoneLoginInfo) {
        if (mWeakReference != null) {
            FragmentActivity activity = mWeakReference.get().getActivity();
            if (activity != null && activity instanceof BaseActivity && !((BaseActivity) activity).isStateSaved()){
                ConfirmDialogFragment fragment = new ConfirmDialogFragment();
                Bundle bundle = new Bundle();
                String tag_des_confirm_dialog = "                     " + "请编辑短信" + cellPhoneLoginInfo.getSendCode() + "\n" + "发送到" + cellPhoneLoginInfo.getSendNumber() + "主动获取验证码";
                bundle.putString("tag_title_confirm_dialog", "获取验证码已到达上限");
                bundle.putString("tag_des_confirm_dialog", tag_des_confirm_dialog);
                bundle.putString("tag_cancel_confirm_dialog", "取消");
                bundle.putString("tag_confirm_confirm_dialog", "发送短信");
                fragment.setArguments(bundle);
                fragment.setOnConfirmClickListener(() -> {
                    Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
                    smsIntent.setData(Uri.parse("smsto:" + cellPhoneLoginInfo.getSendNumber()));
                    smsIntent.putExtra("sms_body", cellPhoneLoginInfo.getSendCode());
                    activity.startActivity(smsIntent);
                });
                fragment.setOnCancelClickListener(fragment::dismiss);
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                fragment.show(transaction,activityTag);
            }
        }
    }


    /**
     * Greys and disables the send button before TimeCountDown starts counting from the given
     * seconds; if TimeCountDown exposes an animator, the label updater is attached and the
     * animation started.
     */
    private void startCountDown(int closeTimeDown) {
        sendVerifyButton.setEnabled(false);
        sendVerifyButton.setClickable(false);
        sendVerifyButton.setBackgroundResource(R.drawable.bg_shape_fox_edit_text_gray);
        sendVerifyButton.setTextColor(Color.parseColor("#777777"));
        TimeCountDown.timeCountDown(closeTimeDown);
        ValueAnimator mProgressAnim = TimeCountDown.getmProgressAnim();
        if (mProgressAnim != null) {
            addUpdateListener(mProgressAnim);
        }
    }

    /**
     * Each frame passes the animator's integer value, in seconds, through formatMinSecond and
     * keeps characters 6 and 7, so that output must be at least eight characters long; the two
     * characters are pushed to TimeCountDown and shown as the remaining seconds.
     */
    private void addUpdateListener(ValueAnimator mProgressAnim) {
        mProgressAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                updateTime((Integer) animation.getAnimatedValue());
            }

            private void updateTime(int animatedValue) {
                String s = DateTimeUtils.formatMinSecond(animatedValue).substring(6, 8);
                TimeCountDown.updateTime(s);
                // At zero the button is restored according to the phone field: with a number it
                // becomes an active resend button, without one it returns to the disabled get-code
                // state, matching what the phone watcher would show.
                if (animatedValue == 0) {
                    if (!TextUtils.isEmpty(binding.loginEditPhoneNumber.getText())) {
                        sendVerifyButton.setText("重新发送");
                        sendVerifyButton.setEnabled(true);
                        sendVerifyButton.setClickable(true);
                        sendVerifyButton.setBackgroundResource(R.drawable.send_verify);
                        sendVerifyButton.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        sendVerifyButton.setText("获取验证码");
                        sendVerifyButton.setEnabled(false);
                        sendVerifyButton.setBackgroundResource(R.drawable.bg_shape_fox_edit_text_gray);
                        sendVerifyButton.setTextColor(Color.parseColor("#777777"));
                        sendVerifyButton.setClickable(false);
                    }
                } else {
                    sendVerifyButton.setText(s + "s后可重发");
                }
            }
        });
        // Started only after the listener is attached so the very first frame already rewrites the
        // label.
        mProgressAnim.start();
    }

    /**
     * Delegates the frozen-account handling to AccountReleaseFragment with the dialog's activity
     * and the shared tag.
     */
    private void accountRelease() {
        if (mWeakReference != null){
            new AccountReleaseFragment().accountRelease(mWeakReference.get().getActivity(),activityTag);
        }
    }

    /**
     * Routes a released back key through closeDialog and consumes it, which stops the dialog's own
     * back handling from cancelling it; key presses down and every other key return false and take
     * their normal path.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            closeDialog();
            return true;
        }
        return false;
    }

}
