/*
 * Shows a form for a delivery name, phone, area and detail address, pre-filled from a UserAddress
 * passed in the intent, and saves it through UserViewModel. The call order in onCreate matters:
 * the intent is read first, then setUserAddress splits the stored area into the province, city and
 * area temp fields, and only then does initJsonData load the bundled region JSON and find the
 * indexes of those names. The picker later opens at those indexes. A successful save returns the
 * four values to the caller as result extras.
 */
package com.youdao.youdaomath.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityEditAddressBinding;
import com.youdao.youdaomath.listener.OnMultiClickListener;
import com.youdao.youdaomath.livedata.UserAddress;
import com.youdao.youdaomath.media.BGMPlayer;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.reporter.ReportHelper;
import com.youdao.youdaomath.utils.RegExUtils;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.citypicker.JsonBean;
import com.youdao.youdaomath.view.citypicker.JsonFileReader;
import com.youdao.youdaomath.view.common.CommonToast;
import com.youdao.youdaomath.viewmodel.UserViewModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

public class EditAddressActivity extends BaseActivity {
    private static final String TAG = "EditAddressActivity";

    /**
     * Three parallel lists for the picker: item i is a province, options2Items.get(i) holds its
     * city names, and options3Items.get(i).get(c) holds the areas of city c.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Picker indexes for province, city and area. They stay 0 when the stored names are not found,
     * so the picker then opens on the first entry of each column.
     */
    private int mOptions1;
    private int mOptions2;
    private int mOptions3;

    private UserAddress mUserAddress;
    /**
     * Names used to find the stored selection in the region data. They are replaced only when the
     * stored area splits into exactly three parts.
     */
    private String mProvinceTemp = "暂无数据";
    private String mCityTemp = "暂无数据";
    private String mAreaTemp = "暂无数据";

    private ActivityEditAddressBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentData();
        initView();
        initJsonData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // Null when the screen is opened for a new address. In that case the keyboard mode is left
        // alone and the form starts empty.
        mUserAddress = intent.getParcelableExtra("tag_user_address");
        if (mUserAddress != null) {
            // Editing an existing address opens with the keyboard hidden, since the fields are
            // already filled.
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_address);
        MyOnClickListener listener = new MyOnClickListener();
        mBinding.ivBtnBack.setOnClickListener(listener);
        mBinding.rlAddressArea.setOnClickListener(listener);
        mBinding.btnSaveAddress.setOnClickListener(listener);
        mBinding.etPhone.setInputType(InputType.TYPE_CLASS_PHONE);

