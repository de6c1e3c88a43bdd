/*
 * Receives a request's outcome, either a status with body or an error.
 */
package app.push2;

public interface ResponseCallback {
    void onResponse(int status, String response);

    void onError(int status, String response, Throwable error);
}
