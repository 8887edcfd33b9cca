/*
 * Narrows the header adapter's shown list to headers whose name contains the typed text.
 * performFiltering reads the full set in adapter.headers and builds a fresh result list, and
 * publishResults copies that result into the adapter's shown list and refreshes. A null constraint
 * gives an empty result, which publishResults turns into the full set.
 */
package app.invoice.adapter;

import android.widget.Filter;

import app.invoice.model.InvoiceHeader;

import java.util.ArrayList;
import java.util.List;

public class InvoiceFilter extends Filter {

    /**
     * The filter reads the full set from this adapter and writes results back into its shown list.
     */
    public final InvoiceHeaderAdapter adapter;
    public InvoiceFilter(InvoiceHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence constraint) {
        // Under the Filter contract this runs on a worker thread, so it only reads headers and
        // builds a new list; the shown list is changed only in publishResults.
        FilterResults result = new FilterResults();
        List<InvoiceHeader> filterList = new ArrayList<InvoiceHeader>();
        if (constraint != null){
            for (final InvoiceHeader header: adapter.headers) {
                // contains is a case-sensitive substring test: "Tech" matches "Acme Tech" but
                // "tech" does not.
                if (header.name.contains(constraint)){ // 匹配内容
                    filterList.add(header);
                }
            }
        }
        result.values = filterList;
        result.count = filterList.size();
        return result;
    }

    // 选中的抬头以名称填入
    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return ((InvoiceHeader) resultValue).name;
    }

    @Override
    public void publishResults(CharSequence constraint, Filter.FilterResults results) {
        // Clearing first makes each publish replace the shown rows rather than add to them.
        adapter.getShownList().clear();
        if (results.values != null && results.count > 0) {
            List<InvoiceHeader> list = (List<InvoiceHeader>)results.values;
            for (Object obj : list) {
                if (obj instanceof InvoiceHeader){
                    adapter.getShownList().add((InvoiceHeader)obj);
                }
            }
            //刷新
            adapter.notifyDataSetChanged();
        } else if (constraint == null){
            // Reached for a null constraint, whose result is empty, so the whole header set is
            // shown again.
            adapter.getShownList().addAll(adapter.headers);
            //刷新
            adapter.notifyDataSetChanged();
        } else {
            // 无匹配时列表已清空，同样需要刷新
            adapter.notifyDataSetChanged();
        }
    }
}
