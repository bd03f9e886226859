/*
 * Holds one page of results of type T with its paging counters.
 */
package com.talvatia.pay.saas.model;

import java.util.List;

public class PageObjectModel<T> extends BaseModel {
    public int totalCount;
    public int totalPages;
    public int pageNum;
    public int pageSize;
    public List<T> list;
}
