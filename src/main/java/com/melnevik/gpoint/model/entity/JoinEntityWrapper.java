/*
 * Carries a single join id in a public result field, with no accessors.
 */
package com.melnevik.gpoint.model.entity;

public class JoinEntityWrapper extends EntityWrapper {

    public static class JoinEntity {
        public int joinId;
    }

    public JoinEntity result;
}
