/*
 * Lets the user edit a shop record passed in through the launching Intent and saves it to the
 * server. onCreate reads the model and inflates the layout; initViews uses the binding and image
 * delegate that onCreate sets, fills the form from the model, and wires the logo picker, location
 * search, business-mode dialog and submit button. On submit the form is checked field by field and
 * copied back into the same model. The logo is uploaded first when it is not an http address, and
 * updateShopInfo then sends the model and closes the screen a second after success. Location and
 * picked-image results arrive through onActivityResult, which writes into that shared model too.
 */
package com.talvatia.pay.saas.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.amap.api.services.core.PoiItem
import com.talvatia.pay.http.HttpFile
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.ConstHelps
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ActivityEditShopManagerBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.listener.Callback
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.BusiTypeModel
import com.talvatia.pay.saas.model.ShopSimpleInfoModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.PickImgDetegate
import com.talvatia.pay.saas.views.UploadPicView

class EditShopInfoActivity : BaseActivity() {
    lateinit var binding: ActivityEditShopManagerBinding
    var pickImgDetegate: PickImgDetegate? = null
    var shopDataModel: ShopSimpleInfoModel? = null

    companion object {
        /**
         * The model travels as a Serializable extra under "_model"; onCreate reads it back under
         * the same key, so both places must change together.
         */
        fun toThere(activity: AppCompatActivity, shopDataModel: ShopSimpleInfoModel) {
            val intent = Intent()
            intent.setClass(activity, EditShopInfoActivity::class.java)
            intent.putExtra("_model", shopDataModel)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        shopDataModel = intent.getSerializableExtra("_model") as ShopSimpleInfoModel
        if (shopDataModel == null) {
            AppInfoUtils.toast("数据有误！！！")
            // On this path the screen closes before binding is inflated or the image delegate is
            // created.
            finish()
            return
        }
        // The delegate must exist before initViews, because initViews registers its selection
        // listener and the add-image button calls it.
        pickImgDetegate = PickImgDetegate(this)
        binding = ActivityEditShopManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    override fun initViews() {
        binding.uploadPicV.setLoadListener(object : UploadPicView.UpLoadListener {
            // Clearing picUrl to an empty string makes submit skip the upload and save an empty
            // logo: "" fails the isEmpty check, so the model's shopLogo becomes "".
            override fun viewdeleteImg(view: UploadPicView) {
                view.picUrl = ""
                view.updateImg("")
            }

            override fun viewselectImg(view: UploadPicView) {
                ShowPicActivtity.toThere(this@EditShopInfoActivity, view.picUrl)
            }

            override fun viewAddImg(view: UploadPicView) {
                pickImgDetegate?.showPicSelectorWindow()
            }
        })
        // Shows the image the delegate returns in the upload view.
        pickImgDetegate?.setSelectImgListener(object : PickImgDetegate.SelectImgListener {
            override fun selectImg(picUrl: String?) {
                binding.uploadPicV.updateImg(picUrl)
            }
        })
        binding.eatIntSelectTmView.initData(shopDataModel?.eatInOpenTimeList)
        binding.takeOutSelectTmView.initData(shopDataModel?.takeOutOpenTimeList)
        binding.uploadPicV.updateImg(shopDataModel?.shopLogo)
        binding.shopNameRt.setText(shopDataModel?.shopName)
        binding.shopSiteTv.setText(shopDataModel?.address)

        // Each `== true` comparison leaves the control unchecked when the model or its flag is
        // null.
        binding.sellChannelCasiherRb.isChecked = shopDataModel?.canSellByCashierApp() == true
        binding.sellChannelXCXTangRb.isChecked = shopDataModel?.isSellByEatIn() == true
        binding.sellChannelXCXWaiMaiRb.isChecked = shopDataModel?.canSellByTakeOut() == true
        binding.shopStateSw.isChecked = shopDataModel?.isOpen == true
        binding.shopModelEt.setText(ConstHelps.getBusiStr(shopDataModel?.busiModel))
        // The tag holds the business-mode code while the text shows its display name. Submit reads
        // the tag back into busiModel.
        binding.shopModelEt.tag = shopDataModel?.busiModel
        binding.shopContractEt.setText(shopDataModel?.contacts)
        binding.shopPhoneEt.setText(shopDataModel?.phone)
        binding.shopSiteTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            PoiAroundSearchActivity.toThere(activity, shopDataModel)
        }
        binding.shopModelEt.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // With no modes the user must sync first. With exactly one mode there is nothing to
            // switch to, so a size of 1 gives the second toast. The dialog opens only for two or
            // more.
            val size = LoginCtrl.getInstance().userModel.supportBusiModelList.size
            if (size < 1) {
                AppInfoUtils.toast("你先【同步门店数据】再试")
                return@setOnClickListener
            } else if (size < 2) {
                AppInfoUtils.toast("当前门店不支持修改经营模式！")
                return@setOnClickListener
            }
            DialogUtils.showBusiDialog(
                activity,
                true,
                object : Callback<BusiTypeModel> {
                    override fun onCallback(
                        success: Boolean, msg: String, data: BusiTypeModel
                    ) {
                        // Text and tag are set together so the shown name and the submitted code
                        // stay matched.
                        binding.shopModelEt.text = data.busiModelName
                        binding.shopModelEt.tag = data.busiModelType
                    }

                })

        }
        binding.sumbitTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            sumbit()
        }
    }

    /**
     * Returns false and toasts the view's hint when the text is empty; the fixed "请输入" is used
     * when the hint is also empty.
     */
    private fun checkValue(mTextView: TextView): Boolean {
        if (TextUtils.isEmpty(mTextView.text)) {
            val msg = mTextView.hint?.toString()
            AppInfoUtils.toast(if (TextUtils.isEmpty(msg)) "请输入" else msg)
            return false
        }
        return true
    }

    private fun sumbit() {
        // Fields are checked in a fixed order: phone, address, contact, name, mode. Only the first
        // empty one is reported, and nothing is sent.
        if (!checkValue(binding.shopPhoneEt)) {
            return
        }
        if (!checkValue(binding.shopSiteTv)) {
            return
        }

        if (!checkValue(binding.shopContractEt)) {
            return
        }

        if (!checkValue(binding.shopNameRt)) {
            return
        }

        if (!checkValue(binding.shopModelEt)) {
            return
        }

        // Both opening-time pickers must be fully selected. Each shows its own hint text on
        // failure.
        if (!binding.eatIntSelectTmView.isAllViewSelected()) {
            AppInfoUtils.toast(binding.eatIntSelectTmView.getHintTxt())
            return
        }
        if (!binding.takeOutSelectTmView.isAllViewSelected()) {
            AppInfoUtils.toast(binding.takeOutSelectTmView.getHintTxt())
            return
        }
        // 同步数据
        shopDataModel?.openState = if (binding.shopStateSw.isChecked) "01" else "00"
        // Every flag is stored as "01" for on and "00" for off; reserve1 carries the cashier-app
        // sales channel.
        shopDataModel?.reserve1 = if (binding.sellChannelCasiherRb.isChecked) "01" else "00"
        shopDataModel?.eatInState = if (binding.sellChannelXCXTangRb.isChecked) "01" else "00"
        shopDataModel?.takeOut = if (binding.sellChannelXCXWaiMaiRb.isChecked) "01" else "00"
        // A null tag leaves the model's existing busiModel untouched.
        if (binding.shopModelEt.tag != null) {
            shopDataModel?.busiModel = binding.shopModelEt.tag as String
        }
        shopDataModel?.shopName = binding.shopNameRt.text.toString()
        shopDataModel?.contacts = binding.shopContractEt.text.toString()
        shopDataModel?.address = binding.shopSiteTv.text.toString()
        shopDataModel?.phone = binding.shopPhoneEt.text.toString()

        shopDataModel?.eatInOpenTimeList = binding.eatIntSelectTmView.getSelectedTimes()
        shopDataModel?.takeOutOpenTimeList = binding.takeOutSelectTmView.getSelectedTimes()

        // The progress dialog opens only after validation passes. Both branches below end in
        // updateShopInfo, whose callback closes it.
        com.talvatia.pay.saas.ActivityManager.getInstance().showDialog()
        if (!TextUtils.isEmpty(binding.uploadPicV.picUrl)) {
            // A value starting with "http" is treated as an already-hosted logo and kept as is.
            // Anything else is sent as a local file under the form key "file".
            if (!binding.uploadPicV.picUrl.startsWith("http")) {
                //  上传图片
                val httpFile = HttpFile()
                httpFile.filePath = binding.uploadPicV.picUrl
                httpFile.key = "file"
                DataManager.getInstance()
                    .uploadFile(listOf(httpFile), object : OnDataListener<Any?> {
                        public override fun callBack(httpStatus: HttpStatus<Any?>) {
                            if (httpStatus.success) {
                                // On success the returned object is taken as the new logo URL. On
                                // failure a toast appears, but the save still goes ahead with the
                                // model's previous shopLogo.
                                val shopLogo = httpStatus.obj as String
                                binding.uploadPicV.updateImg(shopLogo)
                                shopDataModel?.shopLogo = shopLogo
                            } else {
                                AppInfoUtils.toast(httpStatus.msg)
                            }
                            updateShopInfo(shopDataModel!!)

                        }
                    })
                // Returning here stops the code below from overwriting shopLogo with the local
                // file path before the upload finishes.
                return
            }
        }
        // 无需上传，直接使用当前图片地址
        shopDataModel?.shopLogo = binding.uploadPicV.picUrl
        updateShopInfo(shopDataModel!!)
    }

    /**
     * Shows the server message whatever the outcome. Only on success does it copy the new business
     * mode into the logged-in user's model and close the screen 1000 ms later.
     */
    private fun updateShopInfo(shopModel: ShopSimpleInfoModel) {
        DataManager.getInstance().updateShopInfo(shopModel, object : OnDataListener<Any?> {
            override fun callBack(httpStatus: HttpStatus<Any?>?) {
                com.talvatia.pay.saas.ActivityManager.getInstance().dismissDialog()
                AppInfoUtils.toast(httpStatus?.msg)
                if (httpStatus?.success == true) {
                    LoginCtrl.getInstance().userModel.busiModel = shopModel.busiModel
                    binding.shopModelEt.postDelayed({ finish() }, 1000)
                }
            }
        })

    }

    /**
     * The image delegate needs window-focus changes, so they are forwarded to it.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        pickImgDetegate?.onWindowFocusChanged(hasFocus)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // POI_REQUEST_CODE carries the picked location. Every other code goes to the image
        // delegate.
        if (requestCode == PoiAroundSearchActivity.POI_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The picked point replaces city, coordinates and address. Latitude and longitude
                // are stored as strings in titu and gitu, and the address shown becomes the POI
                // snippet.
                val poiItem = data?.getParcelableExtra<PoiItem>("select_point")
                if (poiItem != null) {
                    shopDataModel?.cityName = poiItem.cityName
                    shopDataModel?.cityId = poiItem.cityCode
                    shopDataModel?.titu = poiItem.latLonPoint.latitude.toString()
                    shopDataModel?.gitu = poiItem.latLonPoint.longitude.toString()
                    shopDataModel?.address = poiItem.snippet
                    binding.shopSiteTv.setText(shopDataModel?.address)
                }
            }
        } else {
            // Image picker and camera results are handled entirely by the delegate, which reports
            // back through the listener set in initViews.
            pickImgDetegate?.onActivityResult(requestCode, resultCode, data)
        }
    }
}
