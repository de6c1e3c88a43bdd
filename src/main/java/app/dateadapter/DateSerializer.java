package app.dateadapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Uses the same formats as DateDeserializer, so sharing one formats instance keeps both
 * directions on one pattern.
 */
public final class DateSerializer implements JsonSerializer<Date> {

    public final SimpleDateFormat formats;

    public DateSerializer(SimpleDateFormat formats){
        this.formats = formats;
    }

    @Override
    public JsonElement serialize(
        Date src,
        Type typeOfSrc,
        JsonSerializationContext context
    ) {
        SimpleDateFormat sdf = formats;
        return new JsonPrimitive(sdf.format(src));
    }
}
