/*
 * Selects which of two kinds of email an EmailState refers to, through its type field.
 */
package app.state2

enum class EmailType { UserEmail, ParentEmail }
