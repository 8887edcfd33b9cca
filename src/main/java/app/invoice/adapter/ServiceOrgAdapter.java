/*
 * Lists service organizations by name, one per row. addOrgs appends a further batch and replaceAll
 * swaps in a new set; both refresh the list.
 */
package app.invoice.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.oevcarar.oevcarar.R;

import app.invoice.model.ServiceOrg;
import app.base.adapter.list.BaseListAdapter;
import app.base.adapter.list.ViewHolder;

import java.util.List;

public class ServiceOrgAdapter extends BaseListAdapter {

    public ServiceOrgAdapter(Context context, List<ServiceOrg> list) {
        super(context, R.layout.select_service_item, list);
    }

    @Override
    public void convert(ViewHolder holder, final Object o, int position) {
        ServiceOrg org = (ServiceOrg) o;
        // A null or empty name is shown as a blank row.
        if (TextUtils.isEmpty(org.orgName)){
            holder.setText(R.id.tv_item, "");
        } else {
            holder.setText(R.id.tv_item, org.orgName);
        }
    }

    public void addOrgs(List<ServiceOrg> orgs) {
        // Appends to the rows already shown.
        dataList.addAll(orgs);
        notifyDataSetChanged();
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
    public void replaceAll(List orgs) {
        // Clears the rows first, so the new list replaces them.
        dataList.clear();
        dataList.addAll(orgs);
        notifyDataSetChanged();
    }
}
