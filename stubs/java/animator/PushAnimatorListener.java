// Stand-in for the Artifex SmartOffice slide show's R8-renamed "push" transition end listener (animator.PushAnimatorListener), which no registry serves: only the members this tree calls, no drawing.
package animator;

public class PushAnimatorListener extends android.animation.AnimatorListenerAdapter {
    public PushAnimatorListener(Object a0, Object a1, Object a2, Object a3, int a4) {}
}
