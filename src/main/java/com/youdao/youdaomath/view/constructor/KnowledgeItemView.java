/*
 * Builds one tappable knowledge-item tile. The four-argument constructor inflates the layout, then
 * fills in the name, the pass count, the remote icon, the tip pulse and the lock, new and VIP
 * badges from a KnowledgeItem. A tap plays a click sound and then branches on the item's lock
 * state. A locked item is handed to EntranceManager with VipMainActivity as target. An unlocked
 * one opens ExerciseActivity, first offering a login confirmation when no user is logged in. Every
 * tap then sends an "Exercise_Click" report built from the item's flags, and the dialogs and VIP
 * entry are hosted by the activity of the KnowledgeItemFragment given at construction.
 */
package com.youdao.youdaomath.view.constructor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.squareup.picasso.Picasso;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.listener.OnMultiClickListener;
import com.youdao.youdaomath.livedata.KnowledgeItem;
import com.youdao.youdaomath.manager.entrance.EntranceManager;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.reporter.ReportHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.ExerciseActivity;
import com.youdao.youdaomath.view.KnowledgeActivity;
import com.youdao.youdaomath.view.KnowledgeActivityOptimize;
import com.youdao.youdaomath.view.KnowledgeItemFragment;
import com.youdao.youdaomath.view.LoginDialogFragment;
import com.youdao.youdaomath.view.VipMainActivity;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.common.ConfirmDialogFragment;

import java.util.HashMap;

/**
 * 样式类
 */
public class KnowledgeItemView extends RelativeLayout {

    private static final String TAG = "KnowledgeItemView";
    private Context mContext;
    private View mContentView;
    private ImageView mKnowledgeIcon;
    /**
     * Static, so all tiles share one value; each initView overwrites it from the dimension
     * resource, and setIcon uses it as the pixel width that Picasso resizes to.
     */
    private static int mKnowledgeIconWidth;
    private static int mKnowledgeIconHeight;
    private RelativeLayout mLockView;
    private TextView mName;
    private TextView mCount;
    private ImageView mLayerView;
    private ImageView mNewTag;
    private ImageView mVipTag;
    /**
     * Passed unchanged to ExerciseActivity under the "knowledgeInfo" extra.
     */
    private long mKnowledgeId;
    private KnowledgeItem mKnowledgeItem;
    /**
     * Supplies the host activity for the login dialog, the confirm dialog and the VIP entry.
     */
    private KnowledgeItemFragment mKnowledgeFragment;

    /**
     * The context and XML constructors only inflate and wire the click listener; mKnowledgeItem
     * stays null there, while the click handler reads it, so tiles meant to be tapped are built
     * through the four-argument constructor.
     */
    public KnowledgeItemView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public KnowledgeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public KnowledgeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    /**
     * The order matters: initView must run first so that setData finds the child views it writes
     * to.
     */
    public KnowledgeItemView(Context context, long knowledgeId, KnowledgeItem knowledgeItem, KnowledgeItemFragment knowledgeItemFragment) {
        super(context);
        this.mContext = context;
        this.mKnowledgeId = knowledgeId;
        this.mKnowledgeItem = knowledgeItem;
        this.mKnowledgeFragment = knowledgeItemFragment;
        initView();
        setData();
    }

    private void initView() {
        // With this passed as the root, inflate attaches the layout's children to this tile and
        // returns the tile itself, so mContentView is this view and the tip animation acts on the
        // whole tile.
        mContentView = inflate(getContext(), R.layout.view_pager_item_knowledge, this);
        mKnowledgeIcon = mContentView.findViewById(R.id.ic_item_knowledge);
        // getDimension returns pixels as a float and the cast truncates, e.g. 120.7 becomes 120.
        mKnowledgeIconWidth = (int) getResources().getDimension(R.dimen.ic_item_knowledge_width);
        mKnowledgeIconHeight = (int) getResources().getDimension(R.dimen.ic_item_knowledge_height);
        mLockView = mContentView.findViewById(R.id.rl_lock);
        mName = mContentView.findViewById(R.id.tv_name_item_knowledge);
        mCount = mContentView.findViewById(R.id.tv_count_item_knowledge);
        mLayerView = mContentView.findViewById(R.id.iv_layer_item_knowledge);
        mNewTag = mContentView.findViewById(R.id.iv_new_tag);
        mVipTag = mContentView.findViewById(R.id.iv_vip_tag);
        // The whole tile is the click target; the handling lives in
        // MyOnMultiClickListener.onMultiClick.
        setOnClickListener(new MyOnMultiClickListener());
    }

