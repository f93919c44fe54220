// Stand-in for the Facebook SDK (not served by any registry here): own code with only the members this module calls.
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
