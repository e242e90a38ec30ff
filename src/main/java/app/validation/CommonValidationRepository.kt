/*
 * Turns raw field text into UI statuses by running injected InputValidator instances and mapping
 * each ValidationResult onto InputStatus or UsernameStatus. Email uses one regex validator.
 * Username, group name, Roblox ID and Minecraft ID each run a regex validator and a length
 * validator on the same string. Those four report the length outcome unless it is Accepted, and
 * otherwise fall back to the regex outcome. The two private extension functions below are the only
 * mapping from results to statuses, and every public method goes through one of them.
 */
package app.validation

import app.state2.InputStatus
import app.state2.UsernameStatus
import validation.InputValidator

/**
 * Takes nine validators: one regex validator per field, plus a length validator for every field
 * except email.
 */
class CommonValidationRepository(
    emailRegexValidation: InputValidator,
    usernameRegexValidation: InputValidator,
    usernameLengthValidation: InputValidator,
    groupNameRegexValidation: InputValidator,
    groupNameLengthValidation: InputValidator,
    robloxIdRegexValidation: InputValidator,
    robloxLengthValidation: InputValidator,
    minecraftIdRegexValidation: InputValidator,
    minecraftLengthValidation: InputValidator,
) : ValidationRepository {
    private val emailRegexValidator = emailRegexValidation
    private val usernameRegexValidator = usernameRegexValidation
    private val usernameLengthValidator = usernameLengthValidation
    private val groupNameRegexValidator = groupNameRegexValidation
    private val groupNameLengthValidator = groupNameLengthValidation
    private val robloxIdRegexValidator = robloxIdRegexValidation
    private val robloxLengthValidator = robloxLengthValidation;
    private val minecraftIdRegexValidator = minecraftIdRegexValidation
    private val minecraftLengthValidator = minecraftLengthValidation

    /**
     * Every Error reason becomes WRONG_FORMAT, because email has no length check.
     */
    private fun InputValidator.ValidationResult.toEmailResult(): InputStatus {
        // The when has no else branch, so adding a new ValidationResult case stops this from
        // compiling until it gets a status here and in toUsernameResult.
        return when (this) {
            InputValidator.ValidationResult.Accepted -> InputStatus.VALID
            is InputValidator.ValidationResult.Error -> InputStatus.WRONG_FORMAT
            InputValidator.ValidationResult.Empty -> InputStatus.NEUTRAL
            InputValidator.ValidationResult.Unchecked -> InputStatus.VERIFYING
        }
    }

    /**
     * Unlike the email mapping, this keeps the Error reason. The inner when must cover every
     * ErrorReason, so a new reason needs a status here.
     */
    private fun InputValidator.ValidationResult.toUsernameResult(): UsernameStatus {
        return when (this) {
            InputValidator.ValidationResult.Accepted -> UsernameStatus.VALID
            is InputValidator.ValidationResult.Error -> when (this.reason) {
                InputValidator.ErrorReason.FORMAT -> UsernameStatus.WRONG_FORMAT
                InputValidator.ErrorReason.SHORT_LENGTH -> UsernameStatus.SHORT_LENGTH
                InputValidator.ErrorReason.LONG_LENGTH -> UsernameStatus.LONG_LENGTH
            }
            InputValidator.ValidationResult.Empty -> UsernameStatus.NEUTRAL
            InputValidator.ValidationResult.Unchecked -> UsernameStatus.VERIFYING
        }
    }

    override suspend fun validateEmail(email: String): InputStatus {
        return emailRegexValidator.validate(email).toEmailResult()
    }

    /**
     * Both validators always run, even though only one of the two results is returned.
     */
    override suspend fun validateUsername(username: String): UsernameStatus {
        val regexResult = usernameRegexValidator.validate(username)
        val lengthResult = usernameLengthValidator.validate(username)

        // A failing length check takes precedence over the regex result
        return if (lengthResult != InputValidator.ValidationResult.Accepted) {
            // For example, a name that is too short and also has illegal characters gives
            // SHORT_LENGTH, not WRONG_FORMAT. An Empty or Unchecked length result also wins here,
            // giving NEUTRAL or VERIFYING.
            lengthResult.toUsernameResult()
        } else {
            regexResult.toUsernameResult()
        }
    }

    /**
     * Uses the same length-before-regex precedence as validateUsername, with the Roblox
     * validators.
     */
    override suspend fun validateRobloxId(robloxId: String): UsernameStatus {
        val regexResult = robloxIdRegexValidator.validate(robloxId)
        val lengthResult = robloxLengthValidator.validate(robloxId)

        return if (lengthResult != InputValidator.ValidationResult.Accepted) {
            lengthResult.toUsernameResult()
        } else {
            regexResult.toUsernameResult()
        }
    }

    /**
     * Uses the same length-before-regex precedence as validateUsername, with the group name
     * validators.
     */
    override suspend fun validateGroupName(groupName: String): UsernameStatus {
        val regexResult = groupNameRegexValidator.validate(groupName)
        val lengthResult = groupNameLengthValidator.validate(groupName)

        return if (lengthResult != InputValidator.ValidationResult.Accepted) {
            lengthResult.toUsernameResult()
        } else {
            regexResult.toUsernameResult()
        }
    }

    /**
     * Uses the same length-before-regex precedence as validateUsername, with the Minecraft
     * validators.
     */
    override suspend fun validateMinecraftId(minecraftId: String): UsernameStatus {
        val regexResult = minecraftIdRegexValidator.validate(minecraftId)
        val lengthResult = minecraftLengthValidator.validate(minecraftId)

        return if (lengthResult != InputValidator.ValidationResult.Accepted) {
            lengthResult.toUsernameResult()
        } else {
            regexResult.toUsernameResult()
        }
    }
}
