package tb;

/** The link editor's session type (ub.LinkEditSession); no members are called through it. */
public interface LinkEditor { }
