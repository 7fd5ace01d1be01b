package com.melnevik.gpoint.model.entity;

/**
 * Description :JavaBean 
 */
public class ReviewEntityWrapper extends EntityWrapper {
}
