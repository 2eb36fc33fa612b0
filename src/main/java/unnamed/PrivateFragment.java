/*
 * Shows hidden media behind a pin pad. When the PinView reports a correct pin through
 * onPinCorrect, the pad is hidden and LoadTask runs. LoadTask refills the shared
 * GalleryState.hiddenItems list from GalleryDatabase off the UI thread, then puts PrivateAdapter
 * on the grid. The grid's multi-select action mode records choices in the adapter's checked array.
 * UnhideTask and DeleteTask walk that array to copy files back or delete them, then remove
 * finished items from hiddenItems on the UI thread. A forgot-password panel compares a typed
 * answer with a stored preference and, on a match, shows the stored pin.
 */
package unnamed;

import com.bumptech.glide.Glide;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteConstraintException;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import dotcom.download.gallery.R;
import dotcom.download.gallery.activity.ShowPrivateImageActivity;
import dotcom.download.gallery.pinlock.PinView;

import java.io.File;
import java.util.ArrayList;

/**
 * Passed to the PinView as its PinCallback in initViews, so pin results arrive in onPinCorrect and
 * onPinWrong.
 */
public class PrivateFragment extends Fragment implements PinCallback{

	private GridView gridView;
	private LinearLayout noMediaLayout;
	private PrivateAdapter adapter;
	private RelativeLayout pinLayout,dotsLayout;
	private LinearLayout lockLayout, forgotPassLayout;
	private TextView forgetPassText;
	private PinView pinView;
	private ImageView[] pinDots;
	private LinearLayout doneButton;
	private ImageView backButton;
	private TextView questionText;
	private EditText passwordField;
	private TextView passwordText;
	private InputMethodManager inputMethodManager;
	private boolean hasBeenVisible=false;
	/**
	 * Decides what the select menu item does next: true selects every item, false clears them all.
	 * It is reset to true whenever an action mode starts.
	 */
	private boolean nextTapSelectsAll;
	/**
	 * Holds the open contextual action mode, or null. getView reads it to decide whether selection
	 * overlays show, and pausing or leaving the page finishes it.
	 */
	private ActionMode actionMode;
	/**
	 * Ten dot image ids, looked up in order into pinDots by initViews, whose loop runs exactly ten
	 * times.
	 */
	private int[] pinIds = {R.id.pin1,R.id.pin2,R.id.pin3,R.id.pin4,R.id.pin5,
			R.id.pin6,R.id.pin7,R.id.pin8,R.id.pin9,R.id.pin0};
	/**
	 * Only onPinWrong changes this, by incrementing it, and nothing in this class resets it, so
	 * its check for three matches once per fragment instance.
	 */
	private int wrongCount=0;



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Inflates the layout, binds the views and wires the recovery buttons. It starts with the pin
	 * pad shown, and the grid stays empty until onPinCorrect loads it.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_private, container,
				false);
		initViews(rootView);
		setupListeners();
		pinLayout.setVisibility(View.VISIBLE);
		return rootView;
	}
	/**
	 * Switches between the pin pad and the forgot-password panel. The forgot and back handlers
	 * mirror each other, and each also opens or closes the soft keyboard for the answer field.
	 */
	private void setupListeners() {
		// Hides the dot row at start; no other code in this class makes it visible again.
		dotsLayout.setVisibility(View.INVISIBLE);
		forgetPassText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				forgotPassLayout.setVisibility(View.VISIBLE);
				lockLayout.setVisibility(View.GONE);
				forgetPassText.setVisibility(View.GONE);
				unlockEditText(inputMethodManager,passwordField);
			}
		});
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				forgotPassLayout.setVisibility(View.GONE);
				lockLayout.setVisibility(View.VISIBLE);
				forgetPassText.setVisibility(View.VISIBLE);
				lockEditText(inputMethodManager,passwordField);
			}
		});
		doneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String lockPin=PrefsHelper.getString(getActivity(), "pinLock");
				// Compares the typed answer with the stored securityAns preference using exact,
				// case-sensitive equality. On a match the stored pinLock value is shown; otherwise
				// the field is cleared and a toast appears.
				if(passwordField.getText().toString().equals(PrefsHelper.getString(getActivity(), "securityAns"))){
					passwordText.setText("Your password is :- "+lockPin);
					passwordField.setText("");
				}
				else{
					passwordField.setText("");
					Toast.makeText(getActivity(), "Enter ", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	/**
	 * Binds every view field. It must run before setupListeners, which uses dotsLayout,
	 * forgetPassText, backButton, doneButton and passwordField.
	 */
	private void initViews(View rootView) {
		gridView = (GridView) rootView.findViewById(R.id.gvPrivate);
		// The column count is read from the gridColumn preference as text, so "3" gives three
		// columns. Text that is not a plain integer makes Integer.parseInt throw
		// NumberFormatException.
		gridView.setNumColumns(Integer.parseInt(PrefsHelper.getString(getActivity(), "gridColumn")));
		gridView.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE_MODAL);
		// Multi-select mode is enabled here, but its real listener is attached only by
		// LoadTask.onPostExecute once items have been loaded.
		gridView.setMultiChoiceModeListener(null);
		// setNestedScrollingEnabled exists from API 21, the level after KITKAT_WATCH (20), so
		// older devices skip the call.
		if(Build.VERSION.SDK_INT>Build.VERSION_CODES.KITKAT_WATCH){
			gridView.setNestedScrollingEnabled(true);
		}
		noMediaLayout = (LinearLayout) rootView.findViewById(R.id.rlNoMedia);
		pinLayout=(RelativeLayout) rootView.findViewById(R.id.rlPin);
		lockLayout=(LinearLayout) rootView.findViewById(R.id.layoutLock);
		pinView=(PinView)rootView.findViewById(R.id.pinView);
		dotsLayout=(RelativeLayout)rootView.findViewById(R.id.relDot);
		pinView.setModeAuthenticate(this);
		forgetPassText=(TextView)rootView.findViewById(R.id.txtForgetPass);
		forgotPassLayout =(LinearLayout)rootView.findViewById(R.id.layoutForgotPass);
		doneButton =(LinearLayout) rootView.findViewById(R.id.btnDone);
		backButton =(ImageView) rootView.findViewById(R.id.btnBack);
		passwordField =(EditText) rootView.findViewById(R.id.edtPass);
		questionText =(TextView) rootView.findViewById(R.id.edtQue);
		passwordText =(TextView) rootView.findViewById(R.id.txtPass);
		inputMethodManager = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		questionText.setText(PrefsHelper.getString(getActivity(),"securityQue"));
		// Each dot is found by the id at the same index of pinIds.
		pinDots=new ImageView[10];
		for(int i=0;i<10;i++){
			pinDots[i]=(ImageView) rootView.findViewById(pinIds[i]);
		}
	}
	/**
	 * Turns off focus, touch focus, clicks and input on the answer field. It also hides the soft
	 * keyboard before dropping focus, for when the user leaves the recovery panel.
	 */
	public void lockEditText(InputMethodManager mgr,EditText editText) {
		editText.setFocusable(false);
		editText.setEnabled(false);
		editText.setFocusableInTouchMode(false);
		editText.setClickable(false);
		mgr.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		editText.clearFocus();
	}
	/**
	 * Clears the entered pin, hides the pad and starts the load; this is the only place in the
	 * class that loads hidden media.
	 */
	@Override
	public void onPinCorrect() {
		pinView.clearSelection();
		pinLayout.setVisibility(View.GONE);
		loadPrivateMedia();
	}
	/**
	 * The reverse of lockEditText: it re-enables the answer field, forces the soft keyboard open
	 * with SHOW_FORCED, then requests focus.
	 */
	public void unlockEditText(InputMethodManager mgr,EditText editText) {
		editText.setFocusable(true);
		editText.setEnabled(true);
		editText.setFocusableInTouchMode(true);
		editText.setClickable(true);

		mgr.toggleSoftInputFromWindow(editText.getApplicationWindowToken(),InputMethodManager.SHOW_FORCED, 0);
		editText.requestFocus();
	}
	@Override
	public void onPinWrong() {
		wrongCount++;
		// offer password recovery after the third wrong pin
		if(wrongCount==3){
			forgetPassText.setVisibility(View.VISIBLE);	
		}
	}
	private void loadPrivateMedia(){
		Log.i("Gallery", "PrivateFragment Loading");
		new LoadTask().execute();
	}
	/**
	 * Finishing the action mode makes the framework call onDestroyActionMode, which clears the
	 * adapter's selection state.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if(actionMode != null) {
			actionMode.finish();}
	}
	/**
	 * Shows the empty-state layout when the shared list is empty, and redraws the grid from that
	 * list if an adapter already exists.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (GalleryState.hiddenItems.size() <= 0) {
			noMediaLayout.setVisibility(View.VISIBLE);
		}
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
	/**
	 * Refreshes GalleryState.hiddenItems in three steps. onPreExecute empties the list,
	 * doInBackground replaces it with the database's hidden files, and onPostExecute installs the
	 * adapter and grid listeners on the UI thread.
	 */
	class LoadTask extends AsyncTask<Void, Void, Void> {
		private LoadTask() {
		}

		@Override
		protected Void doInBackground(Void... params) {
			// The database is closed on both the success and the failure path. On failure,
			// hiddenItems keeps the empty list left by onPreExecute.
			GalleryDatabase dbHelper = new GalleryDatabase(getActivity());
			try {
				GalleryState.hiddenItems = dbHelper
						.getHiddenFiles();
				dbHelper.close();
			} catch (Exception e) {
				e.printStackTrace();
				dbHelper.close();
			}
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);

			// If the query left hiddenItems null, the else branch puts an empty list in its place,
			// so later size() calls in onResume and getView keep working.
			if (GalleryState.hiddenItems != null) {
				// Each load creates a new adapter. Its checked array exists only after
				// initSelection runs when an action mode starts.
				adapter = new PrivateAdapter(getActivity());
				gridView.setAdapter(adapter);
				noMediaLayout.setVisibility(View.GONE);
				gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
						// The grid position doubles as an index into GalleryState.hiddenItems and
						// is passed to the viewer under GalleryState.positionKey.
						Intent i = new Intent(getActivity(), ShowPrivateImageActivity.class);
						i.putExtra(GalleryState.positionKey, position);
						startActivity(i);
					}
				});

				gridView.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
					@Override
					public boolean onCreateActionMode(ActionMode mode, Menu menu) {
						// Every new action mode starts with no selection. initSelection sizes
						// checked to the current list, and the first tap on the select item
						// selects everything.
						actionMode = mode;
						nextTapSelectsAll = true;
						adapter.initSelection();
						mode.getMenuInflater().inflate(R.menu.menu_private, menu);
						return true;
					}

					@Override
					public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
						// Returning false tells the framework the menu needs no update.
						return false;
					}

					@Override
					public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
						switch (menuItem.getItemId()) {
							case R.id.menu_public:
								new UnhideTask().execute();
								return true;
							case R.id.menu_delete:
							// Asks for confirmation, showing the checked count, as in "Are you
							// sure to delete 3 files?". DeleteTask starts only from the confirm
							// button.
							final Dialog deleteDialog = new Dialog(getActivity(), R.style.CustomDialog);
								deleteDialog.setContentView(R.layout.dialog_delete);
								TextView cancelButton = (TextView) deleteDialog.findViewById(R.id.txtDialogCancel);
								TextView okButton = (TextView) deleteDialog.findViewById(R.id.txtDialogConfirm);
								TextView txtWarning = (TextView) deleteDialog.findViewById(R.id.txtWarning);
								txtWarning.setText("Are you sure to delete " + gridView.getCheckedItemCount() + " files?");
								cancelButton.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										DialogUtils.dismiss(deleteDialog);
									}
								});

								okButton.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										DialogUtils.dismiss(deleteDialog);
										new DeleteTask().execute();
									}
								});
								deleteDialog.show();
								return true;

							case R.id.menu_select:
								// Flips between clearing and selecting every item, and the icon
								// shows what the next tap will do. With 5 items, the first tap
								// checks all 5 and sets the flag to false; the second tap clears
								// them. Each setItemChecked call also makes the framework call
								// onItemCheckedStateChanged.
								if (!nextTapSelectsAll) {
									menuItem.setIcon(R.drawable.icon_select_all);
									nextTapSelectsAll=true;
									for (int i = 0; i < adapter.checked.length; i++) {
										adapter.checked[i] = false;
										gridView.setItemChecked(i, false);
									}
								} else {
									menuItem.setIcon(R.drawable.icon_select_none);
									nextTapSelectsAll=false;
									for (int i = 0; i < adapter.checked.length; i++) {
										adapter.checked[i] = true;
										gridView.setItemChecked(i, true);
									}
								}
								return true;
							default:
								break;
						}

						return false;
					}

					@Override
					public void onDestroyActionMode(ActionMode actionMode) {
						// Resets every checked flag and the sparse selection, so getView stops
						// drawing overlays.
						for (int i = 0; i < adapter.checked.length; i++) {
							adapter.checked[i] = false;
						}
						adapter.clearSelection();
						// The parameter has the same name as the field, so the outer instance is
						// named explicitly when setting the field to null.
						PrivateFragment.this.actionMode = null;
					}

					@Override
					public void onItemCheckedStateChanged(ActionMode actionMode, int position,
							long id, boolean checked) {
						// The title shows the checked count over the total, as in "2 / 7". The
						// adapter then records the change and redraws.
						actionMode.setTitle(gridView.getCheckedItemCount() + " / " + gridView.getCount());
						adapter.setItemSelected(position, checked);
					}
				});
			} else {
				GalleryState.hiddenItems = new ArrayList<HiddenItem>();
				GalleryState.hiddenItems.clear();
				noMediaLayout.setVisibility(View.VISIBLE);
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			GalleryState.hiddenItems.clear();
			} }

	/**
	 * Draws GalleryState.hiddenItems in the grid and keeps the selection in two forms: a boolean
	 * array indexed by position, and a SparseBooleanArray holding only the selected positions.
	 * initSelection must run before setItemSelected or clearSelection, since both structures start
	 * out null.
	 */
	class PrivateAdapter extends BaseAdapter {

		Context context;
		/**
		 * Holds one flag per position of hiddenItems as sized when initSelection ran. getView,
		 * UnhideTask and DeleteTask all read it by index.
		 */
		public boolean[] checked;

		public PrivateAdapter(Context context) {
			this.context = context;
		}
		private SparseBooleanArray selectedItems;

		public void clearSelection() {
			selectedItems.clear();
			notifyDataSetChanged();
		}

		/**
		 * Only true entries are stored in selectedItems; deselecting deletes the key instead of
		 * storing false.
		 */
		public void setItemSelected(int position, boolean selected) {
			checked[position] = selected;
			if (selected) {
				selectedItems.put(position, selected);
			} else {
				selectedItems.delete(position);
			}
			notifyDataSetChanged();
		}

		public void initSelection() {
			checked = new boolean[GalleryState.hiddenItems.size()];
			selectedItems = new SparseBooleanArray();
		}


		@Override
		public int getCount() {
			return GalleryState.hiddenItems.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the list element.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Inflates a cell only when no recycled view is supplied, caching its child views in a
			// ViewHolder tag for later reuse.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.adapter_private, null);
				holder = new ViewHolder();
				holder.thumbnail = (ImageView) convertView
						.findViewById(R.id.imgView);
				holder.videoIcon = (ImageView) convertView
						.findViewById(R.id.imgVideo);
				holder.selectedOverlay = (RelativeLayout) convertView
						.findViewById(R.id.llSelected);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Overlay visibility follows checked[position] only while an action mode is open.
			// Otherwise it is set to GONE, because a recycled cell may still show an earlier
			// overlay.
			if(GalleryState.hiddenItems.size() > 0){
				if (actionMode != null) {
					if (checked[position]) {
						holder.selectedOverlay.setVisibility(View.VISIBLE);
					} else {
						holder.selectedOverlay.setVisibility(View.GONE);
					}
				} else {
					holder.selectedOverlay.setVisibility(View.GONE);
				}

				// type 3 marks a video
				if (GalleryState.hiddenItems.get(position).getType() == GalleryState.FILE_VIDEO) {
					holder.videoIcon.setVisibility(View.VISIBLE);
				} else {
					holder.videoIcon.setVisibility(View.GONE);
				}

				// Loads the thumbnail from getNewPath, the same path UnhideTask treats as the
				// hidden file's location.
				Glide.with(context)
						.load(GalleryState.hiddenItems.get(position).getNewPath())
						.into(holder.thumbnail);
			}
			return convertView;
		}

		public class ViewHolder {
			ImageView thumbnail;
			ImageView videoIcon;
			RelativeLayout selectedOverlay;
		}
	}
	/**
	 * Moves checked items back out of the private store. onPreExecute opens the database and shows
	 * a progress dialog that cannot be cancelled. doInBackground copies each hidden file to its
	 * original path, and onPostExecute updates the shared list and the UI.
	 */
	class UnhideTask extends AsyncTask<Void, Void, String>{
		Dialog progressDialog;
		/**
		 * Opened in onPreExecute, used by the background loop, and closed in handleResult.
		 */
		GalleryDatabase dbHelper;
		// Items done in the background; they leave hiddenItems on the UI thread, where the grid
		// reads it.
		ArrayList<HiddenItem> removed = new ArrayList<HiddenItem>();

		private UnhideTask() {
		}

		@Override
		protected String doInBackground(Void... params) {
			return unhideSelected();
		}

		protected String unhideSelected() {
			try {
				// Walks positions from last to first. hiddenItems is changed only later, in
				// handleResult, so each index still matches its checked flag.
				for (int i = adapter.checked.length - 1; i >= 0; i--) {
					if (adapter.checked[i]) {
						try {
							HiddenItem mediaItem = GalleryState.hiddenItems.get(i);
							File hiddenFile = new File(mediaItem.getNewPath());
							File unHiddenFile = new File(mediaItem.getPath());
							boolean success = GalleryUtils.copyFile(hiddenFile.getAbsolutePath(), unHiddenFile.getAbsolutePath());
							// The database row and hidden copy are removed only after the copy
							// reports success and the original path exists, so an item whose copy
							// fails stays hidden.
							if (success && unHiddenFile.exists()) {
								dbHelper.removeHidden(mediaItem.getId());
								GalleryUtils.scanFile(getActivity(), unHiddenFile);
								GalleryUtils.deleteHiddenFile(getActivity(), mediaItem);
								removed.add(mediaItem);
							}
						} catch (SQLiteConstraintException e) {
							e.printStackTrace();
						}
					}
				}
				return  "success";
			} catch (Exception e){
				e.printStackTrace();
			}
			return  null;
		}
		/**
		 * Runs on the UI thread: it closes the database, dismisses the dialog, drops finished
		 * items and ends the action mode before refreshing.
		 */
		protected void handleResult(String msg) {
			super.onPostExecute(msg);
			dbHelper.close();
			DialogUtils.dismiss(progressDialog);
			// This runs whatever the result, so items already moved before a failure still leave
			// the list.
			GalleryState.hiddenItems.removeAll(removed);
			if (actionMode != null) {
				actionMode.finish();
			}
			if ("success".equalsIgnoreCase(msg)) {
				try {
					// An emptied list shows the empty-state layout; otherwise the adapter redraws
					// from the shorter list.
					if (GalleryState.hiddenItems.size() <= 0) {
						noMediaLayout.setVisibility(View.VISIBLE);
					} else {
						if (adapter != null) {
							adapter.notifyDataSetChanged();
						}
					}
					Toast.makeText(getActivity(), "Remove from private", Toast.LENGTH_SHORT).show();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The database and dialog are created here on the UI thread, before the background
			// loop uses dbHelper.
			dbHelper = new GalleryDatabase(getActivity());
			progressDialog = new Dialog(getActivity(), R.style.CustomDialog);
			progressDialog.setContentView(R.layout.dialog_progress);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected void onPostExecute(String result) {
			handleResult(result);
		}
	}
	/**
	 * Built the same way as UnhideTask, but each checked item's hidden file is deleted outright
	 * instead of copied back.
	 */
	class DeleteTask extends AsyncTask<Void, Void, String>{
		Dialog progressDialog;
		GalleryDatabase dbHelper;
		// Items done in the background; they leave hiddenItems on the UI thread, where the grid
		// reads it.
		ArrayList<HiddenItem> removed = new ArrayList<HiddenItem>();

		private DeleteTask() {
		}

		@Override
		protected String doInBackground(Void... params) {
			return deleteSelected();
		}

		protected String deleteSelected() {
			try {
				for (int i = adapter.checked.length - 1; i >= 0; i--) {
					if (adapter.checked[i]) {
						try {
							HiddenItem mediaItem = GalleryState.hiddenItems.get(i);
							// The database row is removed and the item queued for removal from the
							// list only when deleting the file succeeded.
							boolean success = GalleryUtils.deleteHiddenFile(getActivity(), mediaItem);
							if (success) {
								dbHelper.removeHidden(mediaItem.getId());
								removed.add(mediaItem);
							}
						} catch (SQLiteConstraintException e) {
							e.printStackTrace();
						}
					}
				}
				return  "success";
			} catch (Exception e){
				e.printStackTrace();
			}
			return  null;
		}
		protected void handleResult(String msg) {
			super.onPostExecute(msg);
			dbHelper.close();
			DialogUtils.dismiss(progressDialog);
			// Runs whatever the result, so items deleted before an exception still leave the
			// shared list.
			GalleryState.hiddenItems.removeAll(removed);
			if (actionMode != null) {
				actionMode.finish();
			}
			if ("success".equalsIgnoreCase(msg)) {
				try {
					if (GalleryState.hiddenItems.size() <= 0) {
						noMediaLayout.setVisibility(View.VISIBLE);
					} else {
						if (adapter != null) {
							adapter.notifyDataSetChanged();
						}
					}
					Toast.makeText(getActivity(), "Delete successful", Toast.LENGTH_SHORT).show();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dbHelper = new GalleryDatabase(getActivity());
			progressDialog = new Dialog(getActivity(), R.style.CustomDialog);
			progressDialog.setContentView(R.layout.dialog_progress);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected void onPostExecute(String result) {
			handleResult(result);
		}
	}

	/**
	 * Leaving the page finishes any open action mode and clears the field, so a selection never
	 * carries over to another page.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			// Records that the page has been visible at least once.
			if (!hasBeenVisible) {
				hasBeenVisible = true;
			}
		}
		if (!isVisibleToUser) {
			if (actionMode != null) {
				actionMode.finish();
				actionMode = null;
			}
		}
	}

}
