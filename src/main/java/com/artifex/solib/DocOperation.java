package com.artifex.solib;

/**
 * Declares no methods; it only tags types.
 */
public interface DocOperation
{
    // Marker interface.
}
