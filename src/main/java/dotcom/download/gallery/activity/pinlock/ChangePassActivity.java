package dotcom.download.gallery.activity.pinlock;

import unnamed.BaseActivity;

public class ChangePassActivity extends BaseActivity {
}
