/*
 * Draws a fixed column of 27 index labels, "#" then A–Z, and maps the vertical offset of a touch
 * to one label. setListView and setLetterView wire in the list to move and the view that echoes
 * the touched letter; each is optional and skipped when null. Row height comes from
 * setLetterHeight when it is positive, otherwise from the view height split evenly. Drawing and
 * touch handling both use rowHeight(), so a touch lands on the letter drawn there.
 */
package com.peldebex.client.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

/**
 * A–Z index bar. Touching a letter shows it in the letter view and, when the list adapter is a
 * SectionIndexer, scrolls the list to the section whose getSections() entry is that letter.
 */
public class CustomerSideBar extends View {
    private static final String[] LETTERS = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

    private ListView listView;
    private TextView letterView;
    private int letterHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomerSideBar(Context context) {
        super(context);
    }

    public CustomerSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    public void setLetterView(TextView letterView) {
        this.letterView = letterView;
    }

    /**
     * Height of one letter row in pixels.
     */
    public void setLetterHeight(int letterHeight) {
        this.letterHeight = letterHeight;
        invalidate();
    }

    private int rowHeight() {
        // Example: with no letter height set and a view 540 px tall, each row is 540 / 27 = 20 px.
        return letterHeight > 0 ? letterHeight : getHeight() / LETTERS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int rowHeight = rowHeight();
        paint.setColor(Color.parseColor("#666666"));
        // Text is two thirds of the row and its baseline sits a quarter row above the row's
        // bottom; for a 20 px row, letter 0 is drawn at y = 20 - 5 = 15.
        paint.setTextSize(rowHeight * 2 / 3f);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < LETTERS.length; i++) {
            canvas.drawText(LETTERS[i], getWidth() / 2f, rowHeight * (i + 1) - rowHeight / 4f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (letterView != null) {
                letterView.setVisibility(View.INVISIBLE);
            }
            // Returning true for every action keeps the move and up events of the gesture coming
            // to this view.
            return true;
        }
        int rowHeight = rowHeight();
        // Before the first layout getHeight() is 0, which would make rowHeight 0 and the integer
        // division below throw; such touches are consumed and ignored.
        if (rowHeight <= 0) {
            return true;
        }
        // Example: with 20 px rows, a touch at y = 95 gives 95 / 20 = 4, which is "D"; touches
        // above or below the bar clamp to "#" or "Z".
        int index = Math.max(0, Math.min((int) event.getY() / rowHeight, LETTERS.length - 1));
        String letter = LETTERS[index];
        if (letterView != null) {
            letterView.setText(letter);
            letterView.setVisibility(View.VISIBLE);
        }
        if (listView != null) {
            ListAdapter adapter = listView.getAdapter();
            if (adapter instanceof SectionIndexer) {
                SectionIndexer indexer = (SectionIndexer) adapter;
                Object[] sections = indexer.getSections();
                for (int i = 0; sections != null && i < sections.length; i++) {
                    // Sections are compared by their string form, so an indexer whose sections are
                    // not these exact labels never moves the list.
                    if (letter.equals(String.valueOf(sections[i]))) {
                        int position = indexer.getPositionForSection(i);
                        if (position >= 0) {
                            listView.setSelection(position);
                        }
                        break;
                    }
                }
            }
        }
        return true;
    }
}
