// Stand-in for the Artifex SmartOffice engine's document-open callback holder (renamed package loader), which no registry serves: only the fields this tree reads.
package loader;

public class OpenHelperCallback {
    public Object doc, listener, random;
    public int token;
}
