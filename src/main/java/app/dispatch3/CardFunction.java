/*
 * Wraps a Card and an integer selector as a Kotlin no-argument function, so one class can stand in
 * for many small lambdas. When invoke is called, it passes the stored card to the static helper
 * that the selector picks and returns that helper's result.
 */
package app.dispatch3;

import com.braze.models.cards.Card;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.widget.BaseCardView;

import kotlin.jvm.functions.Function0;

public final class CardFunction implements Function0 {
   /**
    * Selector read by invoke. Each value from 0 to 11 picks its own helper, and any other value
    * goes to the default branch.
    */
   public final int kind;
   public final Card card;

   public CardFunction(final Card card, final int kind) {
      this.kind = kind;
      this.card = card;
   }

   @Override
   public final Object invoke() {
      Card card = this.card;
      switch(this.kind) {
      case 0:
         return ContentCardAdapter.c(card);
      case 1:
         return ContentCardAdapter.h(card);
      case 2:
         return BaseCardView.d(card);
      case 3:
         return BaseCardView.e(card);
      case 4:
         return BaseCardView.a(card);
      case 5:
         return BaseCardView.c(card);
      case 6:
         return BaseCardView.f(card);
      case 7:
         return Card.h(card);
      case 8:
         return Card.c(card);
      case 9:
         return Card.i(card);
      case 10:
         return Card.e(card);
      case 11:
         return Card.d(card);
      // Reached for 12 and for every value outside 0 to 11, negatives included, so kind 42 calls
      // Card.f.
      default:
         return Card.f(card);
      }
   }
}
