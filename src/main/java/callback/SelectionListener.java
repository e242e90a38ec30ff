/*
 * Receives the title and position of an item that was selected.
 */
package callback;

public interface SelectionListener {
    void onItemSelected( String title, int position);
}
