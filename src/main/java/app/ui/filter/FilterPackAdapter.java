/*
 * Shows filter packs as thumbnails in a RecyclerView and keeps the active pack in the shared
 * filter manager in step with the user's choice. The constructor sets each model's downloaded flag
 * and registers the adapter as the manager's listener, so later onComplete and onProgress
 * callbacks redraw the list. Binding loads the thumbnail from the cache folder or from its URL,
 * shows packs that are not downloaded in grey, and makes the pack at position 0 active the first
 * time it is bound. A click on a downloaded pack makes it active, reports a preview event that
 * marks whether it is a new pack, and refreshes the list.
 */
package app.ui.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.hardware.Camera;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.camera.CameraSource;
import app.core.MainThread;
import app.filter.FilterPackManager;
import callback.ResourceListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalromex.popjam.BaseApplication;
import com.jalromex.popjam.R;
import com.jalromex.popjam.managers.singletons.FaceManager;
import com.jalromex.popjam.model.FilterPackSelectionModel;
import com.jalromex.popjam.server.requests.eventing.Eventing;
import com.jalromex.popjam.ui.new_structure.custom_views.camera.FilterSelectionView;

import java.io.File;
import java.util.List;

import app.filter.FilterPack;

public class FilterPackAdapter extends RecyclerView.Adapter<FilterPackAdapter.FilterViewHolder>
    implements ResourceListener {

  /**
   * Taken from the application instance when the adapter is created; this manager holds the active
   * pack, the pending status and the cache folder name used throughout.
   */
  private FilterPackManager filterManager = BaseApplication.getInstance().getAppStartup();
  private List<FilterPackSelectionModel> packModels;
  private RecyclerView recyclerView;
  private Context context;
  private FilterSelectionView selectionView;
  /**
   * Set after the first bind of position 0, so later rebinds of that row do not select it again or
   * send another event.
   */
  private boolean autoSelectDone = false;
  /**
   * Tells the filter view and the preview event whether the current selection is a different pack
   * rather than the same pack chosen again.
   */
  private boolean initialImpression = true;
  /**
   * Id of the pack named in the last preview event; null until the first event.
   */
  private String lastPackId;

  public FilterPackAdapter(
      List<FilterPackSelectionModel> packModels,
      Context context,
      RecyclerView recyclerView,
      FilterSelectionView selectionView) {
    this.packModels = packModels;
    this.recyclerView = recyclerView;
    this.context = context;
    this.selectionView = selectionView;

    // set initial downloaded status
    for (int i = 0; i < packModels.size(); i++) {
      FilterPackSelectionModel model = packModels.get(i);
      model.setDownloaded(filterManager.isNotPending(model.getFilterPack()));
    }
    // set as listener for download events
    filterManager.setListener(this);
  }

  /** Gets filename of file by URL. */
  private String getFileName(String fullPath) {
    Uri uri = Uri.parse(fullPath);
    return uri.getLastPathSegment();
  }

  /**
   * Linear scan by pack id; an unknown id gives null, which onComplete handles.
   */
  private FilterPackSelectionModel findModelById(String id) {
    for (int i = 0; i < packModels.size(); i++) {
      if (packModels.get(i).getFilterPack().getId().equals(id)) {
        return packModels.get(i);
      }
    }

    return null;
  }

  private void onFilterClicked(View itemView) {
    // The position is the adapter position of the clicked view, which stays correct while the
    // list scrolls or animates.
    int itemPosition = recyclerView.getChildAdapterPosition(itemView);
    if (itemPosition == RecyclerView.NO_POSITION) {
      return;
    }

    FilterPack pack = packModels.get(itemPosition).getFilterPack();
    // A click on a pack that is still pending does nothing: no selection change, no event and no
    // refresh.
    if (filterManager.isNotPending(pack)) {
      filterManager.setFilterPack(pack);

      if (selectionView != null) {
        selectionView.onFilterPackChanged();
      }
      // All models are cleared before the clicked one is marked, so after the click only that
      // model is selected.
      clearSelection();
      packModels.get(itemPosition).setSelected(true);

      String packId = filterManager.getFilterPackId();
      // The id is read after setFilterPack, so it belongs to the new pack. Example: choosing A and
      // then A again gives true and then false; choosing A and then B gives true both times.
      if (lastPackId == null) {
        initialImpression = true;
      } else if (lastPackId.equals(packId)) {
        initialImpression = false;
      } else {
        initialImpression = true;
      }

      CameraSource lensSource = CameraSource.INSTANCE;
      lensSource.getFilterView().setInitialImpression(initialImpression);
      lastPackId = packId;

      // Facing is compared with the front camera constant, and a face count above zero is sent as
      // a separate flag.
      boolean isFront = lensSource.getFacing() == Camera.CameraInfo.CAMERA_FACING_FRONT;
      Eventing.INSTANCE.filterPreviewClick(
          "",
          lastPackId,
          pack.getTrackingId(),
          pack.getName(),
          "",
          pack.getMetadata().getTrackingName(),
          isFront,
          FaceManager.INSTANCE.getFaceCount() > 0,
          initialImpression);

      refresh();
    }
  }

  private void clearSelection() {
    for (int i = 0; i < packModels.size(); i++) {
      packModels.get(i).setSelected(false);
    }
  }

  // Events

  @Override
  public void onComplete(String packId) {
    // Only a model in this list is updated, but an unknown id still triggers a refresh.
    FilterPackSelectionModel model = findModelById(packId);

    if (model != null) {
      model.setDownloaded(true);

      // if model was already selected when showing loading state, set it as the active filter pack
      if (model.isSelected()) {
        filterManager.setFilterPack(model.getFilterPack());

        if (selectionView != null) {
          selectionView.onFilterPackChanged();
        }
      }
    }
    refresh();
  }

  @Override
  public void onProgress(String packId, int percentComplete, int soFarDownloadUrls) {
    // The progress values are not used; each update only redraws the rows.
    refresh();
  }

  // rv methods

  @Override
  public int getItemCount() {
    return packModels.size();
  }

  @Override
  public void onBindViewHolder(FilterViewHolder viewHolder, int adapterPosition) {

    FilterPackSelectionModel model = packModels.get(adapterPosition);

    // if file exists in cache, use it else load it from its URL
    String fileName = getFileName(model.getFilterPack().getThumbnailUrl());
    String cacheDirectory = context.getCacheDir().getPath();
    // Example: cache dir /c, folder name f and a thumbnail URL whose last segment is a.png give
    // /c/f/a.png.
    String cachePath =
        cacheDirectory + "/" + filterManager.getCacheFolderName() + "/" + fileName;
    File packFile = new File(cachePath);

    // An empty file is treated as missing, so a zero-length cache entry falls back to loading from
    // the URL.
    if (packFile.exists() && packFile.length() > 0) {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inPreferredConfig = Bitmap.Config.ARGB_8888;
      Bitmap bitmap = BitmapFactory.decodeFile(cachePath, options);
      viewHolder.thumbnail.setImageBitmap(bitmap);
    } else {
      com.bumptech.glide.Glide.with(context).load(model.getFilterPack().getThumbnailUrl()).into(viewHolder.thumbnail);
    }

    // Saturation 0 draws the thumbnail in grey and 1 leaves its colours unchanged; the filter is
    // set on every bind because view holders are reused.
    ColorMatrix matrix = new ColorMatrix();

    if (!model.isDownloaded()) {
      matrix.setSaturation(0); // greyscale only if not downloaded
    } else {
      matrix.setSaturation(1);
    }

    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
    viewHolder.thumbnail.setColorFilter(filter);

    // set the first item to be active on first load
    if (!autoSelectDone && adapterPosition == 0) {
      model.setSelected(true);
      filterManager.setFilterPack(model.getFilterPack());
      if (selectionView != null) {
        selectionView.onFilterPackChanged();
      }
      // Set right after the first selection, so this block runs at most once per adapter.
      autoSelectDone = true;

      // default filter impression tracking
      if (filterManager != null) {
        String packId = filterManager.getFilterPackId();
        FilterPack filterPack = filterManager.getFilterPack();

        // The event is sent only when the manager returns both an id and a pack after
        // setFilterPack.
        boolean isNotNull = packId != null && filterPack != null;
        if (isNotNull) {
          CameraSource lensSource = CameraSource.INSTANCE;
          boolean isFront = lensSource.getFacing() == Camera.CameraInfo.CAMERA_FACING_FRONT;
          lensSource.getFilterView().setInitialImpression(initialImpression);

          // The event always passes true as the final argument, while the filter view receives the
          // field's current value.
          Eventing.INSTANCE.filterPreviewClick(
              "",
              packId,
              filterPack.getTrackingId(),
              filterPack.getName(),
              "",
              filterPack.getMetadata().getTrackingName(),
              isFront,
              FaceManager.INSTANCE.getFaceCount() > 0,
              true);

          lastPackId = packId;
        }
      }
    }

    // Copies the model flag onto the row so the layout can draw its selected state; this runs on
    // every bind because holders are reused.
    if (model.isSelected()) {
      viewHolder.itemView.setSelected(true);
    } else {
      viewHolder.itemView.setSelected(false);
    }
  }

  @Override
  public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.filter_selection_cell, parent, false);
    // The click finds its position from the clicked view when it happens, so the holder does not
    // need to store a position.
    v.setOnClickListener(v_ -> onFilterClicked(v_));
    return new FilterViewHolder(v);
  }

  class FilterViewHolder extends RecyclerView.ViewHolder {

    public ImageView thumbnail;

    public FilterViewHolder(View view) {
      super(view);

      thumbnail = (RoundedImageView) view.findViewById(R.id.filter_pack_image);
    }
  }

  private void refresh() {
    // Posts a full redraw to the main thread, so it can be called from any thread; every row is
    // rebound, not only the row that changed.
    MainThread.post(() -> notifyDataSetChanged());
  }
}
