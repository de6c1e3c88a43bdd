package app.dateadapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Parses a JSON string into a Date with the SimpleDateFormat in formats. The pattern comes
 * only from the shared formats object.
 */
public final class DateDeserializer implements JsonDeserializer<Date> {

    public final SimpleDateFormat formats;

    public DateDeserializer(SimpleDateFormat formats) {
        this.formats = formats;
    }

    @Override
    public Date deserialize(
            JsonElement json,
            Type typeOfT,
            JsonDeserializationContext context
    ) {
        SimpleDateFormat sdf = formats;
        try {
            // A string that does not match the pattern ends in the original ParseException,
            // unwrapped.
            return sdf.parse(json.getAsString());
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no ClassCastException occurs and the exception object is
        // thrown as is.
        throw (T) thrown;
    }
}
