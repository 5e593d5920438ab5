/*
 * Turns message text into a clickable SpannableString and shows it. gatherLinksForText runs each
 * registered phone-number pattern over the whole text, collects every match as a Hyperlink in
 * linkList, attaches an InternalURLSpan to each, then overlays server-supplied link ranges as
 * MessageClickableSpan. gatherLinksInMessage does only the second step. Clicks on phone spans go
 * to the listener set through setTextLinkClickListener, and isPhoneLink compares text against the
 * matches kept from the latest gather call.
 */
package ru.zenmerex.sianie.customView;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.LinkInMessage;
import ru.zenmerex.sianie.beans.clickable_span.MessageClickableSpan;

public class CustomTextViewMessage extends AppCompatTextView {

    /**
     * Receives phone-span clicks from InternalURLSpan.onClick; with no listener set, those clicks
     * do nothing.
     */
    private TextLinkClickListener textLinkClickListener;
    TextLinkClickListener mListener;
    /**
     * Matches from the most recent gather call; isPhoneLink and the span-setting loop read this
     * list.
     */
    private ArrayList<Hyperlink> linkList = new ArrayList<>();
    private ArrayList<Pattern> patternList;

    public CustomTextViewMessage(Context context) {
        super(context);
        init(context);
    }

    public CustomTextViewMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomTextViewMessage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Builds the pattern list shared by every gather call, so it must run in each constructor
     * before any gather method is used.
     */
    private void init(@NonNull Context context) {
        patternList = new ArrayList<>();


        Pattern pattern_1_2_3 = Pattern.compile("(\\+?7|\\+ ?7|8)?( |-|\\()?\\d{3}( |-|\\))?( |-|\\))?\\d{3}( |-)?\\d{2}( |-)?\\d{2}", 0);
        Pattern pattern_1_2_3_new = Pattern.compile("(\\+?7|\\+? ?7|8)?( )?( |-|\\()?( )?\\d{3}( )?( |-|\\))?( )?( |-|\\))?( )?\\d{3}( )?( |-)?( )?\\d{2}( )?( |-)?( )?\\d{2}", 0);


        Pattern pattern_911 = Pattern.compile("(\\+?7|\\+ ?7|8)?( |-|\\()?\\d( |-|\\()?\\d( |-|\\()?\\d( |-|\\()?\\d( |-|\\()?\\d( |-|\\()?\\d( |-|\\()?\\d", 0);

        Pattern pattern_111 = Pattern.compile("(\\+?7|\\+ ?7|8)?( |-|\\()?\\d{3}( |-|\\))?( |-|\\))?\\d{2}( |-|\\))?( |-|\\))?\\d{2}", 0);

        Pattern pattern_1_2_2_2 = Pattern.compile("(\\+?7|\\+ ?7|8)?( |-|\\()?\\d{4}( |-|\\))?( |-|\\))?\\d{3}", 0);

        Pattern pattern_bel_ukr_1_2_3_2_2 = Pattern.compile("(\\+?380|\\+ ?380|\\+?375|\\+ ?375)(\\s|-|\\()?\\d{2}( |-|\\))?( |-|\\))?\\d{3}( |-|\\))?( |-|\\))?\\d{2}( |-|\\))?( |-|\\))?\\d{2}", 0);

        Pattern pattern_new = Pattern.compile("(\\+?380|\\+ ?380|\\+?375|\\+ ?375|\\+?7|\\+ ?7|\\+?8)?( |-|\\()?\\d{1,7}?( |-|\\))?( |-|\\))?\\d{1,7}( |-|\\))?( |-|\\))?\\d{1,7}( |-|\\))?( |-|\\))?\\d{1,7}", 0);

        Pattern pattern_new_new = Pattern.compile("(\\+?380|\\+?\\s?380|\\+?375|\\+?\\s?375|\\+?7|\\+?\\s?7|\\+?8)?([\\s\\-(])?\\d{1,7}([\\s\\-)])?([\\s\\-)])?\\d{1,7}?([\\s\\-)])?([\\s\\-)])?\\d{1,7}?([\\s\\-)])?([\\s\\-)])?\\d{1,7}?([\\s\\-)])?\\d{1,7}?", 0);

        Pattern pattern_4_num = Pattern.compile("(\\s|\\-|\\()?\\d{3,7}(\\s|\\-|\\()?\\d*(\\s|\\-|\\()?\\d*(\\s|\\-|\\()?\\d*", 0);

        // Only the patterns added here are scanned, in this order; the other compiled patterns
        // take no part in matching.
        patternList.add(pattern_bel_ukr_1_2_3_2_2);
        patternList.add(pattern_1_2_3);
        patternList.add(pattern_1_2_3_new);
        patternList.add(pattern_911);
        patternList.add(pattern_111);
        patternList.add(pattern_1_2_2_2);

        setLinkTextColor(context.getResources().getColor(R.color.color_green_line));
    }


    private void resetAllValues() {
        linkList = null;
        linkList = new ArrayList<>();
    }

