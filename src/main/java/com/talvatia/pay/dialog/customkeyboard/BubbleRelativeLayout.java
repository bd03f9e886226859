package com.talvatia.pay.dialog.customkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

import com.talvatia.pay.dialog.utils.ViewHelps;

/**
 * 气泡背景: 白色圆角矩形，在一条边上带一个指向锚点的三角
 */
public class BubbleRelativeLayout extends RelativeLayout {

  /**
   * 三角所在的边
   */
  public enum BubbleLegOrientation {
    TOP, LEFT, RIGHT, BOTTOM
  }

  private final int legSize = ViewHelps.dipToPx(8);
  private final int radius = ViewHelps.dipToPx(6);
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path path = new Path();
  private BubbleLegOrientation orientation = BubbleLegOrientation.LEFT;
  private int legOffset;

  public BubbleRelativeLayout(Context context) {
    super(context);
    paint.setColor(Color.WHITE);
    paint.setShadowLayer(legSize / 2f, 0, 0, Color.GRAY);
    setLayerType(LAYER_TYPE_SOFTWARE, paint);
    // 四周留出三角的位置，内容不会盖住三角
    setPadding(legSize, legSize, legSize, legSize);
  }

  /**
   * @param orientation 三角所在的边
   * @param legOffset   三角中心的位置: 上下边时从左边量起，左右边时从上边量起
   */
  public void setBubbleParams(BubbleLegOrientation orientation, int legOffset) {
    this.orientation = orientation;
    this.legOffset = legOffset;
    invalidate();
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    int w = getWidth();
    int h = getHeight();
    path.reset();
    path.addRoundRect(new RectF(legSize, legSize, w - legSize, h - legSize), radius, radius, Path.Direction.CW);
    // 三角不超出圆角范围
    int along = orientation == BubbleLegOrientation.TOP || orientation == BubbleLegOrientation.BOTTOM ? w : h;
    int c = Math.max(legSize + radius + legSize, Math.min(legOffset, along - legSize - radius - legSize));
    switch (orientation) {
      case TOP:
        path.moveTo(c - legSize, legSize);
        path.lineTo(c, 0);
        path.lineTo(c + legSize, legSize);
        break;
      case BOTTOM:
        path.moveTo(c - legSize, h - legSize);
        path.lineTo(c, h);
        path.lineTo(c + legSize, h - legSize);
        break;
      case LEFT:
        path.moveTo(legSize, c - legSize);
        path.lineTo(0, c);
        path.lineTo(legSize, c + legSize);
        break;
      default:
        path.moveTo(w - legSize, c - legSize);
        path.lineTo(w, c);
        path.lineTo(w - legSize, c + legSize);
        break;
    }
    path.close();
    canvas.drawPath(path, paint);
    super.dispatchDraw(canvas);
  }
}
