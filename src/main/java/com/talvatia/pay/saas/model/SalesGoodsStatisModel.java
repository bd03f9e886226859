/*
 * Builds the row lists for a goods sales report from specDataList, regrouping the same rows three
 * ways: by spec name, by product type (group) and by sales channel. Each builder walks
 * specDataList and adds a synthetic subtotal row marked isStatis for each block it finds. The
 * subtotal sums totalGoodsPrice into a long and accumulates goodsNumber through
 * StringHelp.getDoubleNum over the matching rows. isShow decides whether the matching rows are
 * kept beside that subtotal or dropped so only subtotals remain. Check models for specs and groups
 * are built lazily once and keep the user's selections between calls, and the checked-only
 * builders filter by them. groupList is not set directly: getGroupSpecDataList rebuilds it on each
 * call, and getGroupList triggers that the first time.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SalesGoodsStatisModel {
    public double totalNumber = 0;
    public long totalSaleAmt = 0;
    public double totalFreeNum = 0;
    public long totalFreeAmt = 0;
    public double totalBackNum = 0;
    public long totalBackAmt = 0;

    /**
     * Substrings searched for in goodsName to assign a row to a channel block; a row whose name
     * contains neither is counted in handleSYJChannel's block.
     */
    private static final String CHANNEL_ELM = "(饿了么";
    private static final String CHANNEL_MT = "(美团外卖";


    /**
     * Product types whose list order fixes the order of the group blocks in getGroupSpecDataList;
     * a row belongs to a type when its own productTypeModels holds one with the same type id.
     */
    public List<ProductTypeModel> productTypeModels;
    public List<SalesGoodsModel> goodsDataList;
    /**
     * Source rows read by every builder; the builders put these same objects into their results,
     * and getCheckedSpecDataList writes specGroup on them, so the rows are shared rather than
     * copied.
     */
    public List<SalesGoodsSpacModel> specDataList;
    /**
     * Set by getGroupSpecDataList to the types that matched at least one row; null until that
     * method first runs.
     */
    public Set<ProductTypeModel> groupList;

    /**
     * Created once and afterwards only filled, never replaced, so the check state they hold
     * survives repeated builder calls.
     */
    private List<BaseSalesCheckModel> specCheckModels = new ArrayList<>();
    private List<BaseSalesCheckModel> groupCheckModels = new ArrayList<>();

    public String loginTimeStr;
    public String logoutTimeStr;

    /**
     * Collects each distinct spec name across all rows; the HashSet drops repeats, so two rows
     * both listing the same spec yield one entry, and iteration order is not fixed. Returns an
     * empty set when specDataList is null.
     */
    private Set<String> getSpecList(){
        Set<String> specList = new HashSet<>();
        if (specDataList!=null){
            for (SalesGoodsSpacModel data : specDataList) {
                List<String> spacList = data.getSpacList();
                for (String s : spacList) {
                    specList.add(s);
                }
            }
        }
        return specList;
    }

    /**
     * Builds groupList on first use through getGroupSpecDataList with isShow false, getValueNull
     * true and isOther false, keeping only the side effect and discarding the returned rows. Once
     * set it is returned as is; a later getGroupSpecDataList call replaces it.
     */
    public Set<ProductTypeModel> getGroupList(){
        if (groupList==null){
            getGroupSpecDataList(false,true,false);
        }
        return groupList;
    }

    /**
     * Returns the groups whose type name equals the spec name of a checked group check model;
     * matching here is by name, while the data builders match rows to types by id. Returns an
     * empty set when no model is checked.
     */
    public Set<ProductTypeModel> getCheckedGroupList(){
        Set<ProductTypeModel> checkedGroupList = new HashSet<>();
        if (groupList == null){
            getGroupList();
        }
        if (groupCheckModels == null){
            getGroupCheckModels();
        }
        for (ProductTypeModel groupData : groupList) {
            for (BaseSalesCheckModel groupCheckModel : groupCheckModels) {
                if (groupCheckModel.isCheck()&&groupData.getTypeName().equals(groupCheckModel.getSpecName())){
                    checkedGroupList.add(groupData);
                    break;
                }
            }
        }
        return checkedGroupList;
    }

    /**
     * Builds one SpecCheckModel per distinct spec name, only while the list is still empty and
     * there are rows; after that the same list comes back untouched, so it does not follow later
     * changes to specDataList. With no rows it stays empty.
     */
    public List<BaseSalesCheckModel> getSpecCheckModels() {
        if (specDataList!=null&&specDataList.size()>0&&specCheckModels.size()==0){
            Set<String> specList = getSpecList();
            for (String s : specList) {
                SpecCheckModel specCheckModel = new SpecCheckModel();
                specCheckModel.setSpecName(s);
                specCheckModels.add(specCheckModel);
            }
        }
        return specCheckModels;
    }

    /**
     * Same lazy, build-once rule as getSpecCheckModels, with one GroupCheckModel per type in
     * getGroupList, named by the type name.
     */
    public List<BaseSalesCheckModel> getGroupCheckModels() {
        if (specDataList!=null&&specDataList.size()>0&&groupCheckModels.size()==0){
            Set<ProductTypeModel> groupList = getGroupList();
            for (ProductTypeModel s : groupList) {
                GroupCheckModel groupCheckModel = new GroupCheckModel();
                groupCheckModel.setSpecName(s.getTypeName());
                groupCheckModels.add(groupCheckModel);
            }
        }
        return groupCheckModels;
    }

    /**
     * Clears the check and gray flags on every check model of one kind, group when isGroup is true
     * and spec otherwise, building that kind first if it is still empty.
     */
    public void empty(boolean isGroup){
        if (isGroup){
            List<BaseSalesCheckModel> groupCheckModels = getGroupCheckModels();
            for (BaseSalesCheckModel groupCheckModel : groupCheckModels) {
                groupCheckModel.setCheck(this, false);
                groupCheckModel.setGray(false);
            }
        }else {
            List<BaseSalesCheckModel> specCheckModels = getSpecCheckModels();
            for (BaseSalesCheckModel specCheckModel : specCheckModels) {
                specCheckModel.setCheck(this, false);
                specCheckModel.setGray(false);
            }
        }
    }

    /**
     * For each checked spec, in check-model order, emits the rows whose spec list contains that
     * name followed by a subtotal row. Example: spec A checked with rows priced 300 and 200 gives
     * those two rows and a subtotal with totalGoodsPrice 500; with isShow false only the subtotal
     * is kept. A row listing two checked specs appears under both and is counted in both
     * subtotals.
     */
    public List<SalesGoodsSpacModel> getCheckedSpecDataList(boolean isShow) {
        List<SalesGoodsSpacModel> oldDatas = new ArrayList<>();
        List<BaseSalesCheckModel> specCheckModels = getSpecCheckModels();
        for (BaseSalesCheckModel specCheckModel : specCheckModels) {
            if (specCheckModel.isCheck()) {
                List<SalesGoodsSpacModel> specDatas = new ArrayList<>();
                long totalValue = 0;
                double totalNum = 0;
                for (SalesGoodsSpacModel specData : specDataList) {
                    if (specData.getSpacList().contains(specCheckModel.getSpecName())) {
                        totalValue += specData.totalGoodsPrice;
                        totalNum = StringHelp.getDoubleNum(totalNum, specData.goodsNumber);
                        // Writes into the shared source row, so a row matched by several checked
                        // specs keeps the name of the last one.
                        specData.specGroup = specCheckModel.getSpecName();
                        specDatas.add(specData);
                    }
                }

                SalesGoodsSpacModel spec = new SalesGoodsSpacModel();
                spec.totalGoodsPrice = totalValue;
                spec.goodsNumber = totalNum;
                spec.specDescList = specCheckModel.getSpecName();
                spec.goodsName = "规格小计" + "(" + specCheckModel.getSpecName() + ")";
                spec.isStatis = true;

                // The rows are gathered even when they are not shown because the totals need them;
                // clearing here leaves only the subtotal.
                if (isShow == false) {
                    specDatas.clear();
                }
                specDatas.add(spec);

                oldDatas.addAll(specDatas);
            }
        }
        // Falls back to the raw rows only when no spec is checked; a checked spec with no matching
        // rows still yields a zero subtotal, which prevents the fallback.
        if (oldDatas.size() == 0) {
            oldDatas.addAll(specDataList);
        }
        return oldDatas;
    }

    /**
     * Same shape as getCheckedSpecDataList but per checked group, matching rows by type id through
     * isTypeContain; a checked group with no matching rows adds nothing, unlike the spec version.
     * isShow also switches the subtotal label between a prefixed form and the bare type name.
     */
    public List<SalesGoodsSpacModel> getCheckedGroupDataList(boolean isShow) {
        List<SalesGoodsSpacModel> oldDatas = new ArrayList<>();
        List<ProductTypeModel> groupList = new ArrayList<>(getCheckedGroupList());
        if (groupCheckModels == null || groupCheckModels.isEmpty()){
            getGroupCheckModels();
        }
        if (NullCheck.listNotEmpty(groupList)) {
            for (ProductTypeModel s : groupList) {
                List<SalesGoodsSpacModel> specDatas = new ArrayList<>();
                long totalValue = 0;
                double totalNum = 0;
                for (SalesGoodsSpacModel specData : specDataList) {
                    if (specData!=null&&specData.productTypeModels!=null&&isTypeContain(specData.productTypeModels,s)) {
                        totalValue += specData.totalGoodsPrice;
                        totalNum = StringHelp.getDoubleNum(totalNum, specData.goodsNumber);
                        specDatas.add(specData);
                    }
                }
                if (specDatas.size()>0){
                    SalesGoodsSpacModel spec = new SalesGoodsSpacModel();
                    if (isShow){
                        spec.goodsName = "分组小计" + "(" + s.getTypeName() + ")";
                    }else {
                        spec.goodsName = "" + s.getTypeName();
                    }
                    spec.isStatis = true;
                    spec.goodsNumber = totalNum;
                    spec.totalGoodsPrice = totalValue;
                    if (isShow == false) {
                        specDatas.clear();
                    }
                    specDatas.add(spec);
                    oldDatas.addAll(specDatas);
                }
            }
        }
        if (oldDatas.size() == 0) {
            oldDatas.addAll(specDataList);
        }
        return oldDatas;
    }

    /**
     * Builds one block per product type, in productTypeModels order, that has at least one row: a
     * subtotal with summed totalGoodsPrice, goodsNumber and totalOriginalPrice, followed by the
     * rows themselves when isShow is true. groupList is reset and refilled with those types on
     * every call. A row under two types is listed and counted under both.
     */
    public List<SalesGoodsSpacModel> getGroupSpecDataList(boolean isShow,boolean getValueNull,boolean isOther) {
        List<SalesGoodsSpacModel> oldDatas = new ArrayList<>();
        try {
            // Reset before anything can throw, so after a caught exception groupList holds only
            // the types reached so far.
            groupList = new HashSet<>();
            if (NullCheck.listNotEmpty(productTypeModels)){
                for (ProductTypeModel s : productTypeModels) {
                    List<SalesGoodsSpacModel> specDatas = new ArrayList<>();
                    List<SalesGoodsSpacModel> tempSpecDatas = new ArrayList<>();
                    long totalValue = 0;
                    long totalValue2 = 0;
                    double totalNum = 0;
                    for (SalesGoodsSpacModel specData : specDataList) {
                        if (specData!=null&&specData.productTypeModels!=null&&isTypeContain(specData.productTypeModels,s)) {
                            totalValue += specData.totalGoodsPrice;
                            totalNum = StringHelp.getDoubleNum(totalNum, specData.goodsNumber);
                            totalValue2+=specData.totalOriginalPrice;
                            tempSpecDatas.add(specData);
                        }
                    }
                    if (tempSpecDatas.size()>0){
                        groupList.add(s);
                        SalesGoodsSpacModel spec = new SalesGoodsSpacModel();
                        if (isShow){
                            spec.goodsName = "分组小计" + "(" + s.getTypeName() + ")";
                        }else {
                            spec.goodsName = "" + s.getTypeName();
                        }
                        spec.isStatis = true;
                        spec.goodsNumber = totalNum;
                        spec.totalGoodsPrice = totalValue;
                        spec.totalOriginalPrice = totalValue2;
                        if (isShow == false) {
                            specDatas.clear();
                        }
                        specDatas.add(spec);
                        if (isShow){
                            specDatas.addAll(tempSpecDatas);
                        }
                        tempSpecDatas.clear();
                        oldDatas.addAll(specDatas);
                    }
                }
            }
            // isOther adds one more block for rows that have no type at all; rows whose types are
            // all missing from productTypeModels land in no block.
            if (isOther){
                boolean hasOther = false;
                List<SalesGoodsSpacModel> tempSpecDatas = new ArrayList<>();
                long totalValue = 0;
                long totalValue2 = 0;
                double totalNum = 0;
                for (SalesGoodsSpacModel specData : specDataList) {
                    // Only rows with a null or empty type list count as ungrouped; rows under a type were
                    // already covered above.
                    if (specData!=null&&(specData.productTypeModels==null||specData.productTypeModels.isEmpty())) {
                        totalValue += specData.totalGoodsPrice;
                        totalNum = StringHelp.getDoubleNum(totalNum, specData.goodsNumber);
                        totalValue2+=specData.totalOriginalPrice;
                        tempSpecDatas.add(specData);
                        hasOther = true;
                    }
                }
                if (hasOther){
                    List<SalesGoodsSpacModel> specDatas = new ArrayList<>();
                    SalesGoodsSpacModel spec = new SalesGoodsSpacModel();
                    if (isShow){
                        spec.goodsName = "未分组小计";
                    }else {
                        spec.goodsName = "未分组";
                    }
                    spec.isStatis = true;
                    spec.goodsNumber = totalNum;
                    spec.totalGoodsPrice = totalValue;
                    spec.totalOriginalPrice = totalValue2;
                    specDatas.add(spec);
                    if (isShow){
                        specDatas.addAll(tempSpecDatas);
                    }
                    tempSpecDatas.clear();
                    oldDatas.addAll(specDatas);
                }
            }
            // Without getValueNull an empty result stays empty; getGroupList passes true, so its
            // call gets the raw rows in that case, though it ignores them.
            if (oldDatas.size() == 0 && getValueNull) {
                oldDatas.addAll(specDataList);
            }
        } catch (Exception e) {
            // Any exception, for example from iterating a null specDataList when productTypeModels
            // is not empty, is printed and the blocks built so far are returned.
            e.printStackTrace();
        }
        return oldDatas;
    }

    /**
     * True when some entry in models has the same getTypeId() as productTypeModel; names are not
     * compared.
     */
    private boolean isTypeContain(List<ProductTypeModel> models,ProductTypeModel productTypeModel){
        boolean contain = false;
        for (ProductTypeModel model : models) {
            if (model.getTypeId()==productTypeModel.getTypeId()){
                contain = true;
                break;
            }
        }
        return contain;
    }

    /**
     * Compares by reference, not equals, so only the exact row object already placed counts as
     * listed; each call scans oldDatas linearly.
     */
    private boolean isListed(List<SalesGoodsSpacModel> oldDatas, SalesGoodsSpacModel specData) {
        for (SalesGoodsSpacModel old : oldDatas) {
            if (old == specData) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds channel blocks in a fixed order: rows whose name contains neither channel marker
     * first, then either one merged block for both markers when isSingleChannel is true, or a
     * CHANNEL_ELM block followed by a CHANNEL_MT block. Falls back to the raw rows when no block
     * was produced.
     */
    public List<SalesGoodsSpacModel> getChannelSpecDataList(boolean isSingleChannel, boolean isShow) {
        List<SalesGoodsSpacModel> oldDatas = new ArrayList<>();
        handleSYJChannel(oldDatas, isShow);
        if (isSingleChannel) {
            handleMergeChannel(oldDatas, isShow);
        } else {
            handleELMChannel(oldDatas, isShow);
            handleMTChannel(oldDatas, isShow);
        }
        if (oldDatas.size() == 0) {
            oldDatas.addAll(specDataList);
        }
        return oldDatas;
    }

    /**
     * Takes rows whose goodsName contains CHANNEL_MT and that are not already in oldDatas. With
     * isShow false the earlier blocks hold only subtotals, so a name containing both markers is
     * counted in both the CHANNEL_ELM and CHANNEL_MT subtotals; with isShow true it stays only in
     * the earlier CHANNEL_ELM block.
     */
    private void handleMTChannel(List<SalesGoodsSpacModel> oldDatas, boolean isShow) {
        List<SalesGoodsSpacModel> specDatas = new ArrayList<>();
        long totalValue = 0;
        double totalNum = 0;
        for (SalesGoodsSpacModel specData : specDataList) {
            if (!isListed(oldDatas, specData) && specData.goodsName != null && specData.goodsName.contains(CHANNEL_MT)) {
                totalValue += specData.totalGoodsPrice;
                totalNum = StringHelp.getDoubleNum(totalNum, specData.goodsNumber);
                specDatas.add(specData);
            }
        }
        if (specDatas.size() > 0) {
            SalesGoodsSpacModel spec = new SalesGoodsSpacModel();
            spec.goodsName = "渠道小计" + "(美团外卖)";
            spec.isStatis = true;
            spec.goodsNumber = totalNum;
            spec.totalGoodsPrice = totalValue;
            if (isShow == false) {
                specDatas.clear();
            }
            specDatas.add(spec);
        }
        // Adds nothing when no row matched, since specDatas is then empty.
        oldDatas.addAll(specDatas);
    }

    /**
     * Same as handleMTChannel but for CHANNEL_ELM; it runs first, so with isShow true the rows it
     * lists are skipped by handleMTChannel.
     */
    private void handleELMChannel(List<SalesGoodsSpacModel> oldDatas, boolean isShow) {
        List<SalesGoodsSpacModel> specDatas = new ArrayList<>();
        long totalValue = 0;
        double totalNum = 0;

        for (SalesGoodsSpacModel specData : specDataList) {
            if (!isListed(oldDatas, specData) && specData.goodsName != null && specData.goodsName.contains(CHANNEL_ELM)) {
                totalValue += specData.totalGoodsPrice;
                totalNum = StringHelp.getDoubleNum(totalNum, specData.goodsNumber);
                specDatas.add(specData);
            }
        }
        if (specDatas.size() > 0) {
            SalesGoodsSpacModel spec = new SalesGoodsSpacModel();
            spec.goodsName = "渠道小计" + "(饿了么)";
            spec.isStatis = true;
            spec.goodsNumber = totalNum;
            spec.totalGoodsPrice = totalValue;
            if (isShow == false) {
                specDatas.clear();
            }
            specDatas.add(spec);
        }
        oldDatas.addAll(specDatas);
    }

    /**
     * One block for rows containing either marker, used in place of the two separate channel
     * blocks.
     */
    private void handleMergeChannel(List<SalesGoodsSpacModel> oldDatas, boolean isShow) {
        List<SalesGoodsSpacModel> specDatas = new ArrayList<>();
        long totalValue = 0;
        double totalNum = 0;
        for (SalesGoodsSpacModel specData : specDataList) {
            if (!isListed(oldDatas, specData) && specData.goodsName != null && (specData.goodsName.contains(CHANNEL_ELM) || specData.goodsName.contains(CHANNEL_MT))) {
                totalValue += specData.totalGoodsPrice;
                totalNum = StringHelp.getDoubleNum(totalNum, specData.goodsNumber);
                specDatas.add(specData);
            }
        }
        if (specDatas.size() > 0) {
            SalesGoodsSpacModel spec = new SalesGoodsSpacModel();
            spec.goodsName = "渠道小计" + "(三方外卖)";
            spec.isStatis = true;
            spec.goodsNumber = totalNum;
            spec.totalGoodsPrice = totalValue;
            if (isShow == false) {
                specDatas.clear();
            }
            specDatas.add(spec);
        }
        oldDatas.addAll(specDatas);
    }

    /**
     * Collects rows whose non-null goodsName contains neither marker; null rows and rows with a
     * null name fall into no channel block. Runs first, while oldDatas is still empty, so it needs
     * no isListed check.
     */
    private void handleSYJChannel(List<SalesGoodsSpacModel> oldDatas, boolean isShow) {
        if (NullCheck.listNotEmpty(specDataList)){
            List<SalesGoodsSpacModel> specDatas = new ArrayList<>();
            long totalValue = 0;
            double totalNum = 0;

            for (SalesGoodsSpacModel specData : specDataList) {
                if (specData!=null&&specData.goodsName!=null){
                    if (!specData.goodsName.contains(CHANNEL_ELM) && !specData.goodsName.contains(CHANNEL_MT)) {
                        totalValue += specData.totalGoodsPrice;
                        totalNum = StringHelp.getDoubleNum(totalNum, specData.goodsNumber);
                        specDatas.add(specData);
                    }
                }
            }
            if (specDatas.size() > 0) {
                SalesGoodsSpacModel spec = new SalesGoodsSpacModel();
                spec.goodsName = "渠道小计" + "(自营)";
                spec.isStatis = true;
                spec.goodsNumber = totalNum;
                spec.totalGoodsPrice = totalValue;
                if (isShow == false) {
                    specDatas.clear();
                }
                specDatas.add(spec);
                oldDatas.addAll(specDatas);
            }
        }
    }
}
