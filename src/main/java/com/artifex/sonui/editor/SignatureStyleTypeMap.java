/*
 * Holds a table that maps each SignatureStyleType constant's ordinal to a fixed case number, for
 * switching on the type: Text is 1, Draw 2, Image 3 and None 4.
 */
package com.artifex.sonui.editor;

public abstract class SignatureStyleTypeMap
{
    /**
     * The table is sized to the enum's constant count; any ordinal not set below stays 0.
     */
    public static final int[] $SwitchMap$com$artifex$sonui$editor$SignatureStyle$SignatureStyleType = new int[SignatureStyle.SignatureStyleType.values().length];
    
    static {
        // Each entry is set in its own try block, so a NoSuchFieldError for a constant missing at
        // run time is caught and skips only that entry.
        try {
            SignatureStyleTypeMap.$SwitchMap$com$artifex$sonui$editor$SignatureStyle$SignatureStyleType[SignatureStyle.SignatureStyleType.SignatureStyleType_Text.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            SignatureStyleTypeMap.$SwitchMap$com$artifex$sonui$editor$SignatureStyle$SignatureStyleType[SignatureStyle.SignatureStyleType.SignatureStyleType_Draw.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            SignatureStyleTypeMap.$SwitchMap$com$artifex$sonui$editor$SignatureStyle$SignatureStyleType[SignatureStyle.SignatureStyleType.SignatureStyleType_Image.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
        try {
            SignatureStyleTypeMap.$SwitchMap$com$artifex$sonui$editor$SignatureStyle$SignatureStyleType[SignatureStyle.SignatureStyleType.SignatureStyleType_None.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError4) {}
    }
}
