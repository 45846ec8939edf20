/*
 * Node that yields its file once; after that, next() returns null because consumed stays true.
 */
package app.filetree;

import java.io.File;

public final class SingleFileNode extends FileNode {
   public boolean consumed;

   public SingleFileNode(File file) {
      super(file);
   }

   @Override
   public final File next() {
      File nextFile;
      if (this.consumed) {
         nextFile = null;
      } else {
         this.consumed = true;
         nextFile = this.file;
      }

      return nextFile;
   }
}
