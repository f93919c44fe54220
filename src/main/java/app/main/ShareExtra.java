package app.main;

/**
 * Channel-specific data that rides along with a model.
 */
public class ShareExtra {

    /**
     * Untyped; a channel that reads it must cast it to the type it expects.
     */
    private final Object data;

    public ShareExtra(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
