package com.app.library.http;

/**
 * State broadcast on RxNotify when the server answers with a code the whole app must react to,
 * such as 702 (token expired).
 */
public class RxState {

    public final int code;

    private final String message;

    public RxState(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * The server's msg for that code, shown to the user as it is.
     */
    public String getMessage() {
        return message;
    }
}
