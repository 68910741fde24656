/*
 * Shows one medal in a dialog. onCreateView reads the medal and its entry-point flag from the
 * arguments, then builds the view. The medal's obtained state decides which image, description,
 * progress bar and camera button appear, and which audio plays. For an obtained medal, the global
 * background music is paused and a looping sound starts; onPause and onResume pause and restore
 * that sound, and onDismiss restores the background music and notifies the optional listener. The
 * camera button reports the tap and opens MedalShareActivity with the medal's bright image id,
 * description and id.
 */
package com.youdao.youdaomath.view;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.squareup.picasso.Picasso;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.FragmentMedalBinding;
import com.youdao.youdaomath.livedata.Medal;
import com.youdao.youdaomath.media.BGMPlayer;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.media.VoicePlayer;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.reporter.ReportHelper;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.base.BaseDialogFragment;

import java.util.HashMap;

public class MedalItemDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private Medal mMedal;
    private boolean mFromMedalActivity;
    private FragmentMedalBinding mBinding;
    private static final String TAG = "MedalItemDialogFragment";
    /**
     * Static, so every instance shares these; each initView overwrites them from dimension
     * resources before Picasso uses them as the pixel sizes to resize to.
     */
    private static int mMedalIconWidth;
    private static int mMedalIconHeight;
    private static int mMedalLayerWidth;
    private static int mMedalLayerHeight;
    private OnDismissListener mOnDismissListener;
    /**
     * Created only for an obtained medal; it stays null otherwise, which is why onPause and
     * onResume null-check it.
     */
    private SoundPlayer mMedalObtainBgmPlayer;

    public interface OnDismissListener {
        void onDismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Must run before initView, because initMedalView and initAudio dereference mMedal. With
        // no arguments, mMedal stays null.
        getBundle();
        return initView(inflater, container);
    }

    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mMedal = bundle.getParcelable("tag_medal_item");
            mFromMedalActivity = bundle.getBoolean("tag_medal_item_from_medal_activity");
        }
    }

    private View initView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is true here, as in the other dialogs of this package.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_medal, container, true);
        mBinding.ivBtnClose.setOnClickListener(this);
        mBinding.ivCamera.setOnClickListener(this);
        // getDimension returns pixels as a float; the cast truncates, so 120.6 becomes 120.
        mMedalIconWidth = (int) getResources().getDimension(R.dimen.iv_medal_width_fragment_medal);
        mMedalIconHeight = (int) getResources().getDimension(R.dimen.iv_medal_height_fragment_medal);
        mMedalLayerWidth = (int) getResources().getDimension(R.dimen.iv_layer_width_fragment_medal);
        mMedalLayerHeight = (int) getResources().getDimension(R.dimen.iv_layer_height_fragment_medal);
        initMedalView();
        initAudio();
        return mBinding.getRoot();
    }

    private void initMedalView() {
        LogHelper.e(TAG, "Mid::" + mMedal.getMid());
        if (mMedal.isObtain()) {
            mBinding.lottieStar.setRepeatCount(ValueAnimator.INFINITE);
            mBinding.lottieStar.playAnimation();
            mBinding.ivStar.setVisibility(View.INVISIBLE);
            String url = NetWorkHelper.URL_FILE_DOWNLOAD + mMedal.getImgBrightId();
            // Low-memory mode decodes as RGB_565 and drops alpha; otherwise ARGB_4444 keeps alpha.
            // Both use 16 bits per pixel.
            Picasso.get().load(url).resize(mMedalIconWidth, mMedalIconHeight).config(SpUserInfoUtils.isLowMemoryMode() ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_4444).into(mBinding.ivMedal);
            mBinding.rlProgress.setVisibility(View.INVISIBLE);
            mBinding.ivCamera.setVisibility(View.VISIBLE);
            mBinding.tvDes.setText(mMedal.getDesBright());
        } else {
            mBinding.ivStar.setVisibility(View.VISIBLE);
            String url = NetWorkHelper.URL_FILE_DOWNLOAD + mMedal.getImgDarkId();
            // A medal not yet obtained loads its dark image into the layer view, at the layer size
            // rather than the icon size.
            Picasso.get().load(url).resize(mMedalLayerWidth, mMedalLayerHeight).config(SpUserInfoUtils.isLowMemoryMode() ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_4444).into(mBinding.ivMedalLayer);
            mBinding.rlProgress.setVisibility(View.VISIBLE);
            mBinding.ivCamera.setVisibility(View.INVISIBLE);
            mBinding.ivProgress.setPercentage(mMedal.getProgress());
            mBinding.tvDes.setText(mMedal.getDesDark());
        }
    }

    private void initAudio() {
        if (mMedal.isObtain()) {
            //背景音压低
            BGMPlayer.getInstance().pauseBGM();
            mMedalObtainBgmPlayer = new SoundPlayer();
            mMedalObtainBgmPlayer.setIsLooping(true);
            mMedalObtainBgmPlayer.play(R.raw.medal_obtain);
            // The voice file name depends on the entry point and the medal id: for mid "3",
            // opening from the medal list gives "obtain_medal_3", and any other entry gives
            // "congratulate_obtain_medal_3".
            if (mFromMedalActivity) {
                playMedalVoice("obtain_medal_" + mMedal.getMid());
            } else {
                playMedalVoice("congratulate_obtain_medal_" + mMedal.getMid());
            }
        } else {
            playMedalVoice("not_obtain_medal_" + mMedal.getMid());
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        //恢复主背景音量
        BGMPlayer.getInstance().recoveryBGM();
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_btn_close:
                SoundPlayer.getInstance().play(R.raw.click_btn_close_dialog);
                // Stops the infinitely repeating star animation before the dialog closes.
                mBinding.lottieStar.cancelAnimation();
                dismiss();
                break;
            case R.id.iv_camera:
                SoundPlayer.getInstance().play(R.raw.click_common);
                // The same event goes through both reporting paths, one positional and one as a
                // map.
                ReportHelper.report("Badge_TakePhoto", SpUserInfoUtils.getUserId(), mMedal.getMid());
                HashMap<String, String> args = new HashMap<>();
                args.put("userId", SpUserInfoUtils.getUserId());
                args.put("badgeId", mMedal.getMid());
                ReportHelper.YDReport("Badge_TakePhoto", args);
                goMedalShareActivity();
                break;
            default:
        }
    }

    private void goMedalShareActivity() {
        Intent intent = new Intent(getContext(), MedalShareActivity.class);
        // Passes the bare bright image id; MedalShareActivity prepends the download prefix itself.
        intent.putExtra("tag_medal_image_url", mMedal.getImgBrightId());
        intent.putExtra("tag_medal_des", mMedal.getDesBright());
        intent.putExtra("tag_medal_id", mMedal.getMid());
        startActivity(intent);
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.mOnDismissListener = onDismissListener;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMedalObtainBgmPlayer != null) {
            mMedalObtainBgmPlayer.recoverySound();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMedalObtainBgmPlayer != null) {
            mMedalObtainBgmPlayer.pauseSound();
        }
    }

    private void playMedalVoice(String rawFileName) {
        // getIdentifier returns 0 when no raw resource has that name, so a medal without a voice
        // file plays nothing and raises no error.
        int rawId = getResources().getIdentifier(rawFileName, "raw", getContext().getPackageName());
        if (rawId > 0) {
            VoicePlayer.getInstance().play(rawId);
        }
    }
}
