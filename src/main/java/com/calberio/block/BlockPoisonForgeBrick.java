package com.calberio.block;

/**
 * Shell block of the poison forge; it behaves like the core block.
 */
public class BlockPoisonForgeBrick extends BlockPoisonForgeCore {
}
