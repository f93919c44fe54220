package app.main;

/**
 * The kind of a share. A model whose kind is not given stays ANY, and each channel then tries the
 * kinds it knows in turn.
 */
public enum ShareType {
    ANY,
    LINK,
    TEXT,
    IMAGE_TEXT,
    IMAGE,
    VIDEO,
    /**
     * ShareChannelBase fails a model of this type at once with code 10070.
     */
    UNSUPPORTED
}
