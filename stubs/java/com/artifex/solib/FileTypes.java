// Stand-in for the Artifex SmartOffice engine (com.artifex.solib.FileTypes), which no registry serves: the engine's
// table of document type names; here it is empty.
package com.artifex.solib;

public class FileTypes {
    public static String[] typeNames = {};
    public static String[] spreadsheetTypes = {}, moreSpreadsheetTypes = {}, presentationTypes = {}, morePresentationTypes = {};
}
