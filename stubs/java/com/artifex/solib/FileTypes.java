// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class FileTypes {
    public static String[] morePresentationTypes;
    public static String[] moreSpreadsheetTypes;
    public static String[] presentationTypes;
    public static String[] spreadsheetTypes;
    public static String[] typeNames;
    public FileTypes() {}
}
