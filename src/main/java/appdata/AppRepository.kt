package appdata

/**
 * The app-level data source that the app actions view model is built with.
 */
interface AppRepository
