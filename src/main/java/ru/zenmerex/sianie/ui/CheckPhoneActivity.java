/*
 * Screen where the user types a 4-digit code to confirm a phone or email during registration,
 * log-in, profile editing or password recovery. The `from` argument, filled from the launch
 * intent, decides which view model call postUserInfo makes with the code. It also decides which
 * text is shown and where each result leads. Results come back through LiveData observers set up
 * in onCreate, which open the next screen and finish this one, or show an error.
 */
package ru.zenmerex.sianie.ui;

import activitystarter.Arg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModelProviders;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.Storage;
import ru.zenmerex.sianie.beans.User;
import ru.zenmerex.sianie.databinding.ActivityCheckPhoneBinding;
import ru.zenmerex.sianie.ui.main.MainActivity;
import ru.zenmerex.sianie.ui.registration.RegistrationActivity;
import ru.zenmerex.sianie.ui.registration.RegistrationActivityStarter;
import ru.zenmerex.sianie.ui.restore.RestorePasswordViewModel;
import ru.zenmerex.sianie.ui.restore.SetNewPasswordActivity;
import ru.zenmerex.sianie.ui.restore.SetNewPasswordActivityStarter;
import ru.zenmerex.sianie.viewmodel.CheckPhoneViewModel;

public class CheckPhoneActivity extends BaseActivity<ActivityCheckPhoneBinding> {
	/**
	 * Set by onTextChanged: true when the typed text contains at least one digit; postUserInfo
	 * also requires exactly four characters.
	 */
	boolean pinCode = false;
	/**
	 * Holds the last submitted text so the code-match observer can pass it on to the new-password
	 * screen.
	 */
	String code;
	CheckPhoneViewModel viewModel;
	RestorePasswordViewModel restorePasswordViewModel;
	
	@Arg
	String email;
	@Arg
	String password;
	@Arg
	String phone;
	@Arg
	String name;
	@Arg
	String lastName;
	@Arg
	String middleName;
	/**
	 * Chooses the whole flow; postUserInfo switches on it, so it has to be set by the starter.
	 */
	@Arg
	FromWhichActivity from;

