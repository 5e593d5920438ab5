/*
 * Carries CheckPhoneActivity's arguments as intent extras under fixed keys. getIntent writes every
 * argument, start and startWithFlags launch the screen, and fill copies the extras back into the
 * activity's fields. save writes the current field values into the activity's own intent, so a
 * later fill reads those values rather than the launch ones.
 */
package ru.zenmerex.sianie.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class CheckPhoneActivityStarter {
	/**
	 * These keys must be the same in getIntent, fill and save, or values are lost between launch
	 * and fill.
	 */
	private static final String EMAIL_KEY = "ru.zenmerex.sianie.ui.emailStarterKey";
	private static final String PASSWORD_KEY = "ru.zenmerex.sianie.ui.passwordStarterKey";
	private static final String PHONE_KEY = "ru.zenmerex.sianie.ui.phoneStarterKey";
	private static final String NAME_KEY = "ru.zenmerex.sianie.ui.nameStarterKey";
	private static final String LAST_NAME_KEY = "ru.zenmerex.sianie.ui.lastNameStarterKey";
	private static final String MIDDLE_NAME_KEY = "ru.zenmerex.sianie.ui.middleNameStarterKey";
	private static final String FROM_KEY = "ru.zenmerex.sianie.ui.fromStarterKey";
	
	/**
	 * Only keys present in the intent overwrite a field; a missing key leaves the field unchanged.
	 * getIntent always writes every key, even with null values, so in that case fill assigns null.
	 */
	public static void fill(CheckPhoneActivity activity) {
		Intent intent = activity.getIntent();
		if (intent.hasExtra(EMAIL_KEY)) {
			//noinspection ResourceType
			activity.email = intent.getStringExtra(EMAIL_KEY);
		}
		if (intent.hasExtra(PASSWORD_KEY)) {
			//noinspection ResourceType
			activity.password = intent.getStringExtra(PASSWORD_KEY);
		}
		if (intent.hasExtra(PHONE_KEY)) {
			//noinspection ResourceType
			activity.phone = intent.getStringExtra(PHONE_KEY);
		}
		if (intent.hasExtra(NAME_KEY)) {
			//noinspection ResourceType
			activity.name = intent.getStringExtra(NAME_KEY);
		}
		if (intent.hasExtra(LAST_NAME_KEY)) {
			//noinspection ResourceType
			activity.lastName = intent.getStringExtra(LAST_NAME_KEY);
		}
		if (intent.hasExtra(MIDDLE_NAME_KEY)) {
			//noinspection ResourceType
			activity.middleName = intent.getStringExtra(MIDDLE_NAME_KEY);
		}
		if (intent.hasExtra(FROM_KEY)) {
			//noinspection ResourceType
			activity.from = (CheckPhoneActivity.FromWhichActivity) intent.getSerializableExtra(FROM_KEY);
		}
	}
	
	/**
	 * Uses the same keys as getIntent, so values changed at runtime, such as a phone filled in by
	 * onResendClick, survive a later fill.
	 */
	public static void save(CheckPhoneActivity activity) {
		Bundle bundle = new Bundle();
		bundle.putString(EMAIL_KEY, activity.email);
		bundle.putString(PASSWORD_KEY, activity.password);
		bundle.putString(PHONE_KEY, activity.phone);
		bundle.putString(NAME_KEY, activity.name);
		bundle.putString(LAST_NAME_KEY, activity.lastName);
		bundle.putString(MIDDLE_NAME_KEY, activity.middleName);
		bundle.putSerializable(FROM_KEY, activity.from);
		
		activity.getIntent().putExtras(bundle);
	}
	
	public static Intent getIntent(Context context, String email, String password, String phone, String name, String lastName, String middleName, CheckPhoneActivity.FromWhichActivity from) {
		Intent intent = new Intent(context, CheckPhoneActivity.class);
		intent.putExtra(EMAIL_KEY, email);
		intent.putExtra(PASSWORD_KEY, password);
		intent.putExtra(PHONE_KEY, phone);
		intent.putExtra(NAME_KEY, name);
		intent.putExtra(LAST_NAME_KEY, lastName);
		intent.putExtra(MIDDLE_NAME_KEY, middleName);
		intent.putExtra(FROM_KEY, from);
		return intent;
	}
	
	public static void start(Context context, String email, String password, String phone, String name, String lastName, String middleName, CheckPhoneActivity.FromWhichActivity from) {
		context.startActivity(getIntent(context, email, password, phone, name, lastName, middleName, from));
	}
	
	/**
	 * addFlags combines the given flags with any already set on the intent rather than replacing
	 * them.
	 */
	public static void startWithFlags(Context context, String email, String password, String phone, String name, String lastName, String middleName, CheckPhoneActivity.FromWhichActivity from, int flags) {
		Intent intent = getIntent(context, email, password, phone, name, lastName, middleName, from);
		intent.addFlags(flags);
		context.startActivity(intent);
	}
}
