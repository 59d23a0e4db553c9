/*
 * Gson deserializer that turns a JSON value into a list of Drivemark_ objects, accepting either an
 * array or a single object. Each element is passed back to the deserialization context, so
 * whatever adapter Gson has for Drivemark_ does the per-object work. A single object becomes a
 * one-item list.
 */
package alvirix.telematics.Adapters;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import alvirix.telematics.Drivemark.Model.TravelSummaries.Drivemark_;

public class AdapterDrivemark implements JsonDeserializer<List<Drivemark_>> {
    @Override
    public List<Drivemark_> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        List<Drivemark_> deviceList = new ArrayList<>();

        if (json.isJsonArray()) { // If it's an array
            JsonArray array = json.getAsJsonArray();
            for (JsonElement e : array) {
                deviceList.add((Drivemark_) context.deserialize(e, Drivemark_.class));
            }
        } else if (json.isJsonObject()) {
            deviceList.add((Drivemark_) context.deserialize(json, Drivemark_.class));
        } else {
            // JSON null and primitives land here and abort the whole parse with an unchecked
            // exception rather than returning an empty list; the message names the JsonElement
            // subclass, such as JsonPrimitive.
            throw new RuntimeException("Unexpected JSON type: " + json.getClass());
        }
        return deviceList;

    }
}
