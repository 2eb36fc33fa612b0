package dotcom.download.gallery.activity;

import unnamed.BaseActivity;

public class SlideShowPrivateActivity extends BaseActivity {
}
