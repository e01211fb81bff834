/*
 * Checked exception for failed lookups; only this package can construct it, optionally keeping the
 * underlying cause.
 */
package net.dorravan.eaa.util.mojangApi;

public class MojangUtilException extends Exception {

    MojangUtilException(String message) {
        super(message);
    }

    MojangUtilException(String message, Throwable ex){
        super(message, ex);
    }
}
