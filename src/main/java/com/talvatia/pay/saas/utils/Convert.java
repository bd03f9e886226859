package com.talvatia.pay.saas.utils;

/**
 * 十六进制、MD5 转换：同 http 模块的 Convert
 */
public class Convert extends com.talvatia.pay.http.utils.Convert {
}
