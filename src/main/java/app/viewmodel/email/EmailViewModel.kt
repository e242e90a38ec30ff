package app.viewmodel.email

/**
 * The email capture screens' view model: child, teen and guardian emails share one flow of
 * input, validation and submit.
 */
interface EmailViewModel : UserActionsViewModel
