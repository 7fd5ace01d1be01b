/*
 * Wraps the city list reply in one CityInsideWrapper result, which stays null until setResult is
 * called.
 */
package com.melnevik.gpoint.model.entity;

public class CityListWrapper extends EntityWrapper {
    private CityInsideWrapper result;

    public CityInsideWrapper getResult() {
        return result;
    }

    public void setResult(CityInsideWrapper result) {
        this.result = result;
    }
}
