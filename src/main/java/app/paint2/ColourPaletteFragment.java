/*
 * Shows the drawing screen's paint items in a horizontal list and turns each selection into a
 * drawing tool on the activity's drawing view controller. A tap goes through selectItem, which
 * either removes an item that is in delete mode or flags the item selected, pushes it to the
 * colour and tool panels and builds a PathTool or RainbowBrush. A long press on a user-added
 * colour puts every user colour into delete mode. The tool and colour-picker buttons toggle their
 * panels, and each toggle closes the other panel and leaves delete mode. paintItems, selectedIndex
 * and the items' selected flags are the shared state; onActivityCreated must supply the panels
 * before any selection runs, and onResume and onHiddenChanged reapply the stored selection.
 */
package app.paint2;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.jalromex.popjam.BaseApplication;
import com.jalromex.popjam.R;
import com.jalromex.popjam.managers.singletons.JCItemManager;
import com.jalromex.popjam.model.profile_customisation.PaintItemModel;
import com.jalromex.popjam.server.requests.eventing.Eventing;
import com.jalromex.popjam.server.new_structure.rx.SimpleSubscriber;
import com.jalromex.popjam.ui.create.CreateActivityFragment;

import app.drawing.tool.PathTool;
import app.drawing.tool.PenTool;
import app.drawing.tool.RainbowBrush;

import app.customise.ColourListAdapter;

import app.util2.DensityUtils;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.util.List;

public final class ColourPaletteFragment extends CreateActivityFragment {

	/**
	 * Index into paintItems of the current item, starting at 2; removeItem shifts it when an
	 * earlier item goes, and selectItem's range check turns an index past the end into a no-op.
	 */
	private int selectedIndex = 2;

	private JCItemManager itemManager = BaseApplication.getInstance().getEntryHolder().getItemManager();

	private ColourListAdapter adapter;
	private HListView        colourListView;
	private ImageButton      toolButton;
	private ImageButton      colourPickerButton;

	private ToolOptionsFragment toolPanel;
	private ColourPickerFragment colourPanel;

	/**
	 * Handed to the adapter, and click positions index it directly, so its order must match the
	 * adapter's rows.
	 */
	private List<PaintItemModel> paintItems;

	/**
	 * Returns true, consuming the long press, only for user-added colours; for other items it
	 * returns false and no delete mode starts.
	 */
	private boolean handleLongPress(int index) {
		if (paintItems.get(index).isUserGeneratedColour()) {
			enterDeleteMode();
			return true;
		} else {
			return false;
		}
	}

	private void onColourPickerClick(View view) {
		toggleColourWheel();
	}

	private void onToolButtonClick(View view) {
		toggleToolPanel();
	}

	/**
	 * Opens the picker and logs the wheel click when the picker is hidden, otherwise closes it;
	 * either way the tool panel is closed and delete mode cleared, so these toggles never leave
	 * both panels open.
	 */
	private void toggleColourWheel() {

		if (colourPanel.isHidden()) {
			Eventing.INSTANCE.colourWheelClick();
			showColourWheel();
		} else {
			hideColourWheel();
		}

		hideToolPanel();
		clearDeleteMode();
	}

	private void toggleToolPanel() {

		if (toolPanel.isHidden()) {
			showToolPanel();
		} else {
			hideToolPanel();
		}

		hideColourWheel();
		clearDeleteMode();
	}

	/**
	 * The hidden check stops repeat calls from reopening the picker, and the button's selected
	 * state follows the panel.
	 */
	public void showColourWheel() {
		if (colourPanel.isHidden()) {
			colourPanel.openPicker();
			colourPickerButton.setSelected(true);
		}
	}

	public void showToolPanel() {
		if (toolPanel.isHidden()) {
			toolPanel.showOptions();
			toolButton.setSelected(true);
		}
	}

	public void hideColourWheel() {
		if (colourPanel.isVisible()) {
			colourPanel.closePicker();
			colourPickerButton.setSelected(false);
		}
	}

	public void hideToolPanel() {
		if (toolPanel.isVisible()) {
			toolPanel.closeOptions();
			toolButton.setSelected(false);
		}
	}

