/*
 * Medal wall screen. A logged-out user sees a login prompt; a logged-in user gets a five-column
 * grid fed by MedalViewModel's LiveData, or a network-error overlay when offline. The grid adapter
 * reads the shared mMedalList field, which the LiveData observer replaces before calling
 * notifyDataSetChanged. Tapping a medal opens a detail dialog carrying that medal as a Parcelable,
 * and the login button opens the login dialog. onNewIntent repeats the login check, so the screen
 * can switch to the grid after a login.
 */
package com.youdao.youdaomath.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.squareup.picasso.Picasso;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityMedalBinding;
import com.youdao.youdaomath.databinding.ViewItemMedalBinding;
import com.youdao.youdaomath.listener.OnMultiAdapterItemClickListener;
import com.youdao.youdaomath.listener.OnMultiClickListener;
import com.youdao.youdaomath.livedata.Medal;
import com.youdao.youdaomath.media.BGMPlayer;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.media.VoicePlayer;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.constructor.MedalItemView;
import com.youdao.youdaomath.view.constructor.NetWorkErrorView;
import com.youdao.youdaomath.viewmodel.MedalViewModel;

import java.util.ArrayList;
import java.util.List;

public class MedalActivity extends BaseActivity{
    public static final String TAG = "MedalActivity";

