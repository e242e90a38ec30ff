package feature.groups.members

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.alerts.model.User2
import app.state2.GroupMembersState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import theme.AppTheme
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class GroupMembersViewTest {

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun member(id: String, name: String, followed: Boolean): User2 =
        Proxy.newProxyInstance(User2::class.java.classLoader, arrayOf(User2::class.java)) { _, m, _ ->
            when (m.name) {
                "getId" -> id
                "getName" -> name
                "isFollowed" -> followed
                "hashCode" -> id.hashCode()
                "toString" -> id
                else -> when (m.returnType) {
                    Boolean::class.javaPrimitiveType -> false
                    Int::class.javaPrimitiveType -> 0
                    else -> null
                }
            }
        } as User2

    private fun rootOf(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) rootOf(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun textOf(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    @Test
    fun listsMembersFollowsByIdAndAsksForTheNextPage() {
        val follows = mutableListOf<Pair<String, Boolean>>()
        var loadMore = 0
        val state = GroupMembersState(
            groupId = "g1",
            members = listOf(member("u1", "Ann", followed = false), member("u2", "Bob", followed = true)),
        )
        activity.setContent {
            AppTheme(darkTheme = false) {
                GroupMembersView(GroupMembersViewState(state), { id, f -> follows += id to f }, {}, { loadMore++ })
            }
        }
        ShadowLooper.idleMainLooper()
        val all = nodes(rootOf(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        val texts = all.map(::textOf).filter { it.isNotEmpty() }
        assertEquals(listOf("Members", "Ann", "Follow", "Bob", "Following"), texts)

        // The last member is on screen and more pages may follow, so the next page is asked for once.
        assertEquals(1, loadMore)

        // Tapping Ann's button reports her id with the state from before the tap.
        val follow = all.first { textOf(it) == "Follow" }
        val clickable = generateSequence(follow) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf("u1" to false), follows)
    }
}
