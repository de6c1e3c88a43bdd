package app.config2;

/**
 * Six text values, a to f, that LogResponseHandler hands out.
 */
public interface ContextHolder {
    String a();

    String b();

    String c();

    String d();

    String e();

    String f();
}
