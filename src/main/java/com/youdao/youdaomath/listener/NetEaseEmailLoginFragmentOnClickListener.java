/*
 * Handles the back arrow, login button and hardware back key of an email-login dialog fragment,
 * holding that fragment only through a WeakReference. Back, from either the arrow or the key,
 * reopens the generic LoginDialogFragment under the caller's tag and dismisses this dialog. Login
 * passes the typed address and password to the fragment's LoginViewModel. The constructor
 * registers this object as the dialog's key listener, so the fragment's dialog must already exist
 * when the listener is built.
 */
package com.youdao.youdaomath.listener;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.view.LoginDialogFragment;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.login.NetEaseEmailLoginDialogFragment;
import com.youdao.youdaomath.viewmodel.LoginViewModel;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class NetEaseEmailLoginFragmentOnClickListener extends OnMultiClickListener implements DialogInterface.OnKeyListener {

    private static final String TAG = "NetEaseEmailLoginFragmentOnClickListener";
    /**
     * A weak reference, so this listener, which the dialog holds as its key listener, does not
     * keep the fragment reachable.
     */
    private WeakReference<NetEaseEmailLoginDialogFragment> mWeakReference;
    /**
     * Tag under which the reopened LoginDialogFragment is shown, so it carries the caller's origin
     * forward.
     */
    private String mFromTag;

    public NetEaseEmailLoginFragmentOnClickListener(NetEaseEmailLoginDialogFragment fragment, String fromTag) {
        mWeakReference = new WeakReference<>(fragment);
        mWeakReference.get().getDialog().setOnKeyListener( this);
        mFromTag =fromTag;
    }

    @Override
    public void onMultiClick(View v) {
        // The sound plays for every tap that passes the throttle, including ids that fall to
        // default.
        SoundPlayer.getInstance().play(R.raw.click_common);
        switch (v.getId()) {
            case R.id.iv_btn_back_dialog_fragment_login_netease:
                backLoginDialog();
                break;
            case R.id.tv_btn_login_dialog_fragment_login_netease_email:
                login();
                break;
            default:
                break;
        }
    }

    private void backLoginDialog() {
        if (mWeakReference != null) {
            FragmentActivity activity = mWeakReference.get().getActivity();
            // The login dialog is shown only on a BaseActivity whose state is not yet saved, since
            // a fragment transaction committed after state saving throws IllegalStateException;
            // this dialog is dismissed in either case.
            if((activity != null) &&(activity instanceof BaseActivity) && !((BaseActivity) activity).isStateSaved()){
                LoginDialogFragment loginDialogFragment = new LoginDialogFragment();
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                loginDialogFragment.show(transaction, mFromTag);
            }
            mWeakReference.get().dismiss();
        }
    }

    private void login() {
        if (mWeakReference != null) {
            LoginViewModel loginViewModel = mWeakReference.get().getLoginViewModel();
            if (loginViewModel != null) {
                // The address and password are read from et_netease_email and et_netease_pwd;
                // requireNonNull throws if the fragment's view is already gone. The third argument
                // is passed as null.
                loginViewModel.loginWithNetEaseEmail(((EditText) Objects.requireNonNull(mWeakReference.get().getView()).findViewById(R.id.et_netease_email)).getText().toString(),((EditText) Objects.requireNonNull(mWeakReference.get().getView()).findViewById(R.id.et_netease_pwd)).getText().toString(),null);
            }
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consuming the back key with true keeps the dialog's own cancel from running on top of
        // backLoginDialog; every other key returns false and keeps its default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backLoginDialog();
            return true;
        }
        return false;
    }
}
