/*
 * Shows dishes passed in as a JSON array, plus any draft left by an earlier "save and continue",
 * in an editable list that the user can trim and then submit as one batch. Save checks each dish
 * in order, converts it to AddProductData and sends the whole batch. On success it clears the
 * draft, closes the earlier screens of the flow and opens ProductManagerActivity. Save and
 * continue stores the list under OCR_SAVE and closes, so the next opening appends those dishes
 * after the new ones.
 */
package com.talvatia.pay.saas.activity.ai

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.activity.ProductManagerActivity
import com.talvatia.pay.saas.adapter.OCRProductAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ActivityAiGetDishBinding
import com.talvatia.pay.saas.manager.ProductSyncManager
import com.talvatia.pay.saas.model.AddProductData
import com.talvatia.pay.saas.model.OCRDishModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.utils.SharedPreferencesUtil
import com.google.gson.reflect.TypeToken

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 识别到的菜品的预览界面
 */
class AiGetDishActivity : BaseActivity() {
    lateinit var binding: ActivityAiGetDishBinding
    /**
     * Preferences key read and cleared in initViews, written by save and continue, and emptied
     * again after a successful batch save.
     */
    val OCR_SAVE = "save_ocr_data"
    /**
     * The adapter is built on this same list instance, so edits and removals made here reach it
     * after notifyDataSetChanged.
     */
    var list: MutableList<OCRDishModel> = ArrayList()
    var adapter: OCRProductAdapter? = null

