/*
 * Shows a picker for the phone area (calling) code. It reads "phone_area.json" from assets, parses
 * it into a PhoneArea list, and fills a wheel picker with one "code  name" line per entry,
 * preselecting the entry whose code matches the one passed in. The close button and the confirm
 * button both reopen PhoneNumberLoginDialogFragment, passing the phone number and verify code back
 * unchanged; only confirm replaces the area code with the picked entry's code. mPhoneAreaList is
 * filled while the wheel data is built, and it is indexed by wheel position, so the two lists must
 * keep the same order.
 */
package com.youdao.youdaomath.view.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.FragmentPhoneAreaBinding;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.base.BaseDialogFragment;
import com.youdao.youdaomath.view.citypicker.JsonFileReader;
import com.youdao.youdaomath.view.phoneareapicker.PhoneArea;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;

public class PhoneAreaFragment extends BaseDialogFragment implements View.OnClickListener{
    private static final String TAG = "PhoneAreaFragment";
    /**
     * Kept in the same order as the wheel's strings, so a wheel position indexes straight into
     * this list.
     */
    private ArrayList<PhoneArea> mPhoneAreaList = new ArrayList<>();
    /**
     * A value of 0 means no code was supplied. Bundle.getInt returns 0 for a missing key.
     */
    private int mPhoneAreaCode;
    private String mPhoneNum, mVerifyCode;
    private FragmentPhoneAreaBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Must run before initView, because setWheelPicker reads mPhoneAreaCode to pick the
        // initial item.
        getBundle();
        return initView(inflater, container);
    }

    private void getBundle() {
        if(getArguments() != null){
            mPhoneAreaCode = getArguments().getInt("tag_phone_area_code");
            mPhoneNum = getArguments().getString("tag_cell_phone_num");
            mVerifyCode = getArguments().getString("tag_cell_phone_verify_code");
        }
    }

    private View initView(LayoutInflater inflater, ViewGroup container){
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_phone_area, container, true);
        setOnClick();
        setWheelPicker();

        return mBinding.getRoot();
    }

    private void setOnClick(){
        mBinding.ivBtnClose.setOnClickListener(this);
        mBinding.tvBtnConfirm.setOnClickListener(this);
    }

    private void setWheelPicker(){
        // Runs before getSelectedItemPosition, because it is what fills mPhoneAreaList for the
        // lookup.
        ArrayList<String> sDataList = getPickerList();
        //动态设置数据
        mBinding.wheelPicker.setData(sDataList);
        // getDimension returns pixels as a float, and the cast truncates any fraction.
        int itemSpace = (int) getResources().getDimension(R.dimen.wheelPicker_item_space_eye_shield_dialog_fragment);
        mBinding.wheelPicker.setItemSpace(itemSpace);
        mBinding.wheelPicker.setSelectedItemPosition(getSelectedItemPosition());

    }

    /**
     * Linear search where the first matching code wins. For example, with codes [1, 44, 86] and
     * mPhoneAreaCode 86 it returns 2; with 0 or no match it returns 0, the first item.
     */
    private int getSelectedItemPosition(){
        int position = 0;
        if(mPhoneAreaCode != 0){
            for(int i = 0; i < mPhoneAreaList.size(); i++){
                if(mPhoneAreaCode == mPhoneAreaList.get(i).getCode()){
                    position = i;
                    break;
                }
            }
        }

        return position;
    }

    private ArrayList<String> getPickerList(){
        // Throws NullPointerException if the fragment has no context.
        String currCountryJsonFromAssets = JsonFileReader.getJson(Objects.requireNonNull(getContext()), "phone_area.json");
        mPhoneAreaList = parseData(currCountryJsonFromAssets);
        ArrayList<String> sDataList = new ArrayList<>();
        for (PhoneArea phoneArea : mPhoneAreaList) {
            // Two spaces separate the code from the Chinese name, e.g. code 86 gives "86  "
            // followed by the name.
            String e = phoneArea.getCode() + "  " + phoneArea.getZh();
            sDataList.add(e);
        }

        return sDataList;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_btn_close:
                SoundPlayer.getInstance().play(R.raw.click_btn_close_dialog);
                // Closing keeps the incoming area code; only the number and verify code are passed
                // back.
                savePhoneArea(false);
                break;

            case R.id.tv_btn_confirm:
                SoundPlayer.getInstance().play(R.raw.click_common);
                savePhoneArea(true);
                break;

            default:
                break;
        }
    }

    private void savePhoneArea(boolean isConfirmBtn) {
        FragmentActivity activity = getActivity();
        // show commits a transaction, which throws after state is saved. When the guard fails,
        // neither the new dialog opens nor this one is dismissed.
        if (activity instanceof BaseActivity && !((BaseActivity) activity).isStateSaved()) {
            int phoneArea = mPhoneAreaCode;
            String phoneNum = mPhoneNum, verifyCode = mVerifyCode;
            if(isConfirmBtn){
                // The wheel position doubles as the list index, relying on the shared order set up
                // in getPickerList.
                int index = mBinding.wheelPicker.getCurrentItemPosition();
                phoneArea = mPhoneAreaList.get(index).getCode();
            }
            LogHelper.e(TAG, "phoneArea::" + phoneArea);

            PhoneNumberLoginDialogFragment fragment = new PhoneNumberLoginDialogFragment();
            Bundle bundle = new Bundle();
            // These keys match the ones PhoneNumberLoginDialogFragment.getBundle reads, so the
            // phone dialog reopens prefilled.
            bundle.putInt("tag_phone_area_code", phoneArea);
            bundle.putString("tag_cell_phone_num", phoneNum);
            bundle.putString("tag_cell_phone_verify_code", verifyCode);
            fragment.setArguments(bundle);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragment.show(transaction, getTag());
            // Dismissed only after the replacement dialog has been queued, so one of the two
            // dialogs is always on screen.
            dismiss();
        }
    }

    //将从assets文件中读取到的国家数据Json字符串解析为PhoneArea列表
    public ArrayList<PhoneArea> parseData(String result) {
        // Entries parsed before an exception are kept; for example, invalid JSON text yields an
        // empty list. A non-object array element makes optJSONObject return null, and the
        // resulting exception ends the loop.
        ArrayList<PhoneArea> detail = new ArrayList<>();
        try {
            JSONArray data=new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                PhoneArea entity = gson.fromJson(data.optJSONObject(i).toString(), PhoneArea.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
