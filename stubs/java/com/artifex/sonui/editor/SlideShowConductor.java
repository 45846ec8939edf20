// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class SlideShowConductor {
    public boolean paused;
    public java.util.ArrayList shapes;
    public java.util.Timer timer;
    public int currentStep;
    public Object[] steps;
    public ViewManager viewManager;
    public void refresh() { }
    public interface ViewManager { void animationsCompleted(); void animationsWaiting(); }
    public java.util.ArrayList<com.artifex.sonui.editor.SlideShowConductorView> updatedViews;
    public boolean animationsDone() { return false; }
    public static void ensureRunning(com.artifex.sonui.editor.SlideShowConductor a0) { }
}