    companion object {
        const val INTENT_GOODS_LIST = "intent_goods_list"
        /**
         * listJson must be a JSON array of objects, each read by OCRDishModel.parseWithJSON in
         * initViews.
         */
        fun toThere(activity: Activity, listJson: String) {
            val intent = Intent()
            intent.putExtra(INTENT_GOODS_LIST, listJson)
            intent.setClass(activity, AiGetDishActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiGetDishBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.productRw.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Hides the keyboard of the edit field as soon as the user starts dragging the
                // list.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    KeyboardUtils.hideInput(binding.editEt, getActivity())
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        //判断免费次数是否用完
        DataManager.getInstance().recognizeMenuTimes(object : OnDataListener<Int?> {
            // Save and continue is hidden once the returned count is 10 or more (9 shows it, 10
            // hides it). When the request fails, the button keeps its layout visibility.
            override fun callBack(status: HttpStatus<Int?>) {
                if (status.success) {
                    if (status.obj!! >= 10) {
                        binding.saveAndContinueBtn.visibility = View.GONE
                    } else {
                        binding.saveAndContinueBtn.visibility = View.VISIBLE
                    }
                }
            }
        })
        //数据解析
        val jsonListData = intent.getStringExtra(INTENT_GOODS_LIST)
        // A JSON error ends parsing at the failing element, and the dishes already added stay in
        // the list.
        try {
            val pJsonArray = JSONArray(jsonListData)
            val length: Int = pJsonArray.length()
            for (i in 0 until length) {
                val jsonObject: JSONObject = pJsonArray.getJSONObject(i)
                val dishModel = OCRDishModel()
                dishModel.parseWithJSON(jsonObject)
                list.add(dishModel)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            XLog.i("  JSONException   " + e.message)
        }
        try {
            // The stored draft goes after the freshly parsed dishes, and the key is cleared
            // straight away so it is merged only once.
            val lastData = SharedPreferencesUtil.get(OCR_SAVE, "")
            if (!TextUtils.isEmpty(lastData)) {
                val lastOcrList =
                    ObjectJsonMapper.parseJsonList(lastData, object : TypeToken<List<OCRDishModel>>() {})
                list.addAll(lastOcrList)
                SharedPreferencesUtil.put(OCR_SAVE, "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        RecyclerViewUitl.setVertcal(binding.productRw)
        adapter = OCRProductAdapter(list, R.layout.item_ai_get_dish, this)
        binding.productRw.adapter = adapter
        if (binding.productRw.isHovered) {
        }

        binding.save.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            bacthAddGoodsInfo()
        }

        binding.saveAndContinueBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            ActivityManager.getInstance().showDialog("正在保存数据...")
            // price takes tmPrice before serialising, so the stored draft carries that value.
            for (model in list) {
                model.price = model.tmPrice
            }
            val dataJson = ObjectJsonMapper.toJson(list)
            //保存到本地，以便下次还可以继续加
            SharedPreferencesUtil.put(OCR_SAVE, dataJson)
            // Keeps the dialog up for 500 ms before closing the screen.
            binding.productRw.postDelayed({
                ActivityManager.getInstance().dismissDialog()
                finish()
            }, 500)
        }

        // Empty or list view is chosen only here; later deletions do not switch it back.
        if (list.isEmpty()) {
            binding.emptyDataView.visibility = View.VISIBLE
            binding.productRw.visibility = View.GONE
        } else {
            binding.emptyDataView.visibility = View.GONE
            binding.productRw.visibility = View.VISIBLE
        }
        binding.srf.setEnableLoadMore(false)
        binding.srf.setEnableRefresh(false)
        binding.hintTv.text = getString(R.string.ai_edit_products_hint, list.size.toString())

        adapter?.notifyDataSetChanged()
        adapter?.deteleListener = object : OCRProductAdapter.DeteleListener {
            // position indexes the shared list directly; the hint count and adapter are refreshed
            // after removal.
            override fun onDeteleAction(position: Int) {
                list.removeAt(position)
                binding.hintTv.text = getString(R.string.ai_edit_products_hint, list.size.toString())
                adapter?.notifyDataSetChanged()
            }

        }
    }

    /**
     * Stops at the first invalid dish, scrolls to it and shows a toast, so nothing is sent unless
     * every dish passes. For names A, B, A the check fails at index 2. Names are compared exactly,
     * and an empty unit also stops the loop.
     */
    fun bacthAddGoodsInfo() {
       if (list.isEmpty()){
           AppInfoUtils.toast("没有菜品要提交！！！")
           return
       }
        ActivityManager.getInstance().showDialog()
        // Names seen so far; add returns false for a repeat, which marks a duplicate.
        val temStrArray = HashSet<String?>()
        val addList = ArrayList<AddProductData>()
        for (i in list.indices) {
            val model = list[i]
            //数据验证
            //验证名称是否为空和是否有重复的名称
            val name = model.name
            if (TextUtils.isEmpty(name)) {
                ActivityManager.getInstance().dismissDialog()
                AppInfoUtils.toast("商品名称不能为空，请输入！")
                binding.productRw.smoothScrollToPosition(i)
                adapter?.notifyDataSetChanged()
                return
            } else {
                val add = temStrArray.add(name)
                if (!add) {
                    //重复了
                    ActivityManager.getInstance().dismissDialog()
                    AppInfoUtils.toast("菜品不能重复，请重新编辑！")
                    binding.productRw.smoothScrollToPosition(i)
                    adapter?.notifyDataSetChanged()
                    return
                }
            }
            if (TextUtils.isEmpty(model.unit)){
                ActivityManager.getInstance().dismissDialog()
                binding.productRw.smoothScrollToPosition(i)
                AppInfoUtils.toast("有菜品没有设置单位，请检查！")
                adapter?.notifyDataSetChanged()
                return
            }
            model.name = model.name
            val product = AddProductData.newInstanceForBatch(model)
            addList.add(product)
        }
        // The toast with status.msg is shown for both success and failure.
        DataManager.getInstance().bacthAddGoodsInfo(addList, object : OnDataListener<Any?> {
            override fun callBack(status: HttpStatus<Any?>) {
                if (status.success) {
                    // Product sync runs after 500 ms, while navigation waits 1500 ms with the
                    // dialog still shown.
                    binding.emptyDataView.postDelayed({
                        //更新菜品数据
                        ProductSyncManager.getInstance().nowUpdateProduct()
                    }, 500)
                    binding.productRw.postDelayed({
                        ActivityManager.getInstance().dismissDialog()
                        //保存成功，把数据清空
                        SharedPreferencesUtil.setJson(OCR_SAVE, "")
                        //页面清空
                        ActivityManager.getInstance().removeActivity(CreateProductNavigationActivity::class.java)
                        ActivityManager.getInstance().removeActivity(ProductManagerActivity::class.java)
                        ActivityManager.getInstance().removeActivity(AiHintActivity::class.java)
                        ActivityManager.getInstance().removeActivity(AiSetecltProductTypeActivity::class.java)
                        startActivity(ProductManagerActivity::class.java)
                        finish()
                    }, 1500)
                } else {
                    ActivityManager.getInstance().dismissDialog()
                }
                AppInfoUtils.toast(status.msg)
            }
        })
    }
}
