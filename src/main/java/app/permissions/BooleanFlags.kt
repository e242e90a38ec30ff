/*
 * Contract for reading and setting three nullable boolean cache values.
 */
package app.permissions

interface BooleanFlags {
	fun getGuardianCache(): Boolean?
	fun setGuardianCache(value: Boolean?)
	fun getUserCache(): Boolean?
	fun setUserCache(value: Boolean?)
	fun getSystemCache(): Boolean?
	fun setSystemCache(value: Boolean?)
}
