package app.format;

import app.imageload.ConfigContext;

public interface MessageFormatter {
   /**
    * Returns text describing value under the given configuration context.
    */
   String describe(Object value, ConfigContext context);
}