	/**
	 * On becoming visible, the tool button is deselected and the stored item is reapplied, so the
	 * drawing tool matches the palette again.
	 */
	@Override public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			toolButton.setSelected(false);
			reapplyCurrentItem();
		}
	}

	/**
	 * Does nothing without a drawing view controller; stroke width and opacity come from the tool
	 * options fragment, and items that are neither PaintColor nor the rainbowbrush id are ignored.
	 */
	private void applyPaintItem(PaintItemModel paintItemModel) {
		if (getDrawingViewController().isPresent()) {
			ToolOptionsFragment fragment = getCreateActivity().getTabController().getToolFragment();
			if (paintItemModel.getType().equals("PaintColor")) {
				// The channels are stored as strings; for example "255", "0", "0" give Color.rgb =
				// 0xFFFF0000, opaque red, and a non-numeric value throws NumberFormatException.
				int red = Integer.valueOf(paintItemModel.getR());
				int green = Integer.valueOf(paintItemModel.getG());
				int blue = Integer.valueOf(paintItemModel.getB());
				// Painting while the eraser is active switches the controller to tool mode 1, the
				// pencil icon and the pencil tool; otherwise the current tool mode is kept and
				// only the colour changes.
				if (getDrawingViewController().get().getActiveTool().isEraser()) {
					getDrawingViewController().get().setToolMode(1);
					getDrawingViewController().get().setPaintTool(
						new PathTool(e(), Color.rgb(red, green, blue), fragment.getStrokeWidth(), 1,
							fragment.getOpacity()));
					setPencilIcon();
					fragment.enablePaint();
					fragment.selectPencilTool();
				} else {
					getDrawingViewController().get().setPaintTool(
						new PathTool(e(), Color.rgb(red, green, blue), fragment.getStrokeWidth(),
							getDrawingViewController().get().getToolMode(), fragment.getOpacity()));
				}
			} else if (paintItemModel.getType().equals("PaintBrush") && paintItemModel.getId()
				.equals("rainbowbrush")) {
				if (getDrawingViewController().get().getActiveTool().isEraser()) {
					fragment.selectPencilTool();
					fragment.enablePaint();
					setPencilIcon();
				}
				// The rainbow brush is only built once its offset has been delivered.
				getDrawingViewController().get().getRainbowOffset().subscribe(new SimpleSubscriber<Integer>() {
					// Tool mode, stroke width and opacity are read when the offset arrives, not
					// when the subscription starts.
					@Override public void onSuccess(Integer offset) {
						super.onSuccess(offset);
						getDrawingViewController().get().setPaintTool(
							new RainbowBrush(e(), fragment.getStrokeWidth(), offset,
								getDrawingViewController().get().getToolMode(), fragment.getOpacity()));
					}
				});
			}
		}
	}

	private void selectItem(int position) {
		if ((position >= 0) && position < paintItems.size()) {

			if (paintItems.get(position).isInDeleteMode()) {
				// If the selected item is in delete mode, delete it.
				removeItem(position);

			} else {
				// Otherwise select the item
				setSelectedPosition(position);

				// Always leave delete mode when the selection changes.
				clearDeleteMode();
			}
		}
	}

	/**
	 * Every flag is cleared before one is set, so exactly one item ends up flagged; the panels and
	 * list are updated before applyItemAt builds the tool. colourPanel is null-checked here but
	 * toolPanel is not, so this call needs onActivityCreated to have run first.
	 */
	private void setSelectedPosition(int position) {
		selectedIndex = position;

		for (PaintItemModel paintItem : paintItems) {
			paintItem.setSelected(false);
		}

		if (colourPanel != null) {
			colourPanel.setPaintItem(paintItems.get(position));
		}

		toolPanel.applyPaint(paintItems.get(position));
		paintItems.get(position).setSelected(true);
		adapter.notifyDataSetChanged();

		applyItemAt(position);
	}

	/**
	 * Changes only user-added colours, and refreshes the adapter only if at least one was found,
	 * so a palette without user colours causes no redraw.
	 */
	private void setDeleteModeForUserColours(boolean toDeleteMode) {
		boolean found = false;

		for (int i = 0; i < paintItems.size(); i++) {
			if (paintItems.get(i).isUserGeneratedColour()) {
				paintItems.get(i).setDeleteMode(toDeleteMode);
				found = true;
			}
		}

		if (found) {
			adapter.notifyDataSetChanged();
		}
	}

	private void applyItemAt(int index) {
		if ((index >= 0) && (index < paintItems.size())) {
			applyPaintItem(paintItems.get(index));
		}
	}

	/**
	 * If the removed item was selected, the selection moves to the last remaining item; an item
	 * removed before the selected one moves the stored index down with it.
	 */
	private void removeItem(int indexToRemove) {
		boolean wasItemToRemoveSelected = paintItems.get(indexToRemove).isSelected();

		paintItems.remove(indexToRemove);

		if (wasItemToRemoveSelected) {
			setSelectedPosition(paintItems.size() - 1);
		} else if (indexToRemove < selectedIndex) {
			// For example, with item 5 selected, removing item 2 moves the selected item to 4, so
			// selectedIndex becomes 4; removing item 7 instead leaves selectedIndex at 5.
			selectedIndex--;
		}

		adapter.notifyDataSetChanged();
	}

	/**
	 * Clears the controller's current tool before rebuilding it from the stored index, then
	 * re-enables painting in the tool panel.
	 */
	public void applySelectedItem() {
		if (getDrawingViewController().isPresent()) {
			getDrawingViewController().get().clearTool();
			applyItemAt(selectedIndex);
			toolPanel.enablePaint();
		}
	}

	/**
	 * Installs a PenTool at the tool panel's stroke width and switches the panel to its eraser
	 * state; the palette selection is left as it was.
	 */
	public void sendColourWheelEvent() {
		if (getDrawingViewController().isPresent()) {
			getDrawingViewController().get().setPenTool(new PenTool(e(), toolPanel.getStrokeWidth()));
			toolPanel.enableEraser();
		}
	}

	/**
	 * Goes through selectItem, so the stored index is range-checked; delete mode is left first, so
	 * the selected colour is applied, not deleted.
	 */
	void reapplyCurrentItem() {
		if (getDrawingViewController().isPresent()) {
			getDrawingViewController().get().clearTool();
			clearDeleteMode();
			selectItem(selectedIndex);
		}
	}

	public void clearDeleteMode() {
		setDeleteModeForUserColours(false);
	}

	/** Event handling **/
	private void onItemClick(AdapterView parent, View view, int position, long id) {
		selectItem(position);
	}

	private boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
		return handleLongPress(position);
	}


	/**************************************
	 *
	 * Lifecycle
	 *
	 *************************************/

	@Override public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Both panels come from the activity's tab controller; the toggle, show, hide and
		// selection methods dereference them, so they depend on this having run.
		toolPanel = getCreateActivity().getTabController().getToolFragment();
		colourPanel = getCreateActivity().getTabController().getColourPickerFragment();
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_create_drawer, container, false);

		colourListView = (HListView) view.findViewById(R.id.colourListView);
		toolButton = (ImageButton) view.findViewById(R.id.tool_button);
		colourPickerButton = (ImageButton) view.findViewById(R.id.colour_picker_button);

		paintItems = itemManager.getPaintItemList();

		adapter = new ColourListAdapter(e(), paintItems, false, false);

		colourListView.setDividerWidth((int) DensityUtils.dpToPx(4, e()));
		colourListView.setAdapter(adapter);
		colourListView.setOnItemClickListener(this::onItemClick);
		colourListView.setOnItemLongClickListener(this::onItemLongClick);
		toolButton.setOnClickListener(this::onToolButtonClick);
		colourPickerButton.setOnClickListener(this::onColourPickerClick);

		return view;
	}

	@Override public void onDetach() {
		selectItem(-1);
		// Reapplies the stored selection, clearing the controller's tool first, before the
		// fragment detaches.
		applySelectedItem();

		super.onDetach();
	}

	@Override public void onResume() {
		super.onResume();

		reapplyCurrentItem();
	}

	public void setEraserIcon() {
		toolButton.setImageResource(R.drawable.tool_button_image_eraser_selector);
	}

	public void setPencilIcon() {
		toolButton.setImageResource(R.drawable.tool_button_image_pencil_selector);
	}

	public void setRotoIcon() {
		toolButton.setImageResource(R.drawable.tool_button_image_roto_selector);
	}

	public ImageButton getColourPickerButton() {
		return colourPickerButton;
	}

	/**
	 * Starts with the first item and replaces it with each flagged item in turn. It returns the
	 * last flagged item, the first item when none is flagged, and null for an empty list; for
	 * example, flags on items 1 and 3 return item 3.
	 */
	public PaintItemModel getSelectedItem() {
		PaintItemModel result = null;

		for (PaintItemModel item : paintItems) {
			if ((result == null) || item.isSelected()) {
				result = item;
			}
		}

		return result;
	}

	public ImageButton getToolButton() {
		return toolButton;
	}

	/**
	 * addUserColour puts new colours at the adapter's last position, so scrolling there brings the
	 * user colours into view.
	 */
	public void enterDeleteMode() {
		setDeleteModeForUserColours(true);

		int indexOfLastItem = adapter.getCount() - 1;
		colourListView.smoothScrollToPosition(indexOfLastItem);
	}

	/**
	 * Relies on the adapter's new last row also being the last entry of paintItems. That entry is
	 * flagged user-generated, then selected, which applies it as paint, and then scrolled to.
	 */
	public void addUserColour(int opaqueColour) {
		adapter.addColour(opaqueColour);
		adapter.notifyDataSetChanged();

		int indexOfNewColour = adapter.getCount() - 1;
		paintItems.get(indexOfNewColour).setUserGeneratedColour(true);

		selectItem(indexOfNewColour);
		colourListView.smoothScrollToPosition(indexOfNewColour);
	}
}
