/*
 * Lets the user create a new product group or edit an existing one: name, sort value, picture,
 * display switch, required/normal choice and an editable list of subgroups. toThere starts the
 * screen, optionally with a ProductTypeModel, and onCreate switches to edit mode when that extra
 * is present. onCreate then sets up the image picker and the view binding, initViews fills the
 * fields and wires the listeners and the subgroup adapter, and sumbit validates the input and
 * builds a GoodsTypeData. sumbit uploads a local picture first when there is one, then calls
 * saveProductInfo. subTypeList is shared by the adapter and sumbit: the adapter writes typed names
 * and row positions into its items, and sumbit reads them back.
 */
package com.talvatia.pay.saas.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.http.HttpFile
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.FragmentCreateProductTypeBinding
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.model.AddSubTypeModel
import com.talvatia.pay.saas.model.DeleteTypeModel
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.params.GoodsTypeData
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.PickImgDetegate
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.views.UploadPicView
import java.util.Arrays
import java.util.Collections

/**
* 创建或修改产品分组
*/
class ProductTypeCreateAndEditActivity:BaseActivity() {
    companion object {
        @JvmOverloads
        fun toThere(activity: Activity, typeModel: ProductTypeModel? =null){
            val intent = Intent()
            intent.setClass(activity, ProductTypeCreateAndEditActivity::class.java)
            if (typeModel != null) {
                // The key "_model" must match the one read in onCreate.
                intent.putExtra("_model", typeModel)
            }
            activity.startActivity(intent)
        }
    }
    /**
     * Assigned in onCreate after the picker is set up; the picker listener reads it only later,
     * when an image is actually selected.
     */
    lateinit var binding: FragmentCreateProductTypeBinding
    /**
     * Needs the activity result and window-focus callbacks forwarded below to deliver a picked
     * image.
     */
    var pickImgDetegate: PickImgDetegate?=null
    /**
     * 传进来的对象 若为空 代表是新加的
     */
    var productTypeModel: ProductTypeModel? = null

    //是否是编辑
    var isEdit = false
    /**
     * Built in initViews, so it is null until then.
     */
    var subTypeAdapter:QuickAdapter<ProductTypeModel>?=null

    /**
     * Backing list of the subgroup adapter. Items are edited in place (name, reserve1), reordered
     * and removed by the rows, and read by sumbit to build the request.
     */
    var  subTypeList = mutableListOf<ProductTypeModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is null when toThere got no model, which leaves isEdit false.
        val serializableExtra = intent?.getSerializableExtra("_model")
        serializableExtra?.let {
            productTypeModel= serializableExtra as ProductTypeModel
            if (productTypeModel==null) {
                AppInfoUtils.toast("数据有误，请同步数据！")
                activity?.finish()
            }
            isEdit =true
        }?:let { isEdit =false }



        //上传图片
        pickImgDetegate =PickImgDetegate(this)
        // Cropping is off, so the picked path goes straight to the upload view through selectImg.
        pickImgDetegate?.setEnableCrop(false)
        pickImgDetegate?.setSelectImgListener(object : PickImgDetegate.SelectImgListener{
            override fun selectImg(url: String?) {
                binding.uploadPicV.updateImg(url)
            }

        })

