// Stand-in for an unserved SDK class: only the members this tree calls.
package com.artifex.solib.animation;

public class SOAnimationRunningCommand {
    public SOAnimationRunningCommand() {}
    public SOAnimationRunningCommand(int a0, int a1, boolean a2, boolean a3, float a4, float a5) {}
    public int repeatCount;
    public boolean autoReverse;
    public float duration;
    public String toString() { return null; }
}
