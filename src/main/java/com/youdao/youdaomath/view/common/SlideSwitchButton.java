/*
 * Draws a two-state toggle as a thick bar that is yellow from the left end up to the current
 * position and gray beyond it, with round end caps. Touches move the position with the finger, and
 * on release it snaps to one end. The listener hears only real state changes. onMeasure derives
 * every coordinate from the width, so it must run before the first touch or draw.
 */
package com.youdao.youdaomath.view.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 开关View
 */
public class SlideSwitchButton extends View {

  private static final int COLOR_SELECTED = Color.parseColor("#ffd600");

  private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  private Bitmap mIcon;
  //开关是否打开
  boolean isOn = false;

  float lineStart, lineEnd, curX, centerY, viewWidth, lineWidth, radius;

  final int SCALE = 4;

  public SlideSwitchButton(Context context) {
    super(context);
  }

  public SlideSwitchButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SlideSwitchButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    curX = event.getX();
    // Down and move events only drag the fill; on release with width 200, an x above 100 turns the
    // switch on and snaps to 150, and any other x snaps to 50.
    if (event.getAction() == MotionEvent.ACTION_UP) {
      if (curX > viewWidth / 2) {
        curX = lineEnd;
        if (!isOn) {
          if (onStateChangedListener != null) {
            onStateChangedListener.onStateChanged(true);
          }
          isOn = true;
        }
      } else {
        curX = lineStart;
        if (true == isOn) {
          if (onStateChangedListener != null) {
            onStateChangedListener.onStateChanged(false);
          }
          isOn = false;
        }
      }
    }
    postInvalidate();
    // Returning true keeps the view receiving the rest of the gesture.
    return true;
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Height is half the width; a width of 200 gives radius 50, bar thickness 100, centre line at
    // y 50, and track ends at x 50 and 150.
    setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() * 2 / SCALE);
    viewWidth = getMeasuredWidth();
    radius = viewWidth / SCALE;
    lineWidth = 2 * radius;
    curX = isOn ? 3 * radius : radius;
    centerY = getMeasuredWidth() / SCALE;
    lineStart = radius;
    lineEnd = 3 * radius;
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Clamping stops a finger dragged outside the view from drawing past the track ends.
    curX = curX > lineEnd ? lineEnd : curX;
    curX = curX < lineStart ? lineStart : curX;

    mPaint.setStyle(Paint.Style.STROKE);
    mPaint.setStrokeWidth(lineWidth);

    mPaint.setColor(COLOR_SELECTED);
    canvas.drawLine(lineStart, centerY, curX, centerY, mPaint);

    mPaint.setColor(Color.GRAY);
    canvas.drawLine(curX, centerY, lineEnd, centerY, mPaint);

    mPaint.setStyle(Paint.Style.FILL);
    mPaint.setColor(Color.GRAY);
    // Cap radius equals half the bar thickness, so with width 200 the caps reach x 0 and 200 and
    // fill the full height of 100.
    canvas.drawCircle(lineEnd, centerY, lineWidth / 2, mPaint);

    mPaint.setColor(COLOR_SELECTED);
    canvas.drawCircle(lineStart, centerY, lineWidth / 2, mPaint);

  }

  public interface OnStateChangedListener {
    public void onStateChanged(boolean check);
  }

  OnStateChangedListener onStateChangedListener;

  public void setOnStateChangedListener(OnStateChangedListener onStateChangedListener) {
    this.onStateChangedListener = onStateChangedListener;
  }

}
