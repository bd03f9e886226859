/*
 * Provides a full-screen, transparent dialog fragment that hosts a calculator keypad for entering
 * a number. Create it with `getInstance`, and set `showRect` before showing it so that
 * `onViewCreated` can pass the rect to the mask view. The calculator passes each new value to
 * `inputListener`, and confirming closes the dialog. Every dismissal runs the calculator's
 * `equalAction` before the normal dismiss handling.
 */
package com.talvatia.pay.saas.dialog.oil

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import com.talvatia.pay.saas.databinding.LayoutInputAmtBinding
import com.talvatia.pay.saas.views.CalculatorView

class InputNumFragmentDilog : AppCompatDialogFragment() {
    /**
     * Read only once, in `onViewCreated`, so it must be set before the view is created; null skips
     * the mask setup.
     */
    var showRect: Rect? = null
    lateinit var binding: LayoutInputAmtBinding
    var inputListener: InputAmtLinstener? = null

    companion object {
        fun getInstance(): InputNumFragmentDilog {
            return InputNumFragmentDilog()
        }
    }


    /**
     * `binding` is only assigned in `onCreateView`, so calling this earlier throws
     * `UninitializedPropertyAccessException`.
     */
    fun setShowView(textView: TextView) {
        binding.calculatorView.showTextView = textView
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Clears the window background and dim and makes the window match the parent, so only this
        // fragment's layout is drawn over the screen.
        val window = dialog?.window
        binding = LayoutInputAmtBinding.inflate(inflater)
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.decorView?.setBackgroundColor(0)
        window?.setDimAmount(0f)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // On Android P and later, lets the window extend into the display cutout on short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window?.attributes
            lp?.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window?.attributes = lp
        }
        window?.setGravity(Gravity.CENTER)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (showRect != null) {
            binding.maskView.setRect(showRect!!)
        }

        binding.calculatorView.setOnValueChangeListener(object : CalculatorView.OnValueChangeListener {
            override fun onValueChange(value: String) {
                // Passes each value change straight through; if no listener is set, the value is
                // dropped.
                inputListener?.inputCallback(value)
            }

            override fun onConfirm() {
                // Confirming only dismisses; `onDismiss` then calls `equalAction`.
                dismiss()
            }

            override fun onValueCalcChagne() {
            }

        })
    }


    override fun onDismiss(dialog: DialogInterface) {
        // Runs on any dismissal path, before the fragment's own dismiss handling.
        binding.calculatorView.equalAction()
        super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Implemented by the caller to receive each value string from the calculator.
     */
    interface InputAmtLinstener {
        fun inputCallback(value: String)
    }
}