    private void setData() {
        setName(mKnowledgeItem.getKnowledgeItemName());

        // A zero or negative pass count leaves the count text as the layout sets it.
        if (mKnowledgeItem.getPassCount() > 0) {
            setCount(mKnowledgeItem.getPassCount());
        }
        // The item holds only the icon path; the download base URL is prefixed here.
        setIcon(NetWorkHelper.URL_FILE_DOWNLOAD + mKnowledgeItem.getKnowledgeItemIcon());
        setTipAnim();
        setLock();
        setNewTag();
        setVipTag();
    }

    private void setName(String name) {
        mName.setText(name);
    }

    private void setCount(int count) {
        // The count is placed into a localized format string, so the wording and the number's
        // position come from the resource.
        String format = getContext().getResources().getString(R.string.text_count_item_knowledge);
        mCount.setText(String.format(format, count));
    }

    private void setIcon(String iconUrl) {
        // Picasso loads asynchronously and decodes the bitmap to the shared icon size; low-memory
        // mode picks RGB_565, which drops alpha, otherwise ARGB_4444 keeps a 4-bit alpha, both at
        // two bytes per pixel.
        Picasso.get()
                .load(iconUrl)
                .resize(mKnowledgeIconWidth, mKnowledgeIconHeight)
                .config(SpUserInfoUtils.isLowMemoryMode() ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_4444)
                .into(mKnowledgeIcon);
    }

    private void setTipAnim() {
        if (mKnowledgeItem.isNeedTipAnim()) {
            startTipAnim();
        }
    }

    /**
     * Hands the tap to EntranceManager: the ticket is tagged with the host activity's name and
     * VipMainActivity as its target, then enterVipActivity(0) is called. A host that is neither
     * KnowledgeActivity nor KnowledgeActivityOptimize gets no action.
     */
    private void lockStateGoLoginIfNeed() {
        KnowledgeItemFragment knowledgeItemFragment = this.mKnowledgeFragment;
        BaseActivity activity = (BaseActivity) knowledgeItemFragment.getActivity();
        if (activity instanceof KnowledgeActivity) {
            EntranceManager
                    .getInstance()
                    .getTicket(activity)
                    .setComeFromTag("KnowledgeActivity")
                    .setEntranceTag("VipMainActivity")
                    .setTagActivity(VipMainActivity.class)
                    .enterVipActivity(0);
        } else if (activity instanceof KnowledgeActivityOptimize) {
            EntranceManager
                    .getInstance()
                    .getTicket(activity)
                    .setComeFromTag("KnowledgeActivityOptimize")
                    .setEntranceTag("VipMainActivity")
                    .setTagActivity(VipMainActivity.class)
                    .enterVipActivity(0);
        }
    }

    private void noLockStateGoLoginIfNeed() {
        // Logged-in users go straight to the exercise; others get a confirm dialog whose confirm
        // button opens login and whose cancel button still opens the exercise.
        if (!SpUserInfoUtils.isUserLogin()) {
            ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
            Bundle bundle = new Bundle();
            // Title, description and both button labels travel as string arguments under these
            // keys.
            bundle.putString("tag_title_confirm_dialog", getContext().getString(R.string.text_title_tip_login));
            bundle.putString("tag_des_confirm_dialog", getContext().getString(R.string.text_des_tip_login));
            bundle.putString("tag_cancel_confirm_dialog", getContext().getString(R.string.text_btn_tip_login_cancel));
            bundle.putString("tag_confirm_confirm_dialog", getContext().getString(R.string.text_btn_tip_login_confirm));
            confirmDialogFragment.setArguments(bundle);
            confirmDialogFragment.setOnConfirmClickListener(() -> goLogin());
            confirmDialogFragment.setOnCancelClickListener(() -> goExerciseActivity());

            if (null != mKnowledgeFragment) {
                FragmentActivity fragmentActivity = mKnowledgeFragment.getActivity();
                // Committing a fragment transaction after the activity has saved its state throws
                // IllegalStateException, so the dialog is skipped then; in that case, and when the
                // fragment or activity is missing, the tap opens nothing.
                if (null != fragmentActivity
                        && fragmentActivity instanceof BaseActivity
                        && !((BaseActivity) fragmentActivity).isStateSaved()) {
                    FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    confirmDialogFragment.show(transaction, TAG);
                }
            }

        } else {
            goExerciseActivity();
        }
    }

