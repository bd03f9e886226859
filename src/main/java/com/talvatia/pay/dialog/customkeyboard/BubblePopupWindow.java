/*
 * Shows a given view as a popup bubble next to an anchor view, with a leg pointing at the anchor.
 * setBubbleView must run before show, because show measures the content view and sets up the
 * BubbleRelativeLayout that setBubbleView creates. show centers the popup on the anchor
 * horizontally and puts it above or below depending on free screen height. It then keeps it inside
 * the screen edges and passes the leg side and leg offset to the layout. The setter offsets are
 * added last, and calling show while visible dismisses instead.
 */
package com.talvatia.pay.dialog.customkeyboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.talvatia.pay.dialog.utils.ViewHelps;

public class BubblePopupWindow extends PopupWindow {

  private BubbleRelativeLayout bubbleView;
  private boolean isInDialog;
  private Context context;
  private int bubbleOffsetOut = 0;
  private int xOffsetOut = 0;
  private int yOffsetOut = 0;

  boolean isDebug = true;

  public BubblePopupWindow(Context context) {
    this.context = context;
    setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    setFocusable(true);
    setOutsideTouchable(false);
    // With clipping off the window may extend past the screen; the zero-color drawable makes the
    // background transparent.
    setClippingEnabled(false);
    setBackgroundDrawable(new ColorDrawable(0));
  }

  /**
   * 设置键盘布局视图
   */
  public void setBubbleView(View layout) {
    bubbleView = new BubbleRelativeLayout(context);
    bubbleView.setBackgroundColor(Color.TRANSPARENT);
    // A view can have only one parent, so it is detached before addView; this clears every child
    // of that container, not only the layout.
    ViewGroup keyboardContainer = (ViewGroup) layout.getParent();
    if (keyboardContainer != null) {
      keyboardContainer.removeAllViews();
    }
    bubbleView.addView(layout);
    setContentView(bubbleView);
  }

  /**
   * 设置键盘是否位于对话框中
   */
  public void setInDialog(boolean inDialog) {
    this.isInDialog = inDialog;
  }

  /**
   * 设置键盘窗口参数的尺寸
   */
  public void setParam(int width, int height) {
    setWidth(width);
    setHeight(height);
  }

  public void show(View parent) {
    int[] xLoc = getAnchorLocation(parent);
    int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    int dialogWidth = getMeasuredWidth();
    int dialogHeight = getMeasureHeight();
    int yNow;
    // Starts centered on the anchor: center x 100 and popup width 300 give xNow -50, which the
    // edge clamp below corrects.
    int xNow = xLoc[0] - getMeasuredWidth() / 2;
    int bottomMarginMin = ViewHelps.dipToPx(30);
    int bubbleAdd = (dialogWidth / 2);
    // Room below is measured from the anchor center, so the full anchor height and a 30dp margin
    // are subtracted; too little room places the popup above.
    boolean isTop = screenHeight - xLoc[1] - parent.getHeight() - bottomMarginMin
        < dialogHeight;
    int gravity;
    if (isTop) {// 在上面
      xLoc[1] = xLoc[1] - parent.getHeight() / 2;
      yNow = xLoc[1] - dialogHeight;
      gravity = Gravity.TOP;
    } else {// 在下面
      xLoc[1] = xLoc[1] + parent.getHeight() / 2;
      yNow = xLoc[1];
      gravity = Gravity.BOTTOM;
    }
    // 根据调整后的锚点再次检查上下空间
    int legGravity = Gravity.TOP;
    // If there is still too little room below and less than the popup height above, the popup
    // drops below the anchor with its leg on top.
    if (screenHeight - xLoc[1] - parent.getHeight() - bottomMarginMin < dialogHeight) {
      if (xLoc[1] < dialogHeight) {// 上面不够
        xLoc[1] = xLoc[1] + parent.getHeight() / 2;
        yNow = xLoc[1];
        legGravity = Gravity.BOTTOM;
      } else {
        legGravity = gravity;
      }
    } else if (screenHeight - xLoc[1] < dialogHeight) {//底下不够
      xLoc[1] = xLoc[1] - parent.getHeight() / 2;
      yNow = xLoc[1] - dialogHeight;
    } else {
      legGravity = gravity;
    }

    // Clamping to 2dp from the edge shifts the leg instead: with 2dp as 4px and anchor center 100,
    // bubbleAdd becomes 96, so the leg still meets the anchor.
    if (xNow < 0) {
      xNow = ViewHelps.dipToPx(2);
      bubbleAdd = xLoc[0] - xNow;
    }
    if (xNow + dialogWidth > screenWidth) {
      xNow = screenWidth - dialogWidth - ViewHelps.dipToPx(2);
      bubbleAdd = xLoc[0] - xNow;
    }

    if (!isShowing()) {
      bubbleView.setBubbleParams(getBubbleLegOrientation(legGravity), bubbleAdd + bubbleOffsetOut);
      showAtLocation(parent, 0, xNow + xOffsetOut, yNow + yOffsetOut);
      if (isDebug) {
        Log.i("bubbleHeight", bottomMarginMin + "");
        Log.i("location", xLoc[0] + "==" + xLoc[1]);
        Log.i("screen", screenWidth + "==" + screenHeight);
        Log.i("dialog", dialogWidth + "==" + dialogHeight);
        Log.i("parent.getWidth()", parent.getWidth() + "");
        Log.i("parent.getHeight()", parent.getHeight() + "");
        Log.i("isTop-" + true + "-x", xNow + "");
        Log.i("isTop-" + true + "-y", yNow + "");
      }
    } else {
      dismiss();
    }
  }

