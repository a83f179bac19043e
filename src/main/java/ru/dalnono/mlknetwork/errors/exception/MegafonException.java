package ru.dalnono.mlknetwork.errors.exception;

import android.text.TextUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonObject;
import com.google.gson.Gson;

/**
 * Extends Throwable rather than Exception, so catch (Exception) blocks do not catch it.
 */
public class MegafonException extends Throwable {
    public static final Gson GSON = new Gson();
    private static final Type TYPE = new TypeToken<List<Validator>>() {
    }.getType();
    /**
     * Never null. Only the JSON constructor adds entries.
     */
    public final List<Validator> validations = new ArrayList<>();
    public String uuid;
    public String developerMessage;
    public String developerCode;
    /**
     * Non-null by default. The JSON constructor overwrites it with the parsed "debug" value.
     */
    public Debug debug = new Debug();
    public String code;
    public String message;
    private final int mResponseCode;

    /**
     * Throwable's own message stays null. The text lives in the message field.
     */
    public MegafonException(int responseCode, String code, String message) {
        mResponseCode = responseCode;
        this.code = code;
        this.message = message;
    }

    public MegafonException(int responseCode, String message, Throwable cause) {
        super(cause);
        mResponseCode = responseCode;
        this.message = message;
    }

    /**
     * A string key that is absent or JSON null becomes "", not null.
     */
    public MegafonException(int responseCode, JsonObject json) throws JSONException {
        this(
                responseCode,
                optString(json, "code", ""),
                optString(json, "message", ""));

        uuid = optString(json, "uuid", "");
        developerMessage = optString(json, "developerMessage", "");
        developerCode = optString(json, "developerCode", "");
        debug = GSON.fromJson(json.get("debug"), Debug.class);

        List<Validator> validators = GSON.fromJson(json.get("validations"), TYPE);
        if (validators != null && !validators.isEmpty()) {
            this.validations.addAll(validators);
        }
    }

    /**
     * Code is null here, so toString and shortText fall back to the response code.
     */
    public MegafonException(int responseCode, String message) {
        this(responseCode, null, message);
    }

    public int getResponseCode() {
        return mResponseCode;
    }

    @Override
    public String toString() {
        // Code "E1" with message "x" gives "E1 : x". A null code with response 500 gives "500 :
        // x".
        return (code != null ? code : mResponseCode) + " : " + message;
    }

    /**
     * Precedence is message, then code, then response code. Empty strings count as absent.
     */
    public String shortText() {
        return !TextUtils.isEmpty(message)
                ? message
                : !TextUtils.isEmpty(code)
                ? String.format("Ошибка %s", code)
                : String.format("Ошибка %s", mResponseCode);
    }

    private static String optString(JsonObject json, String key, String fallback) {
        // A null json object yields the fallback.
        return json != null && json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : fallback;
    }

    public static class Validator {
        public String parameter;
        public String message;

        @Override
        public String toString() {
            return "message=" + message;
        }
    }

    public static class Debug {
        public String code;
        public String message;
        public String uuid;

        @Override
        public String toString() {
            return "Debug {" +
                    "code='" + code + '\'' +
                    ", message='" + message + '\'' +
                    ", uuid='" + uuid + '\'' +
                    '}';
        }
    }
}
