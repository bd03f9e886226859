/*
 * Abstract base that makes each subclass supply its own save and load steps.
 */
package com.talvatia.pay.saas.config.model;

/**
 * 配置基类
 */
public abstract class BaseConfig {

    protected abstract void saveCofnig();

    protected abstract void loadConfig();
}
