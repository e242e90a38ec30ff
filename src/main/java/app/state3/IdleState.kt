/*
 * Declares a redux Action singleton without state, shared by all dispatches.
 */
package app.state3

import redux.Action

object IdleState : Action
