/*
 * Tree-walk node holding one file; the iterator treats a null from next() as exhausted.
 */
package app.filetree;

import java.io.File;

public abstract class FileNode {
   public final File file;

   public FileNode(File file) {
      this.file = file;
   }

   public abstract File next();
}
