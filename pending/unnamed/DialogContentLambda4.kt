/*
 * Picks one fixed behaviour by classId over a single shared MutableState. The two-argument invoke
 * passes the parent and menu bounds to one of two menu helpers. The composable invoke reads
 * state.value as a String, as a boolean through readBooleanState, or as a
 * NotificationPermissionStatus, depending on the id, and shows a matching button, label or status
 * icon. Each id therefore needs the state to hold that type, or the cast throws during
 * composition.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp

import com.fenbenor.app.notification.NotificationPermissionStatus
import com.fenbenor.app.ui.appPickerDialogLambda1
import com.fenbenor.app.ui.freezeAppsDialogLambda1
import com.fenbenor.app.ui.pages.wirelessDebugLambda1
import com.fenbenor.app.ui.readBooleanState
import com.fenbenor.app.ui.theme.IOSStatusIcon
import com.fenbenor.app.ui.theme.IOSStatusType

/**
 * Menu position callbacks (classId 0 and 2) and state-driven dialog/page content (other ids).
 */
class StateContentLambda(private val state: MutableState<*>, private val classId: Int) {

    /**
     * Only classId 0 goes to the AndroidMenu_androidKt helper; every other id, 2 included, goes to
     * the ExposedDropdownMenuBoxScope helper.
     */
    operator fun invoke(parentBounds: IntRect, menuBounds: IntRect) {
        when (classId) {
            0 -> AndroidMenu_androidKt.e(state, parentBounds, menuBounds)
            else -> ExposedDropdownMenuBoxScope.e(state, parentBounds, menuBounds)
        }
    }

    @Composable
    operator fun invoke() {
        // Ids 1 and 3 to 7 have their own branch; 0, 2 and any unlisted id fall through to the
        // final TextButton.
        when (classId) {
            1 -> {
                // Clear button, shown only while the search text is not empty
                if ((state.value as String).length > 0) {
                    // remember has no keys, so the StateCallback is built once at first
                    // composition and reused on every recomposition, holding the state captured
                    // then.
                    IconButton(
                        onClick = remember { StateCallback(state, 17) },
                        content = appPickerDialogLambda1
                    )
                }
            }
            3 -> {
                // This is the same empty-text check as id 1, but it uses callback code 25 and
                // freezeAppsDialogLambda1; a null or non-String value makes the cast throw.
                if ((state.value as String).length > 0) {
                    IconButton(
                        onClick = remember { StateCallback(state, 25) },
                        content = freezeAppsDialogLambda1
                    )
                }
            }
            4 -> {
                // Ids 4 and 5 test the same boolean in opposite senses. For any value, exactly one
                // of the two labels gets onPrimary and the other gets onSurface; true highlights
                // this one.
                val color = if (readBooleanState(state)) {
                    MaterialTheme.colorScheme.onPrimary
                } else {
                    MaterialTheme.colorScheme.onSurface
                }
                Text(
                    text = "用户应用",
                    modifier = Modifier.padding(vertical = 12.dp),
                    color = color,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            5 -> {
                val color = if (!readBooleanState(state)) {
                    MaterialTheme.colorScheme.onPrimary
                } else {
                    MaterialTheme.colorScheme.onSurface
                }
                Text(
                    text = "系统应用",
                    modifier = Modifier.padding(vertical = 12.dp),
                    color = color,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            6 -> {
                // Only NOTIFICATION_DISABLED shows the arrow; every other status,
                // LISTENER_NOT_ENABLED included, shows the success icon.
                if (state.value as NotificationPermissionStatus == NotificationPermissionStatus.NOTIFICATION_DISABLED) {
                    Icon(
                        Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                } else {
                    IOSStatusIcon(IOSStatusType.SUCCESS, size = 20)
                }
            }
            7 -> {
                // There are three outcomes: LISTENER_NOT_ENABLED shows the arrow, GRANTED shows
                // the success icon, and any other status, such as NOTIFICATION_DISABLED, shows the
                // lock.
                if (state.value as NotificationPermissionStatus == NotificationPermissionStatus.LISTENER_NOT_ENABLED) {
                    Icon(
                        Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                } else if (state.value as NotificationPermissionStatus == NotificationPermissionStatus.GRANTED) {
                    IOSStatusIcon(IOSStatusType.SUCCESS, size = 20)
                } else {
                    // Locked until the app notification permission is granted
                    Icon(
                        Icons.Default.Lock,
                        contentDescription = "需要先授权应用通知权限",
                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
            else -> {
                // This branch never reads state.value; the state is only handed to
                // StateActionCallback with code 13.
                TextButton(
                    onClick = remember { StateActionCallback(state, 13) },
                    content = wirelessDebugLambda1
                )
            }
        }
    }
}
