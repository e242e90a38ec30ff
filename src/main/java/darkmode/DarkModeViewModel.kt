package darkmode

/**
 * The dark-mode view model, as the component hands it out.
 */
interface DarkModeViewModel
