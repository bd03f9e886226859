/*
 * Runs a dialog at the bottom of the screen for picking a province, then a city, then a district.
 * Each level has one pager page, and a row of top tabs follows the pager. A click in a page's list
 * goes to onItemSelected, which stores the choice and clears the deeper levels. If the next level
 * has items it opens that page through refresh; otherwise it writes the city and district onto the
 * chosen Province, passes that to the listener and closes. Pages and tabs are rebuilt together, so
 * tab i always matches page i; newInstance puts the data into the arguments bundle.
 */
package org.devio.hi.ui.cityselector

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.talvatia.pay.ui.databinding.DialogCitySelectorBinding
import com.talvatia.pay.ui.databinding.DialogCitySelectorListItemBinding
import com.talvatia.pay.ui.tab.top.FyTabTopInfo
import com.talvatia.pay.ui.utils.DisplayUtil

/**
 * 省市区三级选择，每一级一页，顶部tab显示已选的名称
 */
class CitySelectorDialogFragment : AppCompatDialogFragment() {
    private lateinit var binding: DialogCitySelectorBinding
    private var listener: onCitySelectListener? = null
    private var provinces: List<Province> = ArrayList()
    private var selectProvince: Province? = null
    private var selectCity: City? = null
    private var selectDistrict: District? = null
    private val tabInfos = ArrayList<FyTabTopInfo<*>>()
    private lateinit var pagerAdapter: CityPagerAdapter

    interface onCitySelectListener {
        fun onCitySelect(province: Province)
    }

