package ru.dalnono.mlknetwork.errors;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.json.JSONException;

import ru.dalnono.mlknetwork.errors.exception.ClientException;
import ru.dalnono.mlknetwork.errors.exception.MegafonException;
import ru.dalnono.mlknetwork.errors.exception.OfflineException;
import ru.dalnono.mlknetwork.errors.exception.ServerException;
import ru.dalnono.mlknetwork.errors.exception.UpgradeRequiredException;

import unnamed.AppResources;
import retrofit2.Response;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.JsonParser;

/**
 * Turns a call result into a typed exception, and any throwable into the text shown to the user.
 */
public class GeneralErrorHandler {
    private static final Class[] IO_TIMEOUT_EXCEPTIONS = {SocketTimeoutException.class, InterruptedIOException.class};
    private static final Class[] TRY_AGAIN_EXCEPTIONS = {SSLException.class, UnknownHostException.class};

    /**
     * Status class is code / 100, for example 404 gives 4 and 503 gives 5.
     */
    private static final int CLIENT_ERROR = 4;
    private static final int SERVER_ERROR = 5;

    /**
     * Returns normally only for a successful response with no error object in its body. Every
     * other path throws. A null result is reported as 404 "Empty response".
     */
    public static void validateResponse(Response r, String rawBody) throws MegafonException {
        if (r == null) {
            throw new MegafonException(404, "Empty response");
        }

        if (r.isSuccessful()) {
            // a successful response may still carry an error object in its body
            try {
                // Parse failures on a success body are swallowed, so non-JSON success bodies still
                // pass. The exception thrown below is a Throwable, not one of the caught types, so
                // it escapes this catch.
                if (!TextUtils.isEmpty(rawBody)) {
                    JsonObject json = new JsonParser().parse(rawBody).getAsJsonObject();
                    // Both keys must be present. The response code is -1 because the HTTP status
                    // itself was a success.
                    if (json != null && json.has("code") && json.has("message")) {
                        throw new MegafonException(-1, json);
                    }
                }
            } catch (JSONException | JsonSyntaxException | IllegalStateException ignore) {
            }
            return;
        }

        int code = r.code() / 100;
        String error = null;

        try {
            if (r.errorBody() != null) {
                error = r.errorBody().string();
            }

            if (CLIENT_ERROR == code) {
                // 426 is checked before the generic client path, so its body is never parsed.
                if (r.code() == 426) {
                    throw new UpgradeRequiredException();
                }
                // An unparsable error body ends up in the JSON catches below as a ServerException
                // carrying rawBody.
                throw new ClientException(r.code(), new JsonParser().parse(error).getAsJsonObject());
            } else if (SERVER_ERROR == code) {
                throw new ServerException(r.code(), error);
            } else {
                // Non-success codes outside 4xx and 5xx land here, such as 3xx.
                throw new MegafonException(r.code(), "Unknown error");
            }
        } catch (JSONException e) {
            throw new ServerException(r.code(), rawBody);
        } catch (JsonParseException | IllegalStateException ex) {
            throw new ServerException(r.code(), rawBody);
        } catch (IOException e) {
            // Reached when reading the error body fails.
            throw new MegafonException(r.code(), rawBody);
        }
    }

    /**
     * Branch order matters. OfflineException is an IOException and UpgradeRequiredException is a
     * MegafonException, so each is tested before its broader case.
     */
    public static String makeErrorText(Context ctx, Throwable e) {
        if (e instanceof OfflineException) {
            return ctx.getString(AppResources.StringRes.alert_no_inet_message);
        } else if (e instanceof UpgradeRequiredException) {
            return ctx.getString(AppResources.StringRes.error_upgrade_required);
        } else if (e instanceof JSONException || e instanceof JsonParseException) {
            if (e.getMessage() != null && e.getMessage().startsWith("End of input at character 0")) {
                return ctx.getString(AppResources.StringRes.error_need_restart_app);
            }
            return ctx.getString(AppResources.StringRes.error_server_broken);
        } else if (e instanceof MegafonException) {
            if (e instanceof ServerException)
                return ctx.getString(AppResources.StringRes.error_server_broken);
            // Yields "code : message", or "responseCode : message" when code is null.
            return e.toString();
        } else if (isIOTimeoutException(e)) {
            return ctx.getString(AppResources.StringRes.error_request_timeout);
        } else if (isTryAgainException(e)) {
            return ctx.getString(AppResources.StringRes.error_network);
        } else {
            return ctx.getString(AppResources.StringRes.error_server_broken);
        }
    }

    /**
     * Subclasses of the listed types also match, and null never matches.
     */
    public static boolean isIOTimeoutException(Throwable t) {
        for (Class aClass : IO_TIMEOUT_EXCEPTIONS) {
            if (aClass.isInstance(t)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isTryAgainException(Throwable t) {
        for (Class aClass : TRY_AGAIN_EXCEPTIONS) {
            if (aClass.isInstance(t)) {
                return true;
            }
        }
        return false;
    }
}
