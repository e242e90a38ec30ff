package com.jalromex.popjam.ui.new_structure.custom_views.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalromex.popjam.BaseApplication;
import com.jalromex.popjam.R;
import com.jalromex.popjam.model.FilterPackSelectionModel;

import app.ui.filter.FilterPackAdapter;

import threading.UiThread;

import app.paint2.CameraDrawerFragment;

import java.util.ArrayList;

/**
 * Class that implements the carousel that allows the user
 * to select filter image.
 */
public class FilterSelectionView  extends RelativeLayout{

    /**
     * The {@link FilterPackAdapter} to display the list of filter image packs.
     */
    private FilterPackAdapter adapter;
    /**
     * The {@link RecyclerView} to display the collection of filter images.
     */
    private RecyclerView recyclerView;

    /**
     * The {@link CameraDrawerFragment} the fragment inflating this view.
     */
    private CameraDrawerFragment cameraToolBarFragment = null;

    /**
     * Flag that indicated if the view need to be made visible.
     */
    private boolean showRequested = false;

    /**
     * Method that allow to make the filter selection view visible.
     */
    private void show(){
        setVisibility(VISIBLE);
    }


    /**
     * Method that converts a float value that represents a size in dp units in pixel units.
     * @param dp float the value in dp.
     * @return float the same value in pixel.
     */
    public float dpToPx(float dp, Context context){
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Pixels equal dp times densityDpi / 160. For example, 2 dp at 480 dpi is 6 px.
        return (dp * (displayMetrics.densityDpi / 160f));
    }

    /**
     * Method that notify the {@link CameraDrawerFragment} that a selection change has been made.
     * <p>
     *     Calls the {@link CameraDrawerFragment#onPickerClosed()} method if the fragment is set.
     * </p>
     */
    public void notifyToolBarFragment(){
        if(cameraToolBarFragment != null){
            cameraToolBarFragment.onPickerClosed();
        }
    }

    /**
     * Checks the if the {@link #showRequested} value is set to true.
     * <p>
     *     In case, given the condition, make the view visible by calling the
     *     {@link #show()} method using the {@link UiThread#post(Runnable)} method.
     * </p>
     */
    public void showWhenReady(){
        // showRequested is never reset, so calling this again once the adapter has items still
        // shows the view.
        if(recyclerView != null && showRequested && adapter != null && adapter.getItemCount() > 0 ){
            FilterSelectionView self = this;
            // Posted so the visibility change runs on the UI thread.
            UiThread.post(self::show);

        }
    }

    /**
     * Method that set the value of the {@link #showRequested} flag to true.
     * <p>
     *     This flag is used to indicate if the {@link FilterSelectionView#show()}
     *     method need to be called.
     * </p>
     */
    /**
     * The adapter's name for a new pack choice: the toolbar fragment reloads the filters.
     */
    public void onFilterPackChanged(){
        notifyToolBarFragment();
    }

    /**
     * The toolbar fragment's call once face detection runs: the carousel may show from then on.
     */
    public void clear(){
        requestShow();
    }

    public void requestShow(){
        showRequested = true;
        showWhenReady();
    }

    // Once enough items are shown, narrows the width so the visible items end half-way through one
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Applies only once five or more children are laid out. The first child's width is taken
        // as the width of every item.
        if(recyclerView != null && recyclerView.getChildCount() >= 5){
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            float channelWidth = recyclerView.getChildAt(0).getWidth() + dpToPx(2, getContext());
            // For example, with width 1000 and channelWidth 100, the value is ceil(10 - 0.5) - 0.5
            // = 9.5. The width becomes 950, ending half-way through the tenth item.
            float rowCount =(float) (Math.ceil( ( ((float) width / channelWidth) -0.5f)) - 0.5f);
            width = (int) Math.floor(rowCount * channelWidth);
            setMeasuredDimension(width, height);
        }
    }

    /**
     * Setter for ({@link #cameraToolBarFragment}
     * @param cameraToolBarFragment {@link CameraDrawerFragment} the
     *                             {@link CameraDrawerFragment} that instantiates this view.
     */
    public void setCameraToolBarFragmentBase(CameraDrawerFragment cameraToolBarFragment){
        this.cameraToolBarFragment = cameraToolBarFragment;
    }
    /**
     * Method that initializes the layout of the {@link FilterSelectionView} view.
     */
    private void initView(Context context) {
        inflate(getContext(), R.layout.filter_selector_view, this);

        // Filter packs are read once, at construction.
        ArrayList<FilterPackSelectionModel> filterPackSelectionModels = BaseApplication.getInstance().getAppStartup().getFilterPackSelectionModels();

        recyclerView = findViewById(R.id.filter_selection_recycler);
        adapter = new FilterPackAdapter(filterPackSelectionModels, getContext(), recyclerView,this);
        // Views that scroll off screen go straight back to the recycled pool instead of a cache.
        recyclerView.setItemViewCacheSize(0);
        LinearLayoutManager mLayoutManager =
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Constructs a {@link RelativeLayout} view and init a
     * {@link RecyclerView} displaying the filter packs available.
     *
     * @param context {@link Context} the context of the view.
     */
    public FilterSelectionView(Context context) {
        super(context);
        // The view starts hidden and only becomes visible through requestShow and showWhenReady.
        setVisibility(GONE);
        initView(context);
    }

    public FilterSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        initView(context);
    }

    public FilterSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        initView(context);
    }
}
