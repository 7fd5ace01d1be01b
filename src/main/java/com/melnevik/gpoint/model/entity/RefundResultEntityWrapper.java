package com.melnevik.gpoint.model.entity;

/**
 * Description :JavaBean 
 */
public class RefundResultEntityWrapper extends EntityWrapper {
}
