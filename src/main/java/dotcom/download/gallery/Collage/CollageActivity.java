package dotcom.download.gallery.Collage;

import unnamed.BaseActivity;

public class CollageActivity extends BaseActivity {
}
