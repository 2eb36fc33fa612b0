package dotcom.download.gallery.Collage;

import unnamed.BaseActivity;

public class ScrapbookActivity extends BaseActivity {
}
