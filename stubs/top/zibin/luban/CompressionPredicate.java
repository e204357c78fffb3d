/* Working replacement for Luban (not the real library): decides which paths are compressed. */
package top.zibin.luban;

public interface CompressionPredicate {
    /**
     * Returns false for a path that is to be handed back unchanged.
     */
    boolean apply(String path);
}
