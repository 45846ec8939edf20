/*
 * Abstract FileNode for directories, adding nothing beyond the base constructor.
 */
package app.filetree;

import java.io.File;

public abstract class DirectoryNode extends FileNode {
   public DirectoryNode(File file) {
      super(file);
   }
}
