package unnamed;

/**
 * Lets a permission rationale ask for the permission once more.
 */
public interface RationaleContinuation {

    void retry();
}
