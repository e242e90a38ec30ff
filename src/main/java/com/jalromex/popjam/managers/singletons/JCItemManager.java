/*
 * Builds and keeps the catalogue of paint colours, brushes, background patterns and fonts, read
 * from JSON and stored in one DataHolder. The constructor first clears the saved file if the
 * stored JSON version is older, then tries to load it. If that fails, it rebuilds the catalogue
 * from three asset files and any downloaded sticker folders. Every call to addItemArray writes the
 * whole holder back through the SerialisationHelper. The getters return new, sorted lists, and
 * some of them drop the lowest-order entries.
 */
package com.jalromex.popjam.managers.singletons;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.jalromex.popjam.model.FontModel;
import com.jalromex.popjam.model.profile_customisation.BackgroundPatternModel;
import com.jalromex.popjam.model.profile_customisation.PaintItemModel;
import com.jalromex.popjam.server.files.SerialisationHelper;

import app.core.Preferences;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import executors.DownloadExecutor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.common.io.Files;

import errors.DataLoadException;

import logging.AppLogger;

public final class JCItemManager {

	public static final String ITEM_MANAGER_FILE = "ITEM_MANAGER_FILE";
	/**
	 * A stored version below this value deletes the saved file. For example, a stored 9 is below
	 * 10, so the file is removed, loading then yields null, and the catalogue is rebuilt from the
	 * assets.
	 */
	public static final int JSON_VERSION_CODE = 10;


	/**
	 * Serialised as one object into ITEM_MANAGER_FILE. Paint items and patterns sit in HashSets,
	 * so items that are equal by equals collapse into one and their order comes only from getOrder
	 * sorting. Fonts keep the order in which they were inserted.
	 */
	static private class DataHolder implements Serializable {
		private static final long serialVersionUID = 5371483198610944436L;

		private final Set<PaintItemModel> mPaintColourList = new HashSet<>();
		private final Set<BackgroundPatternModel> mBackgroundPatternModels = new HashSet<>();
		private final Set<FontModel> mFontModels = new LinkedHashSet<>();
	}

    private static final String TAG = "JellyChat.JCItemManager";

    private final Context mContext;
	private final DataHolder mDataHolder;
	private final SerialisationHelper<DataHolder> mSerialisationHelper;

	public JCItemManager(Context context) {
        this.mContext = context;
		mSerialisationHelper = new SerialisationHelper<>(DownloadExecutor.getInstance(),
				new File(context.getFilesDir() + "/" + ITEM_MANAGER_FILE));
		// This version check must come before loadData, so a stale file is deleted rather than
		// loaded.
		int sharedPreferenceJSONVersionCode = Preferences.getJsonVersion(context);
		if (sharedPreferenceJSONVersionCode < JSON_VERSION_CODE) {
			//delete any existing file as there has been a change to the json
			Preferences.setJsonVersion(context);
			mSerialisationHelper.deleteFile();
		}

		DataHolder dataHolder = null;
		try {
			dataHolder = mSerialisationHelper.loadData();
		} catch (DataLoadException e) {
			AppLogger.log(e.toString());
		}
		// A null holder means no usable file, or a DataLoadException that was logged above. The
		// sticker scan then runs once inside initAndLoad and once more here, and the sets absorb
		// entries that are equal.
		if (dataHolder == null) {
			mDataHolder = new DataHolder();
			initAndLoad(context);
			checkForDownloadedStickers();
			AppLogger.log("created new_structure");
		} else {
			mDataHolder = dataHolder;
			AppLogger.log("loaded from disc");
		}
	}

