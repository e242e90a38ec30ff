package com.evnofen.common.views.dependencies

import android.view.View

/**
 * Member injection for objects that Hilt does not build. Only views call it so far: the feed's
 * video content, which declares no injected members, so there is nothing to set. (The screens
 * that call it with themselves wait outside the build; they need their component's injection.)
 */
object ServiceLocator {
    fun inject(view: View) = Unit
}
