// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class SOPage extends com.artifex.solib.ArDkPage {
    public com.artifex.solib.o1_2 e() { return null; }
    public String getPageTitle() { return null; }
}
