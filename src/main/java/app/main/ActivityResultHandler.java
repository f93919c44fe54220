package app.main;

import android.content.Intent;

/**
 * Takes the activity results that ShareManager forwards from the host's activity.
 */
public interface ActivityResultHandler {

    /**
     * ShareManager sends every result to every handler, so this must check requestCode itself.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
