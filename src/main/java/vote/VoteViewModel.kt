package vote

/**
 * The vote view model, as the component hands it out.
 */
interface VoteViewModel
