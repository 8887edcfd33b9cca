/*
 * Pairs an id code with display text: adapters compare id and show desc.
 */
package app.station.pile.model;

import java.io.Serializable;

/**
 * description: 数据字典
 */
public class DictItem implements Serializable {
    public String id = "";
    public String desc = "";
}
