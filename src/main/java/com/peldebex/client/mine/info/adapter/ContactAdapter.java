package com.peldebex.client.mine.info.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.mine.info.model.ContactInfo;

import java.io.UnsupportedEncodingException;
import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Phone contacts grouped by the first letter of the name ("#" and A-Z). The first row of each
 * group shows the letter as a header. setContacts sorts the given list itself, so a caller that
 * holds the same list can index it with the row position.
 */
public final class ContactAdapter extends BaseAdapter implements SectionIndexer {
    private static final String[] SECTIONS = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

    /**
     * GB2312 codes at which the pinyin initials of the level-1 hanzi start, in the order of
     * INITIALS; the last entry closes the range.
     */
    private static final int[] GB_BOUNDS = { 0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE,
            0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA,
            0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA };
    private static final char[] INITIALS = { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N',
            'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z' };

    private final Context context;
    private List contacts;

    public ContactAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the list itself and sorts it by letter ("#" first), then by name.
     */
    public final void setContacts(List list) {
        this.contacts = list;
        if (list != null) {
            final Collator collator = Collator.getInstance(Locale.CHINA);
            Collections.sort(list, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    ContactInfo a = (ContactInfo) lhs;
                    ContactInfo b = (ContactInfo) rhs;
                    int c = getLetter(a.name).compareTo(getLetter(b.name));
                    if (c != 0) {
                        return c;
                    }
                    return collator.compare(a.name == null ? "" : a.name, b.name == null ? "" : b.name);
                }
            });
        }
    }

    /**
     * "A"-"Z" for a name starting with a Latin letter or a common hanzi, "#" otherwise.
     */
    static String getLetter(String name) {
        if (name == null || name.trim().length() == 0) {
            return "#";
        }
        char c = name.trim().charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(Character.toUpperCase(c));
        }
        if (c < 0x4E00 || c > 0x9FA5) {
            return "#";
        }
        try {
            byte[] bytes = String.valueOf(c).getBytes("GB2312");
            if (bytes.length < 2) {
                return "#";
            }
            int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
            for (int i = 0; i < INITIALS.length; i++) {
                if (code >= GB_BOUNDS[i] && code < GB_BOUNDS[i + 1]) {
                    return String.valueOf(INITIALS[i]);
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "#";
    }

    @Override
    public final int getCount() {
        return contacts == null ? 0 : contacts.size();
    }

    @Override
    public final Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_choose_contact, null);
        }
        TextView catalog = (TextView) convertView.findViewById(R.id.contactitem_catalog);
        TextView nameView = (TextView) convertView.findViewById(R.id.tv_contact_name);
        TextView phoneView = (TextView) convertView.findViewById(R.id.tv_contact_phone);
        ContactInfo contact = (ContactInfo) contacts.get(position);
        String letter = getLetter(contact.name);
        // The header shows only above the first contact of its letter.
        if (position == 0 || !letter.equals(getLetter(((ContactInfo) contacts.get(position - 1)).name))) {
            catalog.setVisibility(View.VISIBLE);
            catalog.setText(letter);
        } else {
            catalog.setVisibility(View.GONE);
        }
        nameView.setText(contact.name);
        phoneView.setText(contact.phone == null ? "" : contact.phone);
        return convertView;
    }

    @Override
    public final Object[] getSections() {
        return SECTIONS;
    }

    /**
     * First row whose letter is SECTIONS[section], or -1 when no contact has that letter.
     */
    @Override
    public final int getPositionForSection(int section) {
        if (section < 0 || section >= SECTIONS.length) {
            return -1;
        }
        for (int i = 0; i < getCount(); i++) {
            if (SECTIONS[section].equals(getLetter(((ContactInfo) contacts.get(i)).name))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int getSectionForPosition(int position) {
        String letter = getLetter(((ContactInfo) contacts.get(position)).name);
        for (int i = 0; i < SECTIONS.length; i++) {
            if (SECTIONS[i].equals(letter)) {
                return i;
            }
        }
        return 0;
    }
}
