package app.common.model;

import java.io.Serializable;

/** Base of the answer beans. */
public class BaseResponse implements Serializable {
}
