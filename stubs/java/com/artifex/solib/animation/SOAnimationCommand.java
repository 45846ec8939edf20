// Stand-in for an unserved SDK class: only the members this tree calls.
package com.artifex.solib.animation;

public class SOAnimationCommand {
    public SOAnimationCommand() {}
    public SOAnimationCommand(int a0) {}
    public String toString() { return null; }
}
