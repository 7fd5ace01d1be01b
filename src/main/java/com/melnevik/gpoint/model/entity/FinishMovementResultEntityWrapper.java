/*
 * No members of its own, so a finish-movement reply uses only the EntityWrapper fields.
 */
package com.melnevik.gpoint.model.entity;

public class FinishMovementResultEntityWrapper extends EntityWrapper {

}