    private void goExerciseActivity() {
        // The id and the whole KnowledgeItem go as extras; KnowledgeItem must be Parcelable or
        // Serializable for putExtra to accept it.
        Intent intent = new Intent(getContext(), ExerciseActivity.class);
        intent.putExtra("knowledgeInfo", mKnowledgeId);
        intent.putExtra("knowledgeItem", mKnowledgeItem);
        getContext().startActivity(intent);
    }

    /**
     * Public so callers can start the pulse on an existing tile; setData calls it when the item
     * asks for a tip.
     */
    public void startTipAnim() {
        // The padding insets the layer view's contents while the tip pulse runs.
        int padding = (int) getResources().getDimension(R.dimen.start_tip_anim_padding_item_knowledge);
        mLayerView.setPadding(padding, padding, padding, padding);

        // Scales from 100% to 105% around the tile's centre; with REVERSE and INFINITE, each cycle
        // grows for 800 ms and then shrinks for 800 ms, repeating until the animation is cleared.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.05f, 1.0f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(800);
        scaleAnimation.setRepeatMode(ScaleAnimation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        mContentView.startAnimation(scaleAnimation);
    }

    private class MyOnMultiClickListener extends OnMultiClickListener {
        @Override
        public void onMultiClick(View v) {
            SoundPlayer.getInstance().play(R.raw.click_common);
            // The report below runs after either branch, so every tap is reported whether or not a
            // screen opens.
            if (mKnowledgeItem.isKnowledgeItemLockState()) {
                lockStateGoLoginIfNeed();
            } else {
                noLockStateGoLoginIfNeed();
            }
            youdaoReport();
        }
    }

    private void goLogin() {
        KnowledgeItemFragment knowledgeItemFragment = this.mKnowledgeFragment;
        // Casting a null activity is allowed in Java, so the null check that follows still guards
        // it.
        BaseActivity activity = (BaseActivity) knowledgeItemFragment.getActivity();
        if (null != activity
                && activity instanceof BaseActivity
                && !activity.isStateSaved()) {
            LoginDialogFragment dialog = new LoginDialogFragment();
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // Only these two host types show the dialog, and the host's class name is used as the
            // fragment tag.
            if (activity instanceof KnowledgeActivity) {
                dialog.show(transaction, "KnowledgeActivity");
            } else if (activity instanceof KnowledgeActivityOptimize) {
                dialog.show(transaction, "KnowledgeActivityOptimize");
            }
        }
    }

    private void setLock() {
        // INVISIBLE rather than GONE keeps the badge's space, so tiles with and without badges lay
        // out alike.
        mLockView.setVisibility(
                mKnowledgeItem.isKnowledgeItemLockState() ? VISIBLE : INVISIBLE);
    }

    private void setNewTag() {
        mNewTag.setVisibility(
                mKnowledgeItem.isKnowledgeItemNewLogo() ? VISIBLE : INVISIBLE);
    }

    private void setVipTag() {
        mVipTag.setVisibility(
                mKnowledgeItem.isKnowledgeItemVipLogo() ? VISIBLE : INVISIBLE);
    }

    private void youdaoReport() {
        // All values are strings: numbers and booleans become text by concatenation, e.g. a locked
        // item sends exercise_click_lock = "true".
        HashMap reportMap = new HashMap<>();
        reportMap.put("userId", SpUserInfoUtils.getUserId());
        reportMap.put("exerciseId", mKnowledgeItem.getKnowledgeItemId() + "");
        // The tap's wall-clock time in milliseconds is sent as the exercise entry time.
        reportMap.put("Exercise_EnterTime", System.currentTimeMillis() + "");
        reportMap.put("exercise_click_recommend", mKnowledgeItem.isNeedTipAnim() + "");
        reportMap.put("exercise_click_new", mKnowledgeItem.isKnowledgeItemNewLogo() + "");
        reportMap.put("exercise_click_lock", mKnowledgeItem.isKnowledgeItemLockState() + "");
        reportMap.put("exercise_click_vip", mKnowledgeItem.isKnowledgeItemVipLogo() + "");
        ReportHelper.YDReport("Exercise_Click", reportMap);
    }
}
