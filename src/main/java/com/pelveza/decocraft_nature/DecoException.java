/*
 * Unchecked exception for the mod; the message constructors prefix the text with "Decocraft
 * Exception: ", the others pass straight through.
 */
package com.pelveza.decocraft_nature;

public class DecoException extends RuntimeException {
    public DecoException() {
        super();
    }

    public DecoException(String msg) {
        super("Decocraft Exception: " + msg);
    }

    public DecoException(Throwable cause) {
        super(cause);
    }

    public DecoException(String msg, Throwable cause) {
        super("Decocraft Exception: " + msg, cause);
    }
}
