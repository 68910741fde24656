/*
 * Shows a confirmation dialog with a title, an optional description and one confirm button, all
 * read from the fragment arguments. onCreateView reads the arguments before it inflates and wires
 * the views, because setText and the close-button check depend on them. A confirm tap plays a
 * click sound and notifies the confirm listener. It then closes the dialog unless
 * setCanDisMiss(false) was called, and the same flag decides whether key presses are swallowed.
 */
package com.youdao.youdaomath.view.common;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.FragmentSingleButtonConfirmDialogBinding;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.view.base.BaseDialogFragment;

public class SingleButtonConfirmDialogFragment extends BaseDialogFragment {

  private static final String TAG = "SingleButtonConfirmDialogFragment";

  private FragmentSingleButtonConfirmDialogBinding mBinding;

  private OnConfirmClickListener mConfirmClickListener;

  private OnDismissListener mDismissListener;

  /**
   * Each defaults to the empty string when its key is absent, but stays null when the fragment has
   * no arguments at all.
   */
  private String mTitle, mDes, mConfirm;

  /**
   * Read at the moment of each confirm tap or key event, so changing it through setCanDisMiss
   * takes effect without rebuilding the view.
   */
  private boolean mCanDisMiss = true;

  private boolean mCanShowCloseButton = false;

  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    getBundle();
    return initView(inflater, container);
  }

  private void getBundle() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      mTitle = bundle.getString("tag_title_confirm_dialog", "");
      mDes = bundle.getString("tag_des_confirm_dialog", "");
      mConfirm = bundle.getString("tag_confirm_confirm_dialog", "");
      mCanShowCloseButton = bundle.getBoolean("tag_can_show_close_button", false);
    }
  }

  private View initView(LayoutInflater inflater, ViewGroup container) {
    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_single_button_confirm_dialog, container, true);
    mBinding.tvBtnConfirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        SoundPlayer.getInstance().play(R.raw.click_common);
        if (mConfirmClickListener != null) {
          mConfirmClickListener.onClick();
        }
        if (mCanDisMiss) {
          dismiss();
        }
      }
    });
    if (mCanShowCloseButton) {
      mBinding.ivBtnClose.setVisibility(View.VISIBLE);
      mBinding.ivBtnCloseLine.setVisibility(View.VISIBLE);
      mBinding.ivBtnClose.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          SoundPlayer.getInstance().play(R.raw.click_common);
          dismiss();
        }
      });
    }
    // Returning true consumes the key event, so while mCanDisMiss is false the back key cannot
    // close the dialog; otherwise keys are handled normally.
    getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override
      public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return !mCanDisMiss;
      }
    });
    setText();
    return mBinding.getRoot();

  }

  public void setText() {
    mBinding.tvTitle.setText(mTitle);
    // With no description, the title gets params copied from its current ones, new margins with a
    // zero bottom margin and horizontal centering, and the description view is removed from
    // layout.
    if ("".equals(mDes)) {
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
          mBinding.tvTitle.getLayoutParams());
      params.setMargins(
          (int)getResources().getDimension(R.dimen.tv_title_when_no_des_margin_left_fragment_confirm),
          (int)getResources().getDimension(R.dimen.tv_title_when_no_des_margin_top_fragment_confirm),
          (int)getResources().getDimension(R.dimen.tv_title_when_no_des_margin_right_fragment_confirm),
          0);
      params.addRule(RelativeLayout.CENTER_HORIZONTAL);
      mBinding.tvTitle.setLayoutParams(params);
      mBinding.tvDes.setVisibility(View.GONE);
    } else {
      mBinding.tvDes.setText(mDes);
      // Lets a long description scroll inside its view instead of being cut off.
      mBinding.tvDes.setMovementMethod(ScrollingMovementMethod.getInstance());
    }
    mBinding.tvBtnConfirm.setText(mConfirm);
  }

  /**
   * Runs however the dialog closes, including through the confirm and close buttons, so the
   * dismiss listener hears each closing.
   */
  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    if (mDismissListener != null) {
      mDismissListener.onDismiss();
    }
  }

  public void setOnConfirmClickListener(OnConfirmClickListener listener) {
    this.mConfirmClickListener = listener;
  }

  public void setOnDismissListener(OnDismissListener listener) {
    this.mDismissListener = listener;
  }

  public void setCanDisMiss(boolean canDisMiss) {
    this.mCanDisMiss = canDisMiss;
  }

  public interface OnConfirmClickListener {

    void onClick();
  }

  public interface OnDismissListener {

    void onDismiss();
  }
}
