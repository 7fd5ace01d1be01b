/*
 * Final class that declares no fields or methods.
 */
package com.melnevik.gpoint.model.task;

public final class Reserved {
}
