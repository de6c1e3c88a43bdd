/*
 * Receives lists and, when a list has items, wraps it in a task on the manager's requestQueue and
 * posts a drain. A kind of 0 sends the list as a ServerRequestTask, and any other kind sends it as
 * a PushRequestTask.
 */
package app.push2;

import java.util.List;

import app.inapp.Logger2;

public final class ElementSender implements ListCallback {
   public final int kind;
   public final ConnectionManager manager;

   public ElementSender(ConnectionManager manager, int kind) {
      this.kind = kind;
      this.manager = manager;
   }

   @Override
   public final void onListReceived(List list) {

      switch (kind){
         case 0:
            try {
               // Null or empty lists are dropped, and an exception while queuing is logged and
               // swallowed, so the caller never sees it.
               if(list != null && !list.isEmpty()) {
                  manager.requestQueue.offer(new ServerRequestTask(manager, manager.context, list));
                  manager.processPendingRequests();
               }
            } catch (Exception e) {
               Logger2.debug("H", "H".concat("error sending elements"));
            }
            return;
         default:
            try {
               if(list != null && !list.isEmpty()) {
                  manager.requestQueue.offer(new PushRequestTask(manager, manager.context, list));
                  manager.processPendingRequests();
               }
            } catch (Exception e) {
               Logger2.debug("H", "H".concat("error sending elements"));
            }
            return;
      }
   }
}
