package search;

/**
 * Told by the editable search bar (SearchInputActionbarView) what happens to its query: the
 * trimmed text changed, the text was cleared, or the search was closed (close icon on an empty
 * field, or the keyboard dismissed).
 */
public interface SearchListener {
    void onSearchTextChanged(String text);

    void onSearchCleared();

    void onSearchDismissed();
}
