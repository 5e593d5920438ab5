/*
 * Base for the app's data-bound screens: onCreate inflates the subclass layout into `binding`,
 * fills the screen's starter arguments, and sends any stored push token to the server. `binding`,
 * the shared preferences file and `compositeDisposable` are shared with subclasses. Subclasses
 * must call super.onCreate before touching `binding` or their arguments, because both are set up
 * there. Each resume clears the app's notifications, and destroy releases the collected
 * subscriptions.
 */
package ru.zenmerex.sianie.ui;

import activitystarter.ActivityStarter;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.snackbar.Snackbar;

import io.fabric.sdk.android.Fabric;
import io.reactivex.disposables.CompositeDisposable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.Storage;
import ru.zenmerex.sianie.callbacks.dialogs.UpdateDialogCallBack;
import ru.zenmerex.sianie.customView.InternetDialog;
import ru.zenmerex.sianie.network.CommonResponse;
import ru.zenmerex.sianie.network.RetrofitProvider;

public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity implements UpdateDialogCallBack {
	/**
	 * Set in onCreate, so it is null until super.onCreate has run; the showMessage helpers depend
	 * on it.
	 */
	protected T binding;
	/**
	 * Subclasses add their subscriptions here; they are released together in onDestroy.
	 */
	protected CompositeDisposable compositeDisposable = new CompositeDisposable();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());

		// The layout comes from the subclass through getLayoutId, and the binding type must match
		// T.
		binding = DataBindingUtil.setContentView(this, getLayoutId());
		// Needed so LiveData bound in the layout refreshes only while this screen is active.
		binding.setLifecycleOwner(this);
		// Copies the launching intent's extras into the subclass's @Arg fields, so they are filled
		// before the subclass code after super.onCreate runs.
		ActivityStarter.fill(this);

		// Send a pending push token; clear it once the server has answered
		String pushToken = Storage.getPushToken(getSharedPreferences());
		if (pushToken != null && !pushToken.isEmpty()) {
			RetrofitProvider.getCoreService().putToken(pushToken).enqueue(new Callback<CommonResponse<Void>>() {
				@Override
				public void onResponse(Call<CommonResponse<Void>> call, Response<CommonResponse<Void>> response) {
					// Cleared only on a successful status. Otherwise the token stays stored and is
					// sent again when the next screen is created. An empty string counts as
					// nothing pending.
					if (response.isSuccessful()) {
						Storage.setPushToken("", getSharedPreferences());
					}
				}

				@Override
				public void onFailure(Call<CommonResponse<Void>> call, Throwable t) {

				}
			});
		}
		
		Log.d("myLog", "onCreate activity " + this);
	}

	@Override
	protected void onDestroy() {
		compositeDisposable.clear();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
	}

	protected void showMessage(int errorMessageResId) {
		Snackbar.make(binding.getRoot(), getString(errorMessageResId), Snackbar.LENGTH_SHORT).show();
	}

	protected void showMessage(String errorMessage) {
		Snackbar.make(binding.getRoot(), errorMessage, Snackbar.LENGTH_SHORT).show();
	}
	
	protected void showProfileMessage(String errorMessage) {
		int maxLine = 10;
		Snackbar snackbar = Snackbar.make(binding.getRoot(), errorMessage, Snackbar.LENGTH_LONG);
		// Looked up by the Snackbar's own text id; the null check skips the multi-line setup if
		// the view is not found.
		TextView snackbarText = snackbar.getView().findViewById(R.id.snackbar_text);
		if (snackbarText != null) {
			snackbarText.setSingleLine(false);
			snackbarText.setMaxLines(maxLine);
		}
		snackbar.show();
	}
	
	@LayoutRes
	protected abstract int getLayoutId();
	
	@Override
	public void onUpdate() {
	}
	
	protected void onDisableInternet() {
		new InternetDialog().show(getSupportFragmentManager(), InternetDialog.TAG);
	}

    /**
     * The no-argument form always uses the same private file, so the Storage calls in every screen
     * read and write the same values.
     */
    public SharedPreferences getSharedPreferences() {
        return getSharedPreferences("SianiePreferences", MODE_PRIVATE);
    }
}
