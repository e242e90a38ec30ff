package votedata

/**
 * The source of votes that the vote view model is built with.
 */
interface VoteRepository
