/*
 * Builds a centered overlay window that shows a payment result text, with an icon only on success,
 * and removes itself when its button is tapped. The constructor inflates and fills the view and
 * prepares the layout params once; show then adds that view to the window manager. Because the
 * same view is reused, show should run once per instance, before the button removes it.
 */
package com.talvatia.pay.dialog.floatwindow.window;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.talvatia.pay.dialog.databinding.LayoutFloatSuccessDialogBinding;
import com.talvatia.pay.dialog.models.OrderPayResultModel;

/**
 * 订单支付结果悬浮窗，显示在所有界面之上(需要悬浮窗权限)，点击按钮关闭
 */
public class OrderPayResultFW {

    private WindowManager windowManager;
    private LayoutFloatSuccessDialogBinding binding;
    private WindowManager.LayoutParams params;

    public OrderPayResultFW(Context context, OrderPayResultModel model) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        binding = LayoutFloatSuccessDialogBinding.inflate(LayoutInflater.from(context));
        binding.floatDesTv.setText(model.des);
        // 失败时不显示成功图标
        binding.floatDesIv.setVisibility(model.isSuccess ? View.VISIBLE : View.GONE);
        binding.floatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the same root view that show added.
                windowManager.removeView(binding.getRoot());
            }
        });
        // TYPE_APPLICATION_OVERLAY is the overlay type from Android O on, and older releases use
        // TYPE_PHONE; FLAG_NOT_FOCUSABLE leaves key input with the window underneath, and
        // TRANSLUCENT allows a see-through background.
        params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;
    }

    public void show() {
        windowManager.addView(binding.getRoot(), params);
    }
}
