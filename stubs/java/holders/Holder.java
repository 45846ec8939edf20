// Stand-in for the SmartOffice SDK's R8-merged holder holders.Holder (signature info, widget, signer), which no registry serves: only the fields this tree reads.
package holders;

public class Holder {
    public Object first;
    public Object second;
    public Object third;
    public Holder() {}
}
