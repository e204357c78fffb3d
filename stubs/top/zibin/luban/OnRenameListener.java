/* Working replacement for Luban (not the real library): names the compressed file. */
package top.zibin.luban;

public interface OnRenameListener {
    /**
     * Returns the output file's name, or null to keep the default (a time stamp).
     */
    String rename(String filePath);
}
