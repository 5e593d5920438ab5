/*
 * An edit text that adjusts keyboard and input handling. As each instance is built, it requests
 * the garden chat data, and if that data's smile-blocked value is "Y", it installs a filter that
 * rejects emoji-like characters. The back key releases focus and hides the keyboard, and gaining
 * focus shows the keyboard. Images committed from the keyboard are refused with a toast, and every
 * selection change is posted on the default EventBus.
 */
package ru.zenmerex.sianie.customView;

import android.content.Context;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.GardenChat;
import ru.zenmerex.sianie.eventbus.EventSelectStartPosEditView;
import ru.zenmerex.sianie.network.CommonResponse;
import ru.zenmerex.sianie.network.RetrofitProvider;

public class CustomEditText extends AppCompatEditText {
    Context context;
    /**
     * Keeps its initial value until the chat request succeeds, and keeps it for good if the
     * request fails.
     */
    private String smileBlocked = "";
    public String getSmileBlocked() {
        return smileBlocked;
    }

    public CustomEditText(@NonNull Context context) {
        super(context);
        init();
    }

    public CustomEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public CustomEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Acts only when the back key is released. Returning true consumes the event so the window
        // does not also handle back, while ACTION_DOWN and other keys fall through to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            clearFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getWindowToken(), 0);
            return true;
        } else
            return super.onKeyPreIme(keyCode, event);
    }

    private void init(){
        Log.d("logSmile", " init()");
        // Runs from every constructor, so each instance sends its own request. The work runs on
        // the io scheduler and results come back on the main thread, where setFilters may touch
        // the view.
        RetrofitProvider.getChatService().getGardenChats()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<GardenChat>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onSuccess(CommonResponse<GardenChat> chatListCommonResponse) {
                        smileBlocked = chatListCommonResponse.getData().getSmileBlocked();
                        Log.d("logSmile", " smileBlocked = " + smileBlocked);
                        if("Y".equals(smileBlocked)) {
                            // setFilters replaces the whole filter array, so any filter applied
                            // before this, such as a length limit from layout attributes, is
                            // dropped.
                            setFilters(new InputFilter[] { new EmojiExcludeFilter()});
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.d("logSmile", " smileBlocked onError " + e.toString());
                    }
                });

    }
    private class EmojiExcludeFilter implements InputFilter {
        public EmojiExcludeFilter() {
        }
        @Override
        public CharSequence filter(CharSequence source,
                                   int start,
                                   int end,
                                   Spanned dest, int dstart, int dend) {

            // Each char is checked by its UTF-16 type: emoji outside the basic plane arrive as
            // surrogate pairs, and many symbol emoji are OTHER_SYMBOL. Returning "" drops the
            // whole inserted range, not just the emoji. For example, pasting "hi" followed by a
            // face emoji inserts nothing, because index 2 is a surrogate. Returning null keeps the
            // input as typed.
            for (int index = start; index < end; index++) {

                int type = Character.getType(source.charAt(index));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {

                    Toast.makeText(getContext(), R.string.error_emoji, Toast.LENGTH_SHORT).show();

                    return "";
                }
            }

            return null;
        }
    }
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        // super runs first. On gaining focus the keyboard is requested with SHOW_IMPLICIT, and
        // losing focus does nothing here.
        if (focused) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        final InputConnection inputConnection = super.onCreateInputConnection(editorInfo);
        // Declaring image MIME types lets keyboards offer images and GIFs. The wrapper routes each
        // commit to the callback, which shows a toast and returns true, marking the content as
        // handled so nothing is inserted.
        EditorInfoCompat.setContentMimeTypes(editorInfo, new String[] {"image/*", "image/png", "image/gif", "image/jpeg"});

        final InputConnectionCompat.OnCommitContentListener callback = (inputContentInfo, i, bundle) -> {
            Toast.makeText(this.getContext(), R.string.error_gif, Toast.LENGTH_SHORT).show();
            return true;
        };

        return InputConnectionCompat.createWrapper(inputConnection, editorInfo, callback);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Posts start and end on every selection change, including plain cursor moves where both
        // values are equal.
        EventBus.getDefault().post(new EventSelectStartPosEditView(selStart, selEnd));
    }

}
