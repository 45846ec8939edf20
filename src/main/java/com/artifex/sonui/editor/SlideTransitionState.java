/*
 * Mutable record of one pending slide transition step. fromSlide and toSlide are set back to null
 * as the effect for each shape completes; index starts at -1 and both times start as null.
 */
package com.artifex.sonui.editor;

import java.util.ArrayList;
import java.util.Date;

public final class SlideTransitionState
{
    public final ArrayList entries = new ArrayList();
    public Date startTime = null;
    public SlideShowShape fromSlide = null;
    public SlideShowShape toSlide = null;
    public int index = -1;
    public Date endTime = null;
}
