package drawing;

/** A view that shows a drawing and hands out its controller. */
public interface DrawingViewHost {
    DrawingViewController getDrawingViewController();
}
