// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class PageOperationTask {
    public PageOperationTask() {}
    public PageOperationTask(com.artifex.solib.MuPDFDoc a0, int a1, Object a2, int a3) {}
}
