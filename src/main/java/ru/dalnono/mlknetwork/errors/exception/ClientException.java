package ru.dalnono.mlknetwork.errors.exception;

import org.json.JSONException;

import com.google.gson.JsonObject;

/**
 * The JSON form fills all fields from the body. The string form leaves code null.
 */
public class ClientException extends MegafonException {

  public ClientException(int responseCode, JsonObject json) throws JSONException {
    super(responseCode, json);
  }

  public ClientException(int responseCode, String message) {
    super(responseCode, message);
  }
}
