package actions;

/** Something a view runs after it has been tapped. */
public interface TapAction {
    void perform();
}
