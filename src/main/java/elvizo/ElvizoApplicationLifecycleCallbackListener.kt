package elvizo

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Registers the survey SDK when the app process is created (ProcessLifecycleOwner). */
class ElvizoApplicationLifecycleCallbackListener(private val elvizoLifecycle: ElvizoLifecycle) : DefaultLifecycleObserver {
  override fun onCreate(owner: LifecycleOwner) {
    elvizoLifecycle.register()
  }
}
