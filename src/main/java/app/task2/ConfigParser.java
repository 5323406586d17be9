/*
 * Builds an AdConfig2 from a ConfigContext and JSON, and may throw JSONException.
 */
package app.task2;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.ConfigContext;

public interface ConfigParser
{
    AdConfig2 parse(final ConfigContext p0, final JSONObject p1) throws JSONException;
}
