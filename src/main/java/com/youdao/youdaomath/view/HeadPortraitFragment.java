/*
 * Shows a selectable grid of avatar images as a dialog and applies the one the user taps. The
 * current avatar path arrives in the "head_portrait" argument. Each onResume observes
 * UserViewModel's portrait list and marks the entry whose image equals that path. MyAdapter draws
 * each entry with Picasso and a selection mark. A tap reports the choice, passes the image path to
 * the view model, opens PersonalCenterActivity with the same path, and closes the dialog.
 */
package com.youdao.youdaomath.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.squareup.picasso.Picasso;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.FragmentSelectHeadPortraitBinding;
import com.youdao.youdaomath.databinding.ViewItemSelectorHeadPortraitBinding;
import com.youdao.youdaomath.livedata.Product;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.reporter.ReportHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.base.BaseDialogFragment;
import com.youdao.youdaomath.view.constructor.HeadPortraitItemView;
import com.youdao.youdaomath.viewmodel.UserViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 头像选择页面
 */
public class HeadPortraitFragment extends BaseDialogFragment implements View.OnClickListener {

    private static final String TAG = "HeadPortraitFragment";

    // 头像宽度
    private static int mHeadPortraitWidth;
    // 头像高度
    private static int mHeadPortraitHeight;

    // 传递过来的头像
    private String mHeadPortrait;
    // 数据源
    private List<Product> mProductList;
    // 适配器
    private MyAdapter mAdapter;

    /**
     * Obtained in initViewModel; the item click listener also uses it, so taps depend on onResume
     * having run first.
     */
    private UserViewModel mViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Runs before initView so that mHeadPortrait is set before the observer compares image
        // paths against it.
        getBundle();

        return initView(inflater, container);
    }

    /**
     * A missing key yields "", but with no arguments at all mHeadPortrait stays null.
     */
    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mHeadPortrait = bundle.getString("head_portrait", "");
        }
    }

    private View initView(LayoutInflater inflater, ViewGroup container) {
        FragmentSelectHeadPortraitBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_select_head_portrait, container, true);

        // These dimensions go into static fields, so every instance shares the last values read;
        // getView uses them as Picasso's resize target.
        mHeadPortraitWidth = (int) getResources().getDimension(R.dimen.iv_width_view_item_selector_head_portrait);
        mHeadPortraitHeight = (int) getResources().getDimension(R.dimen.iv_height_view_item_selector_head_portrait);

        binding.ivBtnClose.setOnClickListener(this);

        // The list starts empty, so getCount returns 0 and the grid stays blank until the view
        // model emits.
        mProductList = new ArrayList<>();
        mAdapter = new MyAdapter();
        binding.gridHeadPortrait.setNumColumns(4);
        binding.gridHeadPortrait.setAdapter(mAdapter);
        binding.gridHeadPortrait.setOnItemClickListener(new MyItemOnClickListener());

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume calls initViewModel, which registers an observer on the portrait list
        // again.
        initViewModel();
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        // Replaces the whole list with the emitted one; a null emission leaves getCount at 0 and
        // an empty grid.
        mViewModel.getPortraitList().observe(this, productList -> {
            mProductList = productList;

            if (mProductList != null) {
                for (Product product : mProductList) {
                    // Only sets the flag on matches and never clears it, so the mark depends on
                    // the selected state each Product already carries.
                    if (TextUtils.equals(product.getImage(), mHeadPortrait)) {
                        product.setSelected(true);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_btn_close:
                SoundPlayer.getInstance().play(R.raw.click_btn_close_dialog);
                dismiss();
                break;
        }
    }

    /**
     * Caches the two image views in the cell's tag so recycled cells skip the binding lookup.
     */
    class HeadPortraitHolder {
        // 头像
        ImageView headPortrait;
        // 选中标记
        ImageView selector;
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mProductList == null ? 0 : mProductList.size();
        }

        /**
         * getItem and getItemId are placeholders; the click listener indexes mProductList by
         * position instead.
         */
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
            HeadPortraitHolder holder;
            // A new HeadPortraitItemView is built only when the grid has no recycled cell to
            // reuse.
            if (convertView == null) {
                holder = new HeadPortraitHolder();
                convertView = new HeadPortraitItemView(getContext());
                ViewItemSelectorHeadPortraitBinding binding =
                        ((HeadPortraitItemView) convertView).getBinding();

                holder.headPortrait = binding.ivHeadPortrait;
                holder.selector = binding.ivSelector;

                convertView.setTag(holder);
            } else {
                holder = (HeadPortraitHolder) convertView.getTag();
            }

            Product product = mProductList.get(position);
            // The stored image value is a path appended to the download base URL. Low memory mode
            // decodes as RGB_565, otherwise ARGB_4444.
            String url = NetWorkHelper.URL_FILE_DOWNLOAD + product.getImage();

            // 加载头像
            Picasso.get().load(url).resize(mHeadPortraitWidth, mHeadPortraitHeight)
                    .config(SpUserInfoUtils.isLowMemoryMode() ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_4444)
                    .into(holder.headPortrait);

            // Both branches set visibility, because a recycled cell would otherwise keep the mark
            // left by an earlier row.
            if (product.isSelected()) {
                holder.selector.setVisibility(View.VISIBLE);
            } else {
                holder.selector.setVisibility(View.INVISIBLE);
            }

            return convertView;

        }
    }

    private class MyItemOnClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            SoundPlayer.getInstance().play(R.raw.click_common);

            // The same "Use_Photo" event goes to both reporters, each carrying the user id and the
            // product pid.
            ReportHelper.report("Use_Photo", SpUserInfoUtils.getUserId(),
                    mProductList.get(position).getPid());

            HashMap<String, String> YDReportReportData = new HashMap<>();
            YDReportReportData.put("userId", SpUserInfoUtils.getUserId());
            YDReportReportData.put("photoId", mProductList.get(position).getPid());
            ReportHelper.YDReport("Use_Photo", YDReportReportData);

            String headPortrait = mProductList.get(position).getImage();

            // The path is handed to the view model and also passed on in the intent below, so the
            // next screen gets it without waiting for the update.
            mViewModel.updateHeadPortrait(headPortrait);

            Intent intent = new Intent(getContext(), PersonalCenterActivity.class);
            intent.putExtra("head_portrait", headPortrait);
            startActivity(intent);

            dismiss();
        }
    }
}
