/*
 * Shows one purchasable kit and lets the user choose how many to buy before paying. The kit comes
 * as a JSON string from TeachingKitDataManager and is parsed into a TeachingKitInfo that drives
 * the title, icon, prices and description. The chosen count is kept between 1 and the kit's sale
 * limit, and the plus and minus buttons are enabled or disabled to match. "Next step" either opens
 * PayTeachingKitActivity with the kit and count or, when no user is logged in, shows a login
 * dialog. Each quantity tap and each next-step tap sends a report carrying the user id.
 */
package com.youdao.youdaomath.view;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.squareup.picasso.Picasso;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityChooseTeachingKitBinding;
import com.youdao.youdaomath.livedata.TeachingKitInfo;
import com.youdao.youdaomath.manager.TeachingKitDataManager;
import com.youdao.youdaomath.media.BGMPlayer;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.reporter.ReportHelper;
import com.youdao.youdaomath.utils.AmountUtils;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseTeachingKitActivity extends BaseActivity {
    public static final String TAG = "ChooseTeachingKitActivity";
    private ActivityChooseTeachingKitBinding mBinding;
    private TeachingKitInfo mTeachingKitInfo;
    /**
     * Chosen quantity. It starts at 1, numMinus keeps it from going below 1 and numPlus keeps it
     * from going above mSaleNumLimit.
     */
    private int mProductNum = 1;
    /**
     * Upper bound for mProductNum, copied from the parsed kit. It stays 0 when no kit data was
     * read, and then numPlus never raises the count.
     */
    private int mSaleNumLimit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first because initData writes into views reached through mBinding,
        // which initView creates.
        initView();
        initData();
    }

    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_choose_teaching_kit);
        MyOnClickListener onClickListener = new MyOnClickListener();
        mBinding.ivBtnBack.setOnClickListener(onClickListener);
        mBinding.btnNumMinus.setOnClickListener(onClickListener);
        mBinding.btnNumPlus.setOnClickListener(onClickListener);
        mBinding.btnBuyNextStep.setOnClickListener(onClickListener);
        mBinding.tvProductNum.setText(String.valueOf(mProductNum));
    }

    private void initData() {
        String kitInfoData = TeachingKitDataManager.getTeachingKitData();
        if (!TextUtils.isEmpty(kitInfoData)) {
            LogHelper.e(TAG, "kitInfoData::" + kitInfoData);
            // parserKitData returns an object even when the JSON is malformed, so mTeachingKitInfo
            // stays null only when the stored string is empty.
            mTeachingKitInfo = parserKitData(kitInfoData);
        }

        if (mTeachingKitInfo != null) {
            // The icon address is the download base URL followed by the kit's icon id.
            setIcon(NetWorkHelper.URL_FILE_DOWNLOAD + mTeachingKitInfo.getIconId());
            mBinding.tvTitleProduct.setText(mTeachingKitInfo.getName());

            long preSaleTime = mTeachingKitInfo.getPreSaleTime();
            // A positive pre-sale time is shown as a month.day ship-by label ("ship before").
            // Otherwise the view shows the sales count ("sold N items").
            if (preSaleTime > 0) {
                SimpleDateFormat sdf = new SimpleDateFormat("MM.dd");
                String format = sdf.format(new Date(preSaleTime));
                mBinding.tvDesProduct.setText(String.valueOf(format + "前发货"));
            } else {
                mBinding.tvDesProduct.setText(String.valueOf("已售" + mTeachingKitInfo.getVolumeOfSales() + "件"));
            }

            int price = mTeachingKitInfo.getPrice();
            // A price of 0 or less, or a conversion that throws, leaves the price view with its
            // layout text.
            if (price > 0) {
                try {
                    String changeF2Y = AmountUtils.changeF2Y(Long.valueOf(price));
                    mBinding.tvPrice.setText(String.valueOf("¥" + changeF2Y));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            int activityPrice = mTeachingKitInfo.getActivityPrice();
            // The parser uses -1 to mean "no activity", so 0 still counts as an activity price.
            // When one is set, the sale price and activity name are shown and the normal price is
            // struck through. OR-ing the flag keeps the paint's other flags.
            if (activityPrice >= 0) {
                try {
                    String changeF2Y = AmountUtils.changeF2Y(Long.valueOf(activityPrice));
                    mBinding.tvSalePrice.setVisibility(View.VISIBLE);
                    mBinding.tvSalePrice.setText(String.valueOf("¥" + changeF2Y));

                    mBinding.tvPrice.getPaint().setFlags(mBinding.tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    mBinding.tvSaleInfo.setVisibility(View.VISIBLE);
                    mBinding.tvSaleInfo.setText(mTeachingKitInfo.getActivityName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mSaleNumLimit = mTeachingKitInfo.getSaleNumLimit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Background music is paused every time this screen comes to the front.
        BGMPlayer.getInstance().pauseBGM();
    }

    /**
     * Every branch plays a click sound before acting, and the back button uses its own sound.
     */
    private class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_btn_back:
                    SoundPlayer.getInstance().play(R.raw.click_btn_back);
                    finish();
                    break;
                case R.id.btn_num_minus:
                    SoundPlayer.getInstance().play(R.raw.click_common);
                    numMinus();
                    break;
                case R.id.btn_num_plus:
                    SoundPlayer.getInstance().play(R.raw.click_common);
                    numPlus();
                    break;
                case R.id.btn_buy_next_step:
                    SoundPlayer.getInstance().play(R.raw.click_common);
                    goPayTeachingKit();
                    break;
            }
        }
    }

    private void numMinus() {
        // Example with a limit of 3: at count 2, minus lowers it to 1, re-enables plus, and then
        // the second check disables minus. At count 1 nothing changes, but the report below is
        // still sent.
        if (mProductNum > 1) {
            mProductNum--;
            mBinding.tvProductNum.setText(String.valueOf(mProductNum));

            mBinding.btnNumPlus.setClickable(true);
            mBinding.btnNumPlus.setBackgroundResource(R.drawable.bg_shape_num_plus_choose_teaching_kit);
        }
        if (mProductNum == 1) {
            mBinding.btnNumMinus.setClickable(false);
            mBinding.btnNumMinus.setBackgroundResource(R.drawable.bg_shape_num_choose_disable_teaching_kit);
        }
        HashMap<String, String> parames = new HashMap<>();
        parames.put("userId", SpUserInfoUtils.getUserId());
        ReportHelper.YDReport("choose_math_labo_quantity", parames);
    }

    private void numPlus() {
        // Example with a limit of 3: at count 2, plus raises it to 3 and re-enables minus, and
        // then the second check disables plus. With a limit of 1 the count stays 1 and plus is
        // disabled on the first tap.
        if (mProductNum < mSaleNumLimit) {
            mProductNum++;
            mBinding.tvProductNum.setText(String.valueOf(mProductNum));

            mBinding.btnNumMinus.setClickable(true);
            mBinding.btnNumMinus.setBackgroundResource(R.drawable.bg_shape_num_minus_choose_teaching_kit);
        }
        if (mProductNum == mSaleNumLimit) {
            mBinding.btnNumPlus.setClickable(false);
            mBinding.btnNumPlus.setBackgroundResource(R.drawable.bg_shape_num_choose_disable_teaching_kit);
        }
        HashMap<String, String> parames = new HashMap<>();
        parames.put("userId", SpUserInfoUtils.getUserId());
        ReportHelper.YDReport("choose_math_labo_quantity", parames);
    }

    private void goPayTeachingKit() {
        HashMap<String, String> parames = new HashMap<>();
        parames.put("userId", SpUserInfoUtils.getUserId());
        ReportHelper.YDReport("choose_math_labo_next", parames);
        // The report is sent before the login check, so it records the tap either way. A
        // logged-out user gets the login dialog and has to tap again afterwards to reach payment.
        if (SpUserInfoUtils.isUserLogin()) {
            Intent intent = new Intent(this, PayTeachingKitActivity.class);
            // The payment screen reads the kit and the count from these two extra keys.
            intent.putExtra("tag_teaching_kit", mTeachingKitInfo);
            intent.putExtra("tag_teaching_kit_num", mProductNum);
            startActivity(intent);
        } else {
            LoginDialogFragment loginDialogFragment = new LoginDialogFragment();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            loginDialogFragment.show(ft, TAG);
        }
    }

    /**
     * Missing optional keys fall back to the given defaults. A missing "iids" object throws, which
     * ends parsing there, so the fields set after it stay unset in the returned object.
     */
    private TeachingKitInfo parserKitData(String data) {
        TeachingKitInfo kitInfo = new TeachingKitInfo();
        try {
            JSONObject jsonObject = new JSONObject(data);
            kitInfo.setTaid(jsonObject.optLong("taid", 0));
            kitInfo.setName(jsonObject.optString("name", ""));
            kitInfo.setPrice(jsonObject.optInt("price", 0));
            kitInfo.setSpec(jsonObject.optString("spec"));
            kitInfo.setDesc(jsonObject.optString("desc"));
            kitInfo.setIconId(jsonObject.getJSONObject("iids").optString("product"));

            JSONObject jsonApp = jsonObject.optJSONObject("app");
            // An absent or JSON-null "app" object marks the kit as having no activity: price -1
            // and no name. The pre-sale time is then left unset.
            if (jsonApp == null || TextUtils.equals(jsonApp.toString(), "null") || jsonApp.toString().equals("")) {
                kitInfo.setActivityPrice(-1);
                kitInfo.setActivityName(null);
            } else {
                kitInfo.setActivityPrice(jsonApp.optInt("v", -1));
                kitInfo.setActivityName(jsonApp.optString("n", ""));
                kitInfo.setPreSaleTime(jsonApp.optLong("l", 0));
            }

            int son = jsonObject.optInt("son");
            int bson = jsonObject.optInt("bson");
            // The sales figure shown on screen is the sum of "son" and "bson".
            kitInfo.setVolumeOfSales(son + bson);
            // A missing "mbn" gives 0, which blocks numPlus from raising the count.
            kitInfo.setSaleNumLimit(jsonObject.optInt("mbn"));

            // The ages list is always set. It is empty when "aos" is absent.
            JSONArray aos = jsonObject.optJSONArray("aos");
            ArrayList<String> ages = new ArrayList<>();
            if (aos != null) {
                for (int i = 0; i < aos.length(); i++) {
                    ages.add(aos.getString(i));
                }
            }
            kitInfo.setAges(ages);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return kitInfo;
    }

    private void setIcon(String filePath) {
        // Picasso loads the image in the background and places it into the product view when
        // ready.
        Picasso.get().load(filePath).into(mBinding.ivProduct);
    }
}
