/*
 * A ClickableSpan that stores a link's display text and its content. Clicking it only writes both
 * values to the debug log and performs no navigation.
 */
package ru.zenmerex.sianie.beans.clickable_span;

import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

public class MessageClickableSpan extends ClickableSpan {

    String linkText;
    String linkContent;

    public MessageClickableSpan(String linkText, String linkContent) {
        this.linkText = linkText;
        this.linkContent = linkContent;
    }

    @Override
    public void onClick(View widget) {
        Log.d("myLogMesage", "MessageClickableSpan onClick linkText " + linkText + " linkContent " +linkContent);
    }

}
