/*
 * Listens for app lifecycle events and, on each move to the foreground or the background, asks a
 * TagStore to load data for a held ListCallback. The success flag picks the load: true loads tags,
 * false loads impressions. The instance registers itself with the event bus when it is built, so
 * the bus delivers these callbacks without any other setup. As a ListCallback it passes each
 * received list to the TagStore's appendLimited.
 */
package app.push2;

import android.app.Activity;

import java.util.List;

import events.EventBus;
import app.inapp.ActivityLifecycleListener;


public final class ActivityCallbackHandler implements ListCallback, ActivityLifecycleListener {
   public final int kind;
   /**
    * Target of every load and append call made by this handler.
    */
   public final TagStore callback;
   /**
    * Passed unchanged to loadTags or loadImpressions, so the loaded data is delivered to this
    * callback.
    */
   public final ListCallback source;
   /**
    * Fixed at construction, so one instance always loads the same kind of data, tags when true and
    * impressions when false.
    */
   public final boolean success;

   /**
    * Registration with the event bus singleton comes before the fields are set, and it happens on
    * every construction.
    */
   public ActivityCallbackHandler(TagStore callback, ListCallback source, boolean success, int kind) {
      this.kind = kind;
      switch (kind){
         case 1:
            EventBus.getInstance().register(this);
            this.callback = callback;
            this.source = source;
            this.success = success;
            return;
         default:
            EventBus.getInstance().register(this);
            this.callback = callback;
            this.source = source;
            this.success = success;
            return;
      }
   }

   private final void onActivityCreated(Activity activity){

   }

   private final void onActivityDestroyed() {

   }

   private final void onActivityResumed() {

   }

   private final void onActivityStopped(Activity activity) {

   }

   @Override
   public final void onApplicationStart(Activity activity){}

   @Override
   public final void onApplicationStop(){}

   @Override
   public final void onApplicationForeground(Activity topActivity){

      switch (kind){
         case 0:
            if(success) {
               callback.loadTags(source);
            } else {
               callback.loadImpressions(source);
            }
            return;
         default:
            if(success) {
               callback.loadTags(source);
            } else {
               callback.loadImpressions(source);
            }
            return;
      }

   }

   @Override
   public final void onListReceived(List list) {

      switch (kind){
         case 0:
            this.callback.appendLimited(list);
            return;
         default:
            this.callback.appendLimited(list);
            return;
      }

   }

   @Override
   public final void onApplicationBackground(){
      switch (kind){
         case 0:
            if(success) {
               callback.loadTags(source);
            } else {
               callback.loadImpressions(source);
            }
            return;
         default:
            if(success) {
               callback.loadTags(source);
            } else {
               callback.loadImpressions(source);
            }
            return;
      }


   }
}
