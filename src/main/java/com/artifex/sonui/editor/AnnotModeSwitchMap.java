/*
 * Maps DocView.AnnotMode constants to the case numbers 1 to 7, for INK, LINE, ARROW, RECTANGLE,
 * OVAL, POLYGON and POLYLINE, so switch statements can branch on fixed numbers. The array is sized
 * by the enum's value count at run time. Any mode not listed keeps 0 and so falls to a switch's
 * default. Each assignment has its own try block that catches NoSuchFieldError, so a constant
 * missing from the enum at run time skips only that entry and class setup still succeeds.
 */
package com.artifex.sonui.editor;

// Ordinal lookup table for switches over DocView.AnnotMode.
public abstract class AnnotModeSwitchMap {
    /**
     * Indexed by ordinal. For example, OVAL's ordinal slot holds 5 wherever OVAL sits in the enum.
     */
    public static final int[] $SwitchMap$com$artifex$sonui$editor$DocView$AnnotMode = new int[DocView.AnnotMode.values().length];

    static {
        try {
            $SwitchMap$com$artifex$sonui$editor$DocView$AnnotMode[DocView.AnnotMode.INK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$artifex$sonui$editor$DocView$AnnotMode[DocView.AnnotMode.LINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$artifex$sonui$editor$DocView$AnnotMode[DocView.AnnotMode.ARROW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$artifex$sonui$editor$DocView$AnnotMode[DocView.AnnotMode.RECTANGLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$artifex$sonui$editor$DocView$AnnotMode[DocView.AnnotMode.OVAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$artifex$sonui$editor$DocView$AnnotMode[DocView.AnnotMode.POLYGON.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$artifex$sonui$editor$DocView$AnnotMode[DocView.AnnotMode.POLYLINE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
