/*
 * Each function builds a new validator on every call from the private constants below. Format
 * rules use regular expressions, and length rules use a minimum and a maximum bound.
 */
package app.di

import validation.InputValidator
import validation.LengthValidator
import validation.RegexValidator

/**
 * Provides the regex and length validators used for user input fields.
 */
object ValidationRules {
    fun wordNameFormatRule(): InputValidator = RegexValidator(REGEX_WORD_NAME_FORMAT)

    fun spacedNameFormatRule(): InputValidator = RegexValidator(REGEX_NAME_FORMAT)

    fun nameLengthRule(): InputValidator = LengthValidator(MIN_NAME_LENGTH, MAX_NAME_LENGTH)

    /**
     * Titles reuse the name pattern, so 3 to 40 word characters and spaces pass, e.g. "My Title".
     */
    fun titleFormatRule(): InputValidator = RegexValidator(REGEX_NAME_FORMAT)

    fun titleLengthRule(): InputValidator = LengthValidator(MIN_TITLE_LENGTH, MAX_TITLE_LENGTH)

    fun usernameFormatRule(): InputValidator = RegexValidator(REGEX_USERNAME_FORMAT)

    fun usernameLengthRule(): InputValidator =
        LengthValidator(MIN_USERNAME_LENGTH, MAX_USERNAME_LENGTH)

    fun handleFormatRule(): InputValidator = RegexValidator(REGEX_HANDLE_FORMAT)

    fun handleLengthRule(): InputValidator = LengthValidator(MIN_HANDLE_LENGTH, MAX_HANDLE_LENGTH)

    /**
     * With a minimum of 5 the template yields the pattern ^.{5,}$. The escaped dollar is a literal
     * end anchor, so "abcd" fails and "abcde" passes.
     */
    fun passwordMinLengthRule(): InputValidator =
        RegexValidator("^.{${MIN_PASSWORD_LENGTH},}\$")

    fun passwordLengthRule(): InputValidator =
        LengthValidator(MIN_PASSWORD_LENGTH, MAX_PASSWORD_LENGTH)

    fun emailRule(): InputValidator = RegexValidator(REGEX_EMAIL)

    private const val REGEX_WORD_NAME_FORMAT = "^\\w{3,40}$"
    /**
     * The bounds 3 and 40 repeat MIN_NAME_LENGTH and MAX_NAME_LENGTH, and the username and handle
     * patterns repeat their own length constants in the same way, so each pair must change
     * together.
     */
    private const val REGEX_NAME_FORMAT = "^[\\w ]{3,40}$"
    private const val REGEX_USERNAME_FORMAT = "^[a-zA-Z0-9_]{3,16}$"
    private const val REGEX_HANDLE_FORMAT = "^[a-zA-Z0-9_]{3,20}$"
    private const val REGEX_EMAIL = "^[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}$"

    private const val MIN_NAME_LENGTH = 3
    private const val MAX_NAME_LENGTH = 40

    private const val MIN_TITLE_LENGTH = 3
    private const val MAX_TITLE_LENGTH = 40

    private const val MIN_USERNAME_LENGTH = 3
    private const val MAX_USERNAME_LENGTH = 16

    private const val MIN_HANDLE_LENGTH = 3
    private const val MAX_HANDLE_LENGTH = 20

    private const val MIN_PASSWORD_LENGTH = 5
    private const val MAX_PASSWORD_LENGTH = 40
}
