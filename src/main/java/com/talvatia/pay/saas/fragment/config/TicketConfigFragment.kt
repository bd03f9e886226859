/*
 * Shows the ticket settings screen. loadData reads the config item keyed "003" from
 * SSConfigManager. It sorts that item's children into two lists: TitleInputItem entries appear as
 * counter rows in printSizeRw, and the rest appear in otherRw through CfgFirstItemAdapter.
 * initView builds each adapter once around these lists, and loadData refills the lists in place
 * before notifying both adapters. Changing a counter writes the new count back into the item's
 * InputModel and into the shared ticket config.
 */
package com.talvatia.pay.saas.fragment.config

import android.text.TextUtils
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.CfgFirstItemAdapter
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.config.SSConfigManager
import com.talvatia.pay.saas.config.item.BaseItem
import com.talvatia.pay.saas.config.item.TitleInputItem
import com.talvatia.pay.saas.config.item.TitleItem
import com.talvatia.pay.saas.config.item.childitem.InputModel
import com.talvatia.pay.saas.databinding.FragmentTicketConfigBinding
import com.talvatia.pay.saas.fragment.BaseFragment
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.views.PrintPagerCountView

class TicketConfigFragment : BaseFragment() {
    lateinit var binding: FragmentTicketConfigBinding
    private var mAdapter: CfgFirstItemAdapter? = null
    /**
     * The adapters hold these list objects, so loadData clears and refills them rather than
     * replacing them.
     */
    private val otherItems = ArrayList<BaseItem<*>>()
    private val inputTitleItems = ArrayList<TitleInputItem>()
    var titleItem: TitleItem? = null
    private var onItemClickListener: CfgFirstItemAdapter.OnItemClickListener? = null
    var mInputAdapter: QuickAdapter<TitleInputItem>? = null
    override fun initView() {
        RecyclerViewUitl.setVertcal(binding.printSizeRw)
        if (mInputAdapter == null) {
            // The null check means re-running initView reuses the existing adapter and its
            // listeners.
            mInputAdapter = object : QuickAdapter<TitleInputItem>(inputTitleItems) {
                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.item_print_pager_count
                }

                override fun convert(
                    holder: VH?,
                    data: TitleInputItem?,
                    position: Int
                ) {
                    val printPagerCountView: PrintPagerCountView? = holder?.getView(R.id.printPagerCountView) as PrintPagerCountView?
                    printPagerCountView?.setTitle1(data?.title)
                    // The first InputModel in the item's value holds the counter's count as a
                    // string.
                    val listValue: List<InputModel>? = data?.itemValue as List<InputModel>?
                    val inputModel: InputModel? = listValue?.get(0)
                    // An empty value starts the counter at 0. A value such as "3" starts it at 3.
                    // A non-numeric value throws inside the try, so initCount is never called for
                    // that row.
                    if (TextUtils.isEmpty(inputModel?.value)) {
                        printPagerCountView?.initCount(0)
                    } else {
                        try {
                            printPagerCountView?.initCount(Integer.parseInt(inputModel?.value))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    printPagerCountView?.setListener(object :
                        PrintPagerCountView.ValueChangeCallback {
                        override fun callback(count: Int) {
                            // Every counter row writes to the same setCustomerPintCount, so the
                            // last row changed sets the stored count.
                            inputModel?.value = count.toString() + ""
                            val ticketConfig = SSConfigManager.getInstance().ticketConfig
                            ticketConfig.setCustomerPintCount(count)
                        }

                    })
                }

            }
        }

        if (mAdapter == null) {
            mAdapter = CfgFirstItemAdapter(requireActivity())
        }

        binding.printSizeRw.setAdapter(mInputAdapter)
        binding.otherRw.setAdapter(mAdapter)

        // Passes titleItem as it is now, which stays null until loadData has found the config
        // item.
        mAdapter?.setDataList(otherItems, titleItem)
    }

    override fun onResumeCommon() {
        super.onResumeCommon()
        loadData()
    }

    fun loadData() {
        inputTitleItems.clear()
        otherItems.clear()
        // If the item is missing, both lists stay empty after the clears above, and both lists
        // show nothing.
        val configItem = SSConfigManager.getInstance().getConfigItem("003")
        configItem?.let {
            titleItem = it
            val titleItem: List<BaseItem<*>> = it.itemValue as List<BaseItem<*>>
            for (it in titleItem) {
                if (it is TitleInputItem) {
                    inputTitleItems.add(it)
                } else {
                    // Items with this key are left out of otherRw, and TitleInputItem entries
                    // never reach it.
                    if (!"003002".equals(it.itemKey))
                    otherItems.add(it)
                }

            }
        }
        // Needed because the lists were changed in place behind the adapters.
        mInputAdapter?.notifyDataSetChanged()
        mAdapter?.notifyDataSetChanged()

    }

    override fun contentViewId(): Any? {
        // binding is lateinit, so this must run before initView reads it.
        binding = FragmentTicketConfigBinding.inflate(layoutInflater)
        return binding.root
    }

}
