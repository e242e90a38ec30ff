package app.panels

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Puts a tab's panel fragment into its container. */
object PanelShower {
    /**
     * With a tag, a panel added before under that tag is shown again (the others in the container
     * are hidden) and the factory is used only the first time; without a tag the container's
     * content is replaced by a new panel.
     */
    fun show(fragmentManager: FragmentManager, containerId: Int, fragment: () -> Fragment, tag: String?) {
        val transaction = fragmentManager.beginTransaction()
        if (tag == null) {
            transaction.replace(containerId, fragment())
        } else {
            fragmentManager.fragments
                .filter { it.id == containerId && it.tag != tag }
                .forEach { transaction.hide(it) }
            val cached = fragmentManager.findFragmentByTag(tag)
            if (cached != null) transaction.show(cached) else transaction.add(containerId, fragment(), tag)
        }
        transaction.commit()
    }
}
