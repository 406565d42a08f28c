// Stand-in for the Luban image compression library's filter (not served by any registry).
package top.zibin.luban;

public interface CompressionPredicate {
    /** True when the image at path should be compressed. */
    boolean apply(String path);
}
