// Stand-in for the Artifex SmartOffice SDK's R8-merged SOSaveAsComplete lambda class (callbacks.SaveAsCallback), which no registry serves.
package callbacks;

public class SaveAsCallback {
    public SaveAsCallback(int a0) { }
}
