/*
 * Shows a full-width dialog with a table's name and a QR code built from the table's `qrCodeUrl`,
 * and lets the user save that panel to the phone as an image. The QR bitmap is created in the show
 * listener and cleared again on close and in `dismiss`, so it only exists while the dialog is
 * visible. Saving first checks write-storage permission; if it is missing, the code asks for it
 * and stops, so the user has to tap save again. Otherwise it renders `saveView` to a bitmap, saves
 * it, and reports the path or a failure, with a shared progress dialog shown during the work.
 */
package com.talvatia.pay.saas.dialog

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.DialogTableQrcodeBinding
import com.talvatia.pay.saas.model.TableInfoModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.BitmapUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.QRCodeUtil
import com.luck.picture.lib.permissions.PermissionChecker

class TableQRCodeDialog(context: Context, var tableModel: TableInfoModel) :
    Dialog(context, R.style.fullDialog) {

    protected var permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    lateinit var binding: DialogTableQrcodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogTableQrcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //设置dialog的宽度
        val params = window?.attributes
        // Width is 90% of `ViewHelps.widthPs`, truncated to an int; for example, 1080 gives 972.
        params?.width = (ViewHelps.widthPs * 0.9).toInt()
        window?.attributes = params
        setCanceledOnTouchOutside(false)


        // Runs on every show, so the QR bitmap is rebuilt after `dismiss` has cleared it. It is
        // drawn as a square with side `ViewHelps.widthPs`.
        setOnShowListener {
            binding.saveView.tableNameTv.text = tableModel.tableNm
            //生成二维码
            val codeUrl = tableModel.qrCodeUrl
            binding.saveView.barCodeIv.setImageBitmap(
                QRCodeUtil.createQRCodeBitmap(
                    codeUrl,
                    ViewHelps.widthPs,
                    ViewHelps.widthPs
                )
            )
        }

        binding.closeBtn.setOnClickListener {
            dismiss()
            binding.saveView.barCodeIv.setImageBitmap(null)
        }

        initView()
    }


    private fun initView() {
        binding.saveToPhoneBtn.setOnClickListener {
            // Ignores a tap that follows the previous one too quickly, so two saves cannot start.
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // Only the write permission is checked, but both read and write are requested. After
            // requesting, the handler returns without saving.
            if (!PermissionChecker.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                try {
                    PermissionChecker.requestPermissions(ownerActivity, permissions, 0)
                } catch (e: Exception) {
                    e.toString()
                }
                return@setOnClickListener
            }

            //保存图片到手机
            ActivityManager.getInstance().showDialog()
            // Captures the panel holding the table name and QR code exactly as it is drawn. A null
            // result ends the save with a toast and hides the progress dialog.
            val bitmap = BitmapUtils.viewToBitmap(binding.saveView.root)
            if (null == bitmap) {
                AppInfoUtils.toast("图片生产失败！")
                ActivityManager.getInstance().dismissDialog()
                return@setOnClickListener
            }

            // The file name is the table name plus a fixed suffix, saved at quality 100. A null
            // path means the save failed.
            val path =
                BitmapUtils.saveQNext(bitmap, context, "${tableModel.tableNm}_码", 100)

            if (null == path) {
                AppInfoUtils.toast("图片生产失败！")
            } else {
                AppInfoUtils.toast("图片保存在：$path")
            }
            ActivityManager.getInstance().dismissDialog()
        }
    }

    /**
     * Hides the shared progress dialog so it is not left on screen after this dialog goes away. It
     * also releases the QR bitmap.
     */
    override fun dismiss() {
        ActivityManager.getInstance().dismissDialog()
        binding.saveView.barCodeIv.setImageBitmap(null)
        super.dismiss()
    }
}
