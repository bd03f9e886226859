/*
 * Edits one table's name, seat count and area, shows its QR code, and can delete the table.
 * onCreate takes the table from the inherited model and closes the screen if it is not a
 * TableInfoModel. initViews draws the QR bitmap from qrCodeUrl, fills the fields and starts the
 * area load, whose callback fills the spinner through handleAreaInfo. save checks the input,
 * writes it onto tableModel and sends it with changeTableQrCode; it can also render qrCodeFl to an
 * image file, then reloads the table list and closes. The spinner's positions are indexes into
 * areaList, so the list and the adapter must change together.
 */
package com.talvatia.pay.saas.activity

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.ArrayAdapter
import android.widget.TextView
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ActivityEditTableQrCodeBinding
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.DeskAreaModel
import com.talvatia.pay.saas.model.TableInfoModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.BitmapUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.QRCodeUtil

class EditTableQrCodeActivity : BaseActivity() {

    lateinit var binding: ActivityEditTableQrCodeBinding

    /**
     * save writes the edited values onto this object before the request is sent, so they stay on
     * it even when the request fails.
     */
    var tableModel: TableInfoModel? = null

    /**
     * Order matters: spinner position n is areaList[n], both in handleAreaInfo and in save.
     */
    var areaList: MutableList<DeskAreaModel> = mutableListOf();
    var areaMap: LinkedHashMap<String, Long> = LinkedHashMap();

    private var actionListener: TextView.OnEditorActionListener =
        TextView.OnEditorActionListener { _, _, event ->
            var handled = false
            // Returns true only for an Enter key event, which consumes it. An IME action arrives
            // with a null event and returns false, so the default handling still runs.
            if (event != null && event.keyCode === KeyEvent.KEYCODE_ENTER) {
                handled = true
            }
            handled
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditTableQrCodeBinding.inflate(layoutInflater);
        // The safe cast gives null for any other model type, so the screen shows a toast and
        // finishes before setContentView.
        tableModel = model as? TableInfoModel
        if (tableModel == null) {
            AppInfoUtils.toast("数据有误！")
            finish()
            return
        }
        setContentView(binding.root)
    }

