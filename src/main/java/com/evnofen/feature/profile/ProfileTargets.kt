/*
 * Describes which user a profile screen should show, chosen from a Bundle by id, by name or by
 * user object. fromBundle checks "userId" first, then "User_Name", then "User", and falls back to
 * Empty when none of them is present.
 */
package com.evnofen.feature.profile

import android.os.Bundle
import com.evnofen.common.views.navigation.transfer.UserParcelable
import app.alerts.model.User2

class ProfileTargets {
    sealed class Target() {
        abstract fun getId(): String

        data class WithId(private val userId: String) : Target() {
            override fun getId() = userId
        }

        data class WithName(val userName: String) : Target() {
            /**
             * getId throws until setUser has been called, because this lateinit property is not
             * initialized before then.
             */
            private lateinit var user: User2

            override fun getId() = user.id

            fun setUser(user: User2) {
                this.user = user
            }
        }

        data class WithUser(val user: User2) : Target() {
            override fun getId() = user.id
        }

        object Empty : Target() {
            override fun getId() = ""
        }
    }

    companion object {
        fun fromBundle(bundle: Bundle?): Target {
            val userId: String? = bundle?.getString("userId")
            val userName: String? = bundle?.getString("User_Name")
            val user: UserParcelable? = bundle?.getParcelable("User")
            // For example, a bundle holding both "userId" and "User" yields WithId, and the user
            // object is ignored.
            return if (userId != null) {
                Target.WithId(userId)
            } else if (userName != null) {
                Target.WithName(userName)
            } else if (user != null) {
                Target.WithUser(user)
            } else {
                Target.Empty
            }
        }
    }
}
