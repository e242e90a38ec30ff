/*
 * Shows GroupOptionsDialog in a Robolectric activity and, once it attaches, replaces its
 * collaborators with proxies that log calls into calls. The two tests differ in the creation-links
 * flag. They check how many options the list offers and which calls a tap on the first row makes,
 * and the first test also checks that the sheet then removes itself.
 */
package app.groups

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.features.IxdaVel
import app.navigation3.AppNavigator
import app.redux.actions.CreateDrawerViewModel
import com.evnofen.feature.initial.eula.EulaDialogActivity
import com.jalromex.popjam.JCApp
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The group options sheet: a chosen option is recorded, opens its creation route for the group, and closes the sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class GroupOptionsDialogTest {

    private val calls = mutableListOf<String>()

    /**
     * Every method call, equals and toString included, goes to answer with the method's name and
     * arguments.
     */
    private inline fun <reified T> recorder(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args)
        } as T

    private fun show(linksEnabled: Boolean): GroupOptionsDialog {
        // The sheet is injected on attach from its host's component, so the host is an entry-point activity;
        // the recorders replace what it injected before onCreate.
        val activity = Robolectric.buildActivity(EulaDialogActivity::class.java).setup().get()
        // An AppCompat theme gives AppCompat views in the sheet the theme attributes they need.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val dialog = GroupOptionsDialog.newInstance(Bundle().apply { putString("groupId", "g1") })
        // The callback fires after each fragment's own onAttach, so these assignments overwrite
        // the injected fields. false limits it to fragments directly in this manager.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                dialog.createDrawerViewModel = recorder { name, _ -> calls += name; null }
                // Logs the method name with its second argument, for example "openChatInput:g1".
                dialog.navigationCoordinator = recorder { name, args -> calls += "$name:${args!![1]}"; null }
                // isCreationToolLinksEnabled is the only call expected. Any other call fails the
                // check with the method name as its message.
                dialog.ixdaVel = recorder { name, _ -> check(name == "isCreationToolLinksEnabled") { name }; linksEnabled }
            }
        }, false)
        activity.supportFragmentManager.beginTransaction().add(dialog, "options").commitNow()
        return dialog
    }

    private fun GroupOptionsDialog.list() = requireView().findViewById<RecyclerView>(com.jalromex.popjam.R.id.options_list)

    @Test
    fun choosingChatRecordsItOpensTheGroupsChatInputAndCloses() {
        val dialog = show(linksEnabled = false)
        val list = dialog.list()
        // RecyclerView creates row holders only during layout; without it,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Two options when creation links are off.
        assertEquals(2, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping the chat row reports the drawer shown, then the chat choice, then the route with
        // the group id.
        assertEquals(listOf("onDrawerShown", "onChatSelected", "openChatInput:g1"), calls)
        // The sheet is dismissed only after the main looper runs its pending work, so isAdded is
        // false only after this idle.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(false, dialog.isAdded)
    }

    @Test
    fun withCreationLinksTheSheetOffersEveryRouteDrawingFirst() {
        val list = show(linksEnabled = true).list()
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Six options with creation links on, and the first one routes to drawing in the group.
        assertEquals(6, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(listOf("onDrawerShown", "onGroupSelected", "openCreateDrawingInGroup:g1"), calls)
    }
}
