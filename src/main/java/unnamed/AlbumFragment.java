package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import dotcom.download.gallery.R;
import dotcom.download.gallery.activity.AlbumItemActivity;

import java.io.File;

/**
 * The Album section: a grid of GalleryState.albums through AlbumListAdapter. Tapping an album
 * opens its items in AlbumItemActivity.
 */
public class AlbumFragment extends Fragment {
    private AlbumListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_album, container, false);
        GridView gridView = (GridView) v.findViewById(R.id.gvAlbum);
        adapter = new AlbumListAdapter(getActivity());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), AlbumItemActivity.class);
                intent.putExtra(GalleryState.bucketIdKey, GalleryState.albums.get(position).getBucketId());
                intent.putExtra(GalleryState.albumNameKey, new File(GalleryState.albums.get(position).getPath()).getName());
                startActivity(intent);
            }
        });
        return v;
    }

    /**
     * Reloads the albums each time the section shows, so favourites and changes made in other
     * screens appear on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        new LoadAlbumsTask().execute();
    }

    class LoadAlbumsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // loadAlbums builds on mediaItems, so the media is loaded first when nothing is yet.
            if (GalleryState.mediaItems.size() <= 0) {
                GalleryUtils.loadMediaItems(getActivity());
            }
            GalleryUtils.loadAlbums(getActivity());
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            adapter.notifyDataSetChanged();
        }
    }
}
