// Stand-in for the SmartOffice SDK's R8-merged print-completion holder (printing.Holder), which no registry serves: only the field this tree reads.
package printing;

public class Holder {
    public Object callback;
}
