/*
 * Pairs an int tag with an Object payload in public mutable fields, so a reader must cast sendBean
 * itself.
 */
package app.client.core.common.event;

/** An EventBus message: the tag says what happened, sendBean carries its data. */
public class BusEvent {

    public int tag;
    public Object sendBean;

    public BusEvent(int tag, Object sendBean) {
        this.tag = tag;
        this.sendBean = sendBean;
    }
}
