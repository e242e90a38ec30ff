/*
 * Holds text toolbar state: a destroy callback fixed at construction, plus a mutable rect and
 * copy, paste, cut and select-all callbacks, all private.
 */
package texttoolbar

import androidx.compose.ui.geometry.Rect

class TextToolbarState(
    private val onActionModeDestroy: (() -> Unit)? = null,
    private var rect: Rect = Rect.Zero,
    private var onCopyRequested: (() -> Unit)? = null,
    private var onPasteRequested: (() -> Unit)? = null,
    private var onCutRequested: (() -> Unit)? = null,
    private var onSelectAllRequested: (() -> Unit)? = null,
)