    /**
     * Each pattern is scanned independently over the full text, so digits can be matched more than
     * once. For "call 89161234567", pattern_1_2_3 yields 5..16 and pattern_911 yields 5..13 ("8"
     * plus seven digits), giving two overlapping spans.
     */
    public void gatherLinksForText(@NonNull String text, ArrayList<LinkInMessage> linkInMessageList) {
        resetAllValues();
        SpannableString result = new SpannableString(text);

        int patternsListSize = patternList.size();
        for (int index = 0; index < patternsListSize; index++) {
            gatherLinks(result, patternList.get(index));
        }

        int index = 0;
        try {
            // An exception while setting a span leaves the remaining matches without spans, but
            // linkList still holds them all.
            while (index < linkList.size()) {
                Hyperlink hyperLink = linkList.get(index);
                result.setSpan(hyperLink.span, hyperLink.start, hyperLink.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                index++;
            }
        } catch (Exception ex) {

        }

        if (linkInMessageList != null && !linkInMessageList.isEmpty()) {
            for (LinkInMessage linkInMessage : linkInMessageList) {

                // If parsing fails, the index still at 0 is used; an end before start or past the
                // text makes substring throw, and that link is logged and skipped.
                int linkStart = 0;
                int linkEnd = 0;
                try {
                    linkStart = Integer.parseInt(linkInMessage.getLinkStart());
                    linkEnd = Integer.parseInt(linkInMessage.getLinkEnd());
                } catch (Exception e) {

                }
                try {
                    String linkTitle = text.substring(linkStart, linkEnd);

                    // These spans are added after the phone spans, so they can overlap them; the
                    // title is the covered text itself.
                    result.setSpan(new MessageClickableSpan(linkTitle, linkInMessage.getLink()), linkStart,
                            linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    Log.d("myLogException", "Exception " + e);
                }
            }
        }
        setText(result);
    }

    /**
     * Applies only the supplied link ranges; linkList is emptied, so isPhoneLink returns false for
     * any text afterwards.
     */
    public void gatherLinksInMessage(@NonNull String text, ArrayList<LinkInMessage> linkInMessageList) {
        resetAllValues();
        SpannableString result = new SpannableString(text);

        if (linkInMessageList != null && !linkInMessageList.isEmpty()) {
            for (LinkInMessage linkInMessage : linkInMessageList) {

                int linkStart = 0;
                int linkEnd = 0;
                try {
                    linkStart = Integer.parseInt(linkInMessage.getLinkStart());
                    linkEnd = Integer.parseInt(linkInMessage.getLinkEnd());

                } catch (Exception e) {
                    Log.d("myLogException", "Exception " + e);
                }
                try {
                    String linkTitle = text.substring(linkStart, linkEnd);
                    result.setSpan(new MessageClickableSpan(linkTitle, linkInMessage.getLink()), linkStart,
                            linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    Log.d("myLogException", "Exception " + e);
                }
            }
        }
        setText(result);
    }

    public void setOnTextLinkClickListener(TextLinkClickListener newListener) {
        mListener = newListener;
    }

    /**
     * find() resumes after each match, so matches of one pattern never overlap one another, while
     * matches of different patterns can.
     */
    private void gatherLinks(Spannable s, Pattern pattern) {
        Matcher m = pattern.matcher(s);
        while (m.find()) {
            Hyperlink spec = new Hyperlink();
            int start = m.start();
            int end = m.end();
            spec.textSpan = s.subSequence(start, end);
            // The span carries the matched text exactly as written, separators included, and
            // passes it to the click listener.
            spec.span = new InternalURLSpan(spec.textSpan.toString());
            spec.start = start;
            spec.end = end;
            linkList.add(spec);
        }
    }

    /**
     * Whether the text is that of one of the phone spans, whose own click makes the call.
     */
    public boolean isPhoneLink(String text) {
        // Compares whole matched strings, so only a full match counts and not a part of one.
        for (Hyperlink link : linkList) {
            if (link.textSpan.toString().equals(text)) {
                return true;
            }
        }
        return false;
    }

    public void setTextLinkClickListener(TextLinkClickListener textLinkClickListener) {
        this.textLinkClickListener = textLinkClickListener;
    }

    public interface TextLinkClickListener {
        void onTextLinkClick(View textView, String clickedString);
    }

    /**
     * One regex match: its text, its span and its start and end offsets in the text.
     */
    class Hyperlink {
        CharSequence textSpan;
        InternalURLSpan span;
        int start;
        int end;
    }

    public class InternalURLSpan extends ClickableSpan {
        private String clickedSpan;

        public InternalURLSpan(String clickedString) {
            clickedSpan = clickedString;
        }

        @Override
        public void onClick(View textView) {
            Log.d("myLogMessage", " InternalURLSpan onClick textView " + textView);

            if (CustomTextViewMessage.this.textLinkClickListener != null) {
                Log.d("myLogMessage", " InternalURLSpan onClick textView " + textView);
                CustomTextViewMessage.this.textLinkClickListener.onTextLinkClick(textView, clickedSpan);
            }
        }


    }
}
