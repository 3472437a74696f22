/*
 * Checked exception keeping its message; getErrorMessage also prints that message to standard
 * error before returning it.
 */
package com.galvedex.barikandroid.ext;

public class galvedexCustomException extends Exception {
    private String error;

    public galvedexCustomException(String info) {
        super(info);
        error = info;
    }

    public String getErrorMessage() {
        System.err.println("bariandroid Exception " + error);
        return error;
    }

}
