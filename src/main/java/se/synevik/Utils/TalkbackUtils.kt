package se.synevik.Utils

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

object TalkbackUtils {
    /**
     * Announces the text to the accessibility services, such as TalkBack. Nothing is sent while
     * accessibility is off or the text is null.
     */
    @JvmStatic
    fun speakLoud(context: Context, text: String?) {
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        if (text == null || !accessibilityManager.isEnabled) {
            return
        }
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
        event.packageName = context.packageName
        event.text.add(text)
        accessibilityManager.sendAccessibilityEvent(event)
    }
}
