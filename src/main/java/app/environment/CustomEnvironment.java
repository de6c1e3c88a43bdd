package app.environment;

/**
 * An environment whose servers stand at a given address (APP_ENVIRONMENT "custom:URL"), such as a
 * local replacement server.
 */
public final class CustomEnvironment extends EnvironmentType {
   public final String url;

   public CustomEnvironment(String url) {
      super("Custom");
      this.url = url;
   }
}
