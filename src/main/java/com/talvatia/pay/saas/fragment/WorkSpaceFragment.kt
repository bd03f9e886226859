/*
 * Builds the workspace tab's menu sections. refreshUI walks MenuId.TAB_WORK_SPACE_SET in order,
 * looks each id up in FuncMenuManager.funcMap and adds a titled FuncMenuItem for each non-empty
 * menu list.
 */
package com.talvatia.pay.saas.fragment

import com.talvatia.pay.saas.MenuId
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.FragmentWorkSpaceBinding
import com.talvatia.pay.saas.fragment.workspace.FuncMenuItem
import com.talvatia.pay.saas.manager.FuncMenuManager

class WorkSpaceFragment : AbsLsitFragment() {

    companion object {
        @JvmField
        val FRAGMENT_WORK_SPACE = "工作台"
    }

    var binding:FragmentWorkSpaceBinding? = null

    override fun initView() {
        // Binds once, and only after the root view exists, so repeated initView calls keep the
        // first binding.
        if (mRootView != null && binding == null) {
            binding = FragmentWorkSpaceBinding.bind(mRootView)
        }
        super.initView()
        flag = FRAGMENT_WORK_SPACE
    }

    override fun initAbsBinding() {
        // absBinding comes from the included list layout and is kept once set; while binding is
        // null it stays null.
        if(absBinding == null){
            this.absBinding = binding?.absListLl
        }
    }

    override fun contentViewId(): Any {
        return R.layout.fragment_work_space
    }


    override fun refreshUI() {
        // When the fragment is not alive, nothing is cleared and finshRefresh is not called.
        if (!isAlive) {
            return
        }
        itemLists.clear()
        MenuId.TAB_WORK_SPACE_SET.forEach {
            val key = it.toLong()
            // Ids missing from funcMap or mapped to an empty list add no section; e.g. three ids
            // with one empty list give two items.
            FuncMenuManager.funcMap[key]?.let { list->
                if (list.isNotEmpty()){
                    // The title may be absent from menuTitleMap, so it is passed as a nullable
                    // String.
                    var title = MenuId.menuTitleMap.get(key)
                    itemLists.add(FuncMenuItem(title as String?,list))
                }
            }
        }
        finshRefresh()
    }

}
