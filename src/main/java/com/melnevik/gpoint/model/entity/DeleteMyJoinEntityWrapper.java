/*
 * Declares nothing beyond EntityWrapper, so a delete-join reply uses only the inherited fields.
 */
package com.melnevik.gpoint.model.entity;

public class DeleteMyJoinEntityWrapper extends EntityWrapper {

}
