/*
 * Holds a failure text that defaults to a fixed string unless it is replaced.
 */
package app.charge.model;

import java.io.Serializable;

public class FailureMessage implements Serializable {

    public String fail = "获取失败";

}
