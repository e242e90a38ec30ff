/*
 * Creates one FaceTracker for each face a MultiProcessor reports and hands it the FilterView set
 * here. Trackers created before setFilterView is called keep a null view.
 */
package app.core;

import com.jalromex.popjam.ui.custom_views.camera.FilterView;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.face.Face;

public class FaceTrackerFactory implements MultiProcessor.Factory<Face> {

	private FilterView filterView = null;

	@Override
	public Tracker<Face> create(Face item) {
		FaceTracker tracker = new FaceTracker();
		if(filterView != null) {
			tracker.setFilterView(filterView);
		}
		return tracker;
	}

	public void setFilterView(FilterView filterView) {
		this.filterView = filterView;
	}

}
