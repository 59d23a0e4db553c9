/*
 * Gson deserializer that builds one Drivemark_ from a JSON object by reading four sub-objects by
 * key and passing them to its constructor. Each sub-object is deserialized through the context as
 * its own model type, so nested adapters or Gson's default handling fill the inner fields. Values
 * that are neither arrays nor objects are rejected with an unchecked exception.
 */
package alvirix.telematics.Adapters;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import alvirix.telematics.Drivemark.Model.TravelSummaries.Drivemark_;
import alvirix.telematics.Drivemark.Model.TravelSummaries.HarshAccelerate;
import alvirix.telematics.Drivemark.Model.TravelSummaries.HarshBrake;
import alvirix.telematics.Drivemark.Model.TravelSummaries.HarshCorner;
import alvirix.telematics.Drivemark.Model.TravelSummaries.Speed;

public class AdapterDrivemark_ implements JsonDeserializer<Drivemark_> {
    @Override
    public Drivemark_ deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        List<Drivemark_> drivemark_List = new ArrayList<>();
        if (json.isJsonArray()) { // If it's an array
            JsonArray array = json.getAsJsonArray();
            for (JsonElement e : array) {
                drivemark_List.add((Drivemark_) context.deserialize(e, Drivemark_.class));
            }

        } else if (json.isJsonObject()) {

            JsonObject jsonObject = json.getAsJsonObject();

            // Keys are matched by exact name, and any other keys in the object are ignored.
            JsonElement harshBrakeElement = jsonObject.get("harsh_brake");
            JsonElement harshCornerElement = jsonObject.get("harsh_corner");
            JsonElement harshAccelerateElement = jsonObject.get("harsh_accelerate");
            // The speed field is read from the "speed" key.
            JsonElement speedElement = jsonObject.get("speed");

            // Each part goes through the context with its concrete class, so whatever deserializer
            // Gson has registered for that class is applied to it.
            HarshBrake harshBrake = context.deserialize(harshBrakeElement, HarshBrake.class);
            HarshCorner harshCorner = context.deserialize(harshCornerElement, HarshCorner.class);
            HarshAccelerate harshAccelerate = context.deserialize(harshAccelerateElement, HarshAccelerate.class);
            Speed speed = context.deserialize(speedElement, Speed.class);

            Drivemark_ drivemark_ = new Drivemark_(harshBrake, harshCorner, harshAccelerate, speed);
            return drivemark_;
        } else {
            // JSON null or a primitive reaches this branch, and the message shows the JsonElement
            // subclass it received.
            throw new RuntimeException("Unexpected JSON type: " + json.getClass());
        }
        return new Drivemark_(null, null, null, null);

    }
}
