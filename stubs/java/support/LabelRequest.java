// Stand-in for an R8-merged holder of the Artifex SmartOffice engine (support.LabelRequest), which no registry serves:
// only the members this tree calls.
package support;

public class LabelRequest {
    public LabelRequest() {}
    public support.LabelRequest.Item item;
    public static class Item {
        public String label;
        public Item() {}
    }
}
