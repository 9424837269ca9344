/*
 * Declares an empty class with no superclass, fields or methods.
 */
package com.calberio.block;

public class BlockPoisonNestCore {
}
