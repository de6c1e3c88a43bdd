/*
 * Supplies accessibility data for one of three widgets, chosen by kind: 0 treats view as a
 * ViewPager and exposes page scrolling, 1 treats it as an FDProgressBar and disables the node when
 * its drawable is off, and 2 treats it as a DrawerLayout. Most branches call the superclass first
 * and then adjust the node or event for their kind. Branches that read view cast it with as, which
 * throws if view does not match the kind. The DrawerLayout constructor fixes kind at 2.
 */
package app.accessibility

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.b_2
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import com.cylanix.formation.views.components.FDProgressBar
import nodeinfo.NodeAction
import nodeinfo.NodeInfo

class ViewAccessibilityDelegate(val kind: Int, val view: View) :
  b_2() {

  /**
   * Fixes kind at 2, so this delegate takes the drawer branches.
   */
  constructor(drawerLayout: DrawerLayout) : this(2, drawerLayout) {
    Rect()
  }

  override fun onRequestSendAccessibilityEvent(
    host: ViewGroup,
    child: View,
    event: AccessibilityEvent
  ): Boolean {
    // Every kind defers to the superclass unchanged.
    when (kind) {
      0 -> {
        return super.onRequestSendAccessibilityEvent(host, child, event)
      }
      1 -> {
        return super.onRequestSendAccessibilityEvent(host, child, event)
      }
      else -> {
        return super.onRequestSendAccessibilityEvent(host, child, event)
      }
    }
  }

  override fun onInitializeAccessibilityNodeInfo(host: View, info: NodeInfo) {
    when (kind) {
      0 -> {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.setClassName(ViewPager::class.java.name)
        val viewPager = view as ViewPager
        // Scrollable only when e is non-null and its count is above 1; a single item or a null e
        // reports not scrollable.
        info.setScrollable(viewPager.e != null && (viewPager.e.count > 1))
        // Each direction is offered only while the pager can still scroll that way, so at an end
        // only the opposite action remains.
        if (viewPager.canScrollHorizontally(1)) {
          info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD)
        }
        if (viewPager.canScrollHorizontally(-1)) {
          info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD)
        }
      }
      1 -> {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // When drawableEnabled is false the node is disabled and given a fixed state description;
        // when true the superclass node is left as is.
        if (!(view as FDProgressBar).drawableEnabled) {
          info.nodeInfo.setEnabled(false)
          info.setStateDescription("\u007f")
        }
      }
      else -> {
        // Reached for kind 2 and any other value besides 0 and 1; it passes host rather than the
        // view field to the superclass.
        val viewDrawer = host
        super.onInitializeAccessibilityNodeInfo(viewDrawer, info)
        info.setClassName("androidx.drawerlayout.widget.DrawerLayout")

        // Keep the container itself out of focus traversal.
        val node = info.nodeInfo
        node.isFocusable = false
        node.isFocused = false
        // Clearing the flags alone would still list the focus actions on the node, so both actions
        // are removed too.
        node.removeAction(NodeAction.ACTION_FOCUS.action as AccessibilityNodeInfo.AccessibilityAction)
        node.removeAction(NodeAction.ACTION_CLEAR_FOCUS.action as AccessibilityNodeInfo.AccessibilityAction)
      }
    }
  }

  override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
    when (kind) {
      0 -> {
        val viewPager = view as ViewPager
        super.onInitializeAccessibilityEvent(host, event)
        event.className = ViewPager::class.java.name
        // Uses the same rule as the node info, so the event and the node agree on scrollability.
        val scrollable = (viewPager.e != null && (viewPager.e.count > 1))
        event.isScrollable = scrollable

        // Counts and indices are filled only for scroll events with a non-null e; both indices are
        // set to f, so the event reports a single position.
        if (event.eventType == AccessibilityEvent.TYPE_VIEW_SCROLLED) {
          if (viewPager.e != null) {
            event.itemCount = viewPager.e.count
            event.fromIndex = viewPager.f
            event.toIndex = viewPager.f
          }
        }
      }
      1 -> {
        super.onInitializeAccessibilityEvent(host, event)
      }
      // Unlike onInitializeAccessibilityNodeInfo, only kind 2 gets the drawer class name here;
      // values above 2 keep the superclass's.
      2 -> {
        super.onInitializeAccessibilityEvent(host, event)
        event.className = "androidx.drawerlayout.widget.DrawerLayout"
      }
      else -> {
        super.onInitializeAccessibilityEvent(host, event)
      }
    }
  }

  override fun dispatchPopulateAccessibilityEvent(host: View, event: AccessibilityEvent): Boolean {
    when (kind) {
      0 -> {
        return super.dispatchPopulateAccessibilityEvent(host, event)
      }
      1 -> {
        return super.dispatchPopulateAccessibilityEvent(host, event)
      }
      2 -> {
        val drawerLayout = view as DrawerLayout
        if (event.eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
          // Announce the title of the visible drawer, picked by its absolute edge.
          val text = event.text
          val drawer = drawerLayout.e()
          if (drawer != null) {
            val gravity = drawerLayout.g(drawer)
            // Resolves relative gravity against the layout direction; e.g. START becomes RIGHT in
            // a right-to-left layout.
            val absoluteGravity = Gravity.getAbsoluteGravity(gravity, drawerLayout.layoutDirection)
            val title: CharSequence? = if (absoluteGravity == Gravity.LEFT) {
              drawerLayout.w
            } else if (absoluteGravity == Gravity.RIGHT) {
              drawerLayout.x
            } else {
              // A drawer at neither absolute edge adds no title.
              null
            }
            if (title != null) {
              text.add(title)
            }
          }
          // Window-state events return true without calling the superclass, so only the title, if
          // any, goes into the event text, even when no drawer is found.
          return true
        }
        return super.dispatchPopulateAccessibilityEvent(host, event)
      }
      else -> {
        return super.dispatchPopulateAccessibilityEvent(host, event)
      }
    }
  }

  override fun performAccessibilityAction(
    host: View,
    action: Int,
    args: Bundle?
  ): Boolean {
    when (kind) {
      0 -> {
        val viewPager = view as ViewPager
        // The superclass gets the first chance, and only actions it leaves unhandled reach the
        // scroll handling below.
        if (super.performAccessibilityAction(host, action, args)) {
          return true
        }

        when (action) {
          AccessibilityNodeInfo.ACTION_SCROLL_FORWARD -> {
            if (viewPager.canScrollHorizontally(1)) {
              // Moves by one from f; e.g. with f = 2, forward goes to 3 and backward to 1.
              viewPager.setCurrentItem(viewPager.f + 1)
              return true
            }
          }
          AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD -> {
            if (viewPager.canScrollHorizontally(-1)) {
              viewPager.setCurrentItem(viewPager.f - 1)
              return true
            }
          }
        }
        // Reached for other actions and for a scroll the pager cannot make in that direction.
        return false
      }
      else -> {
        // Kinds other than 0 add no actions of their own.
        return super.performAccessibilityAction(host, action, args)
      }
    }
  }
}
