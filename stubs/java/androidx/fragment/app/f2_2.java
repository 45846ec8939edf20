// Stand-in for an R8-merged Runnable holder shipped as androidx.fragment.app.f2_2 (no served class has this shape): only the field this tree reads.
package androidx.fragment.app;

public class f2_2 {
    public Object f;
}
