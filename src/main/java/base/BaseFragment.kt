package base

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.alerts.model.Group
import com.evnofen.common.views.navigation.transfer.GroupParcelable

/**
 * Base of the group screen's fragments (navigation, feed and members pages). The router and the
 * group pager put "group", "groupId" and "newlyCreated" into the arguments; onCreate hands them to
 * showGroup, before any view is created.
 */
abstract class BaseFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        @Suppress("DEPRECATION")
        val group: Group? = args?.getParcelable<GroupParcelable>("group")
        showGroup(group, args?.getString("groupId"), args?.getBoolean("newlyCreated") ?: false, savedInstanceState)
    }

    abstract fun showGroup(group: Group?, groupId: String?, isMember: Boolean, bundle: Bundle?)
}
