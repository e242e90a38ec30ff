package rotation

/**
 * Whether the system's auto-rotate setting is on.
 */
interface RotationSetting {
    fun isRotationEnabled(): Boolean
}
