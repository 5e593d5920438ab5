package ru.zenmerex.sianie.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.iceteck.silicompressorr.SiliCompressor;

import java.io.File;
import java.net.URISyntaxException;

import timber.log.Timber;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class MyIntentService extends IntentService {
	
	
	public static final String ACTION_COMPRESS_VIDEO = "ru.zenmerex.sianie.service.action.FOO";
	public static final String ACTION_BAZ = "ru.zenmerex.sianie.service.action.BAZ";
	
	public static final String EXTRA_PARAM1 = "ru.zenmerex.sianie.service.extra.PARAM1";
	public static final String EXTRA_PARAM2 = "ru.zenmerex.sianie.service.extra.PARAM2";
	
	/**
	 * The system creates the service through this no-argument constructor; the name is given to
	 * the worker thread.
	 */
	public MyIntentService() {
		super("MyIntentService");
	}
	
	/**
	 * Starts this service to perform the compress-video action with the given parameters. If
	 * the service is already performing a task this action will be queued.
	 *
	 * @see IntentService
	 */
	public static void startCompressVideo(Context context, String param1, String param2) {
		// The intent names this class explicitly, and queued intents are handled one at a time, in
		// order, on the worker thread.
		Intent intent = new Intent(context, MyIntentService.class);
		intent.setAction(ACTION_COMPRESS_VIDEO);
		intent.putExtra(EXTRA_PARAM1, param1);
		intent.putExtra(EXTRA_PARAM2, param2);
		context.startService(intent);
	}
	
	/**
	 * Starts this service to perform action Baz with the given parameters. If
	 * the service is already performing a task this action will be queued.
	 *
	 * @see IntentService
	 */
	public static void startActionBaz(Context context, String param1, String param2) {
		Intent intent = new Intent(context, MyIntentService.class);
		intent.setAction(ACTION_BAZ);
		intent.putExtra(EXTRA_PARAM1, param1);
		intent.putExtra(EXTRA_PARAM2, param2);
		context.startService(intent);
	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent != null) {
			final String action = intent.getAction();
			if (ACTION_COMPRESS_VIDEO.equals(action)) {
				// Only PARAM1 is read here, as the path of the source video; PARAM2 is sent but
				// not used by this action.
				final String param1 = intent.getStringExtra(EXTRA_PARAM1);
				Timber.e("HANDELED!!!!");
				handleCompressVideo(param1);
			} else if (ACTION_BAZ.equals(action)) {
				final String param1 = intent.getStringExtra(EXTRA_PARAM1);
				final String param2 = intent.getStringExtra(EXTRA_PARAM2);
				handleActionBaz(param1, param2);
			}
		}
	}
	
	/**
	 * Compresses the video at the given path and broadcasts the result.
	 */
	private void handleCompressVideo(String paramFilePath) {
		// getDir creates the app-private directory if it does not exist yet.
		File dir = getDir("compressedVideo", Context.MODE_PRIVATE);
		String filePath = null;
		try {
			// The call blocks the worker thread until compression ends and returns the path of the
			// new file inside dir.
			filePath = SiliCompressor.with(getApplicationContext()).compressVideo(paramFilePath, dir.getPath(), 0, 0, 0);
		} catch (URISyntaxException e) {
			e.printStackTrace();
			return;
		}
		File file = new File(filePath);
		Timber.i("Video compress finished");
		Timber.i("Result video size:%s", file.length());
		Intent intent = new Intent();
		// The result reuses the ACTION_COMPRESS_VIDEO string with a fixed extra, so receivers learn only that
		// the work finished, not the output path.
		intent.setAction("ru.zenmerex.sianie.service.action.FOO");
		intent.putExtra("EXTRAFROMSERVICE", "HEHEHE");
		
		sendBroadcast(intent);
	}
	
	/**
	 * Handle action Baz in the provided background thread with the provided
	 * parameters.
	 */
	private void handleActionBaz(String param1, String param2) {
		// Sends the same broadcast as the compress-video handler; param1 and param2 are not used.
		Intent intent = new Intent();
		intent.setAction("ru.zenmerex.sianie.service.action.FOO");
		intent.putExtra("EXTRAFROMSERVICE", "HEHEHE");
		
		sendBroadcast(intent);
	}
}
