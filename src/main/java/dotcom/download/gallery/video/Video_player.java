package dotcom.download.gallery.video;

import unnamed.BaseActivity;

public class Video_player extends BaseActivity {
}
