/*
 * Pairs the base wrapper fields with an EnabledInsideWrapper result, which stays null until it is
 * set.
 */
package com.melnevik.gpoint.model.entity;

public class EnabledWrapper extends EntityWrapper {

    private EnabledInsideWrapper result;

    public EnabledInsideWrapper getResult() {
        return result;
    }

    public void setResult(EnabledInsideWrapper result) {
        this.result = result;
    }
}
