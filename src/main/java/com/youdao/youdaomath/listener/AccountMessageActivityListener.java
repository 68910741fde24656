/*
 * Routes clicks on AccountMessageActivity: the three not-bound views open a
 * PhoneNumberLoginDialogFragment tagged as an account-binding login, and the back button plays a
 * click sound and finishes the activity.
 */
package com.youdao.youdaomath.listener;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.view.AccountMessageActivity;
import com.youdao.youdaomath.view.login.LoginFromUserInfo;
import com.youdao.youdaomath.view.login.PhoneNumberLoginDialogFragment;

public class AccountMessageActivityListener  extends OnMultiClickListener {
    @Override
    public void onMultiClick(View v) {
        switch (v.getId()) {
            case R.id.cellphone_not_bind:
            case R.id.ic_not_bind:
            case R.id.iv_arrow_area:
                bindCellPhone(v.getContext());
                break;
            case R.id.iv_btn_back:{
                SoundPlayer.getInstance().play(R.raw.click_btn_back);
                closeActivity(v.getContext());
                break;
            }
        }
    }

    private void bindCellPhone(Context context) {
        PhoneNumberLoginDialogFragment phoneNumberLoginDialogFragment = new PhoneNumberLoginDialogFragment();
        // The view's context is cast straight to AccountMessageActivity, so this works only on
        // views whose context is that activity itself; a wrapped context would throw
        // ClassCastException.
        FragmentTransaction transaction = ((AccountMessageActivity) context).getSupportFragmentManager().beginTransaction();
        // The login origin is recorded before the dialog is shown.
        LoginFromUserInfo.setLoginFromTag("acc_bind");
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        phoneNumberLoginDialogFragment.show(transaction, "AccountMessageActivity");
    }

    private void closeActivity(Context context) {
        ((AccountMessageActivity) context).finish();
    }


}
