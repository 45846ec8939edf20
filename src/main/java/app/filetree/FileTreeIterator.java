/*
 * Lazily walks a file tree from TreeWalk's root, using a stack of nodes whose top supplies the
 * next file. The constructor seeds the stack with a directory node or a single-file node. When the
 * root is neither, it finishes at once. computeNext pulls from the top node, pops nodes that are
 * used up, and pushes a new node for each subdirectory it meets.
 */
package app.filetree;

import androidx.fragment.app.i0_2;

import iteration.LazyIterator;

import java.io.File;
import java.util.ArrayDeque;

import walk.TreeWalk;

public final class FileTreeIterator extends LazyIterator {
   public final TreeWalk options;
   public final ArrayDeque stack;

   public FileTreeIterator(TreeWalk options) {
      this.options = options;
      ArrayDeque stack = new ArrayDeque();
      this.stack = stack;
      if (((File)options.root).isDirectory()) {
         File root = (File)options.root;
         stack.push(this.createNode(root));
      } else if (((File)options.root).isFile()) {
         File root = (File)options.root;
         stack.push(new SingleFileNode(root));
      } else {
         this.state = 2;
      }
   }

   public final DirectoryNode createNode(File directory) {
      // Order ordinal 0 picks breadth-first nodes and 1 picks depth-first nodes; any other ordinal
      // throws.
      switch(((TraversalOrder)this.options.order).ordinal()) {
      case 0:
         return new BreadthFirstNode(this, directory);
      case 1:
         return new DepthFirstNode(this, directory);
      default:
         throw new i0_2();
      }
   }

   @Override
   public final void computeNext() {
      File noFile = null;

      File file;
      while(true) {
         ArrayDeque stack = this.stack;
         FileNode node = (FileNode)stack.peek();
         if (node == null) {
            file = noFile;
            break;
         }

         File next = node.next();
         file = next;
         if (next == null) {
            // A used-up node is dropped, and the loop then asks the node beneath it.
            stack.pop();
         } else {
            file = next;
            // A node's own directory is returned as is, without descending again.
            if (next.equals(node.file)) {
               break;
            }

            file = next;
            if (next.isDirectory() == false) {
               break;
            }

            // At Integer.MAX_VALUE entries the directory is returned without a node for its
            // contents.
            if (stack.size() >= Integer.MAX_VALUE) {
               break;
            }

            // The loop repeats, so the newly pushed node supplies the value returned.
            stack.push(this.createNode(next));
         }
      }

      // Example: a plain-file root yields the file once. Its node is then popped, the stack
      // empties and state becomes 2.
      if (file != null) {
         this.nextValue = file;
         this.state = 1;
      } else {
         this.state = 2;
      }

   }
}
