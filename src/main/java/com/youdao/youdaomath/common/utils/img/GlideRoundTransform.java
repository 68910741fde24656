/*
 * Glide bitmap transformation that optionally scales a bitmap with fitCenter, centerInside or
 * centerCrop, then redraws it with rounded corners inside an optional inset. The shorter
 * constructors chain to the five-argument one, defaulting to a 4 dp radius, no scaling (type -1)
 * and zero padding. transform picks the scaling step by type and always finishes with roundCrop.
 */
package com.youdao.youdaomath.common.utils.img;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * 自定义圆角、中心裁剪、缩放转换
 */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Type codes for the constructor; TYPE_CENTER maps to fitCenter.
     */
    public final static int TYPE_CENTER = 0;
    public final static int TYPE_CENTER_INSIDE = 1;
    public final static int TYPE_CENTER_CROP = 2;

    /**
     * Corner radius in pixels, converted from dp at construction.
     */
    private float mRadius = 0f;
    private int mType = -1;
    private final float lrPadding, tbPadding;

    public GlideRoundTransform(Context context) {
        this(context, 4);
    }

    public GlideRoundTransform(Context context, int dp) {
        this(context, dp, -1);
    }

    public GlideRoundTransform(Context context, int dp, int type) {
        this(context, dp, type, 0, 0);
    }

    public GlideRoundTransform(Context context, int dp, int type, float lrPadding, float tbPadding) {
        super();
        // Uses the system display density, so 4 dp at density 3 gives a 12 px radius.
        this.mRadius = Resources.getSystem().getDisplayMetrics().density * dp;
        this.mType = type;
        this.lrPadding = lrPadding;
        this.tbPadding = tbPadding;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Type -1 and any unlisted value skip scaling, so the bitmap keeps its incoming size.
        switch (mType) {
            case -1:
                break;
            case TYPE_CENTER:
                toTransform = TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
                break;
            case TYPE_CENTER_INSIDE:
                toTransform = TransformationUtils.centerInside(pool, toTransform, outWidth, outHeight);
                break;
            case TYPE_CENTER_CROP:
                toTransform = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
                break;
        }
        return roundCrop(pool, toTransform);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // The output matches the source size and uses ARGB_4444; a fresh bitmap is created when
        // the pool returns null.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        //异性圆角
        RectF rectF = new RectF(lrPadding, tbPadding, source.getWidth() - lrPadding, source.getHeight() - tbPadding);
        canvas.drawRoundRect(rectF, mRadius, mRadius, paint);
        return result;
    }


    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