        // initViews reads binding, so binding must be assigned before initViews runs.
        binding = FragmentCreateProductTypeBinding.inflate(layoutInflater)
        setContentView(binding.rootView)


    }
    /**
     * 初始化控件
     */

    override fun initViews() {
        // Finance-type groups hide the required/normal choice; for them sumbit sends "02" whatever
        // the radio state.
        productTypeModel?.let {
            if (it.isFinanceType()) {
                binding.typeRg.visibility = View.GONE
            }
        }
        if (isEdit) {//编辑
            //以下是产品分组上有效内容

            binding.includeTitleBarLayout.setTitle("编辑分组")
            binding.typeNameEt.setText(productTypeModel?.typeName)
            binding.typeSortEt.setText(productTypeModel?.sort?.toString())
            // Moves the cursor to the end of the sort text, for example to offset 2 for sort 12.
            if (!productTypeModel?.sort?.toString().isNullOrEmpty()) {
                binding.typeSortEt.setSelection(productTypeModel?.sort?.toString()?.length!!)
            }
            // The radio group is only preset when it is visible, that is, for non-finance groups.
            if (binding.typeRg.visibility==View.VISIBLE) {
                if (productTypeModel?.isMustSelected()==true) {
                    binding.typeRg.check(binding.bixuanRb.id)
                } else {
                    binding.typeRg.check(binding.normalRB.id)
                }
            }
            binding.uploadPicV.updateImg(productTypeModel?.typePic)
            binding.typeShowRl.visibility =View.VISIBLE
            // A null model or a null state leaves the switch unchecked.
            binding.typeShowSw.isChecked =productTypeModel?.isNormalState()==true

            //子分组
            val typeModelList = productTypeModel?.subTypeList
            // Clearing first stops a repeated initViews from listing the subgroups twice.
            subTypeList.clear()
            typeModelList?.let {
                subTypeList.addAll(typeModelList)
            }

            binding.deleteTv.visibility = View.VISIBLE
            binding.typeProductCountRl.visibility = View.VISIBLE
            binding.productCountTv.text =productTypeModel?.localProducCount.toString()

        } else {//新建
            binding.includeTitleBarLayout.setTitle("新增分组")
            // Create mode hides the product count, the display switch row and the delete button.
            binding.typeProductCountRl.visibility = View.GONE

            binding.typeShowRl.visibility =View.GONE
            binding.deleteTv.visibility = View.GONE

        }
        //图片上传
        binding.uploadPicV.setLoadListener(object : UploadPicView.UpLoadListener {
            override fun viewselectImg(view: UploadPicView) {
                // Tapping an existing image opens a preview of its current URL.
                ShowPicActivtity.toThere(this@ProductTypeCreateAndEditActivity,view.picUrl)
            }

            override fun viewdeleteImg(view: UploadPicView) {
                // An empty picUrl sends sumbit down its no-upload branch, which saves an empty
                // typePic.
                view.picUrl=""
                view.updateImg("")
            }

            override fun viewAddImg(view: UploadPicView) {
                pickImgDetegate?.showPicSelectorWindow()
            }

        })

        binding.deleteTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            val dialog = CommomDialog(this, "是否删除此分组？")
            dialog.setPositiveButton("确认").setNegativeButton("取消").setListener(object : CommomDialog.OnCloseListener {
                override fun onClick(dialog: Dialog?, confirm: Boolean) {
                    if (confirm) {
                        // Deletes by typeId and shows the server message. On success the screen
                        // closes after a 500 ms delay.
                        DataManager.getInstance().deleteGoodsType(DeleteTypeModel(productTypeModel?.typeId), object : OnDataListener<Any> {
                            override fun callBack(status: HttpStatus<Any?>?) {
                                AppInfoUtils.toast(status?.msg)
                                if (status?.success==true) {
                                    binding.deleteTv.postDelayed({
                                        this@ProductTypeCreateAndEditActivity.finish()
                                    }, 500)
                                }
                            }
                        })
                    }
                    // The dialog is dismissed on both confirm and cancel, without waiting for the
                    // delete response.
                    dialog?.dismiss()
                }
            })
            dialog.show()

        }


        //添加子分组
        binding.addSubTypeIv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // Adds a blank subgroup; sumbit rejects empty names, so it must be named before
            // saving.
            subTypeList.add(ProductTypeModel("",""))
            subTypeAdapter?.notifyDataSetChanged()
            // The delay lets the list lay out the new row before scrolling to the bottom.
            binding.scrollView.postDelayed({
                binding.scrollView.fullScroll(View.FOCUS_DOWN)
            },500)

        }

        val layoutId = R.layout.item_sub_type

        // Holds subTypeList itself, so list changes followed by notifyDataSetChanged redraw the
        // rows.
        subTypeAdapter = object : QuickAdapter<ProductTypeModel>(subTypeList) {
            override fun getLayoutId(viewType: Int): Int {
                return layoutId
            }

            override fun convert(holder: VH?, data: ProductTypeModel?, position: Int) {
                val inputNameEt = holder?.getView<EditText>(R.id.subTypeNameEt)
                val sortNo = holder?.getView<TextView>(R.id.sortNoEt)
                val productCount = holder?.getView<TextView>(R.id.productCountTv)
                val upSortIv = holder?.getView<ImageView>(R.id.sortUpIv)
                val productCountRl = holder?.getView<LinearLayout>(R.id.productCountLl)
                // Per-subgroup product counts are shown only in edit mode.
                if (isEdit) {
                    productCountRl?.visibility  = View.VISIBLE
                    productCount?.text = data?.localProducCount.toString()
                } else {
                    productCountRl?.visibility  = View.GONE
                }
                //解决复用问题 首先先清除
               val changeListener = try { inputNameEt?.tag as OnTextChangeListener? }catch (e: Exception) { e.printStackTrace()
                   null }
                changeListener?.let {  inputNameEt?.removeTextChangedListener(it)  }

               // Writes each change of the text straight into the bound model, which sumbit later
               // reads.
               val listener  = object: OnTextChangeListener() {
                    override fun onTextChange(s: String?) {
                        data?.setTypeName(s)

                    }
                }

                // The text is set before the new watcher is attached, so filling the field does
                // not trigger a write-back.
                inputNameEt?.setText(data?.typeName)
                inputNameEt?.clearFocus()
                // The shown sort number is the zero-based position, and it is also stored in
                // reserve1 as the subgroup sort sent by sumbit. For example, the third row shows
                // and stores "2".
                sortNo?.text = position.toString()
                data?.reserve1 =position.toString()
                // The first row cannot move up, so its arrow is hidden.
                if (position == 0) { //第一项不能再上移
                    upSortIv?.visibility = View.INVISIBLE
                }else {
                    upSortIv?.visibility = View.VISIBLE
                    upSortIv?.setOnClickListener {
                        if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                        inputNameEt?.removeTextChangedListener(listener)
                        // Swaps this row with the one above, for example positions 3 and 2. The
                        // full rebind then rewrites reserve1 for every row to its new position.
                        Collections.swap(subTypeList, position, position-1)
                        notifyDataSetChanged()
                    }
                }
                holder?.getView<ImageView>(R.id.deleteIv)?.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                    // The position was captured at bind time, so the size is checked before
                    // removing.
                    if (subTypeList.size > position) {
                        subTypeList.removeAt(position)
                        notifyDataSetChanged()
                    }
                }


                inputNameEt?.addTextChangedListener(listener)
                // The tag lets the next bind of this view find and remove this watcher.
                inputNameEt?.setTag(listener)


            }

        }
        RecyclerViewUitl.setVertcal(binding.subTypeRw)
        binding.subTypeRw.adapter =subTypeAdapter

        //提交
        binding.sumbitBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            sumbit()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyDown(keyCode, event)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands picker results to the delegate so selectImg can fire.
        pickImgDetegate?.onActivityResult(requestCode, resultCode, data)
    }
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        pickImgDetegate?.onWindowFocusChanged(hasFocus)

    }


    /**
     * Stops at the first problem: an empty name or sort shows that field's hint as the message,
     * and any unnamed subgroup aborts the whole save. Each subgroup is sent with its name, its
     * position from reserve1 and its existing typeId.
     */
    fun sumbit() {

        if (TextUtils.isEmpty(binding.typeNameEt.text.toString())) {
            AppInfoUtils.toast(binding.typeNameEt.hint.toString())
            return
        }

        if (TextUtils.isEmpty(binding.typeSortEt.text.toString())) {
            AppInfoUtils.toast(binding.typeSortEt.hint.toString())
            return
        }
        val goodsTypeData = GoodsTypeData()
        for (productTypeModel in subTypeList) {
            if (TextUtils.isEmpty(productTypeModel.typeName)) {
                AppInfoUtils.toast("有子分组未输入名称，请输入")
                return;
            }
            val addSubTypeModel = AddSubTypeModel(productTypeModel.typeName,productTypeModel.reserve1)
            addSubTypeModel.typeId = productTypeModel.typeId
            goodsTypeData.subGoodsTypeList.add(addSubTypeModel)
        }
        // The loading dialog is shown only after validation passes and is dismissed in
        // saveProductInfo's callback.
        ActivityManager.getInstance().showDialog();
        if (isEdit) {
            goodsTypeData.typeId = productTypeModel?.typeId
            goodsTypeData.pid =productTypeModel?.pid?.toInt()
            if (productTypeModel?.isFinanceType()==true) {//金融分组
                // Action codes: in edit mode "02" for finance groups, otherwise "01" for required
                // and "00" for normal. In create mode "01" for required and "02" otherwise.
                goodsTypeData.actonCode = "02";
            } else {
                goodsTypeData.actonCode = if (binding.bixuanRb.isChecked) "01" else "00"
            }

        } else {
            goodsTypeData.typeId = null
            goodsTypeData.pid = null
            goodsTypeData.actonCode = if (binding.bixuanRb.isChecked) "01" else "02"
        }
        // The group's own sort value is sent as text in reserve1.
        goodsTypeData.reserve1 =   binding.typeSortEt.text.toString()
        goodsTypeData.typeName = binding.typeNameEt.text.toString()
        // "01" when the display switch is on, "00" when off.
        goodsTypeData.tState =if (binding.typeShowSw.isChecked) "01" else "00"

        // A non-empty path not starting with "http" is treated as a local file and uploaded first.
        // An http URL or an empty value is saved as is by the else branch.
        if (!TextUtils.isEmpty( findViewById<UploadPicView>(R.id.uploadPicV).picUrl)&&
            !findViewById<UploadPicView>(R.id.uploadPicV).picUrl.startsWith("http")) {
            val uploadPicV = HttpFile()
            uploadPicV.filePath = findViewById<UploadPicView>(R.id.uploadPicV).picUrl
            uploadPicV.key = "file"
            //先上传图片
            DataManager.getInstance().uploadFile(
                Arrays.asList(uploadPicV),
                object : OnDataListener<Any?> {
                    override fun callBack(status: HttpStatus<Any?>) {
                        if (status.success) {
                            // On success the response object is taken as the uploaded URL and
                            // replaces the local path in the view. On failure the model's previous
                            // picture is used, which is null in create mode, and the save still
                            // goes ahead.
                            val s = status.obj as String
                            findViewById<UploadPicView>(R.id.uploadPicV).updateImg(s)
                            goodsTypeData.typePic =s
                        } else {
                            AppInfoUtils.toast(status.msg)
                            goodsTypeData.typePic = productTypeModel?.typePic
                        }
                        saveProductInfo(isEdit,goodsTypeData)
                    }
                })


        } else {

                goodsTypeData.typePic =findViewById<UploadPicView>(R.id.uploadPicV).picUrl
                saveProductInfo(isEdit,goodsTypeData)

        }


    }

    /**
     * A single call covers both create and update, selected by isEditer. On success the screen
     * closes after one second; on failure it stays open with the message shown, so the user can
     * submit again.
     */
    private fun saveProductInfo(isEditer:Boolean,goodsTypeData: GoodsTypeData) {
        DataManager.getInstance().updateAndUpdateGoodsType(isEditer, goodsTypeData, object : OnDataListener<Any?> {
            override fun callBack(status: HttpStatus<Any?>) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    toast(status.msg)
                    binding.scrollView.postDelayed({ finish() }, 1000)
                } else {
                    toast(status.msg)
                }
            }
        })
    }

}
