package app.state2

/**
 * Undetermined is the default output in QuavoLinState.
 */
enum class AgeDetermination {
    Undetermined, UnderAge, OverAge
}
