// Stand-in for the Artifex SmartOffice slide show's clip-transition base (app.animation2.ClipAnimation), which no registry serves: only the members this tree calls, no drawing.
package app.animation2;

public abstract class ClipAnimation extends android.view.animation.Animation {
    public String direction;
    public int width, height;
    public com.artifex.sonui.editor.SlideShowPageLayout primaryView, secondaryView;
    public Object listener;
    public ClipAnimation(String a0, android.view.View a1, android.view.View a2, int a3) {}
    public abstract void updateClip(float a0);
}
