/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.melnevik.gpoint.model.entity;

public class MemberListInsideWrapper {
}
