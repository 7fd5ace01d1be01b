/*
 * Empty subclass; an exchange-card-code reply carries only the base wrapper fields.
 */
package com.melnevik.gpoint.model.entity;

public class ExchangeCardCodeEntityWrapper extends EntityWrapper {

}
