/*
 * Shows the invoice history list, one InvoiceRecord per row, with a type tag, apply time, type
 * name, colored status and formatted amount. getInvoices hands out the backing list, and
 * replaceAll swaps its contents and refreshes.
 */
package app.invoice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.oevcarar.oevcarar.R;

import app.invoice.model.InvoiceRecord;
import app.base.adapter.list.BaseListAdapter;
import app.base.adapter.list.ViewHolder;
import app.common.util.TimeUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class InvoiceHistoryAdapter extends BaseListAdapter {

    public InvoiceHistoryAdapter(Context context, List<InvoiceRecord> list) {
        super(context, R.layout.invoice_history_list_item, list);
    }

    @Override
    public void convert(ViewHolder holder, final Object o, int position) {
        InvoiceRecord invoice = (InvoiceRecord) o;
        // A null or empty redString blanks and hides the tag, so a recycled row does not keep
        // another record's tag.
        if (TextUtils.isEmpty(invoice.redString)){
            holder.setText(R.id.tv_type, "");
            holder.setVisible(R.id.tv_type, false);
        } else {
            holder.setText(R.id.tv_type, invoice.redString);
            holder.setVisible(R.id.tv_type, true);
        }
        // A new formatter per row, using the device's default locale.
        String timestr = TimeUtils.formatTime(invoice.applyTime, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()));
        holder.setText(R.id.tv_time, timestr);
        // Without a type dict the name view is left as it is.
        if (invoice.invoiceTypeDict != null){
            holder.setText(R.id.tv_name, invoice.invoiceTypeDict.desc);
        }
        if (invoice.invoiceStatusDict != null){
            TextView status = holder.getView(R.id.tv_status);
            status.setText(invoice.invoiceStatusDict.desc);
            // Status ids are compared as strings: "22" and "24" each get their own color resource,
            // and any other id gets the theme color.
            if ("22".equals(invoice.invoiceStatusDict.id)) {
                status.setTextColor(context.getResources().getColor(R.color.c_invoice_failed));
            } else if ("24".equals(invoice.invoiceStatusDict.id)) {
                status.setTextColor(context.getResources().getColor(R.color.c_invoice_red));
            } else {
                status.setTextColor(context.getResources().getColor(R.color.c_theme));
            }
        }
        // A null amount leaves the money view unchanged.
        if (invoice.applyMoney != null){
            String money="0.00";
            try {
                // With comma grouping and a dot decimal, 1234.5 becomes "1,234.50" and 0.5 becomes
                // "0.50".
                DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
                money = decimalFormat.format(invoice.applyMoney);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.setText(R.id.tv_money, money);
        }
    }

    /**
     * Returns the adapter's own backing list, so a change made through it appears after a refresh.
     */
    public List<InvoiceRecord> getInvoices() {
        return dataList;
    }

    @Override
    public int getCount() {
        int count = 0;
        // A null list counts as zero rows.
        if (dataList != null){
            count = dataList.size();
        }
        return count;
    }

    @Override
    public void replaceAll(List invoices) {
        dataList.clear();
        dataList.addAll(invoices);
        notifyDataSetChanged();
    }
}
