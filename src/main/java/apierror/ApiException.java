package apierror;

/**
 * Carries a numeric code and a message, both fixed at construction.
 */
public final class ApiException extends Exception{

    public ApiException(int code, String errorMsg) {
        this.code = code;
        this.msg = errorMsg;
    }
    private int code;

    private String msg;

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    /** The message, as the share and film screens read it. */
    public final String getErrorMsg() {
        return this.msg;
    }

    /** The message, as the purchase page's channel loader reads it. */
    public final String errorText() {
        return this.msg;
    }
}
