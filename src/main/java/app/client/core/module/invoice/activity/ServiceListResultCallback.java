/*
 * Handles list-call answers exactly like paged ones, so the replace-or-append choice and the
 * 20-row rule apply unchanged.
 */
package app.client.core.module.invoice.activity;

import com.elnevik.xqc.TabMy.ModuleInvoice.Activity.SelectServiceAc;

/** The answer of the list call, which pages like the paged one. */
public class ServiceListResultCallback extends ServicePageResultCallback {
    public ServiceListResultCallback(SelectServiceAc activity, int offset) {
        super(activity, offset);
    }
}