    override fun initViews() {
        // widthPs is used for both sides, so the bitmap is square. The same bitmap goes to the
        // visible image and to the save view.
        var bitmap =
            QRCodeUtil.createQRCodeBitmap(tableModel?.qrCodeUrl, ViewHelps.widthPs, ViewHelps.widthPs)
        binding.tableQrCodeIv.setImageBitmap(bitmap)
        binding.saveView.barCodeIv.setImageBitmap(bitmap)
        binding.saveView.tableNameTv.text = tableModel?.tableNm;
        binding.tableNameEt.setText(tableModel?.tableNm);
        binding.seatNmEt.setText(tableModel?.seatNum.toString())
        binding.simpleSaveBtn.setOnClickListener {
            // Each button ignores a second tap that ClickUtils counts as a fast double click.
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            save(false)
        }
        binding.seatNmEt.setOnEditorActionListener(actionListener)
        binding.saveToPhoneBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            save(true)
        }
        binding.deleteTableIv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            tableModel?.let { table ->
                var id = table.tableId

                // The callback deletes the id captured here, which is the table shown when the
                // dialog opened. The dialog is dismissed on both confirm and cancel.
                var dialog = CommomDialog(getActivity() as Context, "确实删除此桌台吗？");
                dialog
                    .setPositiveButton("确认")
                    .setNegativeButton("取消")
                dialog.setListener(CommomDialog.OnCloseListener { dialog, confirm ->
                    if (confirm) {
                        actionDelete(id)
                    }
                    dialog.dismiss()
                })
                dialog.show()
            }
        }

        loadAreaList();
    }

    // 删除桌台
    fun actionDelete(tableId: Long) {
        DataManager.getInstance().tableDelete(tableId, object : OnDataListener<TableInfoModel> {
            override fun callBack(status: HttpStatus<TableInfoModel>) {
                ActivityManager.getInstance().dismissDialog()
                // On success, finish runs 300 ms after the toast is posted. On failure the screen
                // stays open with the server message.
                if (status.success) {
                    AppInfoUtils.toast("删除桌台成功！")
                    binding.root.postDelayed(Runnable {
                        finish()
                    }, 300);
                } else {
                    AppInfoUtils.toast(status.msg)
                }
            }
        })
    }

    // 查询区域信息
    fun loadAreaList() {
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().loadDeskArea(false, object : OnDataListener<List<DeskAreaModel>> {
            override fun callBack(status: HttpStatus<List<DeskAreaModel>>) {
                // A failed request leaves areaList as it was. If the list is still empty
                // afterwards, the areas stored in SQLite are used instead.
                if (status.success) {
                    areaList.clear();
                    // An empty reply arrives as a null list.
                    status.obj?.let { areaList.addAll(it) }
                }
                // Example: a success with a null obj clears the list, it stays empty, and the
                // local areas fill it.
                if (areaList.isEmpty()) {
                    var list = SqliteProductManager.getInstance().findDeskAreas();
                    areaList.addAll(list)
                }

                // handleAreaInfo dismisses the loading dialog opened in loadAreaList, whichever
                // source the areas came from.
                handleAreaInfo()
            }
        })
    }

    /**
     * 保存 tableName,seatNum,areaId 参数到服务器，并重新生产二维码，
     * 并是否保存到本地
     */
    fun save(saveToPhone: Boolean) {
        // Checks run in this order: name, seat text, seat as an Int, area. The first failure shows
        // a toast and stops without any request.
        val tabName = binding.tableNameEt.text.toString();
        if (TextUtils.isEmpty(tabName)) {
            AppInfoUtils.toast(binding.tableNameEt.hint.toString())
            return
        }

        var seatNumStr = binding.seatNmEt.text.toString();
        if (TextUtils.isEmpty(seatNumStr)) {
            AppInfoUtils.toast(binding.seatNmEt.hint.toString())
            return
        }

        // toIntOrNull gives null for text that is not an Int, such as a value above
        // 2147483647; such text is refused with the hint.
        var seatNum: Int = seatNumStr.toIntOrNull() ?: run {
            AppInfoUtils.toast(binding.seatNmEt.hint.toString())
            return
        }

        val postionIndex = binding.areaSp.selectedItemPosition;
        // Position -1, when nothing is selected, is refused here only if the table has no area
        // yet. Position 0 is the first area, as valid as any other.
        if (postionIndex < 0) {
            if (tableModel?.areaId == null) {
                AppInfoUtils.toast("请选择区域")
                return
            }
        }

        // Any position outside 0 to size-1 is refused, including -1 when the table already has an
        // area. Example: with 3 areas, positions 0 to 2 pass and 3 does not.
        if (postionIndex < 0 || postionIndex >= areaList.size) {
            AppInfoUtils.toast("请选择区域")
            return
        }

        val areaModel = areaList[postionIndex]
        tableModel?.seatNum = seatNum;
        tableModel?.areaId = areaModel.areaId;
        tableModel?.tableNm = tabName;

        // The loading dialog is dismissed first thing in the callback. The save-to-phone branch
        // then opens its own.
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().changeTableQrCode(tableModel, object : OnDataListener<Any> {
            override fun callBack(status: HttpStatus<Any>) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {

                    // The QR is rebuilt from tableModel.qrCodeUrl as it stands after the request,
                    // and the label gets the new name. The whole qrCodeFl frame is then captured,
                    // not just the code.
                    if (saveToPhone) {
                        try {
                            ActivityManager.getInstance().showDialog()
                            binding.saveView.barCodeIv.setImageBitmap(
                                QRCodeUtil.createQRCodeBitmap(
                                    tableModel?.qrCodeUrl,
                                    ViewHelps.widthPs,
                                    ViewHelps.widthPs
                                )
                            )
                            binding.saveView.tableNameTv.text = tableModel?.tableNm;
                            val map: Bitmap? = BitmapUtils.viewToBitmap(binding.qrCodeFl)
                            if (map == null) {
                                AppInfoUtils.toast("图片生产失败！")
                                ActivityManager.getInstance().dismissDialog()
                            } else {
                                // The file name is the table name followed by "_码", saved at
                                // quality 100. A null path counts as a failure.
                                val path = BitmapUtils.saveQNext(
                                    map,
                                    getActivity() as Context,
                                    tableModel?.tableNm.toString() + "_码",
                                    100
                                )
                                if (path == null) {
                                    AppInfoUtils.toast("图片生产失败！")
                                } else {
                                    AppInfoUtils.toast("图片保存在：$path")
                                }
                            }

                            ActivityManager.getInstance().dismissDialog()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ActivityManager.getInstance().dismissDialog()
                            AppInfoUtils.toast("图片生产失败！")
                        }
                    } else {
                        // Without saving to the phone, the server's own message is the only
                        // feedback.
                        AppInfoUtils.toast(status.msg)
                    }

                    // Both branches reach this point. After 1000 ms the table list is reloaded
                    // with no listener and the screen closes.
                    binding.root.postDelayed(Runnable {
                        DataManager.getInstance().loadDeskInfoList(null);
                        finish()
                    }, 1000)
                } else {
                    AppInfoUtils.toast(status.msg)
                }
            }
        })
    }

    /**
     * Spinner labels are the area names in areaList order, one per area; areaMap keeps the
     * distinct names in the order first seen. save() uses the spinner position as an index into areaList.
     */
    private fun handleAreaInfo() {
        //区域信息
        areaMap.clear();

        // selectIndex stays 0 when no area matches, so the first area is shown. Example: area ids
        // [5, 7, 9] with table areaId 7 give selectIndex 1. If ids repeat, the last match wins.
        var selectIndex: Int = 0
        var index: Int = 0
        for (areaModel in areaList) {
            if (!areaMap.containsKey(areaModel.areaName)) {
                areaMap.put(areaModel.areaName, areaModel.areaId)
            }

            if (tableModel?.areaId == areaModel.areaId) {
                selectIndex = index;
            }
            index++
        }

        val areaAdapter = ArrayAdapter(
            getActivity() as Context,
            R.layout.simple_list_item_1,
            areaList.map { it.areaName }.toTypedArray()
        )

        binding.areaSp.adapter = areaAdapter
        binding.areaSp.setSelection(selectIndex)

        ActivityManager.getInstance().dismissDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing both image views drops their references to the QR bitmaps when the screen is
        // destroyed.
        binding.tableQrCodeIv.setImageBitmap(null)
        binding.saveView.barCodeIv.setImageBitmap(null)
    }
}
