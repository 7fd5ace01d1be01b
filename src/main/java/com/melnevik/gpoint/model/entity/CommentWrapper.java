/*
 * Extends the base wrapper with one CommentInsideWrapper result, set and read without any checks.
 */
package com.melnevik.gpoint.model.entity;

public class CommentWrapper extends EntityWrapper{


   private CommentInsideWrapper result;

    public CommentInsideWrapper getResult() {
        return result;
    }

    public void setResult(CommentInsideWrapper result) {
        this.result = result;
    }
}
