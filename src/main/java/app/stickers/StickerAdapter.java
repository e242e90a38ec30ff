/*
 * Binds image source strings to AdapterView cells: each cell is a sticker_item layout whose
 * item_image view gets its position's string loaded by Glide with a cross-fade.
 */
package app.stickers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalromex.popjam.R;

import java.util.List;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

/**
 * This is an adapter to load the image correctly if the sticker item view
 * is being recycled
 */
public class StickerAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Held as passed, not copied; getCount and getItem read it on each call.
     */
    private final List<String> items;

    public StickerAdapter(Context context, List<String> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Null means no recycled cell, so one is inflated; attachToRoot false leaves adding it to
        // the parent.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.sticker_item, parent, false);
        }
        ImageView itemImage = convertView.findViewById(R.id.item_image);
        // Cross-fade enabled so the cell's old drawable fades out as the new image fades in.
        DrawableCrossFadeFactory requestOptions = new DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true)
                .build();

        // A new into() on the same ImageView cancels Glide's earlier request for it, so a recycled
        // cell shows only this position's image.
        Glide.with(context)
                .load(items.get(position))
                .transition(DrawableTransitionOptions.withCrossFade(requestOptions))
                .into(itemImage);

        return convertView;
    }


    @Override
    public final String getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids follow list order.
        return position;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

}