    fun setCitySelectListener(listener: onCitySelectListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val window = dialog?.window
        // Inflates against the window's content view when there is one, so the root gets layout
        // params from a real parent; the view is not attached here.
        binding = DialogCitySelectorBinding.inflate(inflater, window?.findViewById(android.R.id.content) ?: container, false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Example: a 2000 px tall display gives a window 1200 px high.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (DisplayUtil.getDisplayHeightInPx(inflater.context) * 0.6f).toInt())
        window?.setGravity(Gravity.BOTTOM)
        return binding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument, or one of the wrong type, falls back to an empty list, which leaves
        // one empty page.
        provinces = arguments?.getSerializable(KEY_PROVINCES) as? List<Province> ?: ArrayList()
        // 带入上次的选择
        (arguments?.getSerializable(KEY_SELECT_PROVINCE) as? Province)?.let { select ->
            selectProvince = provinces.find { it.districtName == select.districtName }
            // Matched by districtName onto objects from the current list; a name that is no longer
            // present leaves that level and the deeper ones null.
            selectCity = selectProvince?.cities?.find { it.districtName == select.selectCity?.districtName }
            selectDistrict = selectCity?.districts?.find { it.districtName == select.selectDistrict?.districtName }
        }
        binding.close.setOnClickListener { dismiss() }
        // The position passed to the callback is also the level: 0, 1 or 2.
        pagerAdapter = CityPagerAdapter(this) { position, district -> onItemSelected(position, district) }
        binding.viewPager.adapter = pagerAdapter
        // Tab clicks drive the pager; index is -1 when no tab is selected, and that case is
        // ignored.
        binding.tabLayout.addTabSelectedChangeListener { index, _, _ ->
            if (index >= 0) binding.viewPager.currentItem = index
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Swipes drive the tabs; the call is skipped when the tab row already shows that
                // page as selected, or when the page has no tab.
                if (position < tabInfos.size && binding.tabLayout.selectedInfo != tabInfos[position]) {
                    binding.tabLayout.defaultSelected(tabInfos[position])
                }
            }
        })
        // Opens on the deepest level that has items, which after a restored selection is the next
        // level still to choose.
        refresh(pagerAdapter.count - 1)
    }

    private fun onItemSelected(position: Int, district: District) {
        when (position) {
            0 -> {
                // These casts hold because page 0 lists only provinces and page 1 lists only
                // cities (see getLevelList).
                selectProvince = district as Province
                selectCity = null
                selectDistrict = null
            }
            1 -> {
                selectCity = district as City
                selectDistrict = null
            }
            else -> selectDistrict = district
        }
        // 没有下一级时选择完成
        if (getLevelList(position + 1).isEmpty()) {
            // Example: picking a city whose districts list is empty finishes here at position 1,
            // with selectDistrict null.
            val province = selectProvince ?: return
            // The result is written onto the selected Province object itself.
            province.selectCity = selectCity
            province.selectDistrict = selectDistrict
            listener?.onCitySelect(province)
            dismiss()
            return
        }
        // Otherwise the next level's page becomes the current page.
        refresh(position + 1)
    }

    private fun refresh(currentItem: Int) {
        // getItemPosition returns POSITION_NONE, so this recreates every page, and each list shows
        // the new lists and selection.
        pagerAdapter.notifyDataSetChanged()
        tabInfos.clear()
        val selects = listOf(selectProvince, selectCity, selectDistrict)
        // The count is at most 3, which matches the three entries in selects.
        for (i in 0 until pagerAdapter.count) {
            tabInfos.add(FyTabTopInfo(selects[i]?.districtName ?: "请选择", "#333333", "#04BD6E"))
        }
        // Rebuilding removes the old tab listeners but keeps the one added in onViewCreated.
        binding.tabLayout.inflateInfo(tabInfos)
        binding.viewPager.currentItem = currentItem
        // currentItem is always below the new count, because callers pass count - 1 or a position
        // whose level was just found to have items.
        binding.tabLayout.defaultSelected(tabInfos[currentItem])
    }

    /**
     * 某一级可选的列表：0 省，1 市，2 区
     */
    private fun getLevelList(level: Int): List<District> {
        return when (level) {
            0 -> provinces
            1 -> selectProvince?.cities ?: emptyList()
            2 -> selectCity?.districts ?: emptyList()
            else -> emptyList()
        }
    }

    private fun getLevelSelect(level: Int): District? {
        return when (level) {
            // Any level above 1 maps to the district choice.
            0 -> selectProvince
            1 -> selectCity
            else -> selectDistrict
        }
    }

    inner class CityPagerAdapter(
        val fragment: Fragment,
        val itemClickCallback: (Int, District) -> Unit
    ) : PagerAdapter() {

        /**
         * Example: a province chosen but no city gives 2 pages; a city that has districts gives 3;
         * nothing chosen gives 1.
         */
        override fun getCount(): Int {
            var count = 1
            while (count < 3 && getLevelList(count).isNotEmpty()) count++
            return count
        }

        override fun isViewFromObject(view: View, any: Any): Boolean = view == any

        override fun getItemPosition(any: Any): Int = POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val recyclerView = RecyclerView(container.context)
            recyclerView.layoutManager = LinearLayoutManager(container.context)
            recyclerView.adapter = ListAdapter(getLevelList(position), getLevelSelect(position), CityPagerItemClick(this, position))
            // The view adds itself to the container and is also the key object, so
            // isViewFromObject matches by identity.
            container.addView(recyclerView)
            return recyclerView
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            container.removeView(any as View)
        }
    }

    private class ListAdapter(
        val list: List<District>,
        val select: District?,
        val itemClick: (District) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemBinding = DialogCitySelectorListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return object : RecyclerView.ViewHolder(itemBinding.root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val district = list[position]
            val title = DialogCitySelectorListItemBinding.bind(holder.itemView).title
            title.text = district.districtName
            // Compared by reference, which works because every selection is an object taken from
            // these same lists.
            title.isChecked = select === district
            holder.itemView.setOnClickListener { itemClick(district) }
        }

        override fun getItemCount(): Int = list.size
    }

    companion object {
        private const val KEY_PROVINCES = "key_provinces"
        private const val KEY_SELECT_PROVINCE = "key_select_province"

        fun newInstance(selectProvince: Province?, provinces: List<Province>): CitySelectorDialogFragment {
            return CitySelectorDialogFragment().apply {
                arguments = Bundle().apply {
                    // Copied into an ArrayList because putSerializable needs a Serializable, and
                    // the List interface is not one.
                    putSerializable(KEY_PROVINCES, ArrayList(provinces))
                    // May be null, and onViewCreated then skips restoring a selection.
                    putSerializable(KEY_SELECT_PROVINCE, selectProvince)
                }
            }
        }
    }
}
