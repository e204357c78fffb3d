/* Stand-in for the DSBridge library (not the real library): hands a JavaScript API's result back. */
package wendu.dsbridge;

/**
 * Only complete(T) here; DSBridge's handler also has complete() and setProgressData().
 */
public interface CompletionHandler<T> {
    void complete(T retValue);
}
