package app.data.entity;

import java.io.Serializable;

/** Base of the beans that requests send and answers carry. */
public class BaseSample implements Serializable {
}
