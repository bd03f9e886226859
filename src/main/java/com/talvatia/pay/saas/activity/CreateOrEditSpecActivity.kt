/*
 * Drives a screen that creates, edits or only displays a spec template made of a name, a sort
 * number, two switches and an ordered list of detail rows. The intent extras decide the mode.
 * initViews wires the adapter, dragging and buttons, and loadSpecDetail fills the screen from the
 * server through setData. Every save goes through complete, which validates the rows, builds
 * SpecTempParams, sends them and then re-renders from the response. detailSpecList is shared by
 * the adapter and the drag callback, and adapter.selectSet holds row positions, so every removal,
 * move or reload must adjust or clear that set.
 */
package com.talvatia.pay.saas.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.SmallSpecAdapterTest
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ActivtyCreateEditSpecBinding
import com.talvatia.pay.saas.fragment.product.SpecBindProductFragment
import com.talvatia.pay.saas.model.SmallSpecDetailModel
import com.talvatia.pay.saas.model.SpecModel
import com.talvatia.pay.saas.model.SpecTempParams
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.views.recyclerview.ItemDragCallback
import java.util.Arrays
import java.util.Collections
import java.util.Comparator

/**
 * 新增编辑加料
 */
class CreateOrEditSpecActivity : BaseActivity() {

    lateinit var binding: ActivtyCreateEditSpecBinding
    lateinit var adapter: SmallSpecAdapterTest
    /**
     * Null while creating; taken from the intent when editing, and replaced by the server's id
     * after each successful save.
     */
    var specTempId: Long? = null
    /**
     * The same list instance is handed to the adapter and to ItemDragCallback, so it is only
     * mutated in place (add, removeAt, clear, addAll, swap) and never reassigned.
     */
    var detailSpecList = mutableListOf<SmallSpecDetailModel>()
    var mSpecModel: SpecModel? = null
    /**
     * Chooses between create and edit in addOrEditSpecTemp and whether specTempId is sent; it
     * switches to true after the first successful save.
     */
    var isEdit = true
    /**
     * Read-only mode: disables editing and dragging and hides the save, add and associate controls
     * in setData.
     */
    var onlyShow = false
    /**
     * Names of the selected rows captured during complete, used after the save to select the same
     * rows again once setData has rebuilt the list and cleared the selection.
     */
    var selectDetailNameSet = mutableSetOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {

        // A missing or empty "_index" extra means create mode; otherwise the string is parsed as
        // the template id.
        val tempId = intent.getStringExtra("_index")
        onlyShow = intent.getBooleanExtra(INTENT_ONLY_SHOW, false)

        if (TextUtils.isEmpty(tempId)) {
            isEdit = false
        } else {
            isEdit = true
            // toLong throws NumberFormatException if the extra is not numeric.
            specTempId = tempId?.toLong()
        }


        super.onCreate(savedInstanceState)


        binding = ActivtyCreateEditSpecBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        RecyclerViewUitl.setVertcal(binding.smallSpecRw)
        // The adapter works directly on detailSpecList, so the list changes below only need a
        // notify call to show.
        adapter = SmallSpecAdapterTest(this, detailSpecList, R.layout.item_small_spec)
        adapter.isEnble = !onlyShow
        // Drag-to-reorder is attached only in editable mode.
        if (!onlyShow) {
            val itemDragCallback = ItemDragCallback(adapter, detailSpecList)
            val itemTouchHelper = ItemTouchHelper(itemDragCallback)
            itemTouchHelper.attachToRecyclerView(binding.smallSpecRw)
            itemDragCallback.setPositionCallback(object : ItemDragCallback.OnChangePositionCallback {
                override fun changePosition(fromPosition: Int, toPosition: Int) {
                    itemMove(fromPosition, toPosition)
                }

            })

        }
        // Keeps the all-select icon and the associate button in step with the selection, e.g. 3
        // rows with 3 selected turns the icon on, and 0 selected disables the button.
        adapter.setSelectCallBack {
            if (adapter.selectSet.size != detailSpecList.size) {
                binding.allSelectIv.isSelected = false
            } else {
                binding.allSelectIv.isSelected = true
            }
            if (adapter.selectSet.isEmpty()) {
                binding.associatedBtn.isEnabled = false
            } else {
                binding.associatedBtn.isEnabled = true
            }

            KeyboardUtils.hideInput(binding.bigSpecNameEt, getActivity())

        }
        // Row deletion is routed through removeDetailTemp, which decides between a local and a
        // server delete.
        adapter.setDeleteItemallBack { t, i ->
            removeDetailTemp(t, i)
        }

        binding.smallSpecRw.adapter = adapter

        binding.titleBaseView.setLeftClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                finish()
            }

        })

        //添加
        binding.addSpecBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                KeyboardUtils.hideInput(binding.bigSpecNameEt, getActivity())
                // A blank row exists only locally until complete sends it with the rest of the
                // list.
                detailSpecList.add(SmallSpecDetailModel())
                adapter.notifyDataSetChanged()

            }

        })
        //全选
        binding.allCheckRl.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                KeyboardUtils.hideInput(binding.bigSpecNameEt, getActivity())
                // Toggles the icon first, then either selects every row through the adapter or
                // empties selectSet and redraws.
                val selectOrTrue = !binding.allSelectIv.isSelected
                binding.allSelectIv.isSelected = selectOrTrue
                if (binding.allSelectIv.isSelected) {

                    adapter.allSelect()
                } else {
                    adapter.selectSet.clear()
                    adapter.notifyDataSetChanged()
                }

                if (adapter.selectSet.isEmpty()) {
                    binding.associatedBtn.isEnabled = false
                } else {
                    binding.associatedBtn.isEnabled = true
                }


            }

        })
        //关联商品
        binding.associatedBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                if (ClickUtils.isFastDoubleClick()) {
                    return
                }

                KeyboardUtils.hideInput(binding.bigSpecNameEt, getActivity())


                // Saves first, with no toast and without closing, so the template and its rows
                // have server ids before the bind dialog is opened.
                complete(false, {
                    gotoBindProducts()
                }, isSuccessToast = false)


            }

        })

        //完成并继续编辑
        binding.saveAndContinueBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                // Save and stay on the screen; the empty callback means nothing else happens on
                // success.
                complete(false, {

                })
            }

        })
        //完成创建
        binding.completeBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }

                // Save and close: complete calls finish() only after a successful response.
                complete(true, {

                })
            }

        })
        // With a null model, setData only applies the title and button layout for the current
        // mode; loadSpecDetail then fetches the template when an id is present.
        setData(null)
        loadSpecDetail()
    }

    /**
     * 移除 删除小单位
     * 从小类集合中移除
     * 将selectSet对应的position位给移除
     *
     */
    private fun removeDetailTemp(t: SmallSpecDetailModel?, position: Int) {

        // Does nothing for a null row. Rows with a detailTempId of 0 have not been saved, so they
        // are removed locally at once.
        t?.let {
            if (t.detailTempId == 0L) {
                if (position < detailSpecList.size) detailSpecList.removeAt(position)
                removeSelectedPosition(position)
                adapter.notifyDataSetChanged()
            } else {
                // Saved rows are deleted on the server first, and only when the template id is
                // positive; the list and selection change only if the call succeeds.
                specTempId?.let {
                    if (it > 0L) {
                        ActivityManager.getInstance().showDialog()
                        DataManager.getInstance()
                            .deleteDetiaTemp(it,
                                    Arrays.asList(t.detailTempId),
                                    object : OnDataListener<Any?> {
                                        override fun callBack(status: HttpStatus<Any?>) {
                                            ActivityManager.getInstance().dismissDialog()

                                            status.let {
                                                if (it.success) {
                                                    // The bounds check guards against the list having
                                                    // shrunk while the request was in flight.
                                                    if (position < detailSpecList.size) {
                                                        detailSpecList.removeAt(position)
                                                    }
                                                    removeSelectedPosition(position)
                                                    adapter.notifyDataSetChanged()
                                                }
                                                AppInfoUtils.toast(it.msg)
                                            }
                                        }

                                    }
                            )
                    }
                }
            }
        }

        // This runs right away, before any server callback, so after a server delete the button
        // reflects the selection from before the removal.
        if (adapter.selectSet.isEmpty()) {
            binding.associatedBtn.isEnabled = false
        } else {
            binding.associatedBtn.isEnabled = true
        }
    }

    private fun removeSelectedPosition(position: Int) {
        // Drops the removed position and shifts later ones down by one, e.g. {1,3,4} with position
        // 3 removed gives {1,4} and then {1,3}.
        val shifted = adapter.selectSet.filter { it != position }.map { if (it > position) it - 1 else it }
        adapter.selectSet.clear()
        adapter.selectSet.addAll(shifted)
    }

    /**
     * 关联商品
     */
    fun gotoBindProducts() {
        // Does nothing until a template model is loaded or saved.
        mSpecModel?.let { spec ->
            val detailTempIds = mutableSetOf<Long>()
            var detailDesc = StringBuilder()
            adapter.selectSet.forEach {
                // selectSet entries are row positions in detailSpecList.
                val model = detailSpecList[it.toInt()]

                detailTempIds.add(model.detailTempId)
                model.detailDesc?.let {
                    // Joins the selected rows' names with commas, e.g. rows "A" and "B" give
                    // "A,B"; rows without a name are skipped.
                    if (TextUtils.isEmpty(detailDesc)) {
                    } else {
                        detailDesc.append(",")
                    }
                    detailDesc.append(it)
                }
            }


            val fragment =
                SpecBindProductFragment.newInstance(
                    specTempId!!,
                    detailTempIds.toLongArray(),
                    detailDesc.toString()
                )
            fragment.showNow(supportFragmentManager, "spec_bind")
            // Reloads the template when the dialog closes so the screen shows the server state.
            fragment.setCloseCallBack {
                loadSpecDetail()

            }
        }
    }

    /**
     *
     * 创建加料模版  完成并继续编辑 完成并关闭
     * boolean  true  关闭   false 保持当前页面
     * 在创建成功
     * 将 selectDetailNameSet 中名称对应的小类重新设置为选中
     */
    fun complete(
            finsh: Boolean,
            callback: () -> Unit,
            isSuccessToast: Boolean = true
    ) {


        // checkData shows the missing-name hint and fills an empty sort field with "0" before
        // anything is built.
        if (!checkData()) {
            ActivityManager.getInstance().dismissDialog()
            return
        }
        ActivityManager.getInstance().showDialog()
        val tempParams = SpecTempParams()


        binding.bigSpecNameEt.text.toString()?.let { name ->
            if (TextUtils.isEmpty(name)) {
                AppInfoUtils.toast(binding.bigSpecNameEt.hint.toString())
                binding.scrollView.scrollTo(0, 0)
                ActivityManager.getInstance().dismissDialog()
                return

            } else {

                // An empty sort field is treated as 0 and written back to the screen.
                var sn: String = binding.sortEt.text.toString()
                if (TextUtils.isEmpty(sn)) {
                    binding.sortEt.setText("0")
                    sn = "0"
                }
                // The id is sent only when editing, so a create request carries null.
                tempParams.specTempId = (
                    if (isEdit) {
                        specTempId
                    } else null
                )
                tempParams.specName = name
                // markupType is "02" when the price switch is on and "01" otherwise; multiChoice
                // is "01" or "00" from the multi-select switch.
                tempParams.markupType = (
                        if (binding.moreFenOnPriceSw.isChecked)
                            "02" else
                            "01"
                )
                tempParams.multiChoice = (
                        if (binding.moreSelectSw.isChecked)
                            "01" else
                            "00"
                )
                try {
                    // Non-numeric or out-of-range sort text falls back to 0 instead of failing the
                    // save.
                    tempParams.specSn = sn.toLong()
                } catch (e: Exception) {
                    tempParams.specSn = 0L
                    e.printStackTrace()
                }
                tempParams.specType = "02"
                selectDetailNameSet.clear()

                val detailNameSet = mutableSetOf<String>()
                // The return inside this inline lambda leaves complete itself, so the first
                // incomplete or duplicate row stops the whole save with its dialog dismissed.
                detailSpecList.forEachIndexed { index, itemModel ->
                    if (!itemModel.checkDataForCreate()) {
                        AppInfoUtils.toast("有小类信息不完整，请检查！")
                        ActivityManager.getInstance().dismissDialog()
                        return
                    }
                    itemModel?.detailDesc?.let {
                        // Set.add returns false on a repeat name, e.g. rows "A","B","A" fail at
                        // the third row.
                        if (detailNameSet.add(it)) {

                            //将选中位置的名称记录到 selectDetailNameSet
                            if (adapter.selectSet.contains(index)) {
                                selectDetailNameSet.add(it)
                            }
                        } else {
                            AppInfoUtils.toast("小类名称不能重复！！！")
                            ActivityManager.getInstance().dismissDialog()
                            return
                        }
                    }
                    val detailParams = SpecTempParams.DetailTempParams()
                    detailParams.detailTempId = itemModel.detailTempId
                    detailParams.detailDesc = itemModel.detailDesc
                    // The row's current index becomes its sort number, which is how the drag order
                    // is saved.
                    detailParams.detailSn = index.toLong()
                    detailParams.price = itemModel.getShowAmt()
                    tempParams.detailTempList.add(detailParams)
                }

                DataManager.getInstance().addOrEditSpecTemp(isEdit, tempParams,
                        object : OnDataListener<SpecModel?> {
                            override fun callBack(status: HttpStatus<SpecModel?>) {

                                ActivityManager.getInstance().dismissDialog()
                                status.let {
                                    if (it.success) {

                                        // setData rebuilds detailSpecList from the response sorted
                                        // by detailSn and clears the selection, so positions are
                                        // restored below by matching names.
                                        mSpecModel = it.obj
                                        isEdit = true
                                        setData(mSpecModel)
                                        //重新选中
                                        detailSpecList.forEachIndexed { index, smallSpecDetailModel ->
                                            if (selectDetailNameSet.contains(smallSpecDetailModel.detailDesc)) {
                                                // Removing the name means only the first row
                                                // carrying it is selected again.
                                                selectDetailNameSet.remove(smallSpecDetailModel.detailDesc)

                                                adapter.selectSet.add(index)
                                            }
                                        }
                                        if (!adapter.selectSet.isEmpty()) {
                                            adapter.notifyDataSetChanged()
                                        }

                                        // Updated before callback() runs, so gotoBindProducts sees
                                        // the id of a template that was just created.
                                        specTempId = mSpecModel?.specTempId

                                        if (isSuccessToast)
                                            AppInfoUtils.toast(it.msg)
                                        callback()
                                        if (finsh) {
                                            finish()
                                        }
                                    } else {
                                        AppInfoUtils.toast(it.msg)
                                    }
                                }
                            }

                        })
            }
        }
    }

    /**
     * Besides validating the name, it fills an empty sort field with "0" as a side effect.
     */
    fun checkData(): Boolean {
        if (TextUtils.isEmpty(binding.bigSpecNameEt.text.toString())) {
            AppInfoUtils.toast(binding.bigSpecNameEt.hint.toString())
            binding.scrollView.scrollTo(0, 0)
            return false
        }
        if (TextUtils.isEmpty(binding.sortEt.text.toString())) {

            binding.sortEt.setText("0")
        }
        return true
    }

    private fun setData(model: SpecModel?) {
        // A null model keeps the current fields and list and only applies the mode layout below.
        this.mSpecModel = model
        model?.let {
            // Selection is cleared because the list is about to be replaced and old positions
            // would no longer match.
            adapter.selectSet.clear()
            binding.associatedBtn.isEnabled = false

            binding.bigSpecNameEt.setText(model.specName)
            binding.sortEt.setText("${model.specSn}")
            binding.moreSelectSw.isChecked = model.isMoreSelect
            binding.moreFenOnPriceSw.isChecked = model.moreToOnPrice()

            detailSpecList.clear()

            // Sorts the model's own list in place by ascending detailSn, so rows appear in the
            // saved order.
            Collections.sort(model.specDetailTemps, object : Comparator<SmallSpecDetailModel> {
                override fun compare(p0: SmallSpecDetailModel?, p1: SmallSpecDetailModel?): Int {
                    return (p0!!.detailSn - p1!!.detailSn).toInt()
                }

            })

            detailSpecList.addAll(model.specDetailTemps)
            adapter.notifyDataSetChanged()
        }
        // Layout is chosen in priority order: read-only first, then edit, then create.
        if (onlyShow) {
            binding.saveAndContinueBtn.visibility = View.GONE
            binding.completeBtn.visibility = View.GONE
            binding.bigSpecNameEt.isEnabled = false
            binding.sortEt.isEnabled = false
            binding.moreSelectSw.isEnabled = false
            binding.moreFenOnPriceSw.isEnabled = false
            binding.addSpecBtn.visibility = View.INVISIBLE
            binding.associatedBtn.visibility = View.INVISIBLE
            binding.allSelectIv.visibility = View.GONE
            binding.allSelectTv.visibility = View.GONE
            binding.titleBaseView.setTitle("加料详情")
        } else if (isEdit) {
            binding.saveAndContinueBtn.visibility = View.GONE
            binding.completeBtn.setBackgroundResource(R.drawable.bg_green_round_btn)
            binding.completeBtn.text = "完成"

            binding.titleBaseView.setTitle("编辑加料")
        } else {
            binding.saveAndContinueBtn.visibility = View.VISIBLE
            binding.completeBtn.setBackgroundResource(R.drawable.orange_btn_radius10)
            binding.titleBaseView.setTitle("新增加料")
            binding.completeBtn.text = "完成创建"
        }

    }


    companion object {

        const val INTENT_ONLY_SHOW = "onlyShow"

        /**
         * Starts this screen; passing a null or empty id opens it in create mode.
         */
        fun toThere(
                activity: AppCompatActivity,
                specTempId: String?,
                onlyShow: Boolean = false
        ) {
            val intent = Intent()
            intent.setClass(activity, CreateOrEditSpecActivity::class.java)
            intent.putExtra("_index", specTempId)
            intent.putExtra(INTENT_ONLY_SHOW, onlyShow)
            activity.startActivity(intent)
        }
    }

    private fun loadSpecDetail() {
        // Nothing is fetched for a new template (null or 0 id).
        if(specTempId ==null || specTempId==0L)return

        ActivityManager.getInstance().showDialog()

        DataManager.getInstance().querySpecTempWhitDetail(specTempId, object : OnDataListener<SpecModel?> {

            override fun callBack(status: HttpStatus<SpecModel?>) {
                ActivityManager.getInstance().dismissDialog()
                if (status.success) {
                    mSpecModel = status.obj
                    setData(mSpecModel)
                }else{
                    AppInfoUtils.toast(status.msg)
                }
            }

        })
    }


    override fun onDestroy() {
        // Hides the soft keyboard before the activity goes away.
        KeyboardUtils.hideInput(binding.bigSpecNameEt, getActivity())
        super.onDestroy()
    }

    /**
     * Called by the drag callback with two positions to swap; the selection is cleared and the
     * associate button disabled because the stored positions would now point at other rows.
     */
    fun itemMove(fromPosition: Int, toPosition: Int) {
        binding.associatedBtn.isEnabled = false
        java.util.Collections.swap(detailSpecList, fromPosition, toPosition)
        adapter.selectSet.clear()
        adapter.notifyDataSetChanged()
    }

}
