/*
 * Declares a dialog fragment holding only a binding field and a tag, with no behavior of its own.
 */
package com.youdao.youdaomath.view;

import com.youdao.youdaomath.databinding.FragmentMedalShareBinding;
import com.youdao.youdaomath.view.base.BaseDialogFragment;

public class MedalShareFragment extends BaseDialogFragment {
    private FragmentMedalShareBinding mBinding;
    private static final String TAG = "MedalShareActivity";
}
