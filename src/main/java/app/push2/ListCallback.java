/*
 * Single-method callback through which a list is delivered to an implementer.
 */
package app.push2;

import java.util.List;

public interface ListCallback {
    public void onListReceived(List pushMessages);

}