	@Override
	public void onUpdate() {
		// Run again after the update dialog closes, so the entered code is submitted without
		// another tap.
		super.onUpdate();
		postUserInfo();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// After this call `binding` exists and the @Arg fields hold the launch values.
		super.onCreate(savedInstanceState);
		ClickHandler handler = new ClickHandler();
		binding.setHandler(handler);
		viewModel = ViewModelProviders.of(this).get(CheckPhoneViewModel.class);
		restorePasswordViewModel = ViewModelProviders.of(this).get(RestorePasswordViewModel.class);
		binding.setViewModel(viewModel);

		// The two recovery flows only replace the info text and show the links back to
		// registration and log-in; the other flows keep the layout as is.
		if (from == FromWhichActivity.RESTORE_PASSWORD_PHONE) {
			binding.textFinishInfo.setText(getString(R.string.restore_check_phone_message));
			binding.restoreRegister.setVisibility(View.VISIBLE);
			binding.backAuth.setVisibility(View.VISIBLE);
		}

		if (from == FromWhichActivity.RESTORE_PASSWORD_EMAIL) {
			binding.textFinishInfo.setText(getString(R.string.restore_check_email_message));
			binding.textAuth.setText("Подтверждение почты");
			binding.restoreRegister.setVisibility(View.VISIBLE);
			binding.backAuth.setVisibility(View.VISIBLE);
		}

		// A false value from the view model means a request failed, and the no-internet dialog is
		// shown.
		viewModel.errorLiveData.observe(this, aBoolean -> {
			if (!aBoolean) {
				onDisableInternet();
			}
		});

		// From the profile a confirmed code returns to the main screen; every other flow moves on
		// to the questionnaire.
		viewModel.authLiveData.observe(this, isAuth -> {
			if (isAuth) {
				if (from == FromWhichActivity.PROFILE) {
					intentActivity(MainActivity.class, true);
				} else {
					QuestioningActivityStarter.start(binding.getRoot().getContext(), QuestioningActivity.BackPressedType.AUTH_FILLED);
					finish();
				}
			} else {
				showMessage(R.string.incorrect_pin_code);
			}
		});

		// A registered user with both a location and a garden id goes straight to the main screen;
		// if either is missing, the questionnaire opens. A null user means the code was rejected.
		viewModel.registerLiveData.observe(this, user -> {
			if (user != null) {
				if (user.getLocation() != null) {
					if (user.getGardenId() != null) {
						intentActivity(MainActivity.class, true);
					} else {
						binding.progressCheckPhone.setVisibility(View.GONE);
						QuestioningActivityStarter.start(binding.getRoot().getContext(), QuestioningActivity.BackPressedType.REG_FILLED);
						finish();
					}
				} else {
					binding.progressCheckPhone.setVisibility(View.GONE);
					QuestioningActivityStarter.start(binding.getRoot().getContext(), QuestioningActivity.BackPressedType.REG_FILLED);
					finish();
				}
			} else {
				showMessage(R.string.incorrect_pin_code);
			}
		});

		viewModel.sendSmsLiveData.observe(this, isSend -> {
			if (!isSend) {
				showMessage(R.string.check_phone_resent_error);
			} else {
				showMessage(R.string.check_phone);
			}
		});

		viewModel.errorRegLiveData.observe(this, message -> {
			binding.progressCheckPhone.setVisibility(View.GONE);
			showMessage(message);
		});

		// Empty messages are ignored, so an empty value clears nothing and shows nothing.
		restorePasswordViewModel.errorRestoreLiveData.observe(this,message ->{
			if (!message.isEmpty()){
				showMessage(message);
			}
		});

		restorePasswordViewModel.userFoundLiveData.observe(this,isFound ->{
			if(isFound){
				showMessage(R.string.check_phone);
			}
		});
		
		// Only the two recovery flows act on a match. NEW_TASK with CLEAR_TASK empties the back
		// stack, so Back cannot return to this screen; a false value does nothing.
		viewModel.codeIsMatchedLiveData.observe(this, isMatched -> {
			if (isMatched) {
				binding.progressCheckPhone.setVisibility(View.GONE);
				if (from == FromWhichActivity.RESTORE_PASSWORD_PHONE){
					SetNewPasswordActivityStarter.startWithFlags(binding.getRoot().getContext(), SetNewPasswordActivity.HowToRestored.PHONE, phone, email, code, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				} else if(from == FromWhichActivity.RESTORE_PASSWORD_EMAIL){
					SetNewPasswordActivityStarter.startWithFlags(binding.getRoot().getContext(), SetNewPasswordActivity.HowToRestored.EMAIL, phone, email, code, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				}
			}
		});
	}

	private void intentActivity(Class<?> clazz, boolean isFinish) {
		startActivity(new Intent(this, clazz));
		if (isFinish) {
			finish();
		}
	}

	private void postUserInfo() {
		code = binding.pinEditText.getText().toString();
		// Example: "1234" with pinCode true is sent; "123" shows the error for the current flow
		// instead.
		if (code.length() == 4 && pinCode) {
			binding.progressCheckPhone.setVisibility(View.VISIBLE);
			switch (from) {
				case REG:
					viewModel.postRegister(email, password, phone, name, lastName, middleName, code);
					break;
				case AUTH:
					viewModel.checkPhone(code);
					break;
				case SPLASH:
					// From the splash screen, a stored user without a role is taken to be
					// unregistered and goes through registration; otherwise the code only confirms
					// the phone.
					if (Storage.getCurrentUser(getSharedPreferences()).getRole() == null) {
						viewModel.postRegister(email, password, phone, name, lastName, middleName, code);
					} else {
						viewModel.checkPhone(code);
					}
					break;
				case PROFILE:
					viewModel.checkPhone(code);
					break;
				case RESTORE_PASSWORD_PHONE:
					viewModel.checkCode(phone, code);
					break;
				case RESTORE_PASSWORD_EMAIL:
					viewModel.checkCodeEmail(email, code);
					break;
			}
		} else {
			if (from == FromWhichActivity.RESTORE_PASSWORD_PHONE) {
				showMessage(R.string.restore_check_phone_error);
			}

			else if (from == FromWhichActivity.RESTORE_PASSWORD_EMAIL) {
				showMessage(R.string.restore_check_email_error);
			}

			else showMessage(R.string.incorrect_pin_code);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_check_phone;
	}

	public enum FromWhichActivity {
		REG,
		AUTH,
		SPLASH,
		PROFILE,
		RESTORE_PASSWORD_PHONE,
		RESTORE_PASSWORD_EMAIL
	}

	/**
	 * Bound to the layout through setHandler; its methods run the screen's button and text-change
	 * events.
	 */
	public class ClickHandler {
		public void onBackClick() {
			onBackPressed();
		}

		public void onConfirmClick() {
			postUserInfo();
		}

		public void onResendClick() {
			// Recovery flows ask the recovery view model for a new code by phone or email; the
			// result arrives through userFoundLiveData or errorRestoreLiveData.
			if (CheckPhoneActivity.this.from == FromWhichActivity.RESTORE_PASSWORD_PHONE) {
				restorePasswordViewModel.getCodePhone(phone);
			}

			else if (CheckPhoneActivity.this.from == FromWhichActivity.RESTORE_PASSWORD_EMAIL){
				restorePasswordViewModel.getCodeEmail(email);
			}

			else {
				// Outside the restore flows, the code goes to the phone being confirmed; a screen
				// opened without one (a log-in with an unconfirmed phone) takes the stored user's.
				if (phone == null || phone.isEmpty()) {
					User user = Storage.getCurrentUser(getSharedPreferences());
					phone = user.getPhone();
				}
				viewModel.sendSms(phone);
			}
		}

		/**
		 * Only changes how the button looks; postUserInfo checks the same rule again, so a tap
		 * with a bad code still shows an error.
		 */
		public void onTextChanged() {
			String key = binding.pinEditText.getText().toString();
			pinCode = key.matches(".*\\d+.*");
			Button view = binding.buttonEnter;

			if (pinCode && key.length() == 4) {
				view.setBackground(getResources().getDrawable(R.drawable.btn_shape));
			} else {
				view.setBackground(getResources().getDrawable(R.drawable.btn_inactive_shape));
			}
		}

		public void onAuthClick() {
			// Opens registration in the log-in state with empty fields; CLEAR_TOP removes the
			// screens above an existing registration screen.
			RegistrationActivityStarter.startWithFlags(binding.getRoot().getContext(),
					"",
					"",
					"",
					"",
					"",
					RegistrationActivity.RegistrationFrom.AUTH,
					RegistrationActivity.ScreenState.AUTHORIZATION, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}

		public void onRegClick() {
			// Same target as onAuthClick, but with null fields and no screen state.
			RegistrationActivityStarter.startWithFlags(binding.getRoot().getContext(),
					null,
					null,
					null,
					null,
					null,
					RegistrationActivity.RegistrationFrom.AUTH,
					null,
					Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}

	}
}
