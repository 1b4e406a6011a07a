// Stand-in for io.github.bratara.centrifuge.common.Error (not served here): an error reply from
// the server.
package io.github.bratara.centrifuge.common;

public class Error {

    private final int code;
    private final String message;

    public Error(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

}
