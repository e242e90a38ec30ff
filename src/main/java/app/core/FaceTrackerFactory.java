package app.core;

import com.jalromex.popjam.ui.custom_views.camera.FilterView;

import o9.b_2;

public class FaceTrackerFactory implements n9.e_2.b_2<b_2> {

	private FilterView filterView = null;

	/**
	 * Each new tracker gets the view set so far. A later setFilterView does not reach trackers
	 * already created.
	 */
	@Override
	public n9.f_2<b_2> a(b_2 item) {
		FaceTracker ft = new FaceTracker();
		if(filterView != null) {
			ft.setFilterView(filterView);
		}
		return ft;
	}

	public void setFilterView(FilterView filterView) {
		this.filterView = filterView;
	}

}
