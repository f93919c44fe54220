// Stand-in for Snap Creative Kit (not served by any registry here): own code with only the members this module calls.
package com.snapchat.kit.sdk.creative.exceptions;

public class SnapMediaSizeException extends Exception {

    public SnapMediaSizeException(String message) {
        super(message);
    }
}
