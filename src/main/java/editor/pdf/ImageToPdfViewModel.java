/*
 * ViewModel holding the untyped list of images that the convert action checks.
 */
package editor.pdf;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public final class ImageToPdfViewModel extends ViewModel {

    public final ArrayList images = new ArrayList();
}
