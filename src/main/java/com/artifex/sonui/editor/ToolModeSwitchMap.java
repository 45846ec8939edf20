/*
 * Builds two lookup tables that turn the ordinal of a DocPdfView text-tool mode or placement mode
 * into a fixed case number, so switch statements can branch on small constants. Each table is
 * sized to its enum's value count and is filled once, in the static initializer.
 */
package com.artifex.sonui.editor;

public abstract class ToolModeSwitchMap {
    /**
     * Indexed by DocumentTextToolMode ordinal: REDACT maps to 1, HIGHLIGHT to 2, STRIKE_OUT to 3,
     * UNDERLINE to 4 and SQUIGGLY to 5, and any other ordinal stays 0.
     */
    public static final int[] $SwitchMap$com$artifex$sonui$editor$DocPdfView$DocumentTextToolMode = new int[DocPdfView.DocumentTextToolMode.values().length];
    /**
     * Indexed by PlacementMode ordinal: NOTE through NONE map to 1 through 6 in the order assigned
     * below, and unlisted ordinals stay 0.
     */
    public static final int[] $SwitchMap$com$artifex$sonui$editor$DocPdfView$PlacementMode;

    static {
        // Each assignment has its own try, so a constant that is absent at run time throws
        // NoSuchFieldError, its entry stays 0 and the others are still filled.
        try {
            $SwitchMap$com$artifex$sonui$editor$DocPdfView$DocumentTextToolMode[DocPdfView.DocumentTextToolMode.REDACT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$artifex$sonui$editor$DocPdfView$DocumentTextToolMode[DocPdfView.DocumentTextToolMode.HIGHLIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$artifex$sonui$editor$DocPdfView$DocumentTextToolMode[DocPdfView.DocumentTextToolMode.STRIKE_OUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$artifex$sonui$editor$DocPdfView$DocumentTextToolMode[DocPdfView.DocumentTextToolMode.UNDERLINE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$artifex$sonui$editor$DocPdfView$DocumentTextToolMode[DocPdfView.DocumentTextToolMode.SQUIGGLY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Allocated here rather than at its declaration, but before any of its entries are set.
        $SwitchMap$com$artifex$sonui$editor$DocPdfView$PlacementMode = new int[DocPdfView.PlacementMode.values().length];
        try {
            $SwitchMap$com$artifex$sonui$editor$DocPdfView$PlacementMode[DocPdfView.PlacementMode.NOTE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$artifex$sonui$editor$DocPdfView$PlacementMode[DocPdfView.PlacementMode.TEXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$artifex$sonui$editor$DocPdfView$PlacementMode[DocPdfView.PlacementMode.STAMP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$artifex$sonui$editor$DocPdfView$PlacementMode[DocPdfView.PlacementMode.ATTACHMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$artifex$sonui$editor$DocPdfView$PlacementMode[DocPdfView.PlacementMode.LINK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$artifex$sonui$editor$DocPdfView$PlacementMode[DocPdfView.PlacementMode.NONE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
