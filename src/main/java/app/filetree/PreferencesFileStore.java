/*
 * Passes two files and a reason string straight to the m_2 superclass constructor.
 */
package app.filetree;

import androidx.datastore.preferences.protobuf.m_2;

import java.io.File;

public final class PreferencesFileStore extends m_2 {
   public PreferencesFileStore(File file, File other, String reason) {
      super(file, other, reason);
   }
}