        setUserAddress();
    }

    private void setUserAddress() {
        if (mUserAddress != null) {
            String userName = mUserAddress.getName();
            if (!TextUtils.isEmpty(userName)) {
                mBinding.etName.setText(userName);
                // Puts the cursor after the pre-filled name instead of at its start.
                mBinding.etName.setSelection(userName.length());
            }
            String userPhone = mUserAddress.getPhone();
            if (!TextUtils.isEmpty(userPhone)) {
                mBinding.etPhone.setText(userPhone);
            }
            String userAddrArea = mUserAddress.getCity();
            if (!TextUtils.isEmpty(userAddrArea)) {
                // Stored as "province-city-area"
                String[] split = userAddrArea.split("-");
                // Any other number of parts still shows the raw text, but the picker will not be
                // preset to it.
                if (split.length == 3) {
                    mProvinceTemp = split[0];
                    mCityTemp = split[1];
                    mAreaTemp = split[2];
                }
                mBinding.tvArea.setText(userAddrArea);
            }
            String userDetailAddress = mUserAddress.getAddress();
            if (!TextUtils.isEmpty(userDetailAddress)) {
                mBinding.etDetailAddress.setText(userDetailAddress);
            }
        }
    }

    /**
     * Builds the picker lists and, in the same pass, matches the temp names to indexes. Example: a
     * stored "P-C-A", with P at province 3, C at city 1 of P and A at area 2 of C, gives options
     * (3, 1, 2).
     */
    private void initJsonData() {
        String JsonData = JsonFileReader.getJson(this, "province_data.json");

        ArrayList<JsonBean> jsonBean = parseData(JsonData);

        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();

            String provinceName = jsonBean.get(i).getName();
            if (TextUtils.equals(mProvinceTemp, provinceName)) {
                mOptions1 = i;
            }

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(cityName);
                // A city matches only inside the matching province, so the same city name under
                // another province cannot move mOptions2.
                if (TextUtils.equals(mProvinceTemp, provinceName)
                        && TextUtils.equals(mCityTemp, cityName)) {
                    mOptions2 = c;
                }

                ArrayList<String> City_AreaList = new ArrayList<>();

                // A city with no areas gets a single empty entry. This keeps index 0 valid in the
                // third column and keeps the lists aligned. The picked text then ends in a
                // trailing dash.
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {
                        String areaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);
                        if (TextUtils.equals(mProvinceTemp, provinceName)
                                && TextUtils.equals(mCityTemp, cityName)
                                && TextUtils.equals(mAreaTemp, areaName)) {
                            mOptions3 = d;
                        }
                        City_AreaList.add(areaName);
                    }
                }
                Province_AreaList.add(City_AreaList);
            }

            options2Items.add(CityList);

            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Converts each element of the JSON array into a JsonBean with Gson. Any exception ends the
     * loop and is printed, and the entries parsed so far are returned. Bad data therefore gives a
     * shorter or empty list rather than a crash.
     */
    public ArrayList<JsonBean> parseData(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Background music is paused every time this screen comes to the front, not only when it
        // is first created.
        BGMPlayer.getInstance().pauseBGM();
    }

    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this,
                (options1, options2, options3, v) -> {
                    String tx = options1Items.get(options1).getPickerViewText()
                            + "-"
                            + options2Items.get(options1).get(options2)
                            + "-"
                            + options3Items.get(options1).get(options2).get(options3);
                    mBinding. tvArea.setText(tx);

                    mOptions1 = options1;
                    mOptions2 = options2;
                    mOptions3 = options3;
                })

                .setTitleText("")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY)
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.setSelectOptions(mOptions1, mOptions2, mOptions3);
        pvOptions.show();
    }

    private void saveUserAddress() {
        // The save event is reported before validation, so every tap is counted, including ones
        // rejected below.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SpUserInfoUtils.getUserId());
        ReportHelper.YDReport("pending_order_save_address", params);
        String userName = mBinding.etName.getText().toString();
        // Checks run in form order and stop at the first failure with one toast. Lengths are
        // counted in Java chars, so for example an 11-character name fails.
        if (TextUtils.isEmpty(userName)) {
            CommonToast.showShortToast("收货人不能为空");
            return;
        }
        if (userName.length() > 10) {
            CommonToast.showShortToast("收货人姓名不能超过10个字符");
            return;
        }
        String userPhone = mBinding.etPhone.getText().toString();
        if (TextUtils.isEmpty(userPhone)) {
            CommonToast.showShortToast("手机号不能为空");
            return;
        }
        if (!RegExUtils.isChineseMobilePhoneNum(userPhone)) {
            CommonToast.showShortToast("请填写正确的手机号");
            return;
        }
        String userAddrArea = mBinding.tvArea.getText().toString();
        if (TextUtils.isEmpty(userAddrArea)) {
            CommonToast.showShortToast("地区不能为空");
            return;
        }
        String userDetailAddress = mBinding.etDetailAddress.getText().toString();
        if (TextUtils.isEmpty(userDetailAddress)) {
            CommonToast.showShortToast("详细地址不能为空");
            return;
        }
        if (userDetailAddress.length() > 40) {
            CommonToast.showShortToast("详细地址不能超过40个字符");
            return;
        }
        MutableLiveData<Boolean> booleanLiveData = ViewModelProviders.of(this)
                .get(UserViewModel.class)
                .updateUserAddress(userName, userPhone, userAddrArea, userDetailAddress);
        booleanLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isSuccess) {
                // A null value is ignored and the observer stays attached, waiting for a real
                // result.
                if (isSuccess == null) {
                    return;
                }
                if (isSuccess) {
                    CommonToast.showShortToast("保存地址成功！");
                    Intent intent = new Intent();
                    intent.putExtra("name", userName);
                    intent.putExtra("phone", userPhone);
                    intent.putExtra("city", userAddrArea);
                    intent.putExtra("address", userDetailAddress);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    CommonToast.showShortToast("保存地址失败");
                }
                // Detaching after the first real result stops later emissions on the same LiveData
                // from showing a second toast or calling finish again.
                booleanLiveData.removeObserver(this);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On a press outside the focused EditText, the keyboard is hidden. If it really was
        // hidden, the press is consumed, so that tap does not also reach the view underneath.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFoucs = getCurrentFocus();
            if (isShouldHideInput(currentFoucs, event)) {
                if (hideInputMethod(this, currentFoucs)) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public static Boolean hideInputMethod(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService
                (Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Returns true only if the keyboard was actually showing and got hidden.
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    // True when the focused view is an EditText and the touch falls outside its bounds
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // Bounds are strict, so a touch exactly on an edge counts as outside. Example: a field
            // at (100, 200) sized 300x50 keeps the keyboard for a touch at (250, 225) and hides it
            // for a touch at (100, 225).
            int[] LeftTop = {0, 0};
            v.getLocationInWindow(LeftTop);
            int left = LeftTop[0];
            int top = LeftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * One listener shared by the three clickable views, dispatched by view id. Each case plays a
     * click sound before acting, and the back button uses its own sound.
     */
    private class MyOnClickListener extends OnMultiClickListener {
        @Override
        public void onMultiClick(View v) {
            switch (v.getId()) {
                case R.id.btn_save_address:
                    SoundPlayer.getInstance().play(R.raw.click_common);
                    saveUserAddress();
                    break;
                case R.id.rl_address_area:
                    SoundPlayer.getInstance().play(R.raw.click_common);
                    showPickerView();
                    break;
                case R.id.iv_btn_back:
                    SoundPlayer.getInstance().play(R.raw.click_btn_back);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
