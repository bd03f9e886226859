package com.talvatia.pay.saas.model;

import java.io.Serializable;

/**
 * 所有数据模型的基类
 */
public class BaseModel implements Serializable {
}
