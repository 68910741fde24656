/*
 * Builds a loading card for an exercise entirely in code. The constructor inflates the layout into
 * this view, then applies a background color chosen by level, an icon loaded by Picasso and a
 * name. The icon dimensions are read before setIcon runs because the Picasso request resizes to
 * them. Null or empty name and blank URL inputs leave the layout's own content in place.
 */
package com.youdao.youdaomath.view.constructor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.utils.SpUserInfoUtils;

/**
 * 练习loading控件
 */
public class LoadingExerciseView extends RelativeLayout {
    private static final String TAG = LoadingExerciseView.class.getSimpleName();

    private Context mContext;
    private RelativeLayout mRootView;
    private ImageView mIcon;
    private TextView mName;

    /**
     * Three background colors, picked by (level - 1) % 3, so successive levels cycle through them.
     */
    private static String[] mRootViewColor = {
            "#28cc7c",
            "#0e90e4",
            "#ffc629"
    };
    /**
     * These are static, so every instance shares them, and each construction overwrites them from
     * the dimension resources.
     */
    private static int mIconWidth, mIconHeight;

    /**
     * Level 1 maps to the first entry of the color table.
     */
    public static final int mDefaultLevel = 1;

    public LoadingExerciseView(Context context, String iconUrl, String name, int level) {
        super(context);
        mContext = context;
        initView(iconUrl, name, level);
    }

    private void initView(String iconUrl, String name, int level) {
        View rootView = inflate(mContext, R.layout.view_loading_exercise, this);
        mRootView = rootView.findViewById(R.id.rl_root);
        mIcon = rootView.findViewById(R.id.iv_exercise);
        mName = rootView.findViewById(R.id.tv_exercise);
        // getDimension returns pixels as a float, and the int cast truncates the fraction.
        mIconWidth = (int) getResources().getDimension(R.dimen.iv_width_view_loading_exercise);
        mIconHeight = (int) getResources().getDimension(R.dimen.iv_height_view_loading_exercise);

        setRootViewColor(level);
        setIcon(iconUrl);
        setName(name);
    }

    /**
     * 设置背景颜色
     */
    private void setRootViewColor(int level) {
        // Worked examples: level 1 gives index 0, level 4 gives 3 % 3 = 0, and level 5 gives 1.
        // Level 0 or any negative level makes colorPosition negative, so no color is set and the
        // layout's background stays.
        int colorPosition = level - 1;
        if(colorPosition >= 0) {
            mRootView.setBackgroundColor(Color.parseColor(mRootViewColor[colorPosition % 3]));
        }
    }

    /**
     * 设置图标
     */
    private void setIcon(String url) {
        // Decodes at the icon size to limit bitmap memory. Low-memory mode uses RGB_565, which
        // drops alpha; otherwise ARGB_4444 is used. An empty or blank URL keeps the layout's image.
        if(url != null && url.trim().length() == 0) {
            return;
        }
        Picasso.get()
                .load(url)
                .resize(mIconWidth, mIconHeight)
                .config(SpUserInfoUtils.isLowMemoryMode() ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_4444)
                .into(mIcon);
    }

    /**
     * 设置名称
     */
    private void setName(String name) {
        // A null or empty name keeps whatever text the layout defines.
        if(!TextUtils.isEmpty(name)) {
            mName.setText(name);
        }
    }
}
