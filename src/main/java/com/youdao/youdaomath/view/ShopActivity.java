/*
 * Runs the head-portrait shop: a logged-in user with a network connection sees a grid of products,
 * each drawn with its image, its price or owned label, and a selection frame. Product and user
 * data arrive as LiveData from ShopViewModel, and the product list must come first, because the
 * user-info observer is attached only inside the product-list callback, where it marks the product
 * matching the user's current portrait. A grid tap leads to a toast, a confirm-to-use dialog or a
 * confirm-to-buy dialog. mProductList, mSelectedIndex and mCoin are shared by the adapter, the
 * click listener and these callbacks.
 */
package com.youdao.youdaomath.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.squareup.picasso.Picasso;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityShopBinding;
import com.youdao.youdaomath.databinding.ViewItemHeadPortraitBinding;
import com.youdao.youdaomath.listener.OnMultiAdapterItemClickListener;
import com.youdao.youdaomath.livedata.Product;
import com.youdao.youdaomath.livedata.UserInfo;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.reporter.ReportHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.common.CommonToast;
import com.youdao.youdaomath.view.common.ConfirmDialogFragment;
import com.youdao.youdaomath.view.constructor.NetWorkErrorView;
import com.youdao.youdaomath.view.constructor.ShopHeadPortraitItemView;
import com.youdao.youdaomath.viewmodel.ShopViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "ShopActivity";

    private ActivityShopBinding mBinding;

    private List<Product> mProductList;
    private MyAdapter mAdapter;

    /**
     * Position in mProductList of the product shown as the current portrait. It starts at 0 and
     * changes only when a product image matches the user's img or a portrait update succeeds.
     */
    private int mSelectedIndex;
    /**
     * Local coin balance, taken from UserInfo.getEnergy() and reduced after each successful
     * purchase. The adapter and the click listener compare prices against it.
     */
    private int mCoin;
    private String mHeadPortrait;

    private ShopViewModel mShopViewModel;

    /**
     * Pixel sizes read from dimension resources and passed to Picasso resize, so each grid image
     * is decoded at the cell's size.
     */
    private int mHeadPortraitWidth, mHeadPortraitHeight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_shop);

        mHeadPortraitWidth =
            (int) getResources().getDimension(R.dimen.iv_head_portrait_width_view_item_head_portrait);
        mHeadPortraitHeight =
            (int) getResources().getDimension(R.dimen.iv_head_portrait_height_view_item_head_portrait);

        mBinding.ivBtnBack.setOnClickListener(this);
        mBinding.tvBtnLogin.setOnClickListener(this);
        mBinding.gridShop.setOnItemClickListener(new MyItemOnClickListener());

        // Starts empty, so getCount returns 0 until the ViewModel delivers a list.
        mProductList = new ArrayList<>();
        mAdapter = new MyAdapter();
        mBinding.gridShop.setAdapter(mAdapter);
    }

    private void initData() {
        // A logged-out user sees only the login prompt; the network check and data loading run
        // only after login.
        if (!SpUserInfoUtils.isUserLogin()) {
            mBinding.llLogin.setVisibility(View.VISIBLE);
            mBinding.gridShop.setVisibility(View.GONE);
        } else {
            mBinding.gridShop.setVisibility(View.VISIBLE);
            mBinding.llLogin.setVisibility(View.GONE);
            checkNetWork();
        }
    }

    private void checkNetWork() {
        if (!NetWorkHelper.getInstance().isNetworkAvailable(this)) {
            initNetWorkError();
        } else {
            initViewModel();
        }
    }

    private void initNetWorkError() {
        // 无网络时显示错误页，点击后重新检测网络
        RelativeLayout.LayoutParams params =
            new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        final NetWorkErrorView view = new NetWorkErrorView(this);
        // The retry button re-checks the network first and then removes this error view. If the
        // device is still offline, checkNetWork has already added a fresh error view, so each
        // retry swaps one error view for another.
        view.getBinding().ivBtnError.setOnClickListener(v -> {
            SoundPlayer.getInstance().play(R.raw.click_common);
            checkNetWork();
            mBinding.rlContent.removeView(view);
        });
        mBinding.rlContent.addView(view, params);
    }

    private void initViewModel() {
        mShopViewModel = ViewModelProviders.of(this).get(ShopViewModel.class);
        MutableLiveData<List<Product>> productListLiveData = mShopViewModel.getProductList();
        // checkNetWork can run again after onNewIntent or a retry, so existing observers are
        // dropped first to keep repeated calls from stacking observers on this LiveData.
        productListLiveData.removeObservers(this);
        // Each product-list emission replaces mProductList and only then hooks up user info,
        // because matching the current portrait needs the list.
        productListLiveData.observe(this, productList -> {
            mProductList = productList;
            initUserInfo(mShopViewModel);
        });
    }

    private void initUserInfo(ShopViewModel shopViewModel) {
        MutableLiveData<UserInfo> userInfoLiveData = shopViewModel.getUserInfo();
        userInfoLiveData.removeObservers(this);
        userInfoLiveData.observe(this, userInfo -> {
            // A null user info leaves the coin text, the flags and mSelectedIndex as they were.
            if (userInfo == null) return;
            mCoin = userInfo.getEnergy();
            mBinding.tvCoin.setText(String.valueOf(mCoin));

            mHeadPortrait = userInfo.getImg();

            Product product;
            // Marks the product whose image equals the user's img. For example, if img equals item
            // 2's image, item 2 is flagged selected and mSelectedIndex becomes 2; other items keep
            // the flags the list arrived with.
            for (int i = 0; i < mProductList.size(); i++) {
                product = mProductList.get(i);
                if (TextUtils.equals(product.getImage(), mHeadPortrait)) {
                    product.setSelected(true);
                    mSelectedIndex = i;
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current. initData then re-reads the login state, so returning
        // here after logging in shows the grid and loads data.
        setIntent(intent);
        initData();
    }

    @Override
    public void onClick(View v) {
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

    private void goLogin() {
        LoginDialogFragment fragment = new LoginDialogFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragment.show(transaction, TAG);
    }

    /**
     * Reached only for owned products that are not selected. The dialog's title, cancel and
     * confirm texts go in under its argument keys. On confirm the choice is reported through both
     * ReportHelper.report and YDReport (userId, photoId) before the server is asked to switch the
     * portrait.
     */
    private void selectProduct(final Product product, final int position) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag_title_confirm_dialog",
            getBaseContext().getString(R.string.text_head_portrait_title_shop));
        bundle.putString("tag_cancel_confirm_dialog",
            getBaseContext().getString(R.string.text_head_portrait_cancel_shop));
        bundle.putString("tag_confirm_confirm_dialog",
            getBaseContext().getString(R.string.text_head_portrait_confirm_shop));
        fragment.setArguments(bundle);
        fragment.setOnConfirmClickListener(new ConfirmDialogFragment.OnConfirmClickListener() {
            @Override
            public void onClick() {
                ReportHelper.report("Use_Photo", SpUserInfoUtils.getUserId(),
                    mProductList.get(position).getPid());

                HashMap<String, String> map = new HashMap<>();
                map.put("userId", SpUserInfoUtils.getUserId());
                map.put("photoId", mProductList.get(position).getPid());
                ReportHelper.YDReport("Use_Photo", map);
                updatePortrait(product, position);
            }
        });

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragment.show(transaction, TAG);
    }

    private void updatePortrait(final Product product, final int position) {
        // The ViewModel returns a LiveData for this one request. The observer removes itself after
        // the first value, so later emissions are ignored.
        final MutableLiveData<Boolean> updateResultLiveData = mShopViewModel.updateHeadPortrait(product.getImage());
        updateResultLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isSuccess) {
                if (isSuccess) {
                    // Keeps exactly one product selected. For example, with item 1 selected and
                    // item 4 confirmed, item 4 is set, item 1 is cleared and mSelectedIndex
                    // becomes 4; re-applying the same index only sets it again.
                    if (position == mSelectedIndex) {
                        mProductList.get(position).setSelected(true);
                    } else {
                        mProductList.get(position).setSelected(true);
                        mProductList.get(mSelectedIndex).setSelected(false);
                    }
                    mSelectedIndex = position;
                    mAdapter.notifyDataSetChanged();
                }
                updateResultLiveData.removeObserver(this);
            }
        });
    }

    /**
     * Reached only when the product is not owned and its price is no more than mCoin.
     */
    private void buyProduct(final Product product, final int position) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag_title_confirm_dialog",
            getBaseContext().getString(R.string.text_buy_title_shop));
        bundle.putString("tag_cancel_confirm_dialog",
            getBaseContext().getString(R.string.text_buy_cancel_shop));
        bundle.putString("tag_confirm_confirm_dialog",
            getBaseContext().getString(R.string.text_buy_confirm_shop));
        fragment.setArguments(bundle);
        fragment.setOnConfirmClickListener(new ConfirmDialogFragment.OnConfirmClickListener() {
            @Override
            public void onClick() {
                exchangeProduct(product, position);
            }
        });

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragment.show(transaction, TAG);
    }

    private void exchangeProduct(final Product product, final int position) {
        final MutableLiveData<Boolean> resultLiveData = mShopViewModel.exchangeProduct(product.getPid());
        resultLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isSuccess) {
                // On success the UI work runs through runOnUiThread. For example, 120 coins minus
                // a 50-coin price leaves 70. The item is marked owned and the grid is redrawn so
                // every price is restyled against the new balance, then the new item is applied as
                // the portrait.
                if (isSuccess) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SoundPlayer.getInstance().play(R.raw.coin_consume);

                            mCoin -= product.getCoin();
                            mProductList.get(position).setOwn(true);
                            mAdapter.notifyDataSetChanged();
                            updatePortrait(product, position);
                            mBinding.tvCoin.setText(String.valueOf(mCoin));
                        }
                    });
                } else {
                    // On failure the coins and ownership stay unchanged and only a short toast is
                    // shown.
                    CommonToast.showShortToast("购买失败");
                }
                resultLiveData.removeObserver(this);
            }
        });
    }

    /**
     * Builds grid cells from mProductList by position. getItem returns null and getItemId returns
     * 0, so all item data is read from mProductList directly.
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mProductList.size();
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
            ShopHeadPortrait shopHeadPortrait;
            View view;

            // View-holder pattern: a ShopHeadPortraitItemView is created only when no recycled
            // view is offered, and its bound child views are kept in the tag so recycled cells
            // reuse them.
            if (null == convertView) {
                shopHeadPortrait = new ShopHeadPortrait();
                view = new ShopHeadPortraitItemView(getBaseContext());

                ViewItemHeadPortraitBinding shopHeadPortraitBinding =
                    ((ShopHeadPortraitItemView) view).getBinding();
                shopHeadPortrait.headPortrait = shopHeadPortraitBinding.ivHeadPortrait;
                shopHeadPortrait.selector = shopHeadPortraitBinding.ivSelector;
                shopHeadPortrait.coin = shopHeadPortraitBinding.ivCoin;
                shopHeadPortrait.coinText = shopHeadPortraitBinding.tvPrice;
                view.setTag(shopHeadPortrait);
            } else {
                shopHeadPortrait = (ShopHeadPortrait) convertView.getTag();
                view = convertView;
            }

            Product product = mProductList.get(position);
            // The image name is appended to the download base URL. The bitmap config is RGB_565 in
            // low-memory mode and ARGB_4444 otherwise.
            String url = NetWorkHelper.URL_FILE_DOWNLOAD + product.getImage();
            Picasso.get().load(url).resize(mHeadPortraitWidth, mHeadPortraitHeight)
                .config(SpUserInfoUtils.isLowMemoryMode() ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_4444)
                .into(shopHeadPortrait.headPortrait);
            // Three price states, checked in order: owned shows the owned text and hides the coin
            // icon; a price above mCoin shows the unable coin icon; otherwise the normal coin
            // icon. For example, with mCoin 30, an unowned 50-coin item takes the unable style.
            if (product.isOwn()) {
                shopHeadPortrait.coin.setVisibility(View.GONE);
                shopHeadPortrait.coinText.setText(getResources().getText(R.string.text_own_shop));
            } else if (product.getCoin() > mCoin) {
                shopHeadPortrait.coin.setVisibility(View.VISIBLE);
                shopHeadPortrait.coin.setImageResource(R.drawable.ic_coin_unable_shop);

                shopHeadPortrait.coinText.setText(String.valueOf(product.getCoin()));
                shopHeadPortrait.coinText.setTextColor(Color.parseColor("#C88A56"));
            } else {
                shopHeadPortrait.coin.setVisibility(View.VISIBLE);
                shopHeadPortrait.coin.setImageResource(R.drawable.ic_coin_shop);

                shopHeadPortrait.coinText.setText(String.valueOf(product.getCoin()));
                shopHeadPortrait.coinText.setTextColor(Color.parseColor("#fff7df"));
            }

            // The selection frame background follows the product's selected flag on every bind, so
            // recycled cells never keep a stale frame.
            if (product.isSelected()) {
                shopHeadPortrait.selector.setBackgroundResource(R.drawable.bg_item_head_portrait_selected_shop);
            } else {
                shopHeadPortrait.selector.setBackgroundResource(R.drawable.bg_item_head_portrait_default_shop);
            }
            return view;
        }
    }

    /**
     * Holder stored in each cell's tag, holding the four child views that getView updates.
     */
    class ShopHeadPortrait {
        ImageView headPortrait;
        ImageView selector;
        ImageView coin;
        TextView coinText;
    }

    private class MyItemOnClickListener extends OnMultiAdapterItemClickListener {

        @Override
        public void onMultiItemClick(AdapterView<?> parent, View view, int position, long id) {
            SoundPlayer.getInstance().play(R.raw.click_common);
            Product product = mProductList.get(position);
            // Checked in order: already the portrait (toast), owned (offer to use), too expensive
            // (toast), otherwise offer to buy. Selected is tested first, so the current portrait
            // never reopens the use dialog.
            if (product.isSelected()) {
                CommonToast.showShortToast(
                    ShopActivity.this.getResources().getString(R.string.text_selected_shop));
            } else if (product.isOwn()) {
                selectProduct(product, position);
            } else if (product.getCoin() > mCoin) {
                CommonToast.showShortToast(
                    ShopActivity.this.getResources().getString(R.string.text_not_enough_coin_shop));
            } else {
                buyProduct(product, position);
            }
        }
    }
}
