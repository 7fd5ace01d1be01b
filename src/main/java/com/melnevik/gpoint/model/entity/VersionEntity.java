/*
 * Declares no fields or methods.
 */
package com.melnevik.gpoint.model.entity;

public class VersionEntity {
}