	/**
	 * For each subfolder of the files directory, reads stickerInfo.json as a JSON array and adds
	 * it, which also saves the holder. A folder without that file throws IOException, which is
	 * printed, and the folder is skipped.
	 */
	private void checkForDownloadedStickers() {
		// look in sticker data files for downloaded stickers
		File filesDir = mContext.getFilesDir();
		if (filesDir.isDirectory()) {
			File[] files = filesDir.listFiles();
			for (File f : files) {
				if (f.isDirectory()) {
					// look inside directory for stickerInfo.json
					try {
						File stickerJson = new File(f.getPath() + "/stickerInfo.json");
						String jsonString = Files.asCharSource(stickerJson, Charset.defaultCharset()).read();

						if (jsonString != null && !jsonString.isEmpty()) {
							JSONArray json = new JSONArray(jsonString);
							addItemArray(json);
						}
					} catch (IOException | JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Sizes the buffer from available() and reads the asset in one call, then trims the text. Any
	 * exception returns null.
	 */
	private String getJSONString(Context mContext2, String fileName) {
		String json = null;
		try {

			InputStream is = mContext2.getAssets().open(fileName);

			int size = is.available();

			byte[] buffer = new byte[size];

			is.read(buffer);

			is.close();

			json = new String(buffer);
            json = json.trim();

		} catch (Exception ex) {
			Log.e(TAG, "Error", ex);
			return null;
		}
		return json;
	}

	private void initAndLoad(Context mContext) {
		loadItems(mContext);
		checkForDownloadedStickers();
	}

	private JSONArray loadAvatarJSON(Context mContext2) {
		JSONArray mAvatarItems = null;
		try {

			String json = getJSONString(mContext2, "avatarImages.json");
			mAvatarItems = new JSONArray(json);

		} catch (Exception ex) {
			Log.e(TAG, "Error", ex);
			return null;
		}

		return mAvatarItems;
	}

	private JSONArray loadBackgroundPatternsJSON(Context mContext2) {
		JSONArray mBackgroundItems = null;
		try {

			String json = getJSONString(mContext2, "backgroundPatterns.json");
			mBackgroundItems = new JSONArray(json);

		} catch (Exception ex) {
			Log.e(TAG, "Error", ex);
			return null;
		}

		return mBackgroundItems;
	}

	/**
	 * Adds the three asset arrays in order: items, patterns, then avatars. Each loader returns
	 * null on any failure, and that array is skipped. Each array that is added triggers its own
	 * save.
	 */
	private void loadItems(Context mContext2) {
		JSONArray items = loadItemsJSON(mContext2);
		if (items != null) {
			addItemArray(items);
		}

		JSONArray bgItems = loadBackgroundPatternsJSON(mContext2);
		if (bgItems != null) {
			addItemArray(bgItems);
		}

		JSONArray avatarItems = loadAvatarJSON(mContext2);
		if (avatarItems != null) {
			addItemArray(avatarItems);
		}
	}

	private JSONArray loadItemsJSON(Context mContext2) {
		JSONArray mItems = null;
		try {
			String json = getJSONString(mContext2, "android_items.json");
			mItems = new JSONArray(json);

		} catch (Exception ex) {
			Log.e(TAG, "Error", ex);
			return null;
		}

		return mItems;
	}

	/**
	 * Adds each object unless its "icon" is exactly "hidden", and objects with no "icon" are
	 * added. For example, with [{"type":"PaintColor","icon":"hidden"},{"type":"bgPattern"}] the
	 * first is skipped and the second is added. A bad entry is logged and skipped, and the holder
	 * is saved once after the loop.
	 */
	public final void addItemArray(JSONArray items) {

		int arrLen = items.length();
		for (int i = 0; i < arrLen; i++) {
			try {

				JSONObject jsonObj = items.getJSONObject(i);
				if (!jsonObj.has("icon") || !jsonObj.getString("icon").equals("hidden")) {
					addItem(jsonObj);
				} else {
					AppLogger.log("skipped JSON object");
				}

			} catch (JSONException ex) {
				Log.e(TAG, "error", ex);
				continue;
			}
		}

		mSerialisationHelper.saveData(mDataHolder);

	}

	/**
	 * Dispatches on "type". PaintColor and PaintBrush become PaintItemModel through Gson,
	 * "bgPattern" becomes a BackgroundPatternModel, and "fonts" must hold a "fonts" array whose
	 * entries each become a FontModel. Other types are ignored. A missing "type" or any parse
	 * error is logged, and nothing more is added from that object.
	 */
	final void addItem(JSONObject item) {
		Gson gson = new Gson();

		try {
			final String itemType = item.getString("type");
			final String itemJSON = item.toString();

			switch (itemType) {
				case PaintItemModel.Type.COLOUR:
				case PaintItemModel.Type.BRUSH:
					PaintItemModel newColour = gson.fromJson(itemJSON, PaintItemModel.class);
					mDataHolder.mPaintColourList.add(newColour);
					break;
				case "bgPattern": {
					BackgroundPatternModel backgroundPatternModel = gson.fromJson(itemJSON,
							BackgroundPatternModel.class);
					mDataHolder.mBackgroundPatternModels.add(backgroundPatternModel);
					break;
				}
				case "fonts": {
					JSONArray arr = item.getJSONArray("fonts");
					for (int i = 0; i < arr.length(); i++) {
						JSONObject jsonObj = arr.getJSONObject(i);
						FontModel fontModel = gson.fromJson(jsonObj.toString(), FontModel.class);
						mDataHolder.mFontModels.add(fontModel);
					}
					break;
				}
                default:
                    break;
			}


		} catch (Exception e) {
			Log.e(TAG, "additem exception", e);
		}

	}

	/**
	 * The list holds the stored objects themselves, so clearing selection here also clears it on
	 * the catalogue's items. Sorts by the int order, ascending.
	 */
	public final List<BackgroundPatternModel> getBackgroundPatternList() {
		List<BackgroundPatternModel> backgroundPatternModels = new ArrayList<>
				(mDataHolder.mBackgroundPatternModels);
		for (BackgroundPatternModel backgroundPatternModel : backgroundPatternModels) {
			backgroundPatternModel.setSelected(false);
		}
		Collections.sort(backgroundPatternModels, (lhs, rhs) -> Integer.valueOf(lhs
				.getOrder()).compareTo(rhs.getOrder()));
		return backgroundPatternModels;
	}

	/**
	 * Sorts by parsing the string order, so a non-numeric order throws NumberFormatException. Then
	 * it swaps the lowest-order item for a deselect entry at the front: orders "1","2","3" give
	 * [deselect, 2, 3]. An empty catalogue makes remove(0) throw IndexOutOfBoundsException.
	 */
	public final List<PaintItemModel> getPaintColourListIncludingDeselect() {
		List<PaintItemModel> paintItems = new ArrayList<>(mDataHolder.mPaintColourList);

		for (PaintItemModel paintItem : paintItems) {
			paintItem.setSelected(false);
		}

		Collections.sort(paintItems, (lhs, rhs) -> Integer.valueOf(lhs
				.getOrder()).compareTo(Integer.valueOf(rhs.getOrder())));

		paintItems.remove(0);

		List<PaintItemModel> tmpPaintItemList = new ArrayList<>();

		tmpPaintItemList.add(PaintItemModel.createDeselectColour());

		tmpPaintItemList.addAll(paintItems);

		return tmpPaintItemList;
	}

	/**
	 * Works on copies, so clearing selection leaves the stored items untouched. The copies start
	 * with user-generated and delete mode set to false.
	 */
	public final List<PaintItemModel> getPaintItemList() {
		List<PaintItemModel> paintItems = new ArrayList<>(mDataHolder.mPaintColourList.size());

		for (PaintItemModel paintItem : mDataHolder.mPaintColourList) {
			paintItems.add(new PaintItemModel(paintItem));
		}

		for (PaintItemModel paintItem : paintItems) {
			paintItem.setSelected(false);
		}

		Collections.sort(paintItems, (lhs, rhs) -> Integer.valueOf(lhs
				.getOrder()).compareTo(Integer.valueOf(rhs.getOrder())));
		return paintItems;
	}

	/**
	 * Searches fresh copies for the id "bluepaint" and returns null when none matches.
	 */
	public final PaintItemModel getPaintItemModelById() {
		final String ID = "bluepaint";
		List<PaintItemModel> paintItems = getPaintItemList();
		for (PaintItemModel p : paintItems) {
			if (p.getId().equals(ID)) {
				return p;
			}
		}
		return null;
	}

	/**
	 * Sorts by numeric order and drops the three lowest. Orders 1 to 5 leave [4, 5], and fewer
	 * than three items throw IndexOutOfBoundsException.
	 */
	public final List<PaintItemModel> getProfileColourList() {
		List<PaintItemModel> profileColours = new ArrayList<>(mDataHolder.mPaintColourList);

		for (PaintItemModel paintItem : profileColours) {
			paintItem.setSelected(false);
		}

		//order by order attribute
		Collections.sort(profileColours, (lhs, rhs) -> Integer.valueOf(lhs
				.getOrder()).compareTo(Integer.valueOf(rhs.getOrder())));

		profileColours.remove(0);
		profileColours.remove(0);
		profileColours.remove(0);

		return profileColours;
	}

	/**
	 * A new list in insertion order, so callers can change it without touching the stored set.
	 */
	public final List<FontModel> getFontModels() {
		return new ArrayList<>(mDataHolder.mFontModels);
	}
}
