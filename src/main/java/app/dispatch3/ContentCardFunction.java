/*
 * Defers one of two ContentCardAdapter static calls that take the stored int and adapter, as a
 * Kotlin no-argument function. The kind field decides which call runs on invoke.
 */
package app.dispatch3;

import com.braze.ui.contentcards.adapters.ContentCardAdapter;

import kotlin.jvm.functions.Function0;

public final class ContentCardFunction implements Function0 {
   public final int kind;
   public final int arg;
   public final ContentCardAdapter adapter;

   public ContentCardFunction(final int arg, final int kind, final ContentCardAdapter adapter) {
      this.kind = kind;
      this.arg = arg;
      this.adapter = adapter;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return ContentCardAdapter.f(this.arg, this.adapter);
      // Any kind other than 0, such as 1 or -1, takes this branch.
      default:
         return ContentCardAdapter.g(this.arg, this.adapter);
      }
   }
}
