/*
 * One service organization; its name is what ServiceOrgAdapter shows, and the ids and type travel
 * with it.
 */
package app.invoice.model;

import java.io.Serializable;

/**
 * 服务单位
 */

public class ServiceOrg implements Serializable {
    public String orgName;
    public Integer orgId;
    public String orgType;
    public Integer orderType;
}
