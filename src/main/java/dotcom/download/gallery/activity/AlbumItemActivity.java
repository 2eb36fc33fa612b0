package dotcom.download.gallery.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import dotcom.download.gallery.R;

import java.util.ArrayList;

import unnamed.GalleryDatabase;
import unnamed.GalleryItem;
import unnamed.GalleryState;
import unnamed.PrefsHelper;

/**
 * One album's items in a grid, held in GalleryState.displayedItems; tapping one opens the viewer
 * at it. The Favorite album shows the favorite table instead of a folder.
 */
public class AlbumItemActivity extends AppCompatActivity {

    public static Bitmap[] collageBitmaps;
    public static int collageCount;

    private ItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_item);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.selector_btn_back);
        String albumName = getIntent().getStringExtra(GalleryState.albumNameKey);
        ((TextView) toolbar.findViewById(R.id.txtToolbarTitle)).setText(albumName);

        GalleryState.displayedItems.clear();
        // The same name test as AlbumListAdapter, which hides the Favorite album's menu button.
        if (albumName.equalsIgnoreCase("Favorite")) {
            GalleryDatabase db = new GalleryDatabase(this);
            ArrayList<GalleryItem> favorites = db.getFavorites();
            db.close();
            if (favorites != null) {
                GalleryState.displayedItems.addAll(favorites);
            }
        } else {
            String bucketId = getIntent().getStringExtra(GalleryState.bucketIdKey);
            for (GalleryItem item : GalleryState.mediaItems) {
                if (item.getBucketId().equals(bucketId)) {
                    GalleryState.displayedItems.add(item);
                }
            }
        }

        GridView gridView = (GridView) findViewById(R.id.gvAlbumItem);
        gridView.setNumColumns(Integer.parseInt(PrefsHelper.getString(this, "gridColumn")));
        adapter = new ItemAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AlbumItemActivity.this, ShowImageActivity.class);
                intent.putExtra(GalleryState.positionKey, position);
                startActivity(intent);
            }
        });
    }

    /**
     * The viewer may have deleted or renamed items of the shared list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return GalleryState.displayedItems.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = LayoutInflater.from(AlbumItemActivity.this).inflate(R.layout.adapter_album_item, parent, false);
            }
            GalleryItem item = GalleryState.displayedItems.get(position);
            view.findViewById(R.id.imgVideo).setVisibility(item.getType() == GalleryState.FILE_VIDEO ? View.VISIBLE : View.GONE);
            Glide.with(AlbumItemActivity.this).load(item.getPath()).into((ImageView) view.findViewById(R.id.imgView));
            return view;
        }
    }
}
