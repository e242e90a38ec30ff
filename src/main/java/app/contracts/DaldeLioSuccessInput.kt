package app.contracts

/** What the game username success screen is opened with (DaldeLioSuccessContract). */
data class DaldeLioSuccessInput(
    val userId: String?,
    val profileImageUri: String?
)
