/*
 * Posted to the main thread; it calls InAppMessage.redeemSuccess or redeemFailure in the popup web
 * view, passing the status code on failure.
 */
package app.push2;

import app.tasks.PopupHolder;

public final class RedeemResultRunnable implements Runnable {
   public final boolean success;
   public final int status;


   public RedeemResultRunnable(boolean success, int status) {
      this.success = success;
      this.status = status;
   }

   @Override
   public final void run() {

      if(this.success) {
         // PopupHolder.webView must be non-null when this runs.
         PopupHolder.webView.loadUrl("javascript:InAppMessage.redeemSuccess();");
      } else {
         // The status is written in as a number literal: for example 404 gives
         // InAppMessage.redeemFailure(404);.
         PopupHolder.webView.loadUrl("javascript:InAppMessage.redeemFailure(" + status + ");");
      }

   }
}
