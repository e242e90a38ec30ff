package com.evnofen.feature.groups

import app.alerts.query.FeedSelectors
import app.copy.CopiedGroup
import groups.GroupPostComposer
import groups.GroupScreenView
import groups.OnboardingViewModel
import java.lang.reflect.Proxy
import redux.createAppStore
import testing.OnboardingSession
import testing.TestClock

/**
 * What the group screens' tests share: an onboarding view model on a fresh store, a group picker that
 * records each pick as "id:wasJoined" in [calls], a composer that answers [canPost], and a group to tap.
 */
class GroupsTestSetup {

    val calls = mutableListOf<String>()
    var canPost = true
    private val store = createAppStore()
    val onboarding = OnboardingViewModel(store, FeedSelectors(store), OnboardingSession(), TestClock())

    val picker: GroupScreenView = proxy { name, args ->
        check(name == "onGroupSelected") { name }
        calls += "${(args!![0] as CopiedGroup).id}:${args[1]}"
        null
    }

    val composer: GroupPostComposer = proxy { name, _ ->
        check(name == "canPost") { name }
        canPost
    }

    fun group(id: String) = CopiedGroup(
        id, "Group $id", null, null, "owner", null, 3, 0, null, null, 0,
        false, false, null, false, null, null, null, false, null, false,
    )

    /** An interface whose every call goes to [answer] with the method's name and arguments. */
    inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args)
        } as T
}
