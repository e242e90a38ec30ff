package app.di

/**
 * Marks an interface that the application component implements and that code outside injection
 * reads it through (EarlyEntryPoints.get): Hilt's EarlyEntryPoint.
 */
typealias InjectionEntry = dagger.hilt.android.EarlyEntryPoint
