/*
 * Lists invoice headers, one row each with name and code, and offers a filter over them. Two lists
 * are kept: headers is the full set the filter searches, and the base adapter's dataList, created
 * empty, holds the rows actually shown, which the filter refills.
 */
package app.invoice.adapter;

import android.content.Context;
import android.widget.Filter;
import android.widget.Filterable;

import com.oevcarar.oevcarar.R;

import app.invoice.model.InvoiceHeader;
import app.base.adapter.list.BaseListAdapter;
import app.base.adapter.list.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class InvoiceHeaderAdapter extends BaseListAdapter implements Filterable {
    /**
     * Full searchable set; it starts empty, and nothing here copies it into the shown rows.
     */
    public List<InvoiceHeader> headers;
    /**
     * 初始化通用列表.
     */
    public InvoiceHeaderAdapter(Context context) {
        super(context, R.layout.invoice_header_item, new ArrayList());
        headers = new ArrayList<InvoiceHeader>();
    }

    // 供过滤器访问当前显示的列表
    List getShownList() {
        return dataList;
    }

    @Override
    public Filter getFilter() {
        // Each call makes a new filter, which reads headers when it runs.
        return new InvoiceFilter(this);
    }

    @Override
    public void convert(ViewHolder holder, Object obj, int position) {
        InvoiceHeader header = (InvoiceHeader) obj;
        holder.setText(R.id.tv_header_name, header.name);
        holder.setText(R.id.tv_header_code, header.code);
    }
}
