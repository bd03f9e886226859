/*
 * Page request state, starting at page 1 with 20 rows; hasNextPage assumes another page whenever a
 * non-null result fills pageSize.
 */
package com.talvatia.pay.saas.params;

import java.util.List;

/**
 * @desc: 分页实体参数封装
 */
public class PageParams {

    public int pageIndex = 1;
    public int pageSize = 20;

    public PageParams() {

    }

    /**
     * The argument's value is not read, so both true and false lift pageSize to Integer.MAX_VALUE.
     */
    public PageParams(boolean isQueryAll) {
        pageSize = Integer.MAX_VALUE;
    }

    public boolean hasNextPage(List<?> resultList) {

        if (resultList != null && resultList.size() >= pageSize) {
            return true;
        }

        return false;
    }

}
