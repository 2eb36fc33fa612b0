package dotcom.download.gallery.activity;

import unnamed.BaseActivity;

public class EditorActivity extends BaseActivity {
}
