/*
 * Extends EntityWrapper with a result field holding a Member, read and written through plain
 * accessors.
 */
package com.melnevik.gpoint.model.entity;

public class UserEntityWrapper extends EntityWrapper {

    /**
     * com.melnevik.gpoint.model.entity.Member
     */
    private Member result;

    public Member getResult() {
        return result;
    }

    public void setResult(Member result) {
        this.result = result;
    }

}
