// Stand-in for an obfuscated Artifex SmartOffice interface (tb.SelectionState), which no registry serves: it declares no members this tree calls.
package tb;

public interface SelectionState {
}
