/*
 * Lets the user change a cloud printer's volume or cancel its printing, sending each change at
 * once to the server for model.tmSerialNo. A spinner offers volumes 0 to 100 in steps of 10, and
 * each user pick calls upCloudPrint with op type "3". The cancel button calls it with op type "4",
 * an empty volume and isAllCancel true. upCloudPrint shows a busy dialog, makes the request and
 * shows the server's message when it answers.
 */
package com.talvatia.pay.saas.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.DialogCloudPrinterSettingBinding
import com.talvatia.pay.saas.model.CloudPrinterInfoModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils

class CloudPrintSettingDialog(context: Context, var model: CloudPrinterInfoModel) : BaseDialog(context) {
    lateinit var binding: DialogCloudPrinterSettingBinding
    var voiceArray = arrayOf("0","10","20","30","40","50","60","70","80","90","100")
    /**
     * The first onItemSelected call clears this flag and nothing sets it again, so only that one
     * callback is skipped.
     */
    var isFrist = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCloudPrinterSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.closeTv.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }

        })
        var attr = this.window?.attributes
        // The width is 90 percent of ViewHelps.widthPs, e.g. 1080 gives 972 after toInt truncates.
        attr?.width=(ViewHelps.widthPs*0.9).toInt()

        this.window?.setAttributes(attr)

        ArrayAdapter(context, R.layout.simple_list_item_1, voiceArray).also { adapter->
            binding.voiceSpinner.adapter = adapter
            // The spinner always opens at "0", whatever volume the printer has.
            binding.voiceSpinner.setSelection(0, true)
            binding.voiceSpinner.onItemSelectedListener=object :AdapterView.OnItemSelectedListener{
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The first callback comes from the initial selection, not from the user
                    if (isFrist){
                        isFrist = false
                        return
                    }
                    // position indexes voiceArray directly, so position 3 sends volume "30".
                    upCloudPrint(model.tmSerialNo,"3",voiceArray[position],false)

                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

            }
        }
        binding.cancelPrinterBtn.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if(ClickUtils.isFastDoubleClick()){
                    return
                }
                upCloudPrint(model.tmSerialNo,"4","",true)
            }

        })
    }
    private fun upCloudPrint(tmSerialNo:String,printOpType:String,volume:String,isAllCancel:Boolean){
        // Only the callback dismisses the busy dialog, and it shows httpStatus.msg whatever the
        // result. This dialog itself stays open.
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().upCloudPrintByTermParam(tmSerialNo,printOpType,volume,isAllCancel,object :
            OnDataListener<List<CloudPrinterInfoModel>> {
            override fun callBack(httpStatus: HttpStatus<List<CloudPrinterInfoModel>>) {
                ActivityManager.getInstance().dismissDialog()
                AppInfoUtils.toast(httpStatus.msg)
            }

        })
    }


}
