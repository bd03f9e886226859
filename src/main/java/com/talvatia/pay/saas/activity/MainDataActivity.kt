/*
 * Lets the user build a selection from a list of data items: a vertical list of available items,
 * each with an add button, and a two-column grid of chosen items, each with a delete button. Both
 * adapters are built over the activity's own `originList` and `selectedList`. Adding or deleting
 * flips the item's `isAdd` flag, changes `selectedList`, toggles the empty-state view and
 * refreshes both adapters. `initViews` reads `binding`, so `onCreate` must set it before
 * `initViews` runs.
 */
package com.talvatia.pay.saas.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.ActivityManageMainDataBinding
import com.talvatia.pay.saas.model.DataItemModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.views.recyclerview.GridItemDecoration
import com.talvatia.pay.saas.views.recyclerview.ItemDragCallback

class MainDataActivity:BaseActivity() {
    lateinit var binding:ActivityManageMainDataBinding
    var originItemAdapter:QuickAdapter<DataItemModel>?=null
    var selectedItemAdapter:QuickAdapter<DataItemModel>?=null
    /**
     * The grid adapter and the drag callback are both given this same list instance, so a change
     * to it shows up in both.
     */
    var selectedList = mutableListOf<DataItemModel>()
    /**
     * Rows here stay in place when added; only their `isAdd` flag changes how they are drawn.
     */
    var originList = mutableListOf<DataItemModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManageMainDataBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    /**
     * Empties both lists and shows the empty-state view, then waits 500 ms before telling both
     * adapters the data changed.
     */
    fun setTestData(){
        originList.clear()
        selectedList.clear()
        refreshUi()
        binding.backIv.postDelayed({
            selectedItemAdapter?.notifyDataSetChanged()
            originItemAdapter?.notifyDataSetChanged()
        },500)
    }


    override fun initViews() {
        RecyclerViewUitl.setGrid(binding.selectedDataRw,2)
        RecyclerViewUitl.setVertcal(binding.originDataRw)
        binding.selectedDataRw.addItemDecoration(
            GridItemDecoration(this, ContextCompat.getDrawable(this, R.drawable.driver_line))
        )

        // Selected items are bound by reference, so a delete changes the same `DataItemModel`
        // object that the origin list shows.
        var selectItemAdapterTemp =object :QuickAdapter<DataItemModel>(selectedList){
            override fun getLayoutId(viewType: Int): Int {
               return R.layout.item_selected_data
            }

            override fun convert(holder: VH?, data: DataItemModel?, position: Int) {
                if(data!=null){
                    holder?.setText(R.id.titleNameTv,data.name)
                    holder?.getView<View>(R.id.deleteIv)?.setOnClickListener(object :View.OnClickListener{
                        override fun onClick(v: View?) {
                            if(ClickUtils.isFastDoubleClick()){
                                return
                            }
                            // Clearing `isAdd` before the origin adapter refreshes turns that
                            // row's button back into an active add button.
                            data.isAdd = false
                            selectedList.remove(data)
                            refreshUi()
                            notifyDataSetChanged()
                            originItemAdapter?.notifyDataSetChanged()
                        }

                    })
                }
            }

        }
        selectedItemAdapter = selectItemAdapterTemp

        binding.selectedDataRw.adapter = selectItemAdapterTemp
        // Dragging in the grid works on `selectedList` itself, so the new order is kept in the
        // activity's list.
        val callback = ItemDragCallback(selectItemAdapterTemp,selectedList)

        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(binding.selectedDataRw)

        var originItemAdapterTemp = object :QuickAdapter<DataItemModel>(originList){
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_data_origin
            }

            override fun convert(holder: VH?, data: DataItemModel?, position: Int) {
                var addTv = holder?.getView(R.id.addDataItemTv) as TextView?
                if(data!=null){
                    holder?.setText(R.id.titleNameTv,data.name)
                    // Only a row not yet added gets a click listener, so the UI cannot put the
                    // same item into `selectedList` twice.
                    if(!data.isAdd) {
                        addTv?.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                if (ClickUtils.isFastDoubleClick()) {
                                    return
                                }
                                data.isAdd = true
                                selectedList.add(data)
                                refreshUi()
                                notifyDataSetChanged()
                                selectedItemAdapter?.notifyDataSetChanged()
                            }
                        })
                        addTv?.setText("添加")
                        addTv?.setBackgroundResource(R.drawable.bg_green_round_btn)
                        addTv?.setTextColor(ContextCompat.getColor(CustomApplicaiton.applicaiton, R.color.white))
                    }else{
                        // Views are recycled, so the listener a row had while unadded is removed
                        // here; otherwise an added row could be added again.
                        addTv?.setOnClickListener(null)
                        addTv?.setBackgroundDrawable(null)
                        addTv?.setTextColor(ContextCompat.getColor(CustomApplicaiton.applicaiton, R.color.color_c12))
                        addTv?.setText("已添加")
                    }
                }
            }

        }
        originItemAdapter = originItemAdapterTemp
        binding.originDataRw.adapter = originItemAdapterTemp

        binding.backIv.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })

        // Save only closes the screen after the double-click check.
        binding.saveBtn.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if(ClickUtils.isFastDoubleClick()){
                    return
                }
                finish()
            }

        })
        setTestData()
    }

    /**
     * Shows the empty-state view whenever `selectedList` has no items, for example after the last
     * delete.
     */
    fun refreshUi(){
        if(selectedList.isEmpty()){
            binding.noDataView.visibility = View.VISIBLE
        }else{
            binding.noDataView.visibility = View.GONE
        }
    }

}
