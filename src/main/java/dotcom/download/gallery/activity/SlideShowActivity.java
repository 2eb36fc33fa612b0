package dotcom.download.gallery.activity;

import unnamed.BaseActivity;

public class SlideShowActivity extends BaseActivity {
}
