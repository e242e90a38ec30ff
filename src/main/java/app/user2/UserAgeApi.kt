/*
 * Declares suspend calls that read a user's graduated flag and set their age.
 */
package app.user2

interface UserAgeApi {
    suspend fun getIsGraduated(userId: String): Boolean
    suspend fun setAge(userId: String, age: String): Boolean

}
