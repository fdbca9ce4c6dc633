/*
 * Offers complete email addresses in a dropdown as the user types. The static suggest method turns
 * the typed text into candidate addresses. The inner adapter's Filter calls it on each change of
 * text and stores the result in the adapter's list, which getCount and getView then read. suggest
 * uses only the constant domain array and no instance state.
 */
package com.jaldevo.lib.base.view.edittext;

import android.content.Context;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * An email field that offers complete addresses as the user types: "abc" suggests
 * "abc@qq.com", "abc@163.com"..., and "abc@1" narrows them to the domains starting with "1".
 */
public class AutoFillEmailEditText extends AppCompatAutoCompleteTextView {

    private static final String[] DOMAINS = {"qq.com", "163.com", "126.com", "sina.com", "sohu.com",
            "139.com", "foxmail.com", "yeah.net", "gmail.com", "outlook.com", "hotmail.com"};

    public AutoFillEmailEditText(Context context) {
        super(context);
        init();
    }

    public AutoFillEmailEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // A threshold of 1 starts filtering from the first typed character.
        setThreshold(1);
        setAdapter(new EmailAdapter());
    }

    /** Builds the suggestions for the typed text, e.g. "ab@q" gives ["ab@qq.com"]. */
    static List<String> suggest(String input) {
        List<String> result = new ArrayList<>();
        if (input == null || input.length() == 0) {
            return result;
        }
        // Text before the first '@' is the name, and text after it is the typed start of a domain.
        // With no '@' the domain part is empty, and every entry starts with it, so "abc" gets all
        // 11 domains.
        int at = input.indexOf('@');
        String name = at < 0 ? input : input.substring(0, at);
        String typedDomain = at < 0 ? "" : input.substring(at + 1);
        // An empty name ("@x") or a second '@' ("a@b@c") gives no suggestions.
        if (name.length() == 0 || typedDomain.indexOf('@') >= 0) {
            return result;
        }
        for (String domain : DOMAINS) {
            // A domain typed out in full is dropped, so the list empties once the address matches
            // an entry exactly. "abc@1" keeps the three domains starting with "1".
            if (domain.startsWith(typedDomain) && !domain.equals(typedDomain)) {
                result.add(name + "@" + domain);
            }
        }
        return result;
    }

    private class EmailAdapter extends BaseAdapter implements Filterable {
        private List<String> items = new ArrayList<>();

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public String getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = (TextView) (convertView != null ? convertView : LayoutInflater.from(getContext())
                    .inflate(android.R.layout.simple_dropdown_item_1line, parent, false));
            tv.setText(items.get(position));
            return tv;
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // This runs on the Filter's worker thread; the list reaches items only in
                    // publishResults, on the UI thread.
                    List<String> list = suggest(constraint == null ? null : constraint.toString());
                    FilterResults results = new FilterResults();
                    results.values = list;
                    results.count = list.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // The list is swapped by reference. An empty result invalidates the adapter,
                    // and a non-empty one reports a change so the dropdown redraws.
                    items = results.values == null ? new ArrayList<String>() : (List<String>) results.values;
                    if (results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }
            };
        }
    }
}
