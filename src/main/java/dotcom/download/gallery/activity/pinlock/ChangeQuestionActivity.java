package dotcom.download.gallery.activity.pinlock;

import unnamed.BaseActivity;

public class ChangeQuestionActivity extends BaseActivity {
}
