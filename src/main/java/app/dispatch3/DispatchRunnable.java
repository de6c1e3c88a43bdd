/*
 * A Runnable that applies one of three actions to a stored target with two int arguments, chosen
 * by kind. Kind 0 calls a ContentCardAdapter static helper, kind 1 updates a DropdownAdapter's two
 * values, and any other kind calls ReferredToExecutiveActivity.e0 on an ImageView. The target is
 * held as Object and cast only in run, so its type must match the kind.
 */
package app.dispatch3;

import android.widget.ImageView;

import app.dispatch5.DropdownAdapter;

import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.telrofen.welcome_sdk.ui.camera.id_validation.ReferredToExecutiveActivity;

public final class DispatchRunnable implements Runnable {
   public final int kind;
   public final Object target;
   public final int firstArg;
   public final int secondArg;

   /**
    * General constructor. The caller must pass a target whose type fits kind, because run casts it
    * without checking.
    */
   public DispatchRunnable(final int firstArg, final int secondArg, final int kind, final Object target) {
      this.kind = kind;
      this.target = target;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
   }

   /**
    * Shortcut constructor that fixes kind to 0, the ContentCardAdapter branch.
    */
   public DispatchRunnable(final int firstArg, final int secondArg, final ContentCardAdapter target) {
      this.kind = 0;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         ContentCardAdapter.a(this.firstArg, this.secondArg, (ContentCardAdapter)this.target);
         break;
      case 1:
         DropdownAdapter dropdownItem = (DropdownAdapter)this.target;
         // Update both values and refresh only if at least one of them changed.
         boolean initial;
         if ((initial = ((dropdownItem.firstValue != (this.firstArg)) ? true : false))) {
            dropdownItem.firstValue = (this.firstArg);
         }
         // initial carries the first comparison forward, so refresh runs once even when both
         // values change. For example, stored (1, 3) with arguments (1, 2) sets only the second
         // value and refreshes once.
         if ((dropdownItem.secondValue != (this.secondArg)) == true) {
            dropdownItem.secondValue = (this.secondArg);
            initial = true;
         }
         if (initial) {
            dropdownItem.refresh();
         }
         break;
      // Every kind besides 0 and 1 lands here, and the cast throws ClassCastException if target is
      // not an ImageView.
      default:
         ReferredToExecutiveActivity.e0((ImageView)this.target, this.firstArg, this.secondArg);
         break;
      }
   }
}
