package app.documents;

import app.flow2.k2_2;
import app.flow2.x1_2;

public abstract class DefaultStateFlows {
    /**
     * Starts with EXCEL selected and the flag false. The two nullable states start as null.
     */
    public static final k2_2 selectedTypeState = x1_2.c(FileType.EXCEL);
    public static final k2_2 flagState = x1_2.c(false);
    public static final k2_2 valueState = x1_2.c(null);
    public static final k2_2 optionalState = x1_2.c(null);

    static {
        x1_2.c(null);
    }
}
