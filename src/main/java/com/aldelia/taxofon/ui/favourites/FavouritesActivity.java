/*
 * The presenter loads the list and drives the screen through FavouritesView, and the adapter's
 * click stream opens a menu for each favourite. Adding and moving go through MainActivity: its OK
 * result carries the Favourite under "extra_favourite", and the request code sends it to
 * saveFavourite or updateFavourite. A rename builds a copy with the new title, while a delete also
 * removes the row from the adapter here.
 */
package com.aldelia.taxofon.ui.favourites;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldelia.taxofon.data.analytics.AnalyticsTracker;
import com.aldelia.taxofon.data.model.Favourite;
import com.aldelia.taxofon.ui.base.BaseActivity;
import com.aldelia.taxofon.ui.main.MainActivity;
import com.aldelia.taxofon.ui.views.dialog.LoadingDialog;
import com.aldelia.taxofon.util.DialogFactory;
import com.modera.takso.R;

import java.util.List;

/**
 * The user's favourites: lists them, renames and deletes one, and adds or moves one through the
 * map's favourite editor (MainActivity started for a result).
 */
public class FavouritesActivity extends BaseActivity implements FavouritesView {

    /**
     * The request codes tell onActivityResult whether the returned favourite is new (301) or moved
     * (302).
     */
    private static final int REQUEST_ADD_FAVOURITE = 301;
    private static final int REQUEST_MOVE_FAVOURITE = 302;

    Toolbar mToolbar;
    RecyclerView mRecyclerViewFavourites;
    TextView mTextViewNoFavourites;

    FavouritesPresenter presenter;
    FavouritesAdapter adapter;
    AnalyticsTracker analyticsTracker;

    private LoadingDialog loadingDialog;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, FavouritesActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourites);
        // Injection must come before the listener and adapter setup below, which use
        // analyticsTracker, adapter and presenter.
        getActivityComponent().inject(this);
        mToolbar = findViewById(R.id.toolbar);
        mRecyclerViewFavourites = findViewById(R.id.recycler_view_favourites);
        mTextViewNoFavourites = findViewById(R.id.text_view_no_favourites);
        findViewById(R.id.button_add_favourite).setOnClickListener(v -> {
            analyticsTracker.logEvent("Add favourite");
            startActivityForResult(MainActivity.getStartIntent(this), REQUEST_ADD_FAVOURITE);
        });

        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.title_favourites);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_thin_left);
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());

        mRecyclerViewFavourites.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewFavourites.setAdapter(adapter);
        adapter.getItemClicks().subscribe(this::showFavouriteActions);

        // Attached before loading, so the presenter has a view when loadFavourites reports back.
        presenter.attachView(this);
        presenter.loadFavourites();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        hideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored, so backing out of the map changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // Passed on as read, even if MainActivity returned no such extra.
        Favourite favourite = data.getParcelableExtra("extra_favourite");
        if (requestCode == REQUEST_ADD_FAVOURITE) {
            presenter.saveFavourite(favourite);
        } else if (requestCode == REQUEST_MOVE_FAVOURITE) {
            presenter.updateFavourite(favourite);
        }
    }

    private void showFavouriteActions(Favourite favourite) {
        String[] actions = {getString(R.string.action_rename_favourite),
                getString(R.string.action_move_favourite), getString(R.string.action_delete_favourite)};
        new AlertDialog.Builder(this)
                .setTitle(favourite.getTitle())
                .setItems(actions, (dialog, which) -> {
                    // which is the index in actions: 0 is rename, 1 is move, and anything else is
                    // delete.
                    if (which == 0) {
                        showRenameDialog(favourite);
                    } else if (which == 1) {
                        // Opens the map on this favourite; the result comes back with
                        // REQUEST_MOVE_FAVOURITE and becomes an update.
                        startActivityForResult(MainActivity.getStartIntent(this, favourite), REQUEST_MOVE_FAVOURITE);
                    } else {
                        analyticsTracker.logEvent("Delete favourite");
                        // The adapter drops the row here itself. Once it holds no rows, the empty
                        // state replaces the list.
                        presenter.deleteFavourite(favourite);
                        adapter.removeItem(favourite);
                        if (adapter.getItemCount() == 0) {
                            showEmptyState();
                        }
                    }
                })
                .show();
    }

    private void showRenameDialog(Favourite favourite) {
        EditText editText = new EditText(this);
        editText.setText(favourite.getTitle());
        editText.setHint(R.string.placeholder_favourite_name);
        // Names are capped at 120 characters as they are typed; an empty name is still accepted.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(120)});
        // OK builds a new Favourite with every field copied except the title and hands it to the
        // presenter as an update; the adapter row is not changed here.
        new AlertDialog.Builder(this)
                .setTitle(R.string.title_favourite_name)
                .setView(editText)
                .setPositiveButton(R.string.dialog_action_ok, (dialog, which) ->
                        presenter.updateFavourite(Favourite.create(favourite.getFavouriteId(), favourite.getAddress(),
                                favourite.getLatitude(), favourite.getLongitude(), favourite.getCreatedAt(),
                                editText.getText().toString(), favourite.getServerId())))
                .setNegativeButton(R.string.action_cancel, (dialog, which) -> dialog.cancel())
                .show();
    }

    @Override
    public void showLoading() {
        // One loading dialog is created lazily and reused, and isAdded keeps it from being shown
        // twice.
        if (loadingDialog == null) {
            loadingDialog = DialogFactory.createLoadingDialog(getString(R.string.msg_loading), false);
        }
        if (!loadingDialog.isAdded()) {
            loadingDialog.show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void hideLoading() {
        // It is dismissed only while attached, so calling this with nothing shown, as onDestroy
        // and showError may, does nothing.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void addFavourite(Favourite favourite) {
        // Appends one row and makes the list, not the empty label, visible, which matters when
        // this is the first favourite.
        adapter.addItem(favourite);
        mTextViewNoFavourites.setVisibility(View.GONE);
        mRecyclerViewFavourites.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(Throwable throwable) {
        hideLoading();
        // Shows the throwable's own message. Loading is hidden first so the spinner does not stay
        // up after a failure.
        DialogFactory.showAlertDialog(this, throwable.getMessage()).show();
    }

    @Override
    public void showFavourites(List<Favourite> favourites) {
        // The adapter keeps this very list, so later addItem and removeItem calls change it.
        adapter.setItems(favourites);
        mTextViewNoFavourites.setVisibility(View.GONE);
        mRecyclerViewFavourites.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyState() {
        mTextViewNoFavourites.setVisibility(View.VISIBLE);
        mRecyclerViewFavourites.setVisibility(View.GONE);
    }
}