  /**
   * Maps the popup's side of the anchor to the opposite leg side so the leg faces the anchor; any
   * other gravity gives LEFT.
   */
  private BubbleRelativeLayout.BubbleLegOrientation getBubbleLegOrientation(int gravity) {
    BubbleRelativeLayout.BubbleLegOrientation orientation = BubbleRelativeLayout.BubbleLegOrientation.LEFT;
    switch (gravity) {
      case Gravity.LEFT:
        orientation = BubbleRelativeLayout.BubbleLegOrientation.RIGHT;
        break;
      case Gravity.TOP:
        orientation = BubbleRelativeLayout.BubbleLegOrientation.BOTTOM;
        break;
      case Gravity.RIGHT:
        orientation = BubbleRelativeLayout.BubbleLegOrientation.LEFT;
        break;
      case Gravity.BOTTOM:
        orientation = BubbleRelativeLayout.BubbleLegOrientation.TOP;
        break;
      default:
        break;
    }
    return orientation;
  }

  /**
   * 获取锚点View在窗口中的中心位置
   */
  private int[] getAnchorLocation(View anchorView) {
    int[] location = new int[2];
    anchorView.getLocationInWindow(location);
    location[0] += anchorView.getWidth() / 2;
    location[1] += anchorView.getHeight() / 2;
    return location;
  }

  public int getMeasureHeight() {
    // A MeasureSpec of 0 is UNSPECIFIED, so this is the content's natural height, not the size
    // given to setParam.
    getContentView().measure(0, 0);
    int measureHeight = getContentView().getMeasuredHeight();
    if (isDebug) {
      Log.i("getMeasureHeight", measureHeight + "");
    }
    return measureHeight;
  }

  public int getMeasuredWidth() {
    getContentView().measure(0, 0);
    int measuredWidth = getContentView().getMeasuredWidth();
    if (isDebug) {
      Log.i("getMeasuredWidth", measuredWidth + "");
    }
    return measuredWidth;
  }

  public void setBubbleOffset(int offset) {
    this.bubbleOffsetOut = offset;
  }

  /**
   * 设置X轴偏移量
   */
  public void setAxisXOffset(int offset) {
    this.xOffsetOut = offset;
  }

  /**
   * 设置Y轴偏移量
   */
  public void setAxisYOffset(int offset) {
    this.yOffsetOut = offset;
  }
}