    private ActivityMedalBinding mBinding;
    private MyAdapter mAdapter;
    /**
     * Starts empty so getCount returns 0 before data arrives; each LiveData value replaces the
     * whole list.
     */
    private List<Medal> mMedalList;
    /**
     * Target size in pixels for Picasso's resize of each medal image.
     */
    private int mMedalIconWidth;
    private int mMedalIconHeight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initAudio();
    }

    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_medal);
        mMedalIconWidth = (int) this.getResources().getDimension(R.dimen.view_item_medal_width);
        mMedalIconHeight = (int) this.getResources().getDimension(R.dimen.view_item_medal_width);
        MyOnMultiClickListener multiClickListener = new MyOnMultiClickListener();
        mBinding.ivBtnBack.setOnClickListener(multiClickListener);
        mBinding.tvBtnLogin.setOnClickListener(multiClickListener);
        mMedalList = new ArrayList<>();
        mAdapter = new MyAdapter();
        // Columns, spacing, adapter and click listener are set up before any data arrives; the
        // grid fills when the observer fires.
        mBinding.gridMedal.setNumColumns(5);
        mBinding.gridMedal.setHorizontalSpacing((int) this.getResources().getDimension(R.dimen.scroll_grid_view_horizontal_spacing_activity_medal));
        mBinding.gridMedal.setVerticalSpacing((int) this.getResources().getDimension(R.dimen.scroll_grid_view_vertical_spacing_activity_medal));
        mBinding.gridMedal.setAdapter(mAdapter);
        mBinding.gridMedal.setOnItemClickListener(new MyItemOnClickListener());
    }

    /**
     * Chooses login prompt or grid from the stored login flag, and only the grid path checks the
     * network. Runs from onCreate and again from onNewIntent.
     */
    private void initData() {
        if(!SpUserInfoUtils.isUserLogin())  {
            mBinding.llLogin.setVisibility(View.VISIBLE);
            mBinding.gridMedal.setVisibility(View.GONE);
        } else {
            mBinding.gridMedal.setVisibility(View.VISIBLE);
            mBinding.llLogin.setVisibility(View.GONE);
            checkNetWork();
        }
    }

    private void checkNetWork() {
        // The ViewModel is requested only when the network is available; otherwise the error
        // overlay is shown instead.
        if(!NetWorkHelper.getInstance().isNetworkAvailable(this)) {
            initNetWorkError();
        } else {
            initViewModel();
        }
    }

    private void initNetWorkError() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        NetWorkErrorView netWorkErrorView = new NetWorkErrorView(this);
        // Retry plays a click, re-checks the network, then removes this overlay; if still offline,
        // checkNetWork has already added a fresh overlay, so one overlay remains.
        netWorkErrorView.getBinding().ivBtnError.setOnClickListener(v -> {
            SoundPlayer.getInstance().play(R.raw.click_common);
            checkNetWork();
            mBinding.rlRoot.removeView(netWorkErrorView);
        });
        mBinding.rlRoot.addView(netWorkErrorView, params);
    }

    private void initViewModel() {
        MedalViewModel viewModel = ViewModelProviders.of(this).get(MedalViewModel.class);
        LiveData<List<Medal>> liveData = viewModel.getMedalList();
        // Observer is tied to this activity's lifecycle; each list replaces mMedalList and redraws
        // the whole grid.
        liveData.observe(this, medalList -> {
            mMedalList = medalList;
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Login state is checked again, so a user who has since logged in gets the grid and the
        // medal load.
        initData();
    }

    private void initAudio() {
        BGMPlayer.getInstance().setBGM(R.raw.bgm_medal_activity, true);
    }

    private void goLogin() {
        LoginDialogFragment loginDialogFragment = new LoginDialogFragment();
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        loginDialogFragment.show(fragmentTransaction, MedalActivity.TAG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the voice player is stopped here; the background music player is not touched.
        VoicePlayer.getInstance().exitPlayer();
    }

    private class MyOnMultiClickListener extends OnMultiClickListener {
        @Override
        public void onMultiClick(View v) {
            // Back plays its own sound and finishes; login plays the common click and opens the
            // login dialog.
            switch (v.getId()) {
                case R.id.iv_btn_back:
                    SoundPlayer.getInstance().play(R.raw.click_btn_back);
                    finish();
                    break;
                case R.id.tv_btn_login:
                    SoundPlayer.getInstance().play(R.raw.click_common);
                    goLogin();
                    break;
            }
        }
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mMedalList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MedalHolder medalHolder;
            View view;
            // Recycles convertView through the MedalHolder kept as its tag; new cells are
            // MedalItemView instances whose binding supplies both image views.
            if (convertView == null) {
                medalHolder = new MedalHolder();
                view = new MedalItemView(getBaseContext());
                ViewItemMedalBinding binding = ((MedalItemView)view).getBinding();
                medalHolder.layer = binding.ivMedalLayer;
                medalHolder.medal = binding.ivMedal;
                view.setTag(medalHolder);
            } else {
                view = convertView;
                medalHolder = (MedalHolder) view.getTag();
            }
            Medal medal = mMedalList.get(position);
            // An obtained medal loads its bright image into the medal view; an unobtained one
            // loads its dark image into the layer view.
            String imgUrl = NetWorkHelper.URL_FILE_DOWNLOAD + (medal.isObtain() ? medal.getImgBrightId() : medal.getImgDarkId());
            // Bitmap config follows the low-memory flag that the main screen stores.
            Picasso.get().load(imgUrl)
                    .resize(mMedalIconWidth, mMedalIconHeight)
                    .config(SpUserInfoUtils.isLowMemoryMode() ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_4444)
                    .into(medal.isObtain() ? medalHolder.medal : medalHolder.layer);
            return view;
        }
    }

    /**
     * The two image views of one grid cell, cached so recycled cells skip the binding lookup.
     */
    class MedalHolder {
        ImageView layer;
        ImageView medal;
    }

    private class MyItemOnClickListener extends OnMultiAdapterItemClickListener {

        @Override
        public void onMultiItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The tapped medal is read from mMedalList by position and passed with a true flag
            // marking this screen as the source.
            SoundPlayer.getInstance().play(R.raw.click_medal_item);
            MedalItemDialogFragment medalItemDialogFragment = new MedalItemDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("tag_medal_item", mMedalList.get(position));
            bundle.putBoolean("tag_medal_item_from_medal_activity", true);
            medalItemDialogFragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = MedalActivity.this.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            medalItemDialogFragment.show(fragmentTransaction, MedalActivity.TAG);
        }
    }
}
