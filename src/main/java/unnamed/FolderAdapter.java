/*
 * Adapts the album list handed in by the caller for a list view, row by row, by position. The list
 * is kept by reference, so later changes to it appear once the view is refreshed.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

/**
 * The album list of the Copy To / Move To dialogs: one row per album, showing its folder name.
 */
public class FolderAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<Album> albums;

    public FolderAdapter(Context context, ArrayList<Album> albums) {
        this.context = context;
        this.albums = albums;
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    /**
     * The position serves as the id, so ids move when the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when none is recycled; its text is set on every call.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(new File(albums.get(position).getPath()).getName());
        return convertView;
    }
}
