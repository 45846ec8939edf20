// Stand-in for the Artifex SmartOffice engine (com.artifex.solib.SODocSaveListener): a save or export result.
package com.artifex.solib;

public interface SODocSaveListener {
    void onComplete(int result, int errorCode);
}
