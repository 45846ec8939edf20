// Stand-in for the SmartOffice SDK's R8-merged path/callback holder (tools.ProToolBinding), which no registry serves: only the fields this tree reads.
package tools;

public class ProToolBinding {
    public Object path;
    public Object callback;
}
