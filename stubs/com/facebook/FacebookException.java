// Stand-in for the Facebook SDK (not served by any registry here): own code with only the members this module calls.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
