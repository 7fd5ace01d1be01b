/*
 * Wraps one CredentialEntity as the result of a credential reply, with a plain getter and setter.
 */
package com.melnevik.gpoint.model.entity;

/**
 * @see CredentialEntity
 */
public class CredentialEntityWrapper extends EntityWrapper {

    private CredentialEntity result;

    public CredentialEntity getResult() {
        return result;
    }

    public void setResult(CredentialEntity result) {
        this.result = result;
    }
}
