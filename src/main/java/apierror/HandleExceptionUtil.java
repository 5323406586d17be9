/*
 * Turns any exception raised around a network call into an ApiException carrying a numeric code
 * and a user-facing message. toApiError tests the exception against a fixed chain of types. It
 * takes the message from the application's string resources, or the status code and message from
 * an HttpException, and builds the result through the shared errorFactory step. Every path logs
 * the exception before returning. Unmatched exceptions are logged twice, once with their message
 * and once with toString.
 */
package apierror;

import com.google.gson.JsonParseException;
import com.hugewaves.vidiwave.R;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import kotlinx.coroutines.TwoArgumentStep;

import app.util3.AppHelper;

import app.support2.AppContextHolder;

import retrofit2.HttpException;

import strings.StringUtils;

public final class HandleExceptionUtil {
    /**
     * Shared factory invoked with a code and a message; every branch casts what it returns to
     * ApiException, so it must produce that type.
     */
    public static final TwoArgumentStep errorFactory = new TwoArgumentStep(9);

    /**
     * The first matching instanceof test decides the outcome, so order matters. ConnectException
     * is a subclass of SocketException and is tested first, and subclasses such as
     * NumberFormatException fall under the IllegalArgumentException branch. Codes are 400 for
     * unknown host, timeout and illegal argument, and 500 for the other mapped types.
     */
    public static ApiException toApiError(Exception e) {
        ApiException errorFactory2;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // HTTP errors keep the server's own status; for example, a 404 response becomes code
            // 404 with the HttpException's message.
            errorFactory2 = (ApiException) errorFactory.invoke(httpException.code(), httpException.message());
        } else if (e instanceof UnknownHostException) {
            TwoArgumentStep errorFactory1 = errorFactory;
            Integer valueOf = Integer.valueOf(400);
            Object holder = AppContextHolder.instance;
            // Each branch looks up its message as a string resource of the application that
            // AppHelper.getSettings() returns.
            errorFactory2 = (ApiException) errorFactory1.invoke(valueOf, AppHelper.getSettings().getApplication().getString(R.string.http_error_type1));
        } else if (e instanceof SocketTimeoutException) {
            TwoArgumentStep errorFactory3 = errorFactory;
            Integer valueOf2 = Integer.valueOf(400);
            Object holder = AppContextHolder.instance;
            errorFactory2 = (ApiException) errorFactory3.invoke(valueOf2, AppHelper.getSettings().getApplication().getString(R.string.http_error_type_time_out));
        } else if (e instanceof ConnectException) {
            TwoArgumentStep errorFactory12 = errorFactory;
            Integer valueOf11 = Integer.valueOf(500);
            Object holder = AppContextHolder.instance;
            errorFactory2 = (ApiException) errorFactory12.invoke(valueOf11, AppHelper.getSettings().getApplication().getString(R.string.http_error_type_fail));
        } else if (e instanceof SocketException) {
            TwoArgumentStep errorFactory4 = errorFactory;
            Integer valueOf3 = Integer.valueOf(500);
            Object holder = AppContextHolder.instance;
            errorFactory2 = (ApiException) errorFactory4.invoke(valueOf3, AppHelper.getSettings().getApplication().getString(R.string.http_error_type_fail));
        } else if (e instanceof EOFException) {
            TwoArgumentStep errorFactory5 = errorFactory;
            Integer valueOf4 = Integer.valueOf(500);
            Object holder = AppContextHolder.instance;
            errorFactory2 = (ApiException) errorFactory5.invoke(valueOf4, AppHelper.getSettings().getApplication().getString(R.string.http_error_type_fail));
        } else if (e instanceof IllegalArgumentException) {
            TwoArgumentStep errorFactory6 = errorFactory;
            Integer valueOf5 = Integer.valueOf(400);
            Object holder = AppContextHolder.instance;
            errorFactory2 = (ApiException) errorFactory6.invoke(valueOf5, AppHelper.getSettings().getApplication().getString(R.string.http_error_type_param_error));
        } else if (e instanceof SSLException) {
            TwoArgumentStep errorFactory7 = errorFactory;
            Integer valueOf6 = Integer.valueOf(500);
            Object holder = AppContextHolder.instance;
            errorFactory2 = (ApiException) errorFactory7.invoke(valueOf6, AppHelper.getSettings().getApplication().getString(R.string.http_error_type_certificate_error));
        } else if (e instanceof NullPointerException) {
            TwoArgumentStep errorFactory8 = errorFactory;
            Integer valueOf7 = Integer.valueOf(500);
            Object holder = AppContextHolder.instance;
            errorFactory2 = (ApiException) errorFactory8.invoke(valueOf7, AppHelper.getSettings().getApplication().getString(R.string.http_error_type_data_null));
        } else if (e instanceof JsonParseException) {
            TwoArgumentStep errorFactory9 = errorFactory;
            Integer valueOf8 = Integer.valueOf(500);
            Object holder = AppContextHolder.instance;
            errorFactory2 = (ApiException) errorFactory9.invoke(valueOf8, AppHelper.getSettings().getApplication().getString(R.string.http_error_type_data_parse_error));
        } else {
            // Unmatched exceptions are logged with their message first; a null message is appended
            // as the text null.
            StringBuilder stringBuilder = new StringBuilder("unknown mistake===");
            stringBuilder.append(e.getMessage());
            app.logging2.AppHelper.logErrorWithArg("HandleExceptionUtil", stringBuilder.toString());
            String message = e.getMessage();
            // A message containing this text gets the same 400 code and message as
            // UnknownHostException. A null message skips the test and falls to the generic 500
            // unknown-error message.
            if (message != null && StringUtils.contains(message, "No address associated with hostname", false)) {
                TwoArgumentStep errorFactory10 = errorFactory;
                Integer valueOf9 = Integer.valueOf(400);
                Object holder = AppContextHolder.instance;
                errorFactory2 = (ApiException) errorFactory10.invoke(valueOf9, AppHelper.getSettings().getApplication().getString(R.string.http_error_type1));
            } else {
                TwoArgumentStep errorFactory11 = errorFactory;
                Object valueOf10 = Integer.valueOf(500);
                Object holder = AppContextHolder.instance;
                errorFactory2 = (ApiException) errorFactory11.invoke(valueOf10, AppHelper.getSettings().getApplication().getString(R.string.http_error_type_unknow));
            }
        }
        // This runs on every path, so each call also logs the exception's toString, which includes
        // its class name.
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(e.toString());
        app.logging2.AppHelper.logErrorWithArg("HandleExceptionUtil", stringBuilder2.toString());
        return errorFactory2;
    }
}
