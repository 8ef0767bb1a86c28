package unnamed

import android.content.Context
import com.fenbenor.app.utils.AppNetworkBlockManager

// Applies the app network block setting and returns the manager's result
suspend fun setNetworkBlockCoroutine(context: Context, enabled: Boolean) =
    AppNetworkBlockManager.setBlockEnabled(context, enabled)
