/*
 * Maps each SignatureStyleType constant's ordinal to a fixed case number, Text 1, Draw 2, Image 3
 * and None 4, so a switch on the looked-up number picks a branch. An ordinal with no entry keeps
 * the int array's default of 0, so it falls to a switch's default branch.
 */
package com.artifex.sonui.editor;

public abstract class SignatureStyleSwitchMap {
	/**
	 * Sized from values().length, so every ordinal present at run time has a slot.
	 */
	public static final int[] $SwitchMap$com$artifex$sonui$editor$SignatureStyle$SignatureStyleType = new int[SignatureStyle.SignatureStyleType.values().length];

	static {
		// Each assignment sits in its own try so that a constant missing at run time leaves only
		// its slot at 0 and the rest of the table still fills.
		try {
			SignatureStyleSwitchMap.$SwitchMap$com$artifex$sonui$editor$SignatureStyle$SignatureStyleType[SignatureStyle.SignatureStyleType.SignatureStyleType_Text.ordinal()] = 1;
		}
		catch (NoSuchFieldError e) {
		}
		try {
			SignatureStyleSwitchMap.$SwitchMap$com$artifex$sonui$editor$SignatureStyle$SignatureStyleType[SignatureStyle.SignatureStyleType.SignatureStyleType_Draw.ordinal()] = 2;
		}
		catch (NoSuchFieldError e) {
		}
		try {
			SignatureStyleSwitchMap.$SwitchMap$com$artifex$sonui$editor$SignatureStyle$SignatureStyleType[SignatureStyle.SignatureStyleType.SignatureStyleType_Image.ordinal()] = 3;
		}
		catch (NoSuchFieldError e) {
		}
		try {
			SignatureStyleSwitchMap.$SwitchMap$com$artifex$sonui$editor$SignatureStyle$SignatureStyleType[SignatureStyle.SignatureStyleType.SignatureStyleType_None.ordinal()] = 4;
		}
		catch (NoSuchFieldError e) {
		}
	}
}
