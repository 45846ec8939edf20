// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class SlideShowConductor {
    public int currentStep;
    public boolean paused;
    public java.util.ArrayList<Object> shapes;
    public Object[] steps;
    public java.util.Timer timer;
    public java.util.ArrayList<Object> updatedViews;
    public com.artifex.sonui.editor.SlideShowConductor.ViewManager viewManager;
    public SlideShowConductor() {}
    public boolean animationsDone() { return false; }
    public static void ensureRunning(com.artifex.sonui.editor.SlideShowConductor a0) { }
    public void refresh() { }
    public static interface ViewManager {
        void animationsCompleted();
        void animationsWaiting();
    }
}
