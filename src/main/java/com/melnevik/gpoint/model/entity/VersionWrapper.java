/*
 * Extends EntityWrapper with a VersionEntity result field, reached only through a plain getter and
 * setter.
 */
package com.melnevik.gpoint.model.entity;

/**
 * 版本更新对象封装器
 */
public class VersionWrapper extends EntityWrapper {
    
    private VersionEntity result;

    public VersionEntity getResult() {
        return result;
    }

    public void setResult(VersionEntity result) {
        this.result = result;
    }

}
