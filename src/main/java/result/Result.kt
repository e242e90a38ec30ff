/*
 * Models an outcome as either a held value or a throwable, with equality, hashing and printing
 * based on that content. The companion factories return the base type, so callers get Result
 * rather than the subclass.
 */
package result

sealed class Result<out T> {
    class Success<out T>(private val value : T) : Result<T>() {
        override fun equals(other: Any?) : Boolean {
            if (this === other)
            {
                return true

            }
            if (other !is Success<*>)
            {
                return false

            }
            if (value != other.value)
            {
                return false

            }
            return true

        }
        override fun hashCode() : Int {
            // A null value hashes to 0, consistent with equals, under which two Successes holding
            // null are equal.
            return value?.hashCode() ?: 0

        }
        override fun toString() : String {
            return "Success($value)"

        }

    }
    /**
     * Typed as Result<Nothing>, so through covariance a Failure fits any Result<T>.
     */
    class Failure(private val error : Throwable) : Result<Nothing>() {
        override fun equals(other: Any?) : Boolean {
            if (this === other)
            {
                return true

            }
            if (other !is Failure)
            {
                return false

            }
            // Unless the throwable type overrides equals, this compares identity, so two
            // separately created errors differ.
            if (error != other.error)
            {
                return false

            }
            return true

        }
        override fun hashCode() : Int {
            return error.hashCode()

        }
        override fun toString() : String {
            // Prints as Error, not Failure.
            return "Error($error)"

        }

    }

    val isSuccess : Boolean
        get() = this is Success;
    
    companion object {
        fun <T> success(value: T): Result<T> {
            return Result.Success(value)
        }

        fun failure(error: Throwable): Result<Nothing> {
            return Result.Failure(error)
        }
    }

}
