// Stand-in for the search dialog (search dialog library, not served): lists items by label under
// a filter field, and hands the item picked to its listener.
package search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchDialog extends AlertDialog {

    /** {@code labels.get(i)} is the text shown for {@code items.get(i)}. */
    public SearchDialog(Context context, String title, List<?> items, List<String> labels, SearchResultListener listener) {
        super(context);
        setTitle(title);
        List<Integer> shown = new ArrayList<>();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        EditText filter = new EditText(context);
        filter.setSingleLine();
        filter.setHint(android.R.string.search_go);
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, row, position, id) -> {
            int index = shown.get(position);
            listener.onSelected(this, items.get(index), index);
        });
        Runnable refill = () -> {
            String query = filter.getText().toString().trim().toLowerCase(Locale.ROOT);
            shown.clear();
            adapter.clear();
            for (int i = 0; i < labels.size(); i++) {
                if (labels.get(i).toLowerCase(Locale.ROOT).contains(query)) {
                    shown.add(i);
                    adapter.add(labels.get(i));
                }
            }
        };
        filter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                refill.run();
            }
        });
        refill.run();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(filter);
        content.addView(list);
        setView(content);
    }
}
