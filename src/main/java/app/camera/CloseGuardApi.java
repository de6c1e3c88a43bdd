/*
 * Guard contract: open with the close method's name, close later, and warnIfOpen checks.
 */
package app.camera;

public interface CloseGuardApi {
    void open(String closeMethodName);

    void close();

    void warnIfOpen();
}
